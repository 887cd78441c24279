/*
 * Plays arcade stage 1 on easy from a ShooterActivity reached through the real menus. Random is
 * seeded to 0 before initGame. The game thread is not run by its own loop: GameHost.tick steps it
 * by hand, and private fields are read through reflection. The tests follow the waves until the
 * boss appears, then the boss fight until the level is complete. They also check that stopping a
 * waiting loop ends it, and that lifting the steering finger among two leaves the plane's target
 * alone. Each test gets a fresh activity and thread, and leave() finishes both.
 */
package com.melnera.initiate.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melnera.initiate.enemies.Boss;
import com.melnera.initiate.enemies.Enemy;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Arcade stage 1 on easy, chosen through the menus and played from ShooterActivity. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	private ShooterActivity game;
	private ShooterThread thread;

	@Before
	public void chooseArcadeOnEasy() throws Exception {
		// Preferences are committed synchronously before launch, so the app finds them already
		// stored when it starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit()
				.putBoolean("FIRST_TIME", false).putInt("MAX_REMAINING_LIVES", 9).commit();
		Activity menu = GameHost.launch();
		menu.findViewById(R.id.start_button).performClick();
		Activity difficulty = GameHost.follow(menu);
		difficulty.findViewById(R.id.easy_button).performClick();
		Activity mode = GameHost.follow(difficulty);
		mode.findViewById(R.id.game_mode_normal_button).performClick();
		game = (ShooterActivity) GameHost.follow(mode);
		thread = ((ShooterView) game.findViewById(R.id.shooter)).getThread();
		// Seeding the shared Random after the activity is built but before initGame makes spawns
		// and hits repeat on every run; the count and score thresholds below rely on that.
		Constants.random = new Random(0);
		thread.initGame();
	}

	@After
	public void leave() {
		game.finish();
		// stopThread runs even when a test never started the thread.
		thread.stopThread();
	}

	private Boss boss() throws Exception {
		return (Boss) GameHost.field("mCurrentBoss").get(thread);
	}

	@Test
	public void wavesSpawnMoveFireAndFallToThePlayersBullets() throws Exception {
		Map<Enemy, RectF> firstSeen = new HashMap<>();
		int moved = 0, firing = 0;
		long score = 0;
		// The loop ends when mCurrentBoss becomes non-null; the 20000-tick bound fails a run that
		// never reaches the boss instead of hanging.
		for (int tick = 0; boss() == null; tick++) {
			assertTrue(tick < 20000);
			GameHost.tick(thread);
			for (Enemy enemy : ShooterThread.mEnemies) {
				// putIfAbsent returns null the first time an enemy is seen and stores a copy of
				// its rect, since mRect changes in place; on later ticks the copy is compared, so
				// moved counts enemy-ticks spent away from the start.
				RectF start = firstSeen.putIfAbsent(enemy, new RectF(enemy.mRect));
				if (start != null && !start.equals(enemy.mRect))
					moved++;
				if (!enemy.mBullets.isEmpty())
					firing++;
			}
			// The score may stay the same or rise between ticks, but never fall.
			assertTrue(Variables.CURRENT_SCORE >= score);
			score = Variables.CURRENT_SCORE;
		}
		assertTrue(firstSeen.size() > 50);
		assertTrue(moved > 0);
		assertTrue(firing > 0);
		assertTrue(Variables.ENEMIES_KILLED > 20);
		assertTrue(Variables.CURRENT_SCORE > 5000);
		assertTrue(Variables.REMAINING_LIVES >= 0);
	}

	@Test
	public void theBossComesIntoPlaceChangesPhaseAndDiesEndingTheLevel() throws Exception {
		for (int tick = 0; boss() == null; tick++) {
			assertTrue(tick < 20000);
			GameHost.tick(thread);
		}
		Boss boss = boss();
		float hp = boss.hpPercent();
		assertFalse(boss.mFiring);
		// While the boss moves into place it does not fire, and its hp percent must stay exactly
		// the same (delta 0).
		for (int tick = 0; !boss.mFiring; tick++) {
			assertTrue(tick < 1000);
			GameHost.tick(thread);
			assertEquals(hp, boss.hpPercent(), 0);
		}
		// The phase is read when firing starts, to be checked as 1 after the fight ends at phase
		// 4.
		int phase = Variables.CURRENT_BOSS_PHASE;
		float lowest = hp;
		for (int tick = 0; !(boolean) GameHost.field("mLevelComplete").get(thread); tick++) {
			assertTrue(tick < 20000);
			GameHost.tick(thread);
			lowest = Math.min(lowest, boss.hpPercent());
		}
		assertTrue(lowest < hp);
		assertEquals(1, phase);
		assertEquals(4, Variables.CURRENT_BOSS_PHASE);
		assertFalse(Variables.GAME_OVER);

		// The dialog showing now is remembered. Starting the real thread lets its own loop carry
		// on from the completed level, and the loop polls up to 200 times 10 ms, idling the main
		// looper, until a newer dialog appears.
		Dialog menuDialog = ShadowDialog.getLatestDialog();
		thread.start();
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == menuDialog; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog score = ShadowDialog.getLatestDialog();
		assertEquals("关卡 1 完成", ((TextView) score.findViewById(R.id.score_dialog_title)).getText().toString());
		// The expected text includes the exact run of spaces the layout text uses.
		assertEquals("积分           " + Variables.CURRENT_SCORE,
				((TextView) score.findViewById(R.id.score_dialog_text4)).getText().toString());
	}

	@Test
	public void leavingTheGameEndsItsLoopWhileItWaits() throws Exception {
		// Resources are released before start, so the thread's loop is left waiting; stopThread
		// must end it within join's one second.
		thread.releaseResources();
		thread.start();
		Thread.sleep(50);
		thread.stopThread();
		thread.join(1000);
		assertFalse(thread.isAlive());
	}

	/**
	 * Builds a MotionEvent with one pointer per x,y pair, ids from 0; for example (110, 200, 250,
	 * 300) gives pointer 0 at 110,200 and pointer 1 at 250,300, and an odd trailing value is
	 * dropped.
	 */
	private static MotionEvent touch(int action, float... xy) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void whenTheSteeringFingerLiftsThePlaneStaysWhereItIs() throws Exception {
		ShooterView view = game.findViewById(R.id.shooter);
		RectF plane = ShooterThread.mPlane.mRect;
		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
		// Moving the first finger 10 px to the right sets the target x relative to the plane's
		// left edge.
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 200));
		assertEquals(plane.left + 13, (float) GameHost.field("mMoveToX").get(thread), 0.01f);
		// The pointer index 1, shifted into the action bits, marks the second finger going down.
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 110, 200, 250, 300));
		// With no index bits, ACTION_POINTER_UP lifts pointer 0, the steering finger; the later
		// move of the remaining finger must leave both targets unchanged.
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 110, 200, 250, 300));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 260, 300));
		assertEquals(plane.left + 13, (float) GameHost.field("mMoveToX").get(thread), 0.01f);
		assertEquals(plane.top, (float) GameHost.field("mMoveToY").get(thread), 0.01f);
	}
}
