/*
 * Runs a boss enemy whose attacks are timed by mBulletCounter: each fireN method receives the
 * player's position and tests the counter modulo tuning intervals to decide when to call the
 * inherited shooting helpers for rings, aimed shots, stars and traps. One of the four init methods
 * has to run before fire1, fire2 or fire3. Those methods read the interval fields, which start at
 * 0, and an int modulo by 0 throws ArithmeticException. The constructor sets hit points and score
 * and takes its fire type from the shared boss phase. fire2 and fire3 also refill hit points while
 * mPhaseUp is set.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.Variables;

public class EnemyBoss2 extends Boss {
    /**
     * Tuning values per attack are written only by the init methods below, and the intervals and
     * fire rates serve as modulo divisors.
     */
    private int fire1_trapInterval, fire1_targetInterval, fire1_circleInterval;
    private int fire1_trapBulletCount, fire1_targetFireRate, fire1_targetBulletCount, fire1_circleBulletCount;
    private float fire1_trapRadiusMultiplier, fire1_targetSpeedMultiplier, fire1_circleSpeedMultiplier;
    private int fire2_fireRate, fire2_circleBulletCount;
    private float fire2_radiusMultiplier, fire2_speedMultiplier, fire2_bigSpeedMultiplier;
    private int fire2_bigInterval;
    private int fire2_starDepth;
    private int fire3_fireRate, fire3_fireRate2;
    private float fire3_speedMultiplier, fire3_speedMultiplier2;

    public EnemyBoss2(MyPlane plane, int movementType, int fireType, int x, int y,
                      int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 45);

        // The boss starts at full health, and the refill in fire2 and fire3 climbs back to this
        // same MAX_HP.
        MAX_HP = 3500;
        mHitpoints = MAX_HP;

        int bossPoints = 3500;
        mBossScore = bossPoints;

        mShipType = Constants.ENEMY_BOSS_SERPENT;

        // A shared phase of 0 is raised to 1 and written back to the global, so both the global
        // and mFireType are at least 1 after construction.
        if (Variables.CURRENT_BOSS_PHASE == 0) {
            Variables.CURRENT_BOSS_PHASE = 1;
        }

        mFireType = Variables.CURRENT_BOSS_PHASE;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    /**
     * Three independent timers share mBulletCounter, so on a single tick a trap ring, aimed shots
     * and a circle can all fire together.
     */
    @Override
    public void fire1(int playerX, int playerY) {
        //Traps.
        if (mBulletCounter % fire1_trapInterval == 0) {
            unpauseBullets();
            float trapSpeedMultiplier = Constants.SEVEN;
            // The else-if chain fires one trap ring per quarter of the interval, and each ring is
            // smaller than the last. With an interval of 160, 160 / 4 = 40, so rings of radius
            // 200, 160, 120 and 80, times MULTIPLIER and fire1_trapRadiusMultiplier, fire at
            // counts 0, 40, 80 and 120 of each cycle.
            float trapRadiusMultiplier = Constants.MULTIPLIER * 200f;
            shootShapeCirclePerp(playerX, playerY, trapSpeedMultiplier,
                    fire1_trapRadiusMultiplier * trapRadiusMultiplier, 0, 0, fire1_trapBulletCount,
                    1, 12, true);
        } else if (mBulletCounter % fire1_trapInterval == fire1_trapInterval / 4 * 1) {
            unpauseBullets();
            float trapSpeedMultiplier = Constants.SEVEN;
            float trapRadiusMultiplier = Constants.MULTIPLIER * 160f;
            shootShapeCirclePerp(playerX, playerY, trapSpeedMultiplier,
                    fire1_trapRadiusMultiplier * trapRadiusMultiplier, 0, 0, fire1_trapBulletCount,
                    1, 12, true);
        } else if (mBulletCounter % fire1_trapInterval == fire1_trapInterval / 4 * 2) {
            unpauseBullets();
            float trapSpeedMultiplier = Constants.SEVEN;
            float trapRadiusMultiplier = Constants.MULTIPLIER * 120f;
            shootShapeCirclePerp(playerX, playerY, trapSpeedMultiplier,
                    fire1_trapRadiusMultiplier * trapRadiusMultiplier, 0, 0, fire1_trapBulletCount,
                    1, 12, true);
        } else if (mBulletCounter % fire1_trapInterval == fire1_trapInterval / 4 * 3) {
            unpauseBullets();
            float trapSpeedMultiplier = Constants.SEVEN;
            float trapRadiusMultiplier = Constants.MULTIPLIER * 80f;
            shootShapeCirclePerp(playerX, playerY, trapSpeedMultiplier,
                    fire1_trapRadiusMultiplier * trapRadiusMultiplier, 0, 0, fire1_trapBulletCount,
                    1, 12, true);
        }

        //Aimed shots from the left and right edges.
        if (mBulletCounter % fire1_targetInterval < fire1_targetFireRate * fire1_targetBulletCount
                && mBulletCounter % fire1_targetFireRate == 0) {
            // Shots go out every fire1_targetFireRate counts during the first rate × count counts
            // of each interval. On normal that is 5 × 6 = 30 out of 60, so counts 0, 5 … 25 fire,
            // six times per cycle. The random value falls between 345 and 374.
            float targetSpeedMultiplier = Constants.NINE;
            shootTargetOffset(mHitbox.left, mHitbox.top + mHitbox.height() / 3f,
                    fire1_targetSpeedMultiplier * targetSpeedMultiplier,
                    Constants.random.nextInt(30) + 345,
                    0, 17);
        }
        if (mBulletCounter % fire1_targetInterval < fire1_targetFireRate * fire1_targetBulletCount
                && mBulletCounter % fire1_targetFireRate == 0) {
            // The condition matches the left-edge block, so the right edge always fires on the
            // same ticks, from one third down the hitbox.
            float targetSpeedMultiplier = Constants.NINE;
            shootTargetOffset(mHitbox.right, mHitbox.top + mHitbox.height() / 3f,
                    fire1_targetSpeedMultiplier * targetSpeedMultiplier,
                    Constants.random.nextInt(30) + 345,
                    0, 17);
        }

        //Circles.
        if (mBulletCounter % fire1_circleInterval == fire1_circleInterval / 10 * 3) {
            // Integer tenths of the interval set the four circle times. An interval of 90 gives 90
            // / 10 = 9, so counts 27, 36, 45 and 54. The arguments alternate 0/90 and 5/270, then
            // 0/90 and 5/0.
            float circleSpeedMultiplier = Constants.ONE;
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(),
                    fire1_circleSpeedMultiplier * circleSpeedMultiplier, Constants.MULTIPLIER * 80f,
                    0, 90, 1, fire1_circleBulletCount, 0, 16,
                    false);
        }
        if (mBulletCounter % fire1_circleInterval == fire1_circleInterval / 10 * 4) {
            float circleSpeedMultiplier = Constants.ONE;
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(),
                    fire1_circleSpeedMultiplier * circleSpeedMultiplier, Constants.MULTIPLIER * 80f,
                    5, 270, 1, fire1_circleBulletCount, 0, 17,
                    false);
        }
        if (mBulletCounter % fire1_circleInterval == fire1_circleInterval / 10 * 5) {
            float circleSpeedMultiplier = Constants.ONE;
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(),
                    fire1_circleSpeedMultiplier * circleSpeedMultiplier, Constants.MULTIPLIER * 80f,
                    0, 90, 1, fire1_circleBulletCount, 0, 16,
                    false);
        }
        if (mBulletCounter % fire1_circleInterval == fire1_circleInterval / 10 * 6) {
            float circleSpeedMultiplier = Constants.ONE;
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(),
                    fire1_circleSpeedMultiplier * circleSpeedMultiplier, Constants.MULTIPLIER * 80f,
                    5, 0, 1, fire1_circleBulletCount, 0, 17,
                    false);
        }
    }

    /**
     * Either the refill or the subphase pattern runs, but not both, while the large stars below
     * run on every call.
     */
    @Override
    public void fire2(int playerX, int playerY) {
        //Stars.
        if (mPhaseUp && mBulletCounter < 26) {
            // Hit points rise in steps of 3500 / 25 = 140, so they reach 140 × 25 = 3500 at count
            // 25.
            mHitpoints = MAX_HP / 25 * mBulletCounter;
        } else if (mPhaseUp && mBulletCounter == 26) {
            // At count 26 the refill ends, the boss takes damage again, and the counter restarts
            // at 0 so every timer begins a fresh cycle.
            mInvincible = false;
            mPhaseUp = false;
            mBulletCounter = 0;
        } else if (mSubphase == 0 || mSubphase == 1) {
            if (mBulletCounter % fire2_fireRate == 0) {
                float fan_speedMultiplier = Constants.THREE;
                float fan_radiusMultiplier = Constants.MULTIPLIER * 90f;
                // The third argument steps by 20 every three counts, runs 0 to 320 (16 × 20), and
                // wraps every 51 counts.
                shootShapeCircle(mHitbox.centerX(), mHitbox.centerY(),
                        (mBulletCounter % 51) / 3 * 20, fan_speedMultiplier * fire2_speedMultiplier,
                        fan_radiusMultiplier * fire2_radiusMultiplier, 0, fire2_circleBulletCount,
                        1, 20, false);
            }
        } else if (mSubphase == 2 || mSubphase == 3) {
            if (mBulletCounter % fire2_fireRate == 0) {
                // Every fire2_fireRate is odd (7, 5 or 3), so firing counts alternate in parity.
                // On rate 5, counts 0, 5 and 10 are even, odd and even. The two branches differ
                // only in the 7 versus 20 argument.
                if (mBulletCounter % 2 == 0) {
                    float star_speedMultiplier = Constants.THREE;
                    float star_radiusMultiplier = Constants.MULTIPLIER * 170f;
                    // Here the third argument steps by 30 every three counts over 0 to 360, and
                    // wraps every 37 counts.
                    shootShapeStarAngle(mHitbox.centerX(), mHitbox.centerY(),
                            (mBulletCounter % 37) / 3 * 30, star_speedMultiplier * fire2_speedMultiplier,
                            star_radiusMultiplier * fire2_radiusMultiplier, 5, fire2_starDepth,
                            1, 7, false);
                } else {
                    float star_speedMultiplier = Constants.THREE;
                    float star_radiusMultiplier = Constants.MULTIPLIER * 170f;
                    shootShapeStarAngle(mHitbox.centerX(), mHitbox.centerY(),
                            (mBulletCounter % 37) / 3 * 30, star_speedMultiplier * fire2_speedMultiplier,
                            star_radiusMultiplier * fire2_radiusMultiplier, 5, fire2_starDepth,
                            1, 20, false);
                }
            }
        }

        //Large.
        if (mBulletCounter % fire2_bigInterval == 26) {
            // Large stars come from the two top corners, inset by 50 × MULTIPLIER, and are sent
            // toward the player's position. The right one fires half an interval after the left.
            // With an interval of 200, the left fires at count 26 and the right at count 126,
            // since (126 + 100) % 200 = 26.
            shootShapeStar(Constants.MULTIPLIER * 50, Constants.MULTIPLIER * 50,
                    playerX, playerY, fire2_bigSpeedMultiplier * Constants.THREE,
                    Constants.MULTIPLIER * 140f, 8, 6, 0,
                    14, false);
        } else if ((mBulletCounter + fire2_bigInterval / 2) % fire2_bigInterval == 26) {
            shootShapeStar(Constants.PLAYABLE_WIDTH - (Constants.MULTIPLIER * 50),
                    Constants.MULTIPLIER * 50, playerX, playerY,
                    fire2_bigSpeedMultiplier * Constants.THREE,
                    Constants.MULTIPLIER * 140f, 8, 6, 0,
                    4, false);
        }
    }

    /**
     * Unlike fire2, the refill here is not chained to the pattern. The burst below keeps firing
     * while the boss refills, and also on the tick where the counter resets.
     */
    @Override
    public void fire3(int playerX, int playerY) {
        //Wing-like burst circles.
        if (mPhaseUp && mBulletCounter < 26) {
            mHitpoints = MAX_HP / 25 * mBulletCounter;
        } else if (mPhaseUp && mBulletCounter == 26) {
            mInvincible = false;
            mPhaseUp = false;
            mBulletCounter = 0;
        }

        // Subphases 0 and 1 fire mirrored bursts from two points 100 × MULTIPLIER to either side
        // of the hitbox centre. The left uses (count % 21) × 7, which is 0 to 140, and the right
        // uses 360 minus that.
        if (mSubphase == 0 || mSubphase == 1) {
            if (mBulletCounter % fire3_fireRate == 0) {
                float bighalf_speedMultiplier = Constants.TWO;
                float bighalf_radiusMultiplier = Constants.MULTIPLIER * 30f;
                shootAdvancedShapeCircle(mHitbox.centerX() - (Constants.MULTIPLIER * 100),
                        mHitbox.centerY(), fire3_speedMultiplier * bighalf_speedMultiplier,
                        bighalf_radiusMultiplier, (mBulletCounter % 21) * 7, 30,
                        5, 6, 0, 20, false);
                shootAdvancedShapeCircle(mHitbox.centerX() + (Constants.MULTIPLIER * 100),
                        mHitbox.centerY(), fire3_speedMultiplier * bighalf_speedMultiplier,
                        bighalf_radiusMultiplier, 360 - (mBulletCounter % 21) * 7, 30,
                        5, 6, 0, 7, false);
            }
        } else if (mSubphase == 2 || mSubphase == 3) {
            if (mBulletCounter % fire3_fireRate2 == 0) {
                // A fire rate of 1, on hard and insane, makes this branch fire on every tick.
                float circlehalf_speedMultiplier = (Constants.TWO / 4);
                float circlehalf_radiusMultiplier = (Constants.MULTIPLIER * 100);
                int circlehalf_angleMultiplier = 9;
                // All three bursts start at screen centre, 150 × MULTIPLIER down. The fourth
                // argument is the count modulo 100 × MULTIPLIER, so it grows and then wraps. The
                // fifth is (count % 40) × 9, which is 0 to 351, and the next two calls use 360 and
                // 540 minus it.
                shootAdvancedShapeCircle(Constants.SCREEN_CENTER_X, Constants.MULTIPLIER * 150,
                        fire3_speedMultiplier2 * circlehalf_speedMultiplier, mBulletCounter %
                        circlehalf_radiusMultiplier, (mBulletCounter % 40) * circlehalf_angleMultiplier,
                        0, 11, 6, 1, 20, false);
                shootAdvancedShapeCircle(Constants.SCREEN_CENTER_X, Constants.MULTIPLIER * 150,
                        fire3_speedMultiplier2 * circlehalf_speedMultiplier, mBulletCounter %
                        circlehalf_radiusMultiplier, 360 - (mBulletCounter % 40) * circlehalf_angleMultiplier,
                        0, 11, 6, 1, 7, false);
                // Unlike the first two bursts, this one takes its speed from fire3_speedMultiplier
                // × THREE / 4.
                shootAdvancedShapeCircle(Constants.SCREEN_CENTER_X, Constants.MULTIPLIER * 150,
                        fire3_speedMultiplier * (Constants.THREE / 4), mBulletCounter %
                        circlehalf_radiusMultiplier, 540 - (mBulletCounter % 40) * circlehalf_angleMultiplier,
                        0, 11, 6, 1, 9, false);
            }
        }
    }

    /**
     * A fixed 55-count cycle repeats the insane-level fire1 circle timing of 15, 20, 25 and 30,
     * with 36 bullets at speed ONE. It reads no tuning fields, so no init call is needed before
     * it.
     */
    @Override
    public void fire4(int playerX, int playerY) {
        if (mBulletCounter % 55 == 15) {
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(), Constants.ONE,
                    Constants.MULTIPLIER * 80f, 0, 90, 1, 36, 0,
                    16, false);
        }
        if (mBulletCounter % 55 == 20) {
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(), Constants.ONE,
                    Constants.MULTIPLIER * 80f, 5, 270, 1, 36, 0,
                    17, false);
        }
        if (mBulletCounter % 55 == 25) {
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(), Constants.ONE,
                    Constants.MULTIPLIER * 80f, 0, 90, 1, 36, 0,
                    16, false);
        }
        if (mBulletCounter % 55 == 30) {
            shootAdvancedShapeCircle(mHitbox.centerX(), mHitbox.centerY(), Constants.ONE,
                    Constants.MULTIPLIER * 80f, 5, 0, 1, 36, 0,
                    17, false);
        }
    }

    @Override
    public void fire5(int playerX, int playerY) {

    }

    /**
     * The hitbox covers the middle 60% of the sprite's width and its top 25.8% of height. For a
     * width of 500, that runs from left + 100 to left + 400.
     */
    @Override
    protected void resetHitbox() {
        mHitbox.set(mRect.left + mWidth * 0.200f, mRect.top, mRect.left + mWidth * 0.800f,
                mRect.top + mHeight * 0.258f);
    }

    /**
     * fire2 and fire3 both change pattern between subphases 1 and 2, and bullets are cleared on
     * entering subphase 2 unless the fire type is 1.
     */
    @Override
    protected void subphaseUp(int subPhase) {
        if (subPhase == 2 && mFireType != 1) {
            removeAllBullets();
        }
    }

    /**
     * Easy has the longest gaps. Aimed shots fire at counts 0, 10 … 40 of every 100, and trap
     * rings are the widest at 1.6 ×.
     */
    @Override
    public void initEasy() {
        fire1_trapInterval = 180;
        fire1_trapRadiusMultiplier = 1.600f;
        fire1_trapBulletCount = 60;

        fire1_targetInterval = 100;
        fire1_targetFireRate = 10;
        fire1_targetBulletCount = 5;
        fire1_targetSpeedMultiplier = 0.400f;

        fire1_circleInterval = 100;
        fire1_circleBulletCount = 20;
        fire1_circleSpeedMultiplier = 0.600f;

        fire2_fireRate = 7;
        fire2_radiusMultiplier = 1.300f;
        fire2_circleBulletCount = 9;
        fire2_speedMultiplier = 0.800f;
        fire2_starDepth = 2;
        fire2_bigInterval = 260;
        fire2_bigSpeedMultiplier = 0.600f;

        fire3_speedMultiplier = 0.500f;
        fire3_fireRate = 4;
        fire3_fireRate2 = 4;
        fire3_speedMultiplier2 = 0.400f;
    }

    /**
     * On normal, trap rings come at quarters of 180, which are 0, 45, 90 and 135, and circles come
     * at 27, 36, 45 and 54 of every 90.
     */
    @Override
    public void initNormal() {
        fire1_trapInterval = 180;
        fire1_trapRadiusMultiplier = 1.400f;
        fire1_trapBulletCount = 60;

        fire1_targetInterval = 60;
        fire1_targetFireRate = 5;
        fire1_targetBulletCount = 6;
        fire1_targetSpeedMultiplier = 0.500f;

        fire1_circleInterval = 90;
        fire1_circleBulletCount = 20;
        fire1_circleSpeedMultiplier = 0.700f;

        fire2_fireRate = 5;
        fire2_radiusMultiplier = 1.200f;
        fire2_circleBulletCount = 10;
        fire2_speedMultiplier = 0.900f;
        fire2_starDepth = 2;
        fire2_bigInterval = 200;
        fire2_bigSpeedMultiplier = 0.700f;

        fire3_speedMultiplier = 0.850f;
        fire3_fireRate = 3;
        fire3_fireRate2 = 3;
        fire3_speedMultiplier2 = 0.800f;
    }

    /**
     * On hard, fire3 fires every tick at rate 1. Aimed shots take 3 × 8 = 24 of every 50 counts.
     */
    @Override
    public void initHard() {
        fire1_trapInterval = 180;
        fire1_trapRadiusMultiplier = 1.200f;
        fire1_trapBulletCount = 60;

        fire1_targetInterval = 50;
        fire1_targetFireRate = 3;
        fire1_targetBulletCount = 8;
        fire1_targetSpeedMultiplier = 0.800f;

        fire1_circleInterval = 60;
        fire1_circleBulletCount = 30;
        fire1_circleSpeedMultiplier = 0.900f;

        fire2_fireRate = 3;
        fire2_radiusMultiplier = 1.200f;
        fire2_circleBulletCount = 12;
        fire2_speedMultiplier = 0.900f;
        fire2_starDepth = 3;
        fire2_bigInterval = 180;
        fire2_bigSpeedMultiplier = 0.900f;

        fire3_speedMultiplier = 0.900f;
        fire3_fireRate = 1;
        fire3_fireRate2 = 1;
        fire3_speedMultiplier2 = 0.850f;
    }

    /**
     * On insane, circle tenths of 55 give 15, 20, 25 and 30 with 36 bullets, matching fire4. Aimed
     * shots take 2 × 8 = 16 of every 30 counts.
     */
    @Override
    public void initInsane() {
        fire1_trapInterval = 160;
        fire1_trapRadiusMultiplier = 1.000f;
        fire1_trapBulletCount = 90;

        fire1_targetInterval = 30;
        fire1_targetFireRate = 2;
        fire1_targetBulletCount = 8;
        fire1_targetSpeedMultiplier = 1.000f;

        fire1_circleInterval = 55;
        fire1_circleBulletCount = 36;
        fire1_circleSpeedMultiplier = 1.000f;

        fire2_fireRate = 3;
        fire2_radiusMultiplier = 1.000f;
        fire2_circleBulletCount = 15;
        fire2_speedMultiplier = 1.000f;
        fire2_starDepth = 3;
        fire2_bigInterval = 160;
        fire2_bigSpeedMultiplier = 1.000f;

        fire3_speedMultiplier = 1.000f;
        fire3_fireRate = 1;
        fire3_fireRate2 = 1;
        fire3_speedMultiplier2 = 1.000f;
    }
}
