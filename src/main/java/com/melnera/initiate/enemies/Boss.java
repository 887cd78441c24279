/*
 * Runs a multi-phase boss fight driven by hitpoints, a firing timer and the global
 * Variables.CURRENT_BOSS_PHASE. Bullet collisions against mHitbox call shipHit, which steps
 * subphases through the subphaseUp hook. At zero hitpoints shipHit either starts the next phase or
 * sets mBoom, and update does the same when the timer runs out. update then plays a timed
 * explosion sequence and returns false when it ends. Subclasses supply subphaseUp and resetHitbox,
 * and the hitbox is recomputed on every update.
 */
package com.melnera.initiate.enemies;

import android.graphics.RectF;

import com.melnera.initiate.main.Bullet;
import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.Explosion;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.PhaseBullet;
import com.melnera.initiate.main.ShooterThread;
import com.melnera.initiate.main.SoundManager;
import com.melnera.initiate.main.Variables;

// Boss enemy that moves through subphases and boss phases as its hitpoints drop
public abstract class Boss extends Enemy {
	protected boolean mPhaseUp = false;
	/**
	 * Subphase within the current phase, from 0 to 3. shipHit advances it at 66%, 50% and 33% of
	 * MAX_HP, and it is reset to 0 for each new phase.
	 */
	protected int mSubphase = 0;
	/**
	 * Countdown measured in steps of 35 firing updates. MAX_BOSS_COUNTER keeps the starting value
	 * so that each new phase can restart it.
	 */
	public int mBossCounter;
	protected int MAX_BOSS_COUNTER;
	protected int mBossScore = 0;
	protected boolean mFinalAttack = false;
	protected int mExplosionCounter = 0;
	int mCounter = 0;
	public RectF mHitbox;

	/**
	 * resetHitbox runs inside this constructor, so a subclass override sees its own fields before
	 * their initializers have run.
	 */
	public Boss(MyPlane player, int movementType, int fireType, int x,
			int y, int width, int height, int bossCounter) {
		super(player, movementType, fireType, x, y, width, height, 2.0f,
				2.0f);
		mBossCounter = bossCounter;
		MAX_BOSS_COUNTER = bossCounter;
		mBossScore = 100;
		mHitbox = new RectF();
		resetHitbox();
	}

	@Override
	public void shipHit(float hp) {
		mHitpoints -= hp;
		// The branches are exclusive and checked in order, so one hit does at most one of these:
		// advance a subphase, start the final attack, or finish the phase. With MAX_HP 1000, a hit
		// from 700 to 600 in subphase 0 moves to subphase 1. In subphase 3, a hit down to 80 sets
		// mFinalAttack, and only a later hit at or below 0 reaches the defeat branch.
		if ((mSubphase == 0 && mHitpoints <= MAX_HP * 0.66)
				|| (mSubphase == 1 && mHitpoints <= MAX_HP / 2)
				|| (mSubphase == 2 && mHitpoints <= MAX_HP * 0.33)) {
			mSubphase++;
			subphaseUp(mSubphase);
		} else if (mHitpoints <= MAX_HP * 0.1 && !mFinalAttack) {
			mFinalAttack = true;
		} else if (mHitpoints <= 0) {
			removeAllBullets();
			mSubphase = 0;
			mBulletCounter = 0;
			// In boss practice the first defeat ends the fight. Otherwise CURRENT_BOSS_PHASE is
			// incremented, and the fight ends once it reaches 4. Short-circuit evaluation means
			// the increment happens only outside practice.
			if (Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE || ++Variables.CURRENT_BOSS_PHASE >= 4) {
				mBoom = 44;
				ShooterThread.addToScore(mBossScore);
			} else {
				mFinalAttack = false;
				mBossCounter = MAX_BOSS_COUNTER;
				// Fire types 4 and above do not take the next phase's fire type. Instead they
				// restart movement at entry 50 of mMovementArray and stop firing.
				if (mFireType >= 4) {
					mIndex = 0;
					mMovement = mMovementArray[50];
					mInvincible = true;
					mFiring = false;
				} else {
					mSubphase = 0;
					mFireType = Variables.CURRENT_BOSS_PHASE;
					mInvincible = true;
					mPhaseUp = true;
					mBulletCounter = 0;
				}
			}
		}
	}

	@Override
	public void boom() {
	}

	@Override
	public boolean update() {
		// The order of the checks matters. mCounter advances only while firing, and mBossCounter
		// drops only on every 35th such update, so a bossCounter of 60 lasts 2100 firing updates.
		// Reaching zero ends or advances the fight like a defeat, but sets mBoom to 31.
		if (mFiring && ++mCounter%35==0 && --mBossCounter == 0) {
			if (Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE || ++Variables.CURRENT_BOSS_PHASE >= 4) {
				mBoom = 31;
				removeAllBullets();
				ShooterThread.addToScore(mBossScore);
			} else {
				removeAllBullets();
				mFinalAttack = false;
				mBossCounter = MAX_BOSS_COUNTER;
				mSubphase = 0;
				mFireType = Variables.CURRENT_BOSS_PHASE;
				mInvincible = true;
				mPhaseUp = true;
				mBulletCounter = 0;
			}
		}
		// Once mBoom exceeds 25 it is held at 31 on each update, and mExplosionCounter steps once
		// per update to time the bursts. The first burst, the gems and the sound come at 0, with
		// further bursts at 5, 7 and 15.
		if (mBoom > 25) {
			mBoom = 31;
			switch (mExplosionCounter++) {
			case 0:
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX(),
						mRect.centerY(), Explosion.EXPLOSION_XL_LONG));
				ShooterThread.mExplosions.add(new Explosion(mRect.right, mRect
						.centerY(), Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX()
						+ (mRect.width() / 4), mRect.centerY()
						+ (mRect.height() / 3), Explosion.EXPLOSION_XL));
				ShooterThread.mExplosions.add(new Explosion(mRect.left
						+ (mRect.width() / 6), mRect.top
						+ (mRect.height() / 3), Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.left,
						mRect.bottom, Explosion.EXPLOSION_XL));
				ShooterThread.mExplosions.add(new Explosion(mRect.left
						- mRect.width(), mRect.top, Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.right
						- mRect.width() / 4, mRect.centerY() - mRect.height()
						/ 3, Explosion.EXPLOSION_XL_LONG));
				ShooterThread.mExplosions.add(new Explosion(mRect.right, mRect
						.centerY(), Explosion.EXPLOSION_LARGE));
				ShooterThread.addGem(mHitbox.left, mHitbox.top, Constants.GEM_XL);
				ShooterThread.addGem(mHitbox.right, mHitbox.top, Constants.GEM_XL);
				ShooterThread.addGem(mHitbox.centerX(), mHitbox.bottom, Constants.GEM_XL);
				SoundManager.playSound(Constants.SOUND_EXPLOSION, 1, 1.0f);
				if (Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE)
					ShooterThread.addPowerup(mRect.centerX(), mRect.top);
				break;

			case 5:
				ShooterThread.mExplosions.add(new Explosion(mRect.right
						- mRect.width() / 4, mRect.centerY(), Explosion.EXPLOSION_XL_LONG));
				ShooterThread.mExplosions.add(new Explosion(mRect.right
						- mRect.width() / 3, mRect.centerY() + mRect.height()
						/ 4, Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX()
						- mRect.width() / 4, mRect.centerY() - mRect.height()
						/ 2, Explosion.EXPLOSION_XL));
				ShooterThread.mExplosions.add(new Explosion(mRect.left, mRect.top
						+ mRect.height() / 6, Explosion.EXPLOSION_LARGE_LONG));
				ShooterThread.mExplosions.add(new Explosion(mRect.left, mRect.bottom
						- mRect.height() / 4, Explosion.EXPLOSION_XL));
				ShooterThread.mExplosions.add(new Explosion(mRect.left + mRect.width()
						/ 3, mRect.bottom - mRect.height() / 4, Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.right
						- mRect.width() / 3, mRect.centerY() - mRect.height()
						/ 5, Explosion.EXPLOSION_XL_LONG));
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX(), mRect
						.centerY()
						+ mRect.height() / 3, Explosion.EXPLOSION_LARGE));

			case 7:
				ShooterThread.mExplosions.add(new Explosion(mRect.left
						- mRect.width() / 2, mRect.bottom, Explosion.EXPLOSION));
				ShooterThread.mExplosions.add(new Explosion(mRect.right, mRect.bottom,
						Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.right
						+ mRect.width() / 3, mRect.top, Explosion.EXPLOSION_XL));
				ShooterThread.mExplosions.add(new Explosion(mRect.left, mRect.bottom
						- mRect.height() / 2, Explosion.EXPLOSION_LARGE));
				SoundManager.playSound(Constants.SOUND_EXPLOSION, 1, 1.0f);
				break;

			case 15:
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX(), mRect
						.top
						- mRect.height() / 2, Explosion.EXPLOSION));
				ShooterThread.mExplosions.add(new Explosion(mRect.centerX(), mRect.bottom
						+ mRect.height(), Explosion.EXPLOSION_LARGE));
				ShooterThread.mExplosions.add(new Explosion(mRect.left + 5, mRect.top
						+ mRect.height() / 3, Explosion.EXPLOSION_XL));
				SoundManager.playSound(Constants.SOUND_EXPLOSION, 1, 1.0f);
				break;
			}
			// && binds tighter than ||, so this covers the final arcade level or level 9 of boss
			// challenge. These levels get a longer sequence: random explosions in three windows,
			// the win banner set while the counter is 21 to 69, and a return of false at exactly
			// 200.
			if (Variables.CURRENT_LEVEL == Constants.LAST_LEVEL && Variables.GAME_MODE == Constants.MODE_ARCADE || Variables.CURRENT_LEVEL == 9 && Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE) {
				if (mExplosionCounter > 20) {
					if (mExplosionCounter > 35 && mExplosionCounter < 55)
						randomExplosions(3);
					if (mExplosionCounter > 65 && mExplosionCounter < 85)
						randomExplosions(3);
					if (mExplosionCounter > 100 && mExplosionCounter < 125)
						randomExplosions(5);
					if (mExplosionCounter > 20 && mExplosionCounter < 70)
						ShooterThread.drawWin = Constants.PLAYABLE_HEIGHT / 4;
					else if (mExplosionCounter == 200)
						return false;
				}
			} else if (mExplosionCounter > 35 && ShooterThread.mExplosions.isEmpty()
					&& ShooterThread.mGems.isEmpty() && ShooterThread.mPowerups.isEmpty()) {
				return false;
			}
		}
		// The hitbox is recomputed through the subclass hook on every update, including during the
		// death sequence.
		resetHitbox();
		return super.update();
	}

	/**
	 * Adds i long explosions at random points, with x in [LEFT_BORDER, LEFT_BORDER +
	 * PLAYABLE_WIDTH - ENEMY_WIDTH) and y in [0, PLAYABLE_HEIGHT).
	 */
	private void randomExplosions(int i) {
		for (int j = 0; j < i; j++) {
			ShooterThread.mExplosions.add(new Explosion(Constants.random
					.nextInt(Constants.PLAYABLE_WIDTH - Constants.ENEMY_WIDTH)
					+ Constants.LEFT_BORDER, Constants.random
					.nextInt(Constants.PLAYABLE_HEIGHT), Explosion.EXPLOSION_LONG));
		}
	}

	/**
	 * Returns -1 for no hit, or the hitbox bottom for a hit. A hit still counts while the boss is
	 * invincible but deals no damage; otherwise damage is the bullet's mDamage scaled by the
	 * difficulty multiplier.
	 */
	@Override
	public float checkCollision(PhaseBullet tempBullet) {
		float collide = -1;
		if (mCollidable
				&& RectF.intersects(mHitbox, tempBullet.mRect)) {
			if (!mInvincible)
				shipHit(tempBullet.mDamage * Constants.DAMAGE_MULTIPLIER[Variables.CURRENT_DIFFICULTY]);
			collide = mHitbox.bottom;
		}

		return collide;
	}

	/**
	 * Unlike the PhaseBullet overload, this one also requires the bullet to be collidable.
	 */
	@Override
	public boolean checkCollision(Bullet tempBullet) {
		boolean collide = false;
		if (mCollidable && tempBullet.mCollidable
				&& RectF.intersects(mHitbox, tempBullet.mRect)) {
			collide = true;
			if (!mInvincible)
				shipHit(Constants.REG_BULLET_DAMAGE * Constants.DAMAGE_MULTIPLIER[Variables.CURRENT_DIFFICULTY]);
		}
		return collide;
	}

	/**
	 * Called after mSubphase has been incremented, with the new value 1, 2 or 3.
	 */
	protected abstract void subphaseUp(int subphase);

	protected abstract void resetHitbox();
}
