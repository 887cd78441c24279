/*
 * Runs a vertical shooter's game loop on its own thread. Each pass locks the SurfaceHolder canvas,
 * advances the simulation through updatePhysics when running, then paints every layer through
 * doDraw. The level is a vector of int arrays that updateEnemies takes one wave at a time and
 * spawnEnemies decodes into enemies, bosses, waits and clears. The plane and the vectors of
 * pickups, enemies and explosions are static, so static helpers such as addGem, addPowerup and
 * addBomb can append to them, while scores, lives and settings live in Variables. setActivity must
 * run before initGame, because dialogs, music and pause all go through mActivity.
 */
package com.melnera.initiate.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.melnera.initiate.enemies.Boss;
import com.melnera.initiate.enemies.Enemy;
import com.melnera.initiate.enemies.EnemyBee;
import com.melnera.initiate.enemies.EnemyBird;
import com.melnera.initiate.enemies.EnemyBomber;
import com.melnera.initiate.enemies.EnemyBoss1;
import com.melnera.initiate.enemies.EnemyBoss2;
import com.melnera.initiate.enemies.EnemyBoss3;
import com.melnera.initiate.enemies.EnemyBoss4;
import com.melnera.initiate.enemies.EnemyBoss5;
import com.melnera.initiate.enemies.EnemyCatapillar;
import com.melnera.initiate.enemies.EnemyCrab;
import com.melnera.initiate.enemies.EnemyDemonhand;
import com.melnera.initiate.enemies.EnemyDragonfly;
import com.melnera.initiate.enemies.EnemyEyebat;
import com.melnera.initiate.enemies.EnemyFairy;
import com.melnera.initiate.enemies.EnemyFish;
import com.melnera.initiate.enemies.EnemyGoblin;
import com.melnera.initiate.enemies.EnemyImp;
import com.melnera.initiate.enemies.EnemyLeaf;
import com.melnera.initiate.enemies.EnemyMinibot;
import com.melnera.initiate.enemies.EnemyMouth;
import com.melnera.initiate.enemies.EnemyMushroom;
import com.melnera.initiate.enemies.EnemyOctomen;
import com.melnera.initiate.enemies.EnemyRoboplane;
import com.melnera.initiate.enemies.EnemySaucer;
import com.melnera.initiate.enemies.EnemyStarfish;
import com.melnera.initiate.enemies.MrPowerup;
import com.melnera.initiate.enemies.SpawnEnemy;

import java.util.Vector;

/**
 * Extends Thread so that run() is the frame loop. stopThread ends it by clearing mRun and
 * interrupting.
 */
public class ShooterThread extends Thread {

	// States for the game
	public static final int STATE_READY = -1, STATE_RUNNING = -2, STATE_STOPPED = -5;
	/**
	 * When true, shipHit takes the two-bomb branch whatever the bomb count. fireBomb still demands
	 * two bombs, so a hit that comes with fewer then has no effect at all.
	 */
	private static final boolean SHIP_INVINCIBLE = false;
	
	// calculating averages
	private static int totalDrawTime = 0, totalDrawCounter = 0;
	/**
	 * Static, so these sums carry over from one ShooterThread instance to the next.
	 * totalFpsCounter cycles through 0..99.
	 */
	private static int totalFps = 0, totalFpsCounter = 0;

	// activity
	private ShooterActivity mActivity;
	
	/**
	 * Raised when a player bullet hits an enemy or boss, or when any bullet expires offscreen.
	 * Reset to zero in initGame.
	 */
	public int mBulletCount;// count of removed bullets
	/**
	 * Physics steps since the last regular volley. fire() compares it against REG_BULLET_INTERVAL.
	 */
	private int mFireCounter;
	/**
	 * Boss health fraction last shown on the bar. Starting at 2.0 means the first drawBossMode
	 * check sees a drop for any hpPercent below 1.99 and syncs to it.
	 */
	private float mHp = 2.0f;

	// temporary invincibility counters
	private boolean mInvincible = false;
	/**
	 * mInvincibleCounter counts drawn frames of post-respawn invincibility and also sets the blink
	 * phase. mBossHealthCounter picks one of three health-bar frames and advances on each visible
	 * drop in boss health.
	 */
	private int mInvincibleCounter = 0, mBossHealthCounter = 0;
	// bomb, boom and death animation counters
	private int mBombCounter = 0, mBombIncrease = 0, mBoomCounter = 0, mBoomIncrease = 0, mDeadCounter = 0;
	/**
	 * Flips on every background tick, so mBGFarY advances only on every second tick.
	 */
	private boolean mBackgroundUpdate = false;
	/**
	 * mFpsCounter counts drawn frames, and fps is sampled on every fifth one. mBackgroundX is the
	 * background's horizontal draw offset, which the bomb animation shifts to shake the screen.
	 */
	private int mFpsCounter = 0, mBackgroundX = 0;
	private int fps = 0;

	// whether the thread loop should keep running
	private boolean mRun = false;
	// used to quit level and go to the next one
	private boolean mLevelComplete = false, mGameOver = false;
	/**
	 * mFiring starts true, so the ship shoots from the first frame. While mFireBomb or mFireBoom
	 * is set, its animation is drawn and shipHit ignores hits.
	 */
	private boolean mFiring = true, mFireBomb = false, mFireBoom = false;
	/**
	 * Set by shipHit on a lost life. drawMyPlane clears it through resetPlayer after a 40-frame
	 * delay, unless the game is over.
	 */
	private boolean mDead = false;
	/**
	 * Touch target for the plane. updateMovement ignores it while either coordinate is exactly 0.
	 */
	private float mMoveToX, mMoveToY;
	/**
	 * While true, drawEnemyBullets empties every enemy's and the boss's bullet list on each drawn
	 * frame.
	 */
	public boolean mClearAllBullets = false;

	/**
	 * Current level bitmap. drawBackground reloads it when it is null or recycled, and stopThread
	 * recycles it.
	 */
	private Bitmap mMainBackground;
	private boolean mSoundStarted = false;

	// current boss information
	private int mBossCounter = 0, mBGFarY = 0;
	/**
	 * Non-null while a boss fight is on. updateEnemies spawns no waves during that time and
	 * instead counts mBossCounter up once per physics step.
	 */
	private Boss mCurrentBoss;
	/**
	 * Reused on every frame for the 5-pixel marker under the boss, so no RectF is allocated per
	 * frame.
	 */
	private RectF mBossPositionRect;
	/**
	 * initButtons builds the four button rectangles. mBackground is the area covered by the white
	 * flash of a bomb.
	 */
	private RectF mPauseButton, mPhaseButton, mBombButton, mShootButton, mBackground;

	// stats, score display, etc.
	private int mShownScore = 0, mWait = -1, mBackgroundHeight, mBackgroundWidth;
	/**
	 * Earliest wall-clock milliseconds at which the next physics step and the next background step
	 * may run.
	 */
	private long mLastTime, mLastBackgroundTime;
	/**
	 * Rebuilt by updateScoreText on each physics step as the label plus mShownScore.
	 */
	private String mScoreText = "积分: ";

	/**
	 * Counts down once per scroll step and wraps to 0 once it falls below PLAYABLE_HEIGHT minus
	 * the background height.
	 */
	private int mBackgroundCounter = 0;

	// wave spawn timer
	private int mCounter = 0;

	// index of the current wave
	private int mIndex = 0;

	/**
	 * Static and replaced by each constructor, so ShooterThread.mPlane always refers to the newest
	 * thread's plane.
	 */
	public static MyPlane mPlane;
	/**
	 * The player's bullets. Unlike the vectors below, this one is per instance.
	 */
	private Vector<Bullet> mBullets = new Vector<Bullet>();
	/**
	 * These four static vectors are recreated in the constructor. The static add methods append to
	 * them from outside the loop.
	 */
	public static Vector<Powerup> mPowerups;
	public static Vector<Bomb> mBombs;
	public static Vector<Enemy> mEnemies;
	public static Vector<Gem> mGems;
	/**
	 * Created at declaration and again in the constructor, so each new thread starts with no
	 * explosions.
	 */
	public static Vector<Explosion> mExplosions = new Vector<Explosion>();
	/**
	 * Each int[] is one wave, written as opcodes followed by their operands, which spawnEnemies
	 * reads.
	 */
	private Vector<int[]> mCurrentLevel = new Vector<int[]>();
	/**
	 * A single beam object reused for the whole game. Its power is kept equal to CURRENT_POWER by
	 * initPowerBombs and powerup.
	 */
	private PhaseBullet mPhaseBeam;

	/**
	 * -1 hides the all-clear banner. Any value of 1 or more is used as the banner's y coordinate.
	 */
	public static int drawWin;

	/** Current state of the game */
	private int mState;

	private SurfaceHolder mSurfaceHolder;
	public Context mContext;

	/**
	 * Builds the plane from the size of the first Constants.myPlane frame, so the sprites must be
	 * loaded before this runs. It resets the shared vectors, GRAZED and GAME_OVER, and places the
	 * phase beam at the plane's top edge. mActivity is not set here, so setActivity must follow.
	 */
	public ShooterThread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
		mSurfaceHolder = surfaceHolder;
		mContext = context;

		mPlane = new MyPlane(context, Constants.myPlane[0].getWidth(), Constants.myPlane[0].getHeight());
		mPowerups = new Vector<Powerup>();
		mBombs = new Vector<Bomb>();
		mGems = new Vector<Gem>();
		mEnemies = new Vector<Enemy>();
		mExplosions = new Vector<Explosion>();
		mBossPositionRect = new RectF();

		drawWin = -1;
		mBossCounter = 0;
		Variables.GRAZED = 0;

		mPhaseBeam = new PhaseBullet(mPlane.mRect.left, mPlane.mRect.top, mPlane.mRect.right, Constants.PHASE_BULLET_SPEED, Variables.CURRENT_POWER);

		// Starting at LEFT_BORDER lines the background up with the playable area. The bomb shake
		// offsets it from this value.
		mBackgroundX = Constants.LEFT_BORDER;
		Variables.GAME_OVER = false;
	}

	/**
	 * Picks the starting state from Variables.STATUS: a new game sets up variables, power and
	 * bombs; a game in progress snapshots power and score as its resume point; a resumed game
	 * restores saved state. It then builds buttons, background and level and sets mRun. If start()
	 * reaches the loop test before mRun is true, run() returns at once.
	 */
	public void initGame() {
		if (Variables.STATUS == Constants.STATUS_NEW) {
			// Takes mActivity, so setActivity must already have been called.
			Variables.initNewGameVariables(mActivity);
			initPowerBombs();
			// In arcade mode a new game's resume point goes back to power 1 and score 0.
			if (Variables.GAME_MODE == Constants.MODE_ARCADE) {
				Variables.RESUME_POWER = 1;
				Variables.RESUME_SCORE = 0;
			}
		} else if (Variables.STATUS == Constants.STATUS_PLAYING) {
			Variables.RESUME_POWER = Variables.CURRENT_POWER;
			Variables.RESUME_SCORE = Variables.CURRENT_SCORE;
		} else if (Variables.STATUS == Constants.STATUS_RESUMING) {
			Variables.restoreGameState();
		}
		mBulletCount = 0;

		initButtons();
		mBossCounter = 0;
		// Halts any plane motion left over from before.
		stopPlayer();

		initBackground();
		// drawBackground uses these sizes to stack two copies and to know when to wrap.
		mBackgroundWidth = mMainBackground.getWidth();
		mBackgroundHeight = mMainBackground.getHeight();

		// Spans the playable width plus 10 pixels and four playable heights. Only the white flash
		// of drawBombAnimation uses it.
		mBackground = new RectF(Constants.LEFT_BORDER, 0, Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH + 10, Constants.PLAYABLE_HEIGHT * 4);

		// Level layout is chosen by both level number and difficulty.
		mCurrentLevel = Constants.getLevel(Variables.CURRENT_LEVEL, Variables.CURRENT_DIFFICULTY);

		mState = STATE_RUNNING;
		// Delays the first physics and background steps by 100 ms.
		mLastTime = mLastBackgroundTime = System.currentTimeMillis() + 100;
		mRun = true;

	}

	/**
	 * Each pass does one of three things: hands a finished level to the UI thread, draws one
	 * frame, or sleeps 100 ms while stopped or after the level is released. There is no sleep
	 * between running frames, because updatePhysics gates itself by timestamps.
	 */
	public void run() {
		while (mRun && !interrupted()) {
			Canvas c = null;
			/** If the level is completed or over, do game over action */
			if (mLevelComplete || mGameOver) {
				// Clearing the flags first means the dialog runnable is posted once. mState only
				// becomes STOPPED when the UI thread runs it, so frames keep drawing until then.
				mLevelComplete = false;
				mGameOver = false;

				// show the dialog on the UI thread
				Runnable showDialog = new Runnable() {
					public void run() {
						// STOPPED makes the loop skip physics and drawing and just sleep.
						mState = STATE_STOPPED;
						mActivity.stopMusic();

						if (Variables.GAME_OVER) {
							mActivity.setLoseMusic();
						}
						
						// In arcade or boss challenge, finishing LAST_LEVEL or level 9 without a
						// game over counts as winning the whole run. Every other end of a level
						// shows the mode's dialog.
						if (!Variables.GAME_OVER && (Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE) && (Variables.CURRENT_LEVEL == Constants.LAST_LEVEL || Variables.CURRENT_LEVEL == 9 && !mGameOver)) {
							Variables.WON = true;
							mActivity.win();
						} else {
							mActivity.showDialog(Variables.GAME_MODE);
							mActivity.setWinMusic();
						}

					}
				};
				// Dialogs and activity calls must run on the UI thread, not on this loop thread.
				mActivity.runOnUiThread(showDialog);
			} else {
				// releaseResources sets mCurrentLevel to null, after which the loop only sleeps.
				if (mState != STATE_STOPPED && mCurrentLevel != null) {
					try {
						// lockCanvas may return null. doDraw skips a null canvas and the finally
						// block posts only a non-null one.
						c = mSurfaceHolder.lockCanvas(null);
						long startTime = System.currentTimeMillis();

						if (mState == STATE_RUNNING) {
							// In READY the frame is still drawn, but nothing moves.
							updatePhysics();
						}

						doDraw(c);
						mFpsCounter++;

						if (mFpsCounter % 5 == 0 && mState == STATE_RUNNING) { // don't care for paused state
							// Measures only this frame's update and draw work. For example, 20 ms
							// gives 1000/20.001, which is 49. The added 0.001 keeps a
							// sub-millisecond frame from dividing by zero; it then shows
							// 1,000,000.
							fps = (int) (1000f / (System.currentTimeMillis() - startTime + 0.001f));
						}

						// Show fps
						totalFps += fps;
						if (++totalFpsCounter == 100) {
							totalFpsCounter = 0;
						}

					} catch (ClassCastException e) {
						// A ClassCastException abandons the rest of the frame, and the canvas is
						// still posted in finally.
						System.out.println(e);
					} finally {
						if (c != null) {
							mSurfaceHolder.unlockCanvasAndPost(c);
						}
					}
				} else {
					try {
						// An interrupt here is caught and ignored. The loop then re-checks mRun.
						sleep(100);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	// draws all game objects
	public void doDraw(Canvas canvas) {
		// Paints back to front, so each later call covers the earlier ones: background,
		// explosions, pickups, enemies, plane, bullets, boss HUD, text, buttons, icons, then the
		// bomb and death overlays and the win banner.
		if (canvas != null) {
			drawBackground(canvas);
			drawExplosions(canvas);

			drawPowerups(canvas);
			drawBombs(canvas);
			drawGems(canvas);
			drawEnemies(canvas);

			drawMyPlane(canvas);
			drawMyBullets(canvas);
			drawEnemyBullets(canvas);

			drawBossMode(canvas);

			drawExtras(canvas);
			drawButtons(canvas);

			// Draw hp and bomb indicators
			drawLivesAndBombs(canvas);

			// Draw last bomb call
			if (mFireBomb) {
				// The animation advances its counter here, so it steps once per drawn frame, not
				// once per physics step.
				drawBombAnimation(canvas);
			}

			if (mFireBoom) {
				drawBoomAnimation(canvas);
			}

			// Draw win background
			if (drawWin >= 1) {
				drawWin(canvas);
			}
		}
	}

	/**
	 * Tiles the background vertically with one copy at mBGFarY and one a full height above it.
	 * With a height of 1000 and mBGFarY of 300, the copies are drawn at 300 and -700. Once mBGFarY
	 * reaches the height, top is 0, so the offset wraps to 0 and a single copy is drawn.
	 */
	private void drawBackground(Canvas canvas) {
		if (mMainBackground == null) {
			initBackground();
		} else if (mMainBackground.isRecycled()) {
			initBackground();
		}

		int top = mBGFarY - mBackgroundHeight;
		if (top >= 0) {
			mBGFarY = 0;
			canvas.drawBitmap(mMainBackground, mBackgroundX, 0, null);
		} else {
			canvas.drawBitmap(mMainBackground, mBackgroundX, mBGFarY, null);
			canvas.drawBitmap(mMainBackground, mBackgroundX, top, null);
		}
	}

	private void drawExplosions(Canvas canvas) {
		for (int i = 0; i < mExplosions.size(); i++) {
			Explosion currentExplosion = mExplosions.elementAt(i);
			// Explosions reuse the enemy sprite chosen by their type, stretched into the
			// explosion's rectangle.
			canvas.drawBitmap(Constants.mEnemyImage[currentExplosion.mType], null, currentExplosion.mRect, null);
		}
	}

	/**
	 * Besides drawing, this advances the death and invincibility timers once per drawn frame.
	 * Respawn comes 40 frames after death. Invincibility ends on the 102nd check, once the counter
	 * passes 100. Meanwhile the plane shows on 2 of every 6 frames to blink.
	 */
	private void drawMyPlane(Canvas canvas) {
		if (mDead) {
			if (mDeadCounter < 40) {
				mDeadCounter++;
			} else {
				mInvincibleCounter = 0;
				resetPlayer();
			}
		} else {
			if (mInvincible) {
				if (mInvincibleCounter++ > 100) {
					mInvincibleCounter = 0;
					mInvincible = false;
				}
			}

			if (!mInvincible || (mInvincibleCounter % 6 < 2)) {
				canvas.drawBitmap(Constants.myPlane[mPlane.mImage], null, mPlane.mRect, null);
			}
		}
	}

	/**
	 * Has three outcomes. With no lives and no continues the game is over. With no lives but a
	 * continue left, bullets are cleared, the game pauses and the continue dialog opens. Otherwise
	 * bombs are refilled. Lives are tested below zero because shipHit has already decremented
	 * them, so losing the last life takes 0 to -1.
	 */
	public void resetPlayer() {
		if (Variables.REMAINING_LIVES < 0 && Variables.CONTINUES_REMAINING <= 0) {
			pause();
			Variables.GAME_OVER = true;
			// mGameOver makes run() post the end dialog on its next pass. mDead stays true, so the
			// plane is not drawn and moveTo is ignored.
			mGameOver = true;
			mDead = true;
		} else {
			// dead but still have continue
			if (Variables.REMAINING_LIVES < 0 && Variables.CONTINUES_REMAINING >= 1) {
				mClearAllBullets = true;
				pause();
				// show the dialog on the UI thread
				Runnable showDialog = new Runnable() {
					public void run() {
						mActivity.continueDialog();
					}
				};
				mActivity.runOnUiThread(showDialog);
			} else {
				// only reset bombs if continue does not pop up
				resetBombs();
			}

			// Every path except game over respawns the plane at its start with fresh
			// invincibility.
			stopPlayer();
			mPlane.resetLocation();
			mDeadCounter = 0;
			mDead = false;
			mInvincible = true;
			mInvincibleCounter = 0;

			// Called after mDead is cleared, because moveTo ignores targets while dead.
			moveTo(Constants.PLAYER_CENTER_X, Constants.PLAYER_CENTER_Y);
		}
	}

	/**
	 * The phase beam is drawn only while phase mode is on, firing is on, the player is alive and
	 * the game is running. These are the same conditions under which updateBullets moves it.
	 */
	private void drawMyBullets(Canvas canvas) {
		for (int i = mBullets.size() - 1; i >= 0; i--) {
			Bullet currentBullet = mBullets.elementAt(i);
			canvas.drawBitmap(Constants.mBulletImage[currentBullet.mBulletType], null, currentBullet.mRect, null);
		}

		if (mPlane.mPhaseMode && mFiring && !mDead && mState == STATE_RUNNING) {
			canvas.drawBitmap(Constants.mPhaseBeam[mPhaseBeam.mImage], null, mPhaseBeam.mRect, null);

			if (mPhaseBeam.mSplash) {
				canvas.drawBitmap(Constants.mPhaseSplash[mPhaseBeam.mImage], null, mPhaseBeam.mSplashRect, null);
			}
		}
	}

	private void drawEnemies(Canvas canvas) {
		for (int i = 0; i < mEnemies.size(); i++) {
			Enemy currentEnemy = mEnemies.elementAt(i);
			if (currentEnemy.mShow) {
				canvas.drawBitmap(Constants.mEnemyImage[currentEnemy.shipType()], null, currentEnemy.mRect, null);
			}
		}

		if (mCurrentBoss != null && mCurrentBoss.mShow) {
			canvas.drawBitmap(Constants.mEnemyImage[mCurrentBoss.shipType()], null, mCurrentBoss.mRect, null);

			// A bar 5 pixels tall at the bottom of the playable area, as wide as the boss's
			// hitbox.
			mBossPositionRect.set(mCurrentBoss.mHitbox.left, Constants.PLAYABLE_HEIGHT - 5, mCurrentBoss.mHitbox.right, Constants.PLAYABLE_HEIGHT);
			canvas.drawRect(mBossPositionRect, Constants.PAINT);
		}
	}

	private void drawEnemyBullets(Canvas canvas) {
		for (int i = 0; i < mEnemies.size(); i++) {
			Enemy currentEnemy = mEnemies.elementAt(i);

			// Clearing happens while drawing, so it takes effect only on frames that are actually
			// drawn.
			if (mClearAllBullets) {
				currentEnemy.removeAllBullets();
			}

			for (int j = 0; j < currentEnemy.mBullets.size(); j++) {
				Bullet currentBullet = currentEnemy.mBullets.elementAt(j);
				canvas.drawBitmap(Constants.mBulletImage[currentBullet.mBulletType], null, currentBullet.mRect, null);
			}
		}

		if (mCurrentBoss != null) {
			if (mClearAllBullets) {
				mCurrentBoss.removeAllBullets();
			}

			for (int i = 0; i < mCurrentBoss.mBullets.size(); i++) {
				Bullet currentBullet = mCurrentBoss.mBullets.elementAt(i);
				canvas.drawBitmap(Constants.mBulletImage[currentBullet.mBulletType], null, currentBullet.mRect, null);
			}
		}
	}

	private void drawPowerups(Canvas canvas) {
		for (int i = 0; i < mPowerups.size(); i++) {
			Powerup currentPowerup = mPowerups.elementAt(i);
			canvas.drawBitmap(Constants.mPowerupImage, null, currentPowerup.mRect, null);
		}
	}

	private void drawBombs(Canvas canvas) {
		for (int i = 0; i < mBombs.size(); i++) {
			Bomb currentbomb = mBombs.elementAt(i);
			canvas.drawBitmap(Constants.mBombImage, null, currentbomb.mRect, null);
		}
	}

	private void drawGems(Canvas canvas) {
		for (int i = 0; i < mGems.size(); i++) {
			Gem currentGem = mGems.elementAt(i);
			// Gems are drawn at their top-left corner at native size, while other objects are
			// stretched into rectangles.
			canvas.drawBitmap(Constants.mGemImage[currentGem.mType], currentGem.mX, currentGem.mY, null);
		}
	}

	/**
	 * Runs only while a boss exists and its mBoom is not positive. The health bar appears after
	 * 100 boss steps. Music changes and the warning run only once every wave is used up: volume
	 * fades to 0.7, 0.5 and 0.2 at counts 1, 8 and 15, music stops at 18 and boss music starts at
	 * 30. Boss modes skip all the music changes.
	 */
	private void drawBossMode(Canvas canvas) {
		if (mCurrentBoss != null && mCurrentBoss.mBoom <= 0) {
			if (mBossCounter > 100) {

				// checks whether hp has changed and sets the length of the
				// horizontal component to match the hp bar
				int x = (int) (Constants.mBossHealth.getWidth() * 0.189) + Constants.LEFT_BORDER;
				int y = (int) (Constants.FONT_GAME_SIZE + Constants.mBossHealth.getHeight() / 4);
				int hpWidth = (int) (Constants.mBossHealth.getWidth() * 0.62);
				int hpHeight = (int) (Constants.mBossHealth.getHeight() * 0.33);
				float hp = mCurrentBoss.hpPercent();

				// Updates only on drops of more than 0.01. From 0.80, a new value of 0.785 updates
				// and advances the animation frame, while 0.795 does not.
				if (mHp > hp + 0.01) {
					mHp = hp;
					mBossHealthCounter++;
				}

				// boss health counter is the animation so there will only be three frames
				Constants.mBossHealthBar[mBossHealthCounter % 3].setBounds(x, y, x + (int) (hpWidth * hp), y + hpHeight);
				Constants.mBossHealthBar[mBossHealthCounter % 3].draw(canvas);
				// The frame is drawn after the bar, so it overlays the bar.
				canvas.drawBitmap(Constants.mBossHealth, Constants.LEFT_BORDER, Constants.FONT_GAME_SIZE, null);

				if (mCurrentBoss.mFiring) {
					// Shows the boss's own counter as a timer, only while the boss is firing.
					canvas.drawText(Integer.valueOf(mCurrentBoss.mBossCounter).toString(), Constants.PLAYABLE_WIDTH * 0.88f, 100 * Constants.MULTIPLIER, Constants.PAINT_BOSS_TIMER);
				}
			}

			// mIndex past the end means the boss belongs to the final wave.
			if (mIndex >= mCurrentLevel.size()) { // boss music
				if (mBossCounter == 1) {
					if (Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE && Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE)
						mActivity.setMusicVolume(0.7f);
				}
				if (mBossCounter == 8) {
					if (Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE && Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE)
						mActivity.setMusicVolume(0.5f);
				}
				if (mBossCounter == 15) {
					if (Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE && Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE)
						mActivity.setMusicVolume(0.2f);
				}
				if (mBossCounter == 18) {
					if (Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE && Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE)
						mActivity.stopMusic();
				}
				if (mBossCounter == 30) {
					if (Variables.GAME_MODE != Constants.MODE_BOSS_CHALLENGE && Variables.GAME_MODE != Constants.MODE_BOSS_PRACTICE)
						mActivity.setBossMusic();
				}

				// boss approaching warning, blinking
				if (mBossCounter < 15 || (mBossCounter > 30 && mBossCounter < 45) || (mBossCounter > 60 && mBossCounter < 85)) {
					// Blinks by showing for counts 0-14, 31-44 and 61-84.
					canvas.drawBitmap(Constants.mBossApproaching, Constants.LEFT_BORDER, (int) (Constants.PLAYABLE_HEIGHT * 0.4), null);
				}
			}
		}
	}

	private void drawExtras(Canvas canvas) {
		// PAINT Text handler
		canvas.drawText(mScoreText, Constants.LEFT_BORDER + (Constants.PLAYABLE_WIDTH * 0.635f), Constants.FONT_GAME_SIZE, Constants.PAINT);
		
		// The high score follows the displayed tally, so it climbs at the same pace as the shown
		// score.
		if (mShownScore > Variables.CURRENT_HIGHSCORE) {
			Variables.CURRENT_HIGHSCORE = mShownScore;
		}
		
		canvas.drawText("最高积分: " + Variables.CURRENT_HIGHSCORE, Constants.LEFT_BORDER + 5, Constants.FONT_GAME_SIZE, Constants.PAINT);
		canvas.drawBitmap(Constants.mMovementArea, 0, Constants.PLAYABLE_HEIGHT, null);

		// When the canvas is wider than the playable area, black bars cover both side margins.
		if (Constants.LEFT_BORDER > 0) {
			canvas.drawBitmap(Constants.mBlackBorder, 0, 0, null);
			canvas.drawBitmap(Constants.mBlackBorder, Constants.CANVAS_WIDTH - Constants.LEFT_BORDER, 0, null);
		}

		// paints fps
		if (Variables.SHOW_FPS) {
			float multiplier;
			// Puts the fps readout on the side away from the buttons.
			if (Variables.LEFT_BUTTONS)
				multiplier = 0.85f;
			else
				multiplier = 0.05f;

			// Shows the last sampled fps, which can be up to four frames old.
			canvas.drawText(Integer.toString(fps), Constants.PLAYABLE_WIDTH * multiplier, Constants.CANVAS_HEIGHT - Constants.FONT_GAME_SIZE, Constants.PAINT);
		}

	}

	// draw the button depending on location selected from settings
	private void drawButtons(Canvas canvas) {
		// A settings change rebuilds the button rectangles on the next drawn frame.
		if (Variables.OPTIONS_UPDATED) {
			Variables.OPTIONS_UPDATED = false;
			initButtons();
		}

		// No shoot button on easy, and touchEventType ignores that area there as well.
		if (Variables.CURRENT_DIFFICULTY != Constants.DIFFICULTY_EASY) {
			canvas.drawBitmap(Constants.mShootButton, null, mShootButton, null);
		}

		canvas.drawBitmap(Constants.mBombButton, null, mBombButton, null);
		canvas.drawBitmap(Constants.mPhaseButton, null, mPhaseButton, null);
		canvas.drawBitmap(Constants.mPauseButton, null, mPauseButton, null);
	}

	// draws lives and bomb icons on the side
	private void drawLivesAndBombs(Canvas canvas) {
		// Icons go on the side opposite the buttons. Lives sit at the top of the movement area
		// with bombs one row above. Negative lives draw nothing.
		if (Variables.LEFT_BUTTONS) {
			// lives, below bombs
			for (int i = 0; i < Variables.REMAINING_LIVES; i++) {
				canvas.drawBitmap(Constants.mLivesIcon, Constants.CANVAS_WIDTH - (Constants.mLivesIcon.getWidth()) * (i + 1), Constants.PLAYABLE_HEIGHT, null);
			}

			// Shows at most 8 bomb icons, so 12 bombs still show 8.
			for (int i = 0; i < Variables.REMAINING_BOMBS && i <= 7; i++) {
				canvas.drawBitmap(Constants.mBombIcon, Constants.CANVAS_WIDTH - (Constants.mBombIcon.getWidth()) * (i + 1), Constants.PLAYABLE_HEIGHT - Constants.mBombIcon.getHeight(), null);
			}
		} else {
			for (int i = 0; i < Variables.REMAINING_LIVES; i++) {
				canvas.drawBitmap(Constants.mLivesIcon, (Constants.mLivesIcon.getWidth()) * i, Constants.PLAYABLE_HEIGHT, null);
			}

			for (int i = 0; i < Variables.REMAINING_BOMBS && i <= 7; i++) {
				canvas.drawBitmap(Constants.mBombIcon, (Constants.mBombIcon.getWidth()) * i, Constants.PLAYABLE_HEIGHT - Constants.mBombIcon.getHeight(), null);
			}
		}
	}

	/**
	 * Runs two independent timers: game objects update at most every 30 ms and the background at
	 * most every 20 ms. Frames drawn in between repeat the same state. Movement comes first so
	 * that this step's collisions use the plane's new position.
	 */
	private void updatePhysics() {

		if (mLastTime <= System.currentTimeMillis()) {// cap frame rate updates

			updateMovement();

			updatePowerups();
			updateBombs();
			updateGems();

			updateExplosions();
			updateEnemies();
			updateBullets();
			updateScoreText();

			// The next step is timed from now, not from the missed deadline, so a slow frame does
			// not queue catch-up steps.
			mLastTime = System.currentTimeMillis() + 30;
		}

		if (mLastBackgroundTime <= System.currentTimeMillis()) {// background updates on its own timer
			updateBackground();
			mLastBackgroundTime = System.currentTimeMillis() + 20;
		}
	}

	/**
	 * Moves the shown score toward CURRENT_SCORE in a step sized to the gap. A gap of 2500 adds
	 * 1110, 500 adds 110, 50 adds 10 and 5 adds 1. Each threshold exceeds its step, so it never
	 * overshoots. If the score falls below the tally, the tally stays put.
	 */
	private void updateScoreText() {
		mScoreText = "积分: ";
		long differences = Variables.CURRENT_SCORE - mShownScore;
		if (differences >= 2110) {
			mShownScore += 1110;
		} else if (differences >= 210) {
			mShownScore += 110;
		} else if (differences >= 20) {
			mShownScore += 10;
		} else if (differences >= 1) {
			mShownScore += 1;
		}

		mScoreText += mShownScore;
	}

	/**
	 * Adds CANVAS_SPEED to the scroll on every second call. With the 20 ms timer, that is one step
	 * about every 40 ms.
	 */
	private void updateBackground() {
		if (mBackgroundUpdate) {
			mBGFarY += Constants.CANVAS_SPEED;
			mBackgroundUpdate = false;
			mBackgroundCounter--;
			// With a 2000-px background and an 800-px playable height, this wraps once the counter
			// drops below -1200.
			if (mBackgroundCounter < -mBackgroundHeight + Constants.PLAYABLE_HEIGHT) {
				mBackgroundCounter = 0;
			}

		} else {
			mBackgroundUpdate = true;
		}

	}

	private void updatePowerups() {
		for (int i = 0; i < mPowerups.size(); i++) {
			// powerup removes the item from the vector it is iterating.
			if (!mPowerups.elementAt(i).update(mPlane)) {// only on collision
				powerup(i);
			}
		}
	}

	private void updateBombs() {
		for (int i = 0; i < mBombs.size(); i++) {
			if (!mBombs.elementAt(i).update(mPlane)) {// only on collision
				// increase bomb
				Variables.REMAINING_BOMBS++;
				// A bomb picked up by contact adds one bomb to the stock.
				mBombs.remove(i);
			}
		}
	}

	private void updateGems() {
		for (int i = 0; i < mGems.size(); i++) {
			if (!mGems.elementAt(i).update(mPlane)) {// only on collision
				// play some gem sound
				SoundManager.playSound(Constants.SOUND_GEM, 1, 0.5f);
				mGems.remove(i);
			}
		}
	}

	private void updateExplosions() {
		for (int i = 0; i < mExplosions.size(); i++) {
			if (!mExplosions.elementAt(i).update()) {
				mExplosions.remove(i);
			}
		}
	}

	/**
	 * Acts only in touch movement mode. A zero coordinate means no target is set.
	 */
	private void updateMovement() {
		// Check if touch move is on
		if (Variables.MOVEMENT_TYPE == Constants.MOVEMENT_TOUCH) {
			// move to the location of touch on screen
			if (mMoveToX != 0 && mMoveToY != 0) {
				mPlane.updateTouch(mMoveToX, mMoveToY);
			}
		}

	}

	// goes through all a ships bullets and moves them, removing if necessary
	private void updateBullets() {
		// Walks player bullets backwards, so removeElementAt does not shift the ones still to
		// visit. One bullet can register a hit on several enemies in the same step, and each hit
		// calls collide().
		for (int i = mBullets.size() - 1; i >= 0; i--) {
			Bullet tempBullet = mBullets.elementAt(i);
			if (tempBullet.update()) {
				// see if it collides w/ enemy
				for (int j = 0; j < mEnemies.size(); j++) {
					if (mEnemies.elementAt(j).checkCollision(tempBullet)) {
						mBulletCount++;
						tempBullet.collide();
					}
				}

				if (mCurrentBoss != null) {
					if (mCurrentBoss.checkCollision(tempBullet)) {
						mBulletCount++;
						tempBullet.collide();
					}
				}
			} else {
				// bullet has expired offscreen
				mBullets.removeElementAt(i);
				// Expired bullets count toward mBulletCount the same as hits.
				mBulletCount++;
			}
		}

		// DO PHASE
		if (mPlane.mPhaseMode && mFiring && !mDead) {
			// Each checkCollision reports a y value, with -1 meaning no hit. The maximum is the
			// hit lowest on screen, nearest the plane, and it is capped at the plane's top. For
			// enemy hits at 120 and 340 with the plane's top at 600, the beam ends at 340.
			float currentClosest = -1;
			for (int i = 0; i < mEnemies.size(); i++) {
				currentClosest = Math.max(currentClosest, mEnemies.elementAt(i).checkCollision(mPhaseBeam));
			}
			if (mCurrentBoss != null) {
				currentClosest = Math.max(currentClosest, mCurrentBoss.checkCollision(mPhaseBeam));
			}
			if (currentClosest != -1) {
				currentClosest = Math.min(currentClosest, mPlane.mRect.top);
			}

			updatePhaseBeam(currentClosest);
		}

		// DO FIRING
		if (mFiring && !mDead) {
			// fire() keeps its own interval, so it is called on every step.
			fire();
		}

		// The result of enemy contact is left to MyPlane.checkCollision. Enemy bullets are walked
		// backwards and removed when they expire, or on a hit, even if shipHit then ignores that
		// hit.
		for (int i = 0; i < mEnemies.size(); i++) {
			Enemy currentEnemy = mEnemies.elementAt(i);

			// do enemy/player collision
			if (currentEnemy.mCollidable) {
				mPlane.checkCollision(currentEnemy);
			}

			for (int j = currentEnemy.mBullets.size() - 1; j >= 0; j--) {
				Bullet currentBullet = currentEnemy.mBullets.elementAt(j);
				if (!currentBullet.update()) {
					currentEnemy.mBullets.remove(j);
					mBulletCount++;
				} else {
					// While the player is dead, enemy bullets keep moving but cannot hit.
					if (!mDead) {
						if (mPlane.checkCollision(currentBullet)) {
							currentEnemy.mBullets.remove(j);
							shipHit();
						}
					}
				}
			}

		}

		// boss bullets
		if (mCurrentBoss != null) {
			// Boss bullets follow the same expire-or-hit rules as enemy bullets.
			for (int i = mCurrentBoss.mBullets.size() - 1; i >= 0; i--) {
				Bullet currentBullet = mCurrentBoss.mBullets.elementAt(i);
				if (!currentBullet.update()) {
					mBulletCount++;
					mCurrentBoss.mBullets.remove(i);

				} else {
					if (!mDead) {
						if (mPlane.checkCollision(currentBullet)) {
							mCurrentBoss.mBullets.remove(i);
							shipHit();
						}
					}
				}
			}
		}
	}

	/**
	 * The beam spans the plane's width. The second argument is its far end and the fourth its near
	 * end at the plane's top.
	 */
	private void updatePhaseBeam(float currentClosest) {
		mPhaseBeam.update(mPlane.mRect.left, currentClosest, mPlane.mRect.right, mPlane.mRect.top);
	}

	/**
	 * Enemy bullets and spawning advance here. A spawn check happens when mCounter, before its
	 * increment, is a multiple of 20. Each check either spends one tick of mWait (initially -1) or
	 * spawns the wave at mIndex. A null wave still advances mIndex, which gives an empty tick.
	 */
	private void updateEnemies() {
		if (mCurrentBoss != null) {
			mBossCounter++;

			if (!mCurrentBoss.update()) {
				// This boss is dead set a new one, plus wave start time
				mCounter = -100;
				// mCounter restarts at -100. In Java, -100 % 20 is 0, so the next spawn check
				// comes on the very next step and then every 20 steps.
				mBossCounter = 0;

				// A boss killed after the last wave ends the level.
				if (mIndex >= mCurrentLevel.size()) {
					mLevelComplete = true;
					Variables.GAME_OVER = false;
				}

				mCurrentBoss = null;
			}
		} else {
			// About one spawn check every 600 ms at the 30 ms physics rate.
			if (mCounter++ % 20 == 0) {
				if (mWait <= 0) {
					if (mIndex < mCurrentLevel.size()) {
						int[] enemyList = mCurrentLevel.elementAt(mIndex);
						if (enemyList != null) {
							spawnEnemies(enemyList);
						}
						mIndex++;
					}
				} else {
					mWait--;
				}
			}
		}

		// When an enemy's update returns false it is dropped. If that leaves the field empty
		// during a wait, the wait is cut to 0 so the next check spawns.
		for (int i = 0; i < mEnemies.size(); i++) {
			if (!mEnemies.elementAt(i).update()) {
				mEnemies.remove(i);
				if (mEnemies.isEmpty() && mWait > 0) {
					mWait = 0;
				}
			}
		}
	}

	/** The key to this game. Handles creation of enemies and bosses on each level */
	public void spawnEnemies(int[] currentWave) {
		// Reads a wave as a flat list of opcodes, each followed by its operands. Java evaluates
		// arguments left to right, so the ++i reads take operands in order. Enemy types and bosses
		// take four operands plus sprite size, WAIT takes one, CLEAR takes none and SPAWN_ENEMY
		// takes six. An unknown value is skipped as a single entry. For example, {ENEMY_BEE, a, b,
		// c, d, WAIT, 3} adds a bee and then sets mWait to 3.
		int length = currentWave.length;
		for (int i = 0; i < length; i++) {
			switch (currentWave[i]) {
				case Constants.ENEMY_MUSHROOM:
					mEnemies.add(new EnemyMushroom(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_MUSHROOM].getWidth(), Constants.mEnemyImage[Constants.ENEMY_MUSHROOM].getHeight()));
					break;
				case Constants.ENEMY_LEAF:
					mEnemies.add(new EnemyLeaf(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_LEAF].getWidth(), Constants.mEnemyImage[Constants.ENEMY_LEAF].getHeight()));
					break;
				case Constants.ENEMY_FAIRY:
					mEnemies.add(new EnemyFairy(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_FAIRY].getWidth(), Constants.mEnemyImage[Constants.ENEMY_FAIRY].getHeight()));
					break;
				case Constants.ENEMY_GOBLIN1:
					mEnemies.add(new EnemyGoblin(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_GOBLIN1].getWidth(), Constants.mEnemyImage[Constants.ENEMY_GOBLIN1].getHeight()));
					break;
				case Constants.ENEMY_STARFISH:
					mEnemies.add(new EnemyStarfish(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_STARFISH].getWidth(), Constants.mEnemyImage[Constants.ENEMY_STARFISH].getHeight()));
					break;
				case Constants.ENEMY_FISH:
					mEnemies.add(new EnemyFish(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_FISH].getWidth(), Constants.mEnemyImage[Constants.ENEMY_FISH].getHeight()));
					break;
				case Constants.ENEMY_OCTOMEN:
					// The size passed is 66% of the sprite, so a 150-px image gives 99.
					mEnemies.add(new EnemyOctomen(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], (int) (Constants.mEnemyImage[Constants.ENEMY_OCTOMEN].getWidth() * 0.66f), (int) (Constants.mEnemyImage[Constants.ENEMY_OCTOMEN].getHeight() * 0.66f)));
					break;
				case Constants.ENEMY_CRAB:
					mEnemies.add(new EnemyCrab(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_CRAB].getWidth(), Constants.mEnemyImage[Constants.ENEMY_CRAB].getHeight()));
					break;
				case Constants.ENEMY_DRAGONFLY:
					mEnemies.add(new EnemyDragonfly(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_DRAGONFLY].getWidth(), Constants.mEnemyImage[Constants.ENEMY_DRAGONFLY].getHeight()));
					break;
				case Constants.ENEMY_BEE:
					mEnemies.add(new EnemyBee(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BEE].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BEE].getHeight()));
					break;
				case Constants.ENEMY_CATAPILLAR:
					mEnemies.add(new EnemyCatapillar(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_CATAPILLAR].getWidth(), Constants.mEnemyImage[Constants.ENEMY_CATAPILLAR].getHeight()));
					break;
				case Constants.ENEMY_BIRD:
					mEnemies.add(new EnemyBird(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BIRD].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BIRD].getHeight()));
					break;
				case Constants.ENEMY_ROBOPLANE:
					mEnemies.add(new EnemyRoboplane(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_ROBOPLANE].getWidth(), Constants.mEnemyImage[Constants.ENEMY_ROBOPLANE].getHeight()));
					break;
				case Constants.ENEMY_MINIBOT:
					mEnemies.add(new EnemyMinibot(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_MINIBOT].getWidth(), Constants.mEnemyImage[Constants.ENEMY_MINIBOT].getHeight()));
					break;
				case Constants.ENEMY_BOMBER:
					mEnemies.add(new EnemyBomber(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOMBER].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOMBER].getHeight()));
					break;
				case Constants.ENEMY_SAUCER:
					mEnemies.add(new EnemySaucer(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_SAUCER].getWidth(), Constants.mEnemyImage[Constants.ENEMY_SAUCER].getHeight()));
					break;
				case Constants.ENEMY_EYEBAT:
					mEnemies.add(new EnemyEyebat(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_EYEBAT].getWidth(), Constants.mEnemyImage[Constants.ENEMY_EYEBAT].getHeight()));
					break;
				case Constants.ENEMY_MOUTH:
					mEnemies.add(new EnemyMouth(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_MOUTH].getWidth(), Constants.mEnemyImage[Constants.ENEMY_MOUTH].getHeight()));
					break;
				case Constants.ENEMY_DEMONHAND:
					mEnemies.add(new EnemyDemonhand(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_DEMONHAND].getWidth(), Constants.mEnemyImage[Constants.ENEMY_DEMONHAND].getHeight()));
					break;
				case Constants.ENEMY_IMP:
					mEnemies.add(new EnemyImp(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_IMP].getWidth(), Constants.mEnemyImage[Constants.ENEMY_IMP].getHeight()));
					break;
				case Constants.ENEMY_MR_POWERUP:
					mEnemies.add(new MrPowerup(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_MR_POWERUP].getWidth(), Constants.mEnemyImage[Constants.ENEMY_MR_POWERUP].getHeight()));
					break;
				case Constants.ENEMY_BOSS_TREE:// boss 1
					// A boss replaces any current boss and starts invincible.
					mCurrentBoss = new EnemyBoss1(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOSS_TREE].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOSS_TREE].getHeight());
					mCurrentBoss.setInvincibility(true);
					break;
				case Constants.ENEMY_BOSS_SERPENT:// boss 2
					mCurrentBoss = new EnemyBoss2(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOSS_SERPENT].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOSS_SERPENT].getHeight());
					mCurrentBoss.setInvincibility(true);
					break;
				case Constants.ENEMY_BOSS_GRIFFIN:// boss 3
					mCurrentBoss = new EnemyBoss3(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOSS_GRIFFIN].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOSS_GRIFFIN].getHeight());
					mCurrentBoss.setInvincibility(true);
					break;
				case Constants.ENEMY_BOSS_ROBOT:// boss 4
					mCurrentBoss = new EnemyBoss4(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOSS_ROBOT].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOSS_ROBOT].getHeight());
					mCurrentBoss.setInvincibility(true);
					break;
				case Constants.ENEMY_BOSS_DEATH:// boss 5
					mCurrentBoss = new EnemyBoss5(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], Constants.mEnemyImage[Constants.ENEMY_BOSS_DEATH].getWidth(), Constants.mEnemyImage[Constants.ENEMY_BOSS_DEATH].getHeight());
					mCurrentBoss.setInvincibility(true);
					break;
				case Constants.WAIT:// wait for all enemies to go until next
					// Counted in spawn checks, not in physics steps.
					mWait = currentWave[++i];
					break;
				case Constants.CLEAR:
					// Affects only mEnemies. A boss held in mCurrentBoss is not touched.
					clearEverything();
					break;
				case Constants.SPAWN_ENEMY:
					// SpawnEnemy gets this thread, along with its six operands.
					mEnemies.add(new SpawnEnemy(mPlane, currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], currentWave[++i], this));
					break;
			}
		}

	}

	// returns the action for a touch at the given location
	public int touchEventType(float x, float y) {

		// Checks in priority order: the phase, bomb, shoot (not on easy) and pause buttons, then a
		// tap on a powerup, which collects it, then a tap on a bomb pickup. Returns -1 otherwise.
		// The buttons are built on demand in case a touch arrives before initGame.
		if (mPhaseButton == null) {
			initButtons();
		}
		if (mPhaseButton.contains(x, y)) {
			return Constants.PHASE_ACTION;
		} else if (mBombButton.contains(x, y)) {
			return Constants.BOMB_ACTION;
		} else if (mShootButton.contains(x, y) && Variables.CURRENT_DIFFICULTY != Constants.DIFFICULTY_EASY) {
			return Constants.SHOOT_ACTION;
		} else if (mPauseButton.contains(x, y)) {
			return Constants.PAUSE_ACTION;
		}

		// check powerups and bombs as well
		for (int i = 0; i < mPowerups.size(); i++) {
			if (mPowerups.elementAt(i).typePowerup(x, y)) {
				powerup(i);
				return Constants.POWERUP_ACTION;
			}
		}

		for (int i = 0; i < mBombs.size(); i++) {
			if (mBombs.elementAt(i).typeBomb(x, y)) {
				// Collecting a bomb by tapping has the same effect as touching it.
				Variables.REMAINING_BOMBS++;
				mBombs.removeElementAt(i);
				return Constants.BOMB_CLICK_ACTION;
			}
		}

		return -1;
	}

	// sets the target position for touch movement
	public void moveTo(float x, float y) {
		// set position to x and y
		if (!mDead) {
			// Targets are ignored while dead, so a respawn always starts from the target that
			// resetPlayer sets.
			mMoveToX = x;
			mMoveToY = y;
		}
	}

	public void togglePhaseMode() {
		if (mState == STATE_RUNNING) {
			if (!mPlane.mPhaseMode) {
				// When entering phase mode, the beam collapses to a strip just below the plane so
				// that it does not show a stale length.
				mPhaseBeam.update(mPlane.mRect.left, mPlane.mRect.bottom + 5, mPlane.mRect.right, mPlane.mRect.bottom);
			}
			// The toggle is ignored unless the game is running.
			mPlane.togglePhase();

		}
	}

	/**
	 * Firing can only be switched on or off while the game is running.
	 */
	public void toggleShoot() {
		if (mState == STATE_RUNNING) {
			mFiring = !mFiring;
		}
	}

	/**
	 * The counter climbs on every step, even in phase mode. A volley fires once it reaches the
	 * interval, so with an interval of N there is one volley every N steps. Leaving phase mode
	 * with a large count fires at once.
	 */
	private void fire() {
		mFireCounter++;

		// shoot for every 3 frames
		if (!mPlane.mPhaseMode && mFireCounter >= Constants.REG_BULLET_INTERVAL) {
			// Reset only when a volley actually fires.
			mFireCounter = 0;
			if (!mPlane.mPhaseMode) {
				fireRegular();
			}
		}
	}

	private void fireRegular() {
		// Cases fall through, so each power level adds its pair and every lower pair. Power 5 to 7
		// adds 8 bullets, 4 adds 6, 3 adds 4, 2 adds 2 and any other value adds none, on top of
		// the 4 fired always. Power 5 therefore fires 12.
		switch (Variables.CURRENT_POWER) {
			case 5:
			case 6:
			case 7:
				// Pairs mirror each other's sideways speed. Wider pairs use speeds of
				// REG_BULLET_SPEED divided by 1.3, 2, 3, 4, 8 and 18. Start offsets are fractions
				// of the plane sprite's width.
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.9f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 1.3f, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG,
						false));
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.66f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 1.3f, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG,
						false));
			case 4:
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.95f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 2, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.61f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 2, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
			case 3:
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.1f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 3, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.56f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 3, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
			case 2:
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.25f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 4, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
				mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.405f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 4, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
		}

		// These four are fired at every power level.
		mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.3f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 8, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
		mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.36f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 8, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));

		// Both start at the same point and split apart at 1/18 of the forward speed.
		mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.33f, mPlane.mRect.top, -Constants.REG_BULLET_SPEED / 18, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
		mBullets.add(new Bullet(mPlane.mRect.left + Constants.myPlane[0].getWidth() * 0.33f, mPlane.mRect.top, Constants.REG_BULLET_SPEED / 18, Constants.REG_BULLET_SPEED, 0, Bullet.XL, Constants.BULLET_REG, false));
	}

	// boom animation
	private void drawBoomAnimation(Canvas canvas) {
		// Death explosion. For 7 frames the square centred on the hitbox's top-left corner grows
		// 14 px per side, from a half-size of 114 to 198. The eighth call resets the counters,
		// ends mFireBoom and moves the plane to its start.
		mBoomCounter++;

		if (mBoomCounter < 8) {
			mBoomIncrease+=14;

			RectF r = new RectF(mPlane.mHitbox.left - mBoomIncrease - 100, mPlane.mHitbox.top - mBoomIncrease - 100, mPlane.mHitbox.left + 100 + mBoomIncrease, mPlane.mHitbox.top + 100 + mBoomIncrease);
			canvas.drawBitmap(Constants.mBoomImage, null, r, null);
		} else {
			mBoomCounter = 0;
			mBoomIncrease = 0;
			mFireBoom = false;
			// Sends the plane back to its start, separately from the reset in resetPlayer.
			mPlane.resetLocation();
		}
	}

	// bomb animation
	private void drawBombAnimation(Canvas canvas) {
		mBombCounter++;

		// Runs 119 frames. In frames 1-19 the bomb shrinks by 4 px per frame to -76. In frames
		// 20-59 it grows by 12 px per frame to 404, a half-size of 504, turning 4 degrees per
		// frame. Frames 60-119 show the white flash. Frame 120 resets everything.
		if (mBombCounter < 60) {

			if (mBombCounter < 20) {
				mBombIncrease-=4;
			} else if (mBombCounter < 60) {
				mBombIncrease+=12;
			}

			// save and restore keep the rotation to the bomb image only.
			canvas.save();
			canvas.rotate(mBombCounter * 4, mPlane.mHitbox.left, mPlane.mHitbox.top);

			RectF r = new RectF(mPlane.mHitbox.left - mBombIncrease - 100, mPlane.mHitbox.top - mBombIncrease - 100, mPlane.mHitbox.left + 100 + mBombIncrease, mPlane.mHitbox.top + 100 + mBombIncrease);
			canvas.drawBitmap(Constants.mBulletImage[Constants.BULLET_BOMB], null, r, null);
			canvas.restore();
		} else if (mBombCounter < 120) {

			// bomb shaking animation
			if (mBombCounter == 61) {
				// On odd frames from 61 to 73 the background offset goes -10, -5, 0, -5, -10, -5,
				// 0 from LEFT_BORDER, shaking it horizontally.
				mClearAllBullets = true;
				mBackgroundX = Constants.LEFT_BORDER - 10;
			} else if (mBombCounter == 63) {
				mBackgroundX = Constants.LEFT_BORDER - 5;
			} else if (mBombCounter == 65) {
				mBackgroundX = Constants.LEFT_BORDER;
			} else if (mBombCounter == 67) {
				mBackgroundX = Constants.LEFT_BORDER - 5;
			} else if (mBombCounter == 69) {
				mBackgroundX = Constants.LEFT_BORDER - 10;
			} else if (mBombCounter == 71) {
				mBackgroundX = Constants.LEFT_BORDER - 5;
			} else if (mBombCounter == 73) {
				mBackgroundX = Constants.LEFT_BORDER;
			}

			// draw a white rect
			canvas.drawBitmap(Constants.mWhite, null, mBackground, null);
		} else {
			// Ends the bullet clearing and lets shipHit accept hits again.
			mClearAllBullets = false;
			mBombCounter = 0;
			mBombIncrease = 0;
			mFireBomb = false;
		}
	}

	private void drawWin(Canvas canvas) {
		// draw the all clear banner
		canvas.drawBitmap(Constants.mAllClear, Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH / 10, drawWin, null);
	}

	// Methods used to control the thread's state
	// //////////////////////////////////////////

	public void setState(int mode) {
		// Switching to RUNNING also stops any plane motion.
		mState = mode;
		if (mode == STATE_RUNNING) {
			stopPlayer();
		}
	}

	private void stopPlayer() {
		mPlane.stopPlayer();
	}

	public void pause() {
		if (!mActivity.isFinishing()) {
			mActivity.stopMusic();
		}
		// STOPPED makes run() sleep instead of drawing. Music is left alone while the activity is
		// finishing.
		mState = STATE_STOPPED;
	}

	public void showPauseDialog() {
		pause();
		mActivity.pauseDialog();
	}

	public void unpause() {
		// Music restarts only when background music is enabled.
		mState = STATE_RUNNING;
		if (Variables.BGM_ON) {
			mActivity.startMusic();
		}
	}

	public void startMusic() {
		if (Variables.BGM_ON) {
			mActivity.startMusic();
		}
	}

	public void setReady() {
		// READY draws frames but skips physics.
		mState = STATE_READY;
	}

	public void setActivity(ShooterActivity activity) {
		mActivity = activity;
	}

	public void stopThread() {
		if (mMainBackground != null) {
			// If a frame still runs after this, drawBackground reloads the bitmap because it is
			// recycled.
			mMainBackground.recycle();
		}
		// The interrupt alone is lost when it wakes the loop's sleep, so the flag ends it too.
		mRun = false;
		this.interrupt();
	}

	/**
	 * Needs at least bombCount bombs, no bomb already running and a running game. With 3 bombs,
	 * fireBomb(2) leaves 1. While mFireBomb is set, shipHit ignores hits.
	 */
	public void fireBomb(int bombCount) {
		if (Variables.REMAINING_BOMBS > 0 && Variables.REMAINING_BOMBS >= bombCount && !mFireBomb && mState == STATE_RUNNING) {
			mFireBomb = true;
			Variables.REMAINING_BOMBS -= bombCount;
		}
	}

	// called when enemy bullet, or enemy hits the ship
	private void shipHit() {
		// only allows a ship to be hit if its not invincible
		// bombing will make ALL bullets disappear
		if (!mInvincible && !mDead && !mFireBoom && ! mFireBomb) {
			// A hit spends bombs automatically when it can: one bomb on easy or normal, two on
			// other difficulties. Only without enough bombs is a life lost. On hard with a single
			// bomb, the hit costs a life. The life is taken here, before resetPlayer runs.
			if ((Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_EASY || Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_NORMAL) && Variables.REMAINING_BOMBS >= 1) {
				fireBomb(1);
			} else if (Variables.REMAINING_BOMBS >= 2 || SHIP_INVINCIBLE) {
				fireBomb(2);
			} else {
				// mFireBoom starts the explosion and mDead hides the plane and blocks further
				// hits.
				mInvincible = true;
				Variables.REMAINING_LIVES--;
				mFireBoom = true;
				mDead = true;
			}
		}
	}

	/**
	 * The pause button is a half-diameter square at the top right, inside the border. The other
	 * three buttons form a column of squares, each BUTTON_DIAMETER across, starting half a
	 * diameter above the bottom. With a diameter of 100 and a height of 1280, phase spans
	 * 1130-1230, bomb 1030-1130 and shoot 930-1030.
	 */
	public void initButtons() {
		mPauseButton = new RectF(Constants.CANVAS_WIDTH - Constants.LEFT_BORDER - Constants.BUTTON_DIAMETER / 2, 0, Constants.CANVAS_WIDTH - Constants.LEFT_BORDER, Constants.BUTTON_DIAMETER / 2);

		if (Variables.LEFT_BUTTONS) {
			// Left layout: the column sits at x 0. The right layout mirrors it against the
			// canvas's right edge.
			mPhaseButton = new RectF(0, Constants.CANVAS_HEIGHT - Constants.BUTTON_DIAMETER - Constants.BUTTON_DIAMETER / 2, Constants.BUTTON_DIAMETER, Constants.CANVAS_HEIGHT - Constants.BUTTON_DIAMETER / 2);
			mBombButton = new RectF(0, (mPhaseButton.top) - Constants.BUTTON_DIAMETER, Constants.BUTTON_DIAMETER, mPhaseButton.top);
			mShootButton = new RectF(0, (mBombButton.top) - Constants.BUTTON_DIAMETER, Constants.BUTTON_DIAMETER, mBombButton.top);
		} else {
			mPhaseButton = new RectF(Constants.CANVAS_WIDTH - Constants.BUTTON_DIAMETER, Constants.CANVAS_HEIGHT - Constants.BUTTON_DIAMETER - Constants.BUTTON_DIAMETER / 2, Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT
					- Constants.BUTTON_DIAMETER / 2);
			mBombButton = new RectF(mPhaseButton.left, (mPhaseButton.top) - Constants.BUTTON_DIAMETER, mPhaseButton.right, mPhaseButton.top);
			mShootButton = new RectF(mPhaseButton.left, (mBombButton.top) - Constants.BUTTON_DIAMETER, mPhaseButton.right, mBombButton.top);
		}

	}

	/**
	 * Adds to the real score. updateScoreText catches the shown tally up over the following steps.
	 */
	public static void addToScore(int score) {
		Variables.CURRENT_SCORE += score;
	}

	public static void addGem(float x, float y, int type) {
		mGems.add(new Gem(x, y, type));
	}

	public static void addPowerup(float x, float y) {
		// in case y is above the screen
		if (y < 0) {
			// A negative y is clamped to 1 so the item starts on screen.
			y = 1;
		}
		mPowerups.add(new Powerup(x, y));
	}

	public static void addBomb(float x, float y) {
		// in case y is above the screen
		if (y < 0) {
			y = 1;
		}
		mBombs.add(new Bomb(x, y));
	}

	// reset player starting status
	private void initPowerBombs() {
		// Sets starting power by mode. Boss practice gets no bombs, no extra lives and power 1 for
		// levels 1-5, 2 at 6, 4 at 7 and 5 at 8-9. Arcade and boss challenge start at power 1.
		// Practice gets 5 bombs, 5 lives and power 2, 4, 5 and 5 for levels 1-4, otherwise 1.
		if (Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE) {
			Variables.REMAINING_BOMBS = 0;
			Variables.REMAINING_LIVES = 0;

			int power = 1;

			switch (Variables.CURRENT_LEVEL) {
				case 1:
					power = 1;
					break;
				case 2:
					power = 1;
					break;
				case 3:
					power = 1;
					break;
				case 4:
					power = 1;
					break;
				case 5:
					power = 1;
					break;
				case 6:
					power = 2;
					break;
				case 7:
					power = 4;
					break;
				case 8:
					power = 5;
					break;
				case 9:
					power = 5;
					break;
				default:
					power = 1;
					break;
			}

			Variables.CURRENT_POWER = power;
			// The beam's power is synced each time CURRENT_POWER is set.
			mPhaseBeam.setPower(power);
		} else if (Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE) {
			Variables.CURRENT_POWER = 1;
			mPhaseBeam.setPower(1);
		} else if (Variables.GAME_MODE == Constants.MODE_PRACTICE) {

			Variables.REMAINING_BOMBS = 5;
			Variables.REMAINING_LIVES = 5;

			int power = 1;

			switch (Variables.CURRENT_LEVEL) {
				case 1:
					power = 2;
					break;
				case 2:
					power = 4;
					break;
				case 3:
					power = 5;
					break;
				case 4:
					power = 5;
					break;
				default:
					power = 1;
					break;
			}
			Variables.CURRENT_POWER = power;
			mPhaseBeam.setPower(power);
		}
	}

	private void clearEverything() {
		// kill every enemy by dealing overwhelming damage
		for (int i = mEnemies.size() - 1; i >= 0; i--) {
			// 99999 damage is used to destroy any enemy. The loop walks backwards, in case shipHit
			// changes the vector.
			mEnemies.elementAt(i).shipHit(99999);
		}

	}

	/**
	 * The index must be one the caller has just checked, because the item is removed by position.
	 */
	private void powerup(int i) {

		// increase Power
		Variables.CURRENT_POWER++;
		mPhaseBeam.setPower(Variables.CURRENT_POWER);

		mPowerups.remove(i);

		SoundManager.playSound(Constants.SOUND_POWERUP, 1, 1.0f);
	}

	private void initBackground() {
		if (Variables.CURRENT_LEVEL >= 5) {
			// Levels 5 and up reuse earlier images, so level 7 loads image 2.
			mMainBackground = Constants.initLevelImages(Variables.CURRENT_LEVEL - 5, mContext.getResources());
		} else {
			mMainBackground = Constants.initLevelImages(Variables.CURRENT_LEVEL, mContext.getResources());
		}
	}

	/**
	 * Arcade gets 2 lives and every other mode gets 0.
	 */
	public void resetLives() {
		if (Variables.GAME_MODE == Constants.MODE_ARCADE) {
			Variables.REMAINING_LIVES = 2;
		} else {
			Variables.REMAINING_LIVES = 0;
		}

	}

	/**
	 * Every difficulty gets 5 bombs.
	 */
	public void resetBombs() {
		switch (Variables.CURRENT_DIFFICULTY) {
			default:
				Variables.REMAINING_BOMBS = 5;
				break;
		}
	}

	/**
	 * Drops references to buttons, bullets, boss, level and background. run() checks mCurrentLevel
	 * before drawing, so after this the loop only sleeps.
	 */
	public void releaseResources() {
		Log.d("AKARI", "RELEASING RESOURCEs");
		mBombButton = null;
		mShootButton = null;
		mBossPositionRect = null;
		mPauseButton = null;
		mBackground = null;

		mBullets = null;
		mCurrentBoss = null;
		mCurrentLevel = null;
		mMainBackground = null;
		mPhaseButton = null;

	}

}
