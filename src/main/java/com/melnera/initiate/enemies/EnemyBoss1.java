/*
 * Defines the first boss, with 2000 hitpoints. Its attack pattern follows the shared
 * Variables.CURRENT_BOSS_PHASE, which it copies into mFireType when constructed. fire1 combines a
 * rotating fan from both sides with targeted shots. fire2 and fire3 first refill hitpoints over 26
 * ticks while mPhaseUp is set, then clear invincibility and reset mBulletCounter. Only after that
 * do they fire crossing spreads, corner lines, counter-rotating rings or bullets falling from
 * above the screen. The four init methods set every interval, count and speed multiplier, and one
 * of them must run before firing. resetHitbox derives the hitbox from fractions of the sprite
 * size.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.Variables;

public class EnemyBoss1 extends Boss {
    /**
     * The muzzle point inside the sprite, 41% across and 56% down. The fire2 rings add it to
     * mRect.left and mRect.top, so the rings follow the boss as it moves.
     */
    float mFireX, mFireY;
    // Variables pertinent only to this enemy.
    private int fire1_interval, fire1_bulletCount, fire1_interval2, fire1_bulletCount2;
    private float fire1_speed_multiplier;

    private int fire2_orangeBulletCount, fire2_orangeInterval, fire2_orangeSpread;
    private boolean fire2_fireLong;
    private int fire2_redGreenInterval, fire2_longInterval;
    private float fire2_speed_multiplier;
    private int fire3_bulletExtraSpacing, fire3_interval;
    private float fire3_speed_multiplier;


    public EnemyBoss1(MyPlane plane, int movementType, int fireType, int startX,
                      int startY, int width, int height) {
        super(plane, movementType, fireType, startX, startY, width, height, 35);

        MAX_HP = 2000;
        mHitpoints = MAX_HP;
        mShipType = Constants.ENEMY_BOSS_TREE;
        // Phase 0 is treated as 1, so a fresh boss starts in phase 1. Later phases carry over
        // through the shared variable.
        if (Variables.CURRENT_BOSS_PHASE == 0) {
            Variables.CURRENT_BOSS_PHASE = 1;
        }
        mFireType = Variables.CURRENT_BOSS_PHASE;
        mBossScore = 3000;

        mFireX = width * 0.41f;
        mFireY = height * 0.56f;
    }

    // PHASE 1
    @Override
    public void fire1(int playerX, int playerY) {
        if (mBulletCounter % fire1_interval == 0) {
            // The inclusive bound fires fire1_bulletCount + 1 bullets per side. On easy, that is 4
            // bullets with speed factors 2 to 5, each × MULTIPLIER × 0.6 × 2.
            for (int i = 0; i <= fire1_bulletCount; i++) {
                // With k = counter % 60, the right side aims at 230 + 6k and the left side at 670
                // − 6k, so the fan sweeps a full 360 degrees every 60 ticks. Counter 10 gives 290
                // and 610 (610 − 360 = 250), two angles mirrored about 270.
                shootAngle(mRect.right, mRect.centerY(), (i + 2) * Constants.MULTIPLIER * fire1_speed_multiplier * 2,
                        180+50+(mBulletCounter%60)*6, 0, 15);
                shootAngle(mRect.left, mRect.centerY(), (i + 2) * Constants.MULTIPLIER * fire1_speed_multiplier * 2,
                        670-(mBulletCounter%60)*6, 0, 15);
            }
        }
        if (mBulletCounter % fire1_interval2 == 0) {
            // The exclusive bound fires fire1_bulletCount2 targeted bullets per side, with speed
            // factors starting at 3.
            for (int i = 0; i < fire1_bulletCount2; i++) {
                shootTarget(mRect.left, mRect.centerY(),
                        playerX, playerY, (i + 3) * Constants.MULTIPLIER * fire1_speed_multiplier, 3, 20);
                shootTarget(mRect.right, mRect.centerY(),
                        playerX, playerY, (i + 3) * Constants.MULTIPLIER * fire1_speed_multiplier, 3, 20);
            }
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        // During phase-up, integer math gives 2000 / 25 = 80, so hitpoints climb by 80 per tick
        // and reach the full 2000 at counter 25. No attack fires while this runs. At 26, the
        // counter resets to 0 so every attack cycle starts from zero.
        if (mPhaseUp && mBulletCounter < 26) {
            mHitpoints = MAX_HP/25*mBulletCounter;
        } else if (mPhaseUp && mBulletCounter == 26) {
            mInvincible = false;
            mPhaseUp = false;
            mBulletCounter = 0;
        } else {
            // Two-sided burst
            if ((mBulletCounter % fire2_orangeInterval) == 0) {
                // The two spreads cross. The left-edge spread aims at the right-side point
                // (LEFT_BORDER + PLAYABLE_WIDTH, PLAYABLE_HEIGHT), and the right-edge spread aims
                // at (LEFT_BORDER, PLAYABLE_HEIGHT).
                shootTargetSpread(mRect.left, mRect.centerY(),
                        Constants.PLAYABLE_WIDTH + Constants.LEFT_BORDER, Constants.PLAYABLE_HEIGHT, Constants.THREE * fire2_speed_multiplier, fire2_orangeSpread, 0, fire2_orangeBulletCount, 0, 4);
                shootTargetSpread(mRect.right, mRect.centerY(),
                        Constants.LEFT_BORDER, Constants.PLAYABLE_HEIGHT, Constants.THREE * fire2_speed_multiplier, fire2_orangeSpread, 0, fire2_orangeBulletCount, 0, 4);
            }

            // Continuous lines from the top corners
            if ((mBulletCounter % fire2_longInterval < 3) && fire2_fireLong) {
                shootTarget(Constants.LEFT_BORDER, 0, playerX, playerY, Constants.SEVEN * fire2_speed_multiplier, 4, 399);
            }
            // The top-right line fires the same three-tick run half an interval after the top-left
            // one. On normal, the interval is 70, so the left line fires on ticks 0–2 and the
            // right on ticks 35–37. Easy sets fire2_fireLong to false, which skips both lines.
            if ((mBulletCounter % fire2_longInterval >= fire2_longInterval / 2)
                    && (mBulletCounter % fire2_longInterval < (fire2_longInterval / 2 + 3)) && fire2_fireLong) {
                shootTarget(Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH, 0, playerX, playerY, Constants.SEVEN * fire2_speed_multiplier, 4, 399);
            }

            // Two counter-rotating circles
            if ((mBulletCounter % fire2_redGreenInterval) == 0) {
                // (counter % 40) / 2 × 12 gives a start angle from 0 to 228 that changes every 2
                // ticks. Counter 10 gives 60 for this ring and 300 for the mirrored one.
                shootAngleCircle(mRect.left + mFireX, mRect.top + mFireY,
                        Constants.FOUR * fire2_speed_multiplier,
                        (mBulletCounter % 40 / 2) * 12, 3, 3, 17, false);
                shootAngleCircle(mRect.left + mFireX, mRect.top + mFireY,
                        Constants.FOUR * fire2_speed_multiplier,
                        360 - (mBulletCounter % 40 / 2) * 12, 3, 3, 16, false);
            }
        }
    }

    // Randomly spaced bullets falling from above
    @Override
    public void fire3(int playerX, int playerY) {
        // This is the same hitpoint ramp as in fire2. The outer bound of 27 lets tick 26 reach the
        // branch that ends phase-up, and no bullets fall until it does.
        if (mPhaseUp && mBulletCounter < 27) {
            if (mPhaseUp && mBulletCounter < 26) {
                mHitpoints = MAX_HP / 25 * mBulletCounter;
            } else if (mPhaseUp && mBulletCounter == 26) {
                mInvincible = false;
                mPhaseUp = false;
                mBulletCounter = 0;
            }
        } else {
           // Only subphases 0 through 3 fire. Any other subphase leaves fire3 silent.
           if ((mSubphase == 0) || (mSubphase == 1) || (mSubphase == 2)
                   || (mSubphase == 3)) {
                if ((mBulletCounter % fire3_interval) == 0) {
                    int x = 0;
                    // The step, a random 0..31 plus fire3_bulletExtraSpacing, is added before each
                    // shot. Because of this, the last bullet can land past LEFT_BORDER +
                    // PLAYABLE_WIDTH. On insane, the spacing is 0, so a zero step can put two
                    // bullets at the same x.
                    while (x < Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH) {
                        x += Constants.random.nextInt(32) + fire3_bulletExtraSpacing;
                        // Bullets spawn one bullet height above the top. The fourth argument, 1.8
                        // × (0.7 + a random value in [0, 1)) × the multiplier, ranges from 1.26 to
                        // 3.06 times the multiplier.
                        shootAdvancedBullet(x, -Constants.BULLET_HEIGHT,
                                0, 1.8f * ((0.7f + Constants.random.nextFloat())
                                        * fire3_speed_multiplier),
                                0, 1, 2, 17, false);
                    }
                }
            }
        }
    }

    @Override
    public void fire4(int playerX, int playerY) {

    }

    @Override
    public void fire5(int playerX, int playerY) {

    }

    @Override
    protected void subphaseUp(int subPhase) {
        switch (subPhase) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:


                break;
            case 4:

        }
    }

    @Override
    protected void resetHitbox() {
        // The hitbox spans from 5% to 86% of the width measured from the left, and from the top
        // down to 95% of the height. It is rebuilt from mRect, so it tracks the boss's current
        // position.
        mHitbox.set(
                mRect.left + mWidth * 0.05f, mRect.top,
                mRect.left + mWidth * 0.86f, mRect.top + mHeight * 0.95f);
    }

    @Override
    public void initEasy() {
        // Easy is the only level where fire2_fireLong is false, so the corner lines never fire on
        // it.
        fire1_interval = 8;
        fire1_speed_multiplier = 0.6f;
        fire1_bulletCount = 3;
        fire1_interval2 = 65;
        fire1_bulletCount2 = 3;

        fire2_orangeInterval = 55;
        fire2_speed_multiplier = 0.65f;
        fire2_orangeSpread = 40;
        fire2_orangeBulletCount = 3;
        fire2_fireLong = false;
        fire2_longInterval = 90;
        fire2_redGreenInterval = 5;

        fire3_interval = 20;
        fire3_speed_multiplier = 0.8f;
        fire3_bulletExtraSpacing = 22;
    }

    @Override
    public void initNormal() {
        fire1_interval = 5;
        fire1_speed_multiplier = 0.7f;
        fire1_bulletCount = 4;
        fire1_interval2 = 40;
        fire1_bulletCount2 = 4;

        fire2_orangeInterval = 40;
        fire2_speed_multiplier = 0.85f;
        fire2_orangeSpread = 30;
        fire2_orangeBulletCount = 5;
        fire2_fireLong = true;
        fire2_longInterval = 70;
        fire2_redGreenInterval = 4;

        fire3_interval = 12;
        fire3_speed_multiplier = 0.9f;
        fire3_bulletExtraSpacing = 15;
    }

    @Override
    public void initHard() {
        // An interval of 2 makes the fire1 fan fire on every other tick.
        fire1_interval = 2;
        fire1_speed_multiplier = 0.9f;
        fire1_bulletCount = 4;
        fire1_interval2 = 36;
        fire1_bulletCount2 = 4;

        fire2_orangeInterval = 24;
        fire2_speed_multiplier = 0.85f;
        fire2_orangeSpread = 22;
        fire2_orangeBulletCount = 6;
        fire2_fireLong = true;
        fire2_longInterval = 40;
        fire2_redGreenInterval = 2;

        fire3_interval = 9;
        fire3_speed_multiplier = 0.95f;
        fire3_bulletExtraSpacing = 8;
    }

    @Override
    public void initInsane() {
        fire1_interval = 2;
        fire1_speed_multiplier = 1.0f;
        fire1_bulletCount = 4;
        fire1_interval2 = 25;
        fire1_bulletCount2 = 5;

        fire2_orangeInterval = 15;
        fire2_speed_multiplier = 1.0f;
        fire2_orangeSpread = 15;
        fire2_orangeBulletCount = 6;
        fire2_fireLong = true;
        fire2_longInterval = 25;
        fire2_redGreenInterval = 2;

        fire3_interval = 8;
        fire3_speed_multiplier = 1.0f;
        fire3_bulletExtraSpacing = 0;
    }


}
