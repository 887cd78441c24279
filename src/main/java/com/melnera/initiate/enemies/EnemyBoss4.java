/*
 * Defines a robot boss whose attacks are timed by the counter mBulletCounter. Each pattern fires
 * when the counter, taken modulo a period, falls inside a window. The periods, burst sizes and
 * speed multipliers live in fields that one of initEasy, initNormal, initHard or initInsane fills
 * in. One of them must run before any fire method, because a divisor left at zero makes the int
 * modulo throw ArithmeticException. Four emitter offsets are set in the constructor and added to
 * mRect, so shots follow the boss as it moves. fire2 and fire3 also refill hitpoints while
 * mPhaseUp is set, then clear invincibility and restart the counter.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.Variables;

public class EnemyBoss4 extends Boss {

	/**
	 * Settings for fire1. A volley goes out every fire1_fireRate counts during the first
	 * fire1_bulletCount * fire1_fireRate counts of each fire1_interval cycle, and the emitters
	 * rest for the rest of the cycle.
	 */
	private int fire1_interval;
	private int fire1_fireRate;
	private int fire1_bulletCount;
	private float fire1_speedMultiplier;

	/**
	 * Settings for fire2, grouped by sub-pattern. fire1 also reads fire2_targetSpeedMultiplier for
	 * its aimed bursts on hard and insane.
	 */
	private int fire2_straightInterval;
	private int fire2_straightFireRate;
	private int fire2_straightBulletCount;
	private float fire2_straightSpeedMultiplier;
	private int fire2_targetInterval;
	private int fire2_targetFireRate;
	private int fire2_targetBulletCount;
	private float fire2_targetSpeedMultiplier;
	private int fire2_spreadInterval;
	private int fire2_spreadAngle;
	private int fire2_spreadBulletCount;
	private float fire2_spreadSpeedMultiplier;
	private int fire2_circleInterval;
	private float fire2_circleSpeedMultiplier;
	private int fire2_circleBulletCount;
	private int fire2_advancedInterval;
	private float fire2_advancedSpeedMultiplier;

	/**
	 * Settings for fire3. fire3_finalAttack is true only in initHard and initInsane, and it gates
	 * the extra ring fired when mFinalAttack is set.
	 */
	private int fire3_fireRate;
	private int fire3_rotationMultiplier;
	private float fire3_rotationSpeedMultiplier;
	private int fire3_circleInterval;
	private float fire3_circleSpeedMultiplier;
	private int fire3_circleBulletCount;
	private boolean fire3_finalAttack;

	/**
	 * These are offsets from mRect.left, so the emitters travel with the boss; X1 at -5 sits just
	 * past the left edge.
	 */
	float mFireX1;   //x-pos for shooting
	float mFireX2;   //x-pos for shooting
	float mFireX3;   //x-pos for shooting
	float mFireX4;   //x-pos for shooting
	/**
	 * Offset from mRect.top, shared by all four emitters.
	 */
	float mFireY;    //y-pos for shooting


	public EnemyBoss4(MyPlane myPlane, int moveType, int fireType, int startX, int startY,
					  int width, int height) {
		super(myPlane, moveType, fireType, startX, startY,
				width, height, 65);

		MAX_HP = 6000;
		mCenterY = Constants.SCREEN_LOW19;
		mBossScore = 4500;
		// The boss starts at full health.
		mHitpoints = MAX_HP;
		mShipType = Constants.ENEMY_BOSS_ROBOT;

		// In boss challenge mode, phase counting starts at 1 if it is still 0.
		if(Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE && Variables.CURRENT_BOSS_PHASE == 0)
			Variables.CURRENT_BOSS_PHASE = 1;

		mFireX1 = - 5f;
		mFireX2 = width * 0.08f;
		mFireX3 = width * 0.82f;
		mFireX4 = width * 0.94f;
		mFireY = height * 0.72f;

		// In practice mode, mFireType is replaced by the current boss phase, overriding the value
		// passed to super.
		if(Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE)
			mFireType = Variables.CURRENT_BOSS_PHASE;

	}

	@Override
	public void fire1(int playerX, int playerY) {
		// Subphases 0 and 1 use the slower speeds; subphases 2 and 3 step each emitter up one
		// speed constant.
		if(mSubphase == 0 || mSubphase == 1) {
			// Easy example with interval 100, rate 5 and count 16: volleys fire at counts 0, 5, up
			// to 75, which is 16 volleys, and then counts 76 to 99 stay quiet.
			if(mBulletCounter % fire1_interval < fire1_bulletCount * fire1_fireRate &&
					mBulletCounter % fire1_fireRate == 0) {
				// (counter+5)%15*6 steps from 0 to 84 in sixes, while 360 - counter%15*6 runs from
				// 360 down to 276, so X1/X3 and X2/X4 sweep in opposite directions.
				shootShapeCirclePerp(mRect.left + mFireX1, mRect.top + mFireY,
						Constants.TWO * fire1_speedMultiplier, 0f, (mBulletCounter + 5) % 15 * 6, 90,
						4, 1, 13, false);
				shootShapeCirclePerp(mRect.left + mFireX2, mRect.top + mFireY,
						Constants.THREE * fire1_speedMultiplier, 0f, 360 - mBulletCounter % 15 * 6, 90,
						4, 1, 8, false);
				shootShapeCirclePerp(mRect.left + mFireX3, mRect.top + mFireY,
						Constants.TWO * fire1_speedMultiplier, 0f, (mBulletCounter + 5) % 15 * 6, 90,
						4, 1, 13, false);
				shootShapeCirclePerp(mRect.left + mFireX4, mRect.top + mFireY,
						Constants.THREE * fire1_speedMultiplier, 0f, 360 - mBulletCounter % 15 * 6, 90,
						4, 1, 8, false);
			}
		}
		else if(mSubphase == 2 || mSubphase == 3){
			if(mBulletCounter % fire1_interval < fire1_bulletCount * fire1_fireRate &&
					mBulletCounter % fire1_fireRate == 0) {
				shootShapeCirclePerp(mRect.left + mFireX1, mRect.top + mFireY,
						Constants.THREE * fire1_speedMultiplier, 0f, (mBulletCounter + 5) % 15 * 6, 90,
						4, 0, 7, false);
				shootShapeCirclePerp(mRect.left + mFireX2, mRect.top + mFireY,
						Constants.FOUR * fire1_speedMultiplier, 0f, 360 - mBulletCounter % 15 * 6, 90,
						4, 0, 20, false);
				shootShapeCirclePerp(mRect.left + mFireX3, mRect.top + mFireY,
						Constants.THREE * fire1_speedMultiplier, 0f, (mBulletCounter + 5) % 15 * 6, 90,
						4, 0, 7, false);
				shootShapeCirclePerp(mRect.left + mFireX4, mRect.top + mFireY,
						Constants.FOUR * fire1_speedMultiplier, 0f, 360 - mBulletCounter % 15 * 6, 90,
						4, 0, 20, false);
			}
		}

		// counter%25 < 6 gives six consecutive counts in every 25, and each count fires one aimed
		// bullet from each of the four emitters.
		if((Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_HARD ||
				Variables.CURRENT_DIFFICULTY == Constants.DIFFICULTY_INSANE)){
			if(mBulletCounter % 25 < 6){
				shootTarget(mRect.left + mFireX1, mRect.top + mFireY,
						playerX, playerY, Constants.SEVEN * fire2_targetSpeedMultiplier,
						0, 9);
				shootTarget(mRect.left + mFireX2, mRect.top + mFireY,
						playerX, playerY, Constants.SEVEN * fire2_targetSpeedMultiplier,
						0, 9);
				shootTarget(mRect.left + mFireX3, mRect.top + mFireY,
						playerX, playerY, Constants.SEVEN * fire2_targetSpeedMultiplier,
						0, 9);
				shootTarget(mRect.left + mFireX4, mRect.top + mFireY,
						playerX, playerY, Constants.SEVEN * fire2_targetSpeedMultiplier,
						0, 9);
			}
		}
	}

	@Override
	public void fire2(int playerX, int playerY) {
		// Refill step: 6000/25 = 240 per count, so hitpoints reach 6000 at count 25. The division
		// happens first, in integers.
		if(mPhaseUp && mBulletCounter < 26){
			mHitpoints = MAX_HP/25 * mBulletCounter;
		}
		else if(mPhaseUp && mBulletCounter == 26){
			mInvincible = false;
			mPhaseUp = false;
			mBulletCounter = 0;
		}
		else if(mSubphase == 0) {
			// Hard example with interval 40, rate 3 and count 6: volleys fire at counts 0 to 15 in
			// steps of 3, then there are 24 quiet counts.
			if(mBulletCounter % fire2_straightInterval <
					fire2_straightFireRate * fire2_straightBulletCount &&
					mBulletCounter % fire2_straightFireRate == 0) {
				shootStraight(mRect.left + mFireX1, mRect.top + mFireY,
						Constants.SIX * fire2_straightSpeedMultiplier, 0, 7);
				shootStraight(mRect.left + mFireX2, mRect.top + mFireY,
						Constants.SIX * fire2_straightSpeedMultiplier, 0, 7);
				shootStraight(mRect.left + mFireX3, mRect.top + mFireY,
						Constants.SIX * fire2_straightSpeedMultiplier, 0, 7);
				shootStraight(mRect.left + mFireX4, mRect.top + mFireY,
						Constants.SIX * fire2_straightSpeedMultiplier, 0, 7);
			}
		}
		else if(mSubphase == 1){
			// Hard example with rate 1, count 12 and interval 20: there are 12 consecutive aimed
			// volleys, then 8 quiet counts.
			if(mBulletCounter % fire2_targetInterval <
					fire2_targetFireRate * fire2_targetBulletCount &&
					mBulletCounter % fire2_targetFireRate == 0) {
				shootTarget(mRect.left + mFireX1, mRect.top + mFireY, playerX, playerY,
						Constants.SEVEN * fire2_targetSpeedMultiplier, 0, 20);
				shootTarget(mRect.left + mFireX2, mRect.top + mFireY, playerX, playerY,
						Constants.SEVEN * fire2_targetSpeedMultiplier, 0, 20);
				shootTarget(mRect.left + mFireX3, mRect.top + mFireY, playerX, playerY,
						Constants.SEVEN * fire2_targetSpeedMultiplier, 0, 20);
				shootTarget(mRect.left + mFireX4, mRect.top + mFireY, playerX, playerY,
						Constants.SEVEN * fire2_targetSpeedMultiplier, 0, 20);
			}
		}
		else if(mSubphase == 2 || mSubphase == 3){
			// The spread fires on counts 5 to 10 of each cycle. Its speed is that count times
			// MULTIPLIER times the multiplier, so the last shot of a burst is twice as fast as the
			// first.
			if(mBulletCounter % fire2_spreadInterval > 4 &&
					mBulletCounter % fire2_spreadInterval < 11){
				shootTargetSpread(mRect.left + mFireX2, mRect.centerY(),
						playerX, playerY, (mBulletCounter % fire2_spreadInterval * Constants.MULTIPLIER) *
								fire2_spreadSpeedMultiplier, fire2_spreadAngle, 0,
						fire2_spreadBulletCount, 3, 24);
				shootTargetSpread(mRect.left + mFireX3, mRect.centerY(),
						playerX, playerY, (mBulletCounter % fire2_spreadInterval * Constants.MULTIPLIER) *
								fire2_spreadSpeedMultiplier, fire2_spreadAngle, 0,
						fire2_spreadBulletCount, 3, 23);
			}
		}

		// The ring is skipped on easy.
		if(Variables.CURRENT_DIFFICULTY != Constants.DIFFICULTY_EASY) {
			if (mBulletCounter % fire2_circleInterval == 0) {
				shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
						Constants.THREE * fire2_circleSpeedMultiplier,
						15f * Constants.MULTIPLIER, 0, 90,
						fire2_circleBulletCount, 0, 4, false);
			}
		}
		// Two rows of x positions, a fifth of the playable width apart, with the second row
		// shifted by a tenth, so the rows interleave. Each position fires a pair with opposite
		// speed signs, at angle 94 in the first row and 86 in the second.
		if(mBulletCounter % fire2_advancedInterval == 0) {
			for(int x = Constants.LEFT_BORDER; x < Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH;
					x += Constants.PLAYABLE_WIDTH / 5) {
				shootAdvancedAngle(x, mRect.centerY(), Constants.FIVE * fire2_advancedSpeedMultiplier,
						94, 5, 1, 13, false);
				shootAdvancedAngle(x, mRect.centerY(),-Constants.FIVE * fire2_advancedSpeedMultiplier,
						94, 5, 1, 13, false);
			}
			for(int x = Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH / 10;
				x < Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH; x += Constants.PLAYABLE_WIDTH / 5){
				shootAdvancedAngle(x, mRect.centerY(), Constants.FIVE * fire2_advancedSpeedMultiplier,
						86, 5, 1, 13, false);
				shootAdvancedAngle(x, mRect.centerY(), -Constants.FIVE * fire2_advancedSpeedMultiplier,
						86, 5, 1, 13, false);
			}
		}
		// This fires half a cycle after the block above: with interval 26, the block above fires
		// at 0 and 26 and this one at 13 and 39. The angles swap between the rows, and the last
		// argument is 8 instead of 13.
		if((mBulletCounter + fire2_advancedInterval / 2) % fire2_advancedInterval == 0) {
			for (int x = Constants.LEFT_BORDER; x < Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH;
				 x += Constants.PLAYABLE_WIDTH / 5) {
				shootAdvancedAngle(x, mRect.centerY(), Constants.FIVE * fire2_advancedSpeedMultiplier,
						86, 5, 1, 8, false);
				shootAdvancedAngle(x, mRect.centerY(), -Constants.FIVE * fire2_advancedSpeedMultiplier,
						86, 5, 1, 8, false);
			}
			for (int x = Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH / 10;
				 x < Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH; x += Constants.PLAYABLE_WIDTH / 5) {
				shootAdvancedAngle(x, mRect.centerY(), Constants.FIVE * fire2_advancedSpeedMultiplier,
						94, 5, 1, 8, false);
				shootAdvancedAngle(x, mRect.centerY(), -Constants.FIVE * fire2_advancedSpeedMultiplier,
						94, 5, 1, 8, false);
			}
		}
	}

	@Override
	public void fire3(int playerX, int playerY) {
		// This is the same refill, but the checks below are not chained to it. The patterns fire
		// during the refill, and also on the reset call with the counter at 0.
		if(mPhaseUp && mBulletCounter < 26){
			mHitpoints = MAX_HP/25 * mBulletCounter;
		}
		else if(mPhaseUp && mBulletCounter == 26){
			mInvincible = false;
			mPhaseUp = false;
			mBulletCounter = 0;
		}
		// fire3_fireRate is 1 in every difficulty, so this fires on every call. Its angle is
		// rotationMultiplier*(counter%60); with 3, it climbs from 0 to 177 and then drops back to
		// 0.
		if (mBulletCounter % fire3_fireRate == 0) {
			shootShapeCirclePerp(Constants.SCREEN_CENTER_X, mRect.bottom,
					Constants.FIVE * fire3_rotationSpeedMultiplier,
					40f * Constants.MULTIPLIER,
					fire3_rotationMultiplier * (mBulletCounter % 60), 90,
					6, 1, 8, false);
		}
		// The main ring's start angle counts down as 360 - counter%360.
		if (mBulletCounter % fire3_circleInterval == 0) {
			shootShapeCirclePerp(Constants.SCREEN_CENTER_X, mRect.bottom,
					Constants.THREE * fire3_circleSpeedMultiplier,
					0f, 360 - mBulletCounter % 360, 270,
					fire3_circleBulletCount, 0, 20, false);
		}
		// In subphases 2 and 3, a second ring fires half a cycle later with its angle counting up.
		// Insane example: main rings fire at counts 0, 12 and 24, extra rings at 6 and 18.
		if ((mSubphase == 2 || mSubphase == 3) &&
				(mBulletCounter + fire3_circleInterval / 2) % fire3_circleInterval == 0) {
			shootShapeCirclePerp(Constants.SCREEN_CENTER_X, mRect.bottom,
					Constants.THREE * fire3_circleSpeedMultiplier,
					0f, mBulletCounter % 360, 90,
					fire3_circleBulletCount, 0, 7, false);
		}
		// This needs both mFinalAttack and this difficulty's flag, and then fires every 24 counts.
		if(mFinalAttack && mBulletCounter % 24 == 0 && fire3_finalAttack){
			shootAngleCircle(Constants.SCREEN_CENTER_X, mRect.bottom, Constants.ONE,
					360 - mBulletCounter % 360, 36, 1, 2, false);
		}
	}

	@Override
	public void fire4(int playerX, int playerY) {
		// fire4 reuses fire1 with no changes.
		fire1(playerX, playerY);
	}

	@Override
	public void fire5(int playerX, int playerY) {
	}

	@Override
	protected void subphaseUp(int subPhase){
	}

	@Override
	protected void resetHitbox(){
        // The hitbox covers the middle 80% of the width and the full height; width 200 gives
        // left+20 to left+180.
        mHitbox.set(mRect.left + mWidth * 0.1f, mRect.top, mRect.left + mWidth * 0.9f,
                mRect.bottom);
	}

	@Override
	public void initEasy(){
		// Easy: fire1 fires 16 volleys, 5 counts apart, over the first 80 of 100 counts. The fire2
		// ring values have no effect while CURRENT_DIFFICULTY is easy, since fire2 skips that
		// ring.
		fire1_interval = 100;
		fire1_fireRate = 5;
		fire1_bulletCount = 16;
		fire1_speedMultiplier = 0.8f;

		fire2_straightInterval = 65;
		fire2_straightFireRate = 5;
		fire2_straightBulletCount = 6;
		fire2_straightSpeedMultiplier = 0.8f;
		fire2_targetInterval = 45;
		fire2_targetFireRate = 2;
		fire2_targetBulletCount = 7;
		fire2_targetSpeedMultiplier = 0.6f;
		fire2_spreadInterval = 55;
		fire2_spreadAngle = 10;
		fire2_spreadBulletCount = 3;
		fire2_spreadSpeedMultiplier = 0.5f;
		fire2_circleInterval = 90;
		fire2_circleSpeedMultiplier = 0.5f;
		fire2_circleBulletCount = 15;
		fire2_advancedInterval = 40;
		fire2_advancedSpeedMultiplier = 0.7f;

		fire3_fireRate = 1;
		fire3_rotationMultiplier = 2;
		fire3_rotationSpeedMultiplier = 0.8f;
		fire3_circleInterval = 80;
		fire3_circleSpeedMultiplier = 0.7f;
		fire3_circleBulletCount = 6;
		fire3_finalAttack = false;
	}

	@Override
	public void initNormal(){
		// Normal: fire1 fires 20 volleys, 4 counts apart, over 80 of 100 counts. fire3 fires a
		// 10-bullet ring every 40 counts.
		fire1_interval = 100;
		fire1_fireRate = 4;
		fire1_bulletCount = 20;
		fire1_speedMultiplier = 0.9f;

		fire2_straightInterval = 65;
		fire2_straightFireRate = 5;
		fire2_straightBulletCount = 6;
		fire2_straightSpeedMultiplier = 0.8f;
		fire2_targetInterval = 40;
		fire2_targetFireRate = 2;
		fire2_targetBulletCount = 8;
		fire2_targetSpeedMultiplier = 0.9f;
		fire2_spreadInterval = 40;
		fire2_spreadAngle = 10;
		fire2_spreadBulletCount = 3;
		fire2_spreadSpeedMultiplier = 0.7f;
		fire2_circleInterval = 90;
		fire2_circleSpeedMultiplier = 0.5f;
		fire2_circleBulletCount = 15;
		fire2_advancedInterval = 40;
		fire2_advancedSpeedMultiplier = 0.9f;

		fire3_fireRate = 1;
		fire3_rotationMultiplier = 2;
		fire3_rotationSpeedMultiplier = 0.9f;
		fire3_circleInterval = 40;
		fire3_circleSpeedMultiplier = 0.8f;
		fire3_circleBulletCount = 10;
		fire3_finalAttack = false;
	}

	@Override
	public void initHard(){
		// Hard: fire1 fires 30 volleys, 3 counts apart, over 90 of 110 counts, leaving a 20-count
		// rest. Hard also turns on the fire3 final ring.
		fire1_interval = 110;
		fire1_fireRate = 3;
		fire1_bulletCount = 30;
		fire1_speedMultiplier = 0.9f;

		fire2_straightInterval = 40;
		fire2_straightFireRate = 3;
		fire2_straightBulletCount = 6;
		fire2_straightSpeedMultiplier = 1f;
		fire2_targetInterval = 20;
		fire2_targetFireRate = 1;
		fire2_targetBulletCount = 12;
		fire2_targetSpeedMultiplier = 0.9f;
		fire2_spreadInterval = 20;
		fire2_spreadAngle = 12;
		fire2_spreadBulletCount = 3;
		fire2_spreadSpeedMultiplier = 1f;
		fire2_circleInterval = 65;
		fire2_circleSpeedMultiplier = 1f;
		fire2_circleBulletCount = 30;
		fire2_advancedInterval = 26;
		fire2_advancedSpeedMultiplier = 1f;

		fire3_fireRate = 1;
		fire3_rotationMultiplier = 3;
		fire3_rotationSpeedMultiplier = 1f;
		fire3_circleInterval = 18;
		fire3_circleSpeedMultiplier = 1f;
		fire3_circleBulletCount = 10;
		fire3_finalAttack = true;
	}

	@Override
	public void initInsane(){
		// Insane: fire1 fires 40 volleys, 2 counts apart, over 80 of 100 counts. The spread widens
		// to 7 bullets, and fire3 rings fire every 12 counts.
		fire1_interval = 100;
		fire1_fireRate = 2;
		fire1_bulletCount = 40;
		fire1_speedMultiplier = 1f;

		fire2_straightInterval = 40;
		fire2_straightFireRate = 3;
		fire2_straightBulletCount = 6;
		fire2_straightSpeedMultiplier = 1f;
		fire2_targetInterval = 20;
		fire2_targetFireRate = 1;
		fire2_targetBulletCount = 14;
		fire2_targetSpeedMultiplier = 1f;
		fire2_spreadInterval = 20;
		fire2_spreadAngle = 12;
		fire2_spreadBulletCount = 7;
		fire2_spreadSpeedMultiplier = 1f;
		fire2_circleInterval = 55;
		fire2_circleSpeedMultiplier = 1f;
		fire2_circleBulletCount = 36;
		fire2_advancedInterval = 26;
		fire2_advancedSpeedMultiplier = 1f;

		fire3_fireRate = 1;
		fire3_rotationMultiplier = 4;
		fire3_rotationSpeedMultiplier = 1f;
		fire3_circleInterval = 12;
		fire3_circleSpeedMultiplier = 1f;
		fire3_circleBulletCount = 12;
		fire3_finalAttack = true;
	}
}
