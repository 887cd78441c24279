/*
 * Defines a boss enemy with three bullet-pattern methods, fire1 to fire3. Each method is split
 * into subphases 0 to 3, and every pattern is timed by taking the shared mBulletCounter tick count
 * modulo a tuning interval. The constructor sets mFireType from the global
 * Variables.CURRENT_BOSS_PHASE. One of the four difficulty initializers must fill the tuning
 * fields before any fire method runs. fire2 and fire3 first refill hitpoints over 26 ticks after a
 * phase change. subphaseUp restarts the counter and clears bullets on entering subphase 1 or 3.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.Variables;

/**
 * Boss with 10000 hitpoints whose patterns are tuned per difficulty by the fields below; in every
 * fire method subphases 1 and 2 share one branch and so fire the same pattern.
 */
public class EnemyBoss5 extends Boss {
    /**
     * fire1_* fields tune fire1. The int Interval and FireRate fields are used as modulo divisors,
     * so while they are still 0, before an init method runs, any fire method would throw
     * ArithmeticException.
     */
    private int fire1_circleBulletCount;
    private int fire1_circleFireCount;
    private int fire1_circleInterval;
    private float fire1_circleSpeedMultiplier;
    private int fire1_cornerBulletCount;
    private int fire1_cornerInterval;
    private float fire1_cornerSpeedMultiplier;
    private int fire1_fireRate;
    private int fire1_greenBulletCount;
    private int fire1_greenInterval;
    private float fire1_greenSpeedMultiplier;
    private int fire1_interval;
    private float fire1_speedMultiplier;
    private int fire1_starDepth;
    private int fire1_starFireCount;
    private int fire1_starFireRate;
    private int fire1_starInterval;
    private float fire1_starSpeedMultiplier;
    /**
     * fire2_* fields tune fire2. fire2_patternFireCount + 5 must stay below fire2_patternInterval,
     * and fire2_purpleInterval must exceed 11; otherwise the matching unpauseBullets call is never
     * reached.
     */
    private int fire2_cornerBulletCount;
    private int fire2_cornerInterval;
    private float fire2_cornerSpeedMultiplier;
    private int fire2_cornerSpread;
    private int fire2_greenFireRate;
    private float fire2_greenSpeedMultiplier;
    private float fire2_patternDistanceMultiplier;
    private int fire2_patternFireCount;
    private int fire2_patternInterval;
    private float fire2_patternSpeedMultiplier;
    private int fire2_patternSpread;
    private int fire2_purpleDepth;
    private int fire2_purpleInterval;
    private float fire2_purpleSpeedMultiplier;
    private int fire2_sideExtraSpace;
    private int fire2_sideInterval;
    private float fire2_sideSpeedMultiplier;
    /**
     * fire3_* fields tune fire3. A fire3_interval below 10 would make interval / 10 zero, and then
     * all seven ring pairs of subphase 0 would land on the same tick.
     */
    private int fire3_bulletCount;
    private int fire3_bulletCount2;
    private int fire3_depth2;
    private int fire3_finalBulletCount;
    private int fire3_finalFireCount;
    private int fire3_finalFireRate;
    private int fire3_finalInterval;
    private float fire3_finalSpeedMultiplier;
    private int fire3_fireRate2;
    private int fire3_interval;
    private int fire3_interval2;
    private float fire3_speedMultiplier;
    private float fire3_speedMultiplier2;

    /**
     * Passes 99 through to Boss unchanged. Whatever the fireType argument, mFireType ends up equal
     * to the global boss phase, which is promoted from 0 to 1 and written back to Variables so the
     * promotion outlasts this instance.
     */
    public EnemyBoss5(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 99);
        MAX_HP = 10000;

        mCollidable = true;
        mBossScore = 5000;
        // Starts at full health; during a phase change fire2 and fire3 rebuild this value from 0.
        mHitpoints = MAX_HP;

        mShipType = Constants.ENEMY_BOSS_DEATH;

        if (Variables.CURRENT_BOSS_PHASE == 0) {
            Variables.CURRENT_BOSS_PHASE = 1;
        }

        mFireType = Variables.CURRENT_BOSS_PHASE;
    }

    /**
     * Returns the ship type fixed to ENEMY_BOSS_DEATH in the constructor.
     */
    @Override
    public int shipType() {
        return this.mShipType;
    }

    /**
     * Every branch derives its timing only from mBulletCounter modulo a tuning interval, so each
     * pattern repeats once per cycle.
     */
    @Override
    public void fire1(int playerX, int playerY) {
        if (mSubphase == 0) {
            // Fast spiral for the first two thirds of each cycle; with fire1_interval 60 that is
            // ticks 0 to 39. Speed grows as (3 + tick / 8) * multiplier * 1.5, so tick 16 on easy
            // gives (3 + 2) * 0.8 * 1.5 = 6.
            if (mBulletCounter % fire1_interval < (fire1_interval / 3) * 2 && mBulletCounter % fire1_fireRate == 0) {
                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        (3 + mBulletCounter % fire1_interval / 8f) * fire1_speedMultiplier * 1.5f,
                        (mBulletCounter % 31) * 11,
                        4,
                        4,
                        399,
                        false);

                // Mirror of the previous ring: its angle is 360 minus the same (tick mod 31) * 11
                // offset, so the two spirals turn in opposite directions.
                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        (3 + mBulletCounter % fire1_interval / 8f) * fire1_speedMultiplier * 1.5f,
                        360 - (mBulletCounter % 31) * 11,
                        4,
                        4,
                        399,
                        false);
            }

            // Slower spiral in the second half of the cycle, overlapping the first one between one
            // half and two thirds. The check guarantees the counter is at least interval / 2, so
            // subtracting interval / 2 cannot go negative and restarts the speed ramp at 2. With
            // interval 60, tick 59 gives 2 + 29 / 4 = 9.25 before the multiplier.
            if (mBulletCounter % fire1_interval >= fire1_interval / 2 && mBulletCounter % fire1_fireRate == 0) {
                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        (2 + (mBulletCounter - (fire1_interval / 2)) % fire1_interval / 4f) * fire1_speedMultiplier,
                        (mBulletCounter % 31) * 7,
                        4,
                        4,
                        39,
                        false);

                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        (2 + (mBulletCounter - (fire1_interval / 2)) % fire1_interval / 4f) * fire1_speedMultiplier,
                        360 - (mBulletCounter % 31) * 7,
                        4,
                        4,
                        39,
                        false);
            }
        } else if (mSubphase == 1 || mSubphase == 2) {
            // Every fire1_cornerInterval ticks a ring spawns at each of the four corners of the
            // playable area, all sharing the rotating start angle (tick mod 90) * 4.
            if (mBulletCounter % fire1_cornerInterval == 0) {
                shootAngleCircle(
                        Constants.LEFT_BORDER,
                        0,
                        Constants.TWO * fire1_cornerSpeedMultiplier,
                        (mBulletCounter % 90) * 4,
                        fire1_cornerBulletCount,
                        4,
                        39,
                        false);

                shootAngleCircle(
                        Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH,
                        0,
                        Constants.TWO * fire1_cornerSpeedMultiplier,
                        (mBulletCounter % 90) * 4,
                        fire1_cornerBulletCount,
                        4,
                        39,
                        false);

                shootAngleCircle(
                        Constants.LEFT_BORDER,
                        Constants.PLAYABLE_HEIGHT,
                        Constants.TWO * fire1_cornerSpeedMultiplier,
                        (mBulletCounter % 90) * 4,
                        fire1_cornerBulletCount,
                        4,
                        39,
                        false);

                shootAngleCircle(
                        Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH,
                        Constants.PLAYABLE_HEIGHT,
                        Constants.TWO * fire1_cornerSpeedMultiplier,
                        (mBulletCounter % 90) * 4,
                        fire1_cornerBulletCount,
                        4,
                        39,
                        false);
            }

            // Uses <=, so the center ring fires fire1_circleFireCount + 1 times per cycle (ticks 0
            // to 4 with count 4). Each shot is faster: the speed factor runs from 2 at tick 0 to 6
            // at tick 4, times the multiplier and 1.5.
            if (mBulletCounter % fire1_circleInterval <= fire1_circleFireCount) {
                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        (2 + (mBulletCounter % fire1_circleInterval)) * fire1_circleSpeedMultiplier * 1.5f,
                        (mBulletCounter % 40) * 9,
                        fire1_circleBulletCount,
                        4,
                        399,
                        false);
            }
        } else if (mSubphase == 3) {
            // Fires fire1_starFireCount stars per cycle, spaced fire1_starFireRate ticks apart; on
            // normal (interval 27, count 5, rate 2) that is ticks 0, 2, 4, 6 and 8.
            if (mBulletCounter % fire1_starInterval < fire1_starFireCount * fire1_starFireRate && mBulletCounter % fire1_starFireRate == 0) {
                shootShapeStarPerp(
                        mRect.centerX(),
                        mRect.centerY(),
                        Constants.FIVE * fire1_starSpeedMultiplier,
                        30 * Constants.MULTIPLIER,
                        5,
                        fire1_starDepth,
                        (mBulletCounter % 30) * 10,
                        15,
                        4,
                        399,
                        false);
            }

            // Independent of the stars, a ring leaves the center every fire1_greenInterval ticks
            // with start angle (tick mod 30) * 3.
            if (mBulletCounter % fire1_greenInterval == 0) {
                shootAngleCircle(
                        mRect.centerX(),
                        mRect.centerY(),
                        Constants.THREE * fire1_greenSpeedMultiplier,
                        (mBulletCounter % 30) * 3,
                        fire1_greenBulletCount,
                        4,
                        9,
                        false);
            }

        }
    }

    /**
     * Second phase's patterns, preceded by a phase-change refill that blocks all firing until it
     * finishes.
     */
    @Override
    public void fire2(int playerX, int playerY) {
        // During a phase change the hitpoints refill step by step
        if (mPhaseUp && mBulletCounter < 26) {
            // MAX_HP / 25 is 400, so hitpoints climb 400 per tick and reach exactly 10000 at tick
            // 25; integer division would truncate if MAX_HP were not a multiple of 25.
            mHitpoints = MAX_HP / 25 * mBulletCounter;
        } else if (mPhaseUp && mBulletCounter == 26) {
            // Tick 26 ends the refill: the boss becomes hittable again and the counter restarts,
            // so the current subphase's pattern begins at the start of its cycle.
            mInvincible = false;
            mPhaseUp = false;
            mBulletCounter = 0;
        } else if (mSubphase == 0) {
            // Burst of paired shapes for the first fire2_patternFireCount ticks of each cycle. The
            // distance grows with the tick (distance multiplier * tick * TWO) and the start angle
            // steps by fire2_patternSpread. The next argument, tick / 90 * 90 % 360, changes only
            // every 90 ticks, stepping through 0, 90, 180 and 270.
            if (mBulletCounter % fire2_patternInterval < fire2_patternFireCount) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        Constants.THREE * fire2_patternSpeedMultiplier,
                        fire2_patternDistanceMultiplier * ((mBulletCounter % fire2_patternInterval) * Constants.TWO),
                        (mBulletCounter % fire2_patternInterval * fire2_patternSpread) % 360,
                        mBulletCounter / 90 * 90 % 360,
                        4, 0, 21, true);

                // Mirrored copy: both angle arguments are taken from 360, and it uses a different
                // bullet type value.
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        Constants.THREE * fire2_patternSpeedMultiplier,
                        fire2_patternDistanceMultiplier *  ((mBulletCounter % fire2_patternInterval) * Constants.TWO),
                        360 - (mBulletCounter % fire2_patternInterval * fire2_patternSpread) % 360,
                        360 - mBulletCounter / 90 * 90 % 360,
                        4, 0, 22, true);
            }

            // Five ticks after the burst ends, unpauseBullets runs; on normal (interval 45, count
            // 35) that is tick 40 of each cycle.
            if (mBulletCounter % fire2_patternInterval == fire2_patternFireCount + 5) {
                unpauseBullets();
            }
        } else if (mSubphase == 1 || mSubphase == 2) {
            // Star from the center every fire2_greenFireRate ticks, with start angle (tick mod 90)
            // * 5.
            if (mBulletCounter % fire2_greenFireRate == 0) {
                shootShapeStarPerp(
                        mRect.centerX(),
                        mRect.centerY(),
                        Constants.FOUR * fire2_greenSpeedMultiplier,
                        60 * Constants.MULTIPLIER,
                        9,
                        3,
                        (mBulletCounter % 90) * 5,
                        0,
                        0,
                        23,
                        false);
            }

            // Aimed spreads alternate corners: top-left at the start of each cycle and top-right
            // at its midpoint, both aimed at the player position passed in; with interval 64 these
            // are ticks 0 and 32.
            if (mBulletCounter % fire2_cornerInterval == 0) {
                shootTargetSpread(
                        Constants.LEFT_BORDER,
                        0,
                        playerX,
                        playerY,
                        Constants.THREE * fire2_cornerSpeedMultiplier,
                        fire2_cornerSpread,
                        0,
                        fire2_cornerBulletCount,
                        0,
                        24);
            } else if (mBulletCounter % fire2_cornerInterval == fire2_cornerInterval / 2) {
                shootTargetSpread(
                        Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH,
                        0,
                        playerX,
                        playerY,
                        Constants.THREE * fire2_cornerSpeedMultiplier, fire2_cornerSpread, 0, fire2_cornerBulletCount, 0, 24);
            }
        } else if (mSubphase == 3) {
            // Star passed true as its last argument, fired every fire2_purpleInterval ticks;
            // unpauseBullets follows 11 ticks into each cycle.
            if (mBulletCounter % fire2_purpleInterval == 0) {
                shootShapeStarPerp(
                        mRect.centerX(),
                        mRect.centerY(),
                        Constants.FOUR * fire2_purpleSpeedMultiplier,
                        20 * Constants.MULTIPLIER,
                        7,
                        fire2_purpleDepth,
                        mBulletCounter % 360,
                        0,
                        0,
                        22,
                        true);
            }

            if (mBulletCounter % fire2_purpleInterval == 11) {
                unpauseBullets();
            }

            // Every fire2_sideInterval ticks a column of bullets is spawned at one side edge; the
            // loop keeps adding rows until the running y reaches PLAYABLE_HEIGHT.
            if (mBulletCounter % fire2_sideInterval == 0) {
                int ySpawnLocation = 0;

                // The y step is added before each shot, so the first bullet sits at least
                // fire2_sideExtraSpace below the top, and the last may start at or past
                // PLAYABLE_HEIGHT. With an extra space of 0, the random 0 to 39 gap can put two
                // bullets on one row.
                while(ySpawnLocation < Constants.PLAYABLE_HEIGHT) {
                    float xVel;
                    int xPos;

                    // Walls alternate sides. On ticks that are multiples of twice the interval,
                    // bullets start one bullet width past the right edge moving left; on the
                    // others they start two bullet widths left of the left edge moving right.
                    if (mBulletCounter % (fire2_sideInterval * 2) == 0) {
                        // Each bullet gets its own speed of 0.3 up to 1.3 (exclusive) times the
                        // multiplier times 2.5, e.g. 0.75 to just under 3.25 at multiplier 1.
                        xVel = -(0.3f + Constants.random.nextFloat()) * fire2_sideSpeedMultiplier * 2.5f;
                        xPos = Constants.LEFT_BORDER + Constants.PLAYABLE_WIDTH + Constants.BULLET_WIDTH;
                    } else {
                        xVel = (0.3f + Constants.random.nextFloat()) * fire2_sideSpeedMultiplier * 2.5f;
                        xPos = Constants.LEFT_BORDER - Constants.BULLET_WIDTH * 2;
                    }

                    ySpawnLocation += fire2_sideExtraSpace + Constants.random.nextInt(40);

                     shootAdvancedBullet(
                             xPos,
                             ySpawnLocation,
                             xVel,
                             0,
                             0,
                             1,
                             2,
                             24,
                             false);
                }

            }
        }
    }

    /**
     * Third phase's patterns, preceded by the same 26-tick refill as fire2.
     */
    @Override
    public void fire3(int playerX, int playerY) {
        if (mPhaseUp && mBulletCounter < 26) {
            mHitpoints = MAX_HP / 25 * mBulletCounter;
        } else if (mPhaseUp && mBulletCounter == 26) {
            mInvincible = false;
            mPhaseUp = false;
            mBulletCounter = 0;
        } else if (mSubphase == 0) {
            // Subphase 0 fires seven timed pairs of rings per cycle. Adding (interval / 10) * k,
            // for k from 7 down to 1, makes pair k fire at tick interval - (interval / 10) * k.
            // Interval 100 gives ticks 30, 40, ... 90, and easy's 130 gives 39, 52, ... 117.
            if ((mBulletCounter + (fire3_interval / 10) * 7) % fire3_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        0,
                        0,
                        0,
                        fire3_bulletCount,
                        4,
                        39,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        0,
                        0,
                        0,
                        fire3_bulletCount,
                        4,
                        39,
                        false);
            }

            // From here each pair uses a larger distance (30, 50, 90, 140, 200, 270 times
            // MULTIPLIER). Each first call gets a value rising 3, 6, ... 18 while its partner
            // keeps 0, and the 90 and 270 arguments swap between the two calls from pair to pair.
            if ((mBulletCounter + (fire3_interval / 10) * 6) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        30 * Constants.MULTIPLIER,
                        3,
                        90,
                        fire3_bulletCount,
                        4,
                        39,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        30 * Constants.MULTIPLIER,
                        0,
                        270,
                        fire3_bulletCount,
                        4,
                        39,
                        false);
            }

            if ((mBulletCounter + (fire3_interval / 10) * 5) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        50 * Constants.MULTIPLIER,
                        6,
                        270,
                        fire3_bulletCount,
                        4,
                        399,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        50 * Constants.MULTIPLIER,
                        0,
                        90,
                        fire3_bulletCount,
                        4,
                        399,
                        false);
            }

            if ((mBulletCounter + (fire3_interval / 10) * 4) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        90 * Constants.MULTIPLIER,
                        9,
                        90,
                        fire3_bulletCount,
                        4,
                        39,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        90 * Constants.MULTIPLIER,
                        0,
                        270,
                        fire3_bulletCount,
                        4,
                        39,
                        false);
            }

            if ((mBulletCounter + (fire3_interval / 10) * 3) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        140 * Constants.MULTIPLIER,
                        12,
                        270,
                        fire3_bulletCount,
                        4,
                        39,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        140 * Constants.MULTIPLIER,
                        0,
                        90,
                        fire3_bulletCount,
                        4,
                        39,
                        false);
            }


            if ((mBulletCounter + (fire3_interval / 10) * 2) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        200 * Constants.MULTIPLIER,
                        15,
                        90,
                        fire3_bulletCount,
                        4,
                        399,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        200 * Constants.MULTIPLIER,
                        0,
                        270,
                        fire3_bulletCount,
                        4,
                        399,
                        false);
            }



            if ((mBulletCounter + (fire3_interval / 10) * 1) % fire3_interval  == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        270 * Constants.MULTIPLIER,
                        18,
                        270,
                        fire3_bulletCount,
                        4,
                        39,
                        false);

                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(),
                        -Constants.THREE * fire3_speedMultiplier,
                        270 * Constants.MULTIPLIER,
                        0,
                        90,
                        fire3_bulletCount,
                        4,
                        39,
                        false);
            }
        } else if (mSubphase == 1 || mSubphase == 2) {
            // Fires fire3_bulletCount2 paired stars per cycle, fire3_fireRate2 ticks apart. Easy
            // (interval 55, rate 4, count 6) fires at ticks 0, 4, ... 20, with the start angle
            // stepping 13 degrees per tick, e.g. 52 at tick 4.
            if (mBulletCounter % fire3_interval2 < fire3_bulletCount2 * fire3_fireRate2 && mBulletCounter % fire3_fireRate2 == 0) {
                shootShapeStarPerp(mRect.centerX(),
                        mRect.centerY(),
                        Constants.FIVE * fire3_speedMultiplier2,
                        45 * Constants.MULTIPLIER,
                        5,
                        fire3_depth2,
                        mBulletCounter % fire3_interval2 * 13 % 360,
                        90,
                        1,
                        24,
                        false);

                // Counter-rotating copy: its angle is 360 minus the first star's, with the other
                // orientation argument and another bullet type value.
                shootShapeStarPerp(mRect.centerX(),
                        mRect.centerY(),
                        Constants.FIVE * fire3_speedMultiplier2,
                        45 * Constants.MULTIPLIER,
                        5,
                        fire3_depth2,
                        360 - mBulletCounter % fire3_interval2 * 13 % 360,
                        270,
                        1,
                        23,
                        false);
            }

        } else if (mSubphase == 3) {
            // Fires on every fire3_finalFireRate-th tick inside two windows of the cycle: ticks
            // below R*N, and ticks strictly between 2*R*N and 3*R*N, where R is the rate and N the
            // count. && binds tighter than ||, so the second window needs both bounds. Normal
            // (interval 120, R 3, N 12) fires at ticks 0 to 33 and 75 to 105, giving 12 and 11
            // volleys.
            if (mBulletCounter % fire3_finalFireRate == 0
                    && ((mBulletCounter % fire3_finalInterval < fire3_finalFireRate * fire3_finalFireCount
                    || (mBulletCounter % fire3_finalInterval > (fire3_finalFireRate * fire3_finalFireCount) * 2)
                    && mBulletCounter % fire3_finalInterval < (fire3_finalFireRate * fire3_finalFireCount) * 3))) {
                float bulletVelocity = Constants.TWO * fire3_finalSpeedMultiplier;
                int bulletType = 23;

                // Only ticks in the second window pass this test, so that window fires at FOUR
                // instead of TWO times the multiplier, with bullet type 24 instead of 23.
                if (mBulletCounter % fire3_finalInterval > (fire3_finalFireRate * fire3_finalFireCount)) {
                    bulletVelocity = Constants.FOUR * fire3_finalSpeedMultiplier;
                    bulletType = 24;
                }

                // Rings start from the boss rect's left and right edges at mid height; the start
                // angle turns 4 degrees per tick and is mirrored on the right side.
                shootShapeCirclePerp(mRect.left,
                        mRect.centerY(),
                        bulletVelocity,
                        30 * Constants.MULTIPLIER,
                        mBulletCounter * 4 % 360,
                        90,
                        fire3_finalBulletCount,
                        0,
                        bulletType,
                        false);

                shootShapeCirclePerp(mRect.right,
                        mRect.centerY(),
                        bulletVelocity,
                        30 * Constants.MULTIPLIER,
                        360 - mBulletCounter * 4 % 360,
                        270,
                        fire3_finalBulletCount,
                        0,
                        bulletType,
                        false);
            }
        }
    }

    /**
     * No pattern is defined here; fire4 and fire5 do nothing for this boss.
     */
    @Override
    public void fire4(int playerX, int playerY) {}

    @Override
    public void fire5(int playerX, int playerY) {}

    /**
     * Entering subphase 1 or 3 restarts the counter and clears all bullets, so the new pattern
     * starts at tick 0 on an empty screen. Entering 2 keeps both, since every fire method gives 2
     * the same branch as 1, and that cycle simply continues.
     */
    @Override
    protected void subphaseUp(int subPhase) {
        if (subPhase == 1 || subPhase == 3) {
            mBulletCounter = 0;
            removeAllBullets();
        }
    }

    /**
     * Trims 5% of the width from each side and the bottom 10% of the height, keeping the top edge;
     * a sprite 200 wide gets a hitbox from left + 10 to left + 190.
     */
    @Override
    protected void resetHitbox() {
        mHitbox.set(
                mRect.left + mWidth * 0.05f,
                mRect.top,
                mRect.left + mWidth * 0.95f,
                mRect.top + mHeight * 0.9f);
    }

    /**
     * Easy tuning. fire1_fireRate 2 fires the subphase 0 spirals only on even ticks, where the
     * other modes use 1. A 130-tick fire3_interval spaces the ring pairs 13 ticks apart.
     */
    @Override
    public void initEasy() {
        fire1_interval = 60;
        fire1_speedMultiplier = 0.8f;
        fire1_fireRate = 2;

        fire1_cornerInterval = 65;
        fire1_cornerBulletCount = 20;
        fire1_cornerSpeedMultiplier = 0.85f;

        fire1_circleInterval = 85;
        fire1_circleFireCount = 4;
        fire1_circleBulletCount = 10;
        fire1_circleSpeedMultiplier = 0.7f;

        fire1_starInterval = 24;
        fire1_starFireCount = 5;
        fire1_starFireRate = 1;
        fire1_starDepth = 2;
        fire1_starSpeedMultiplier = 0.85f;

        fire1_greenInterval = 28;
        fire1_greenSpeedMultiplier = 0.8f;
        fire1_greenBulletCount = 15;

        fire2_patternInterval = 45;
        fire2_patternFireCount = 30;
        fire2_patternSpeedMultiplier = 0.5f;
        fire2_patternSpread = 14;
        fire2_patternDistanceMultiplier = 2f;

        fire2_greenFireRate = 14;
        fire2_greenSpeedMultiplier = 0.6f;

        fire2_cornerInterval = 80;
        fire2_cornerBulletCount = 3;
        fire2_cornerSpeedMultiplier = 0.8f;
        fire2_cornerSpread = 3;

        fire2_purpleInterval = 32;
        fire2_purpleDepth = 3;
        fire2_purpleSpeedMultiplier = 0.8f;

        fire2_sideInterval = 46;
        fire2_sideSpeedMultiplier = 0.65f;
        fire2_sideExtraSpace = 16;

        fire3_interval = 130;
        fire3_speedMultiplier = 0.9f;
        fire3_bulletCount = 30;

        fire3_interval2 = 55;
        fire3_fireRate2 = 4;
        fire3_bulletCount2 = 6;
        fire3_speedMultiplier2 = 0.8f;
        fire3_depth2 = 2;

        fire3_finalInterval = 120;
        fire3_finalFireRate = 3;
        fire3_finalFireCount = 12;
        fire3_finalBulletCount = 15;
        fire3_finalSpeedMultiplier = 1f;
    }

    /**
     * Normal tuning. fire3_finalBulletCount rises to 24 from easy's 15, while the final pattern's
     * timing stays at interval 120, rate 3 and count 12.
     */
    @Override
    public void initNormal() {
        fire1_interval = 90;
        fire1_speedMultiplier = 0.9f;
        fire1_fireRate = 1;

        fire1_cornerInterval = 50;
        fire1_cornerBulletCount = 30;
        fire1_cornerSpeedMultiplier = 0.9f;

        fire1_circleInterval = 85;
        fire1_circleFireCount = 4;
        fire1_circleBulletCount = 15;
        fire1_circleSpeedMultiplier = 0.85f;

        fire1_starInterval = 27;
        fire1_starFireCount = 5;
        fire1_starFireRate = 2;
        fire1_starDepth = 3;
        fire1_starSpeedMultiplier = 0.8f;

        fire1_greenInterval = 23;
        fire1_greenSpeedMultiplier = 0.9f;
        fire1_greenBulletCount = 15;

        fire2_patternInterval = 45;
        fire2_patternFireCount = 35;
        fire2_patternSpeedMultiplier = 0.8f;
        fire2_patternSpread = 11;
        fire2_patternDistanceMultiplier = 1.6f;

        fire2_greenFireRate = 8;
        fire2_greenSpeedMultiplier = 0.9f;

        fire2_cornerInterval = 64;
        fire2_cornerBulletCount = 3;
        fire2_cornerSpeedMultiplier = 1f;
        fire2_cornerSpread = 7;

        fire2_purpleInterval = 22;
        fire2_purpleDepth = 4;
        fire2_purpleSpeedMultiplier = 0.9f;

        fire2_sideInterval = 42;
        fire2_sideSpeedMultiplier = 0.8f;
        fire2_sideExtraSpace = 8;

        fire3_interval = 100;
        fire3_speedMultiplier = 1f;
        fire3_bulletCount = 40;

        fire3_interval2 = 70;
        fire3_fireRate2 = 3;
        fire3_bulletCount2 = 6;
        fire3_speedMultiplier2 = 0.9f;
        fire3_depth2 = 2;

        fire3_finalInterval = 120;
        fire3_finalFireRate = 3;
        fire3_finalFireCount = 12;
        fire3_finalBulletCount = 24;
        fire3_finalSpeedMultiplier = 1f;
    }

    /**
     * Hard tuning. The final pattern's 80-tick cycle with rate 2 and count 12 fires at ticks 0 to
     * 22 and 50 to 70, giving 12 slow volleys and then 11 fast ones.
     */
    @Override
    public void initHard() {
        fire1_interval = 70;
        fire1_speedMultiplier = 0.95f;
        fire1_fireRate = 1;

        fire1_cornerInterval = 40;
        fire1_cornerBulletCount = 36;
        fire1_cornerSpeedMultiplier = 1f;

        fire1_circleInterval = 85;
        fire1_circleFireCount = 4;
        fire1_circleBulletCount = 20;
        fire1_circleSpeedMultiplier = 1f;

        fire1_starInterval = 17;
        fire1_starFireCount = 5;
        fire1_starFireRate = 1;
        fire1_starDepth = 3;
        fire1_starSpeedMultiplier = 1f;

        fire1_greenInterval = 19;
        fire1_greenSpeedMultiplier = 1f;
        fire1_greenBulletCount = 20;

        // 63 + 5 = 68 stays under the 73-tick interval, so unpauseBullets still runs in every
        // cycle.
        fire2_patternInterval = 73;
        fire2_patternFireCount = 63;
        fire2_patternSpeedMultiplier = 1f;
        fire2_patternSpread = 8;
        fire2_patternDistanceMultiplier = 1.1f;

        fire2_greenFireRate = 5;
        fire2_greenSpeedMultiplier = 1f;

        fire2_cornerInterval = 50;
        fire2_cornerBulletCount = 3;
        fire2_cornerSpeedMultiplier = 1f;
        fire2_cornerSpread = 9;

        fire2_purpleInterval = 16;
        fire2_purpleDepth = 5;
        fire2_purpleSpeedMultiplier = 1f;

        fire2_sideInterval = 32;
        fire2_sideSpeedMultiplier = 0.9f;
        fire2_sideExtraSpace = 4;

        fire3_interval = 90;
        fire3_speedMultiplier = 1f;
        fire3_bulletCount = 60;

        fire3_interval2 = 60;
        fire3_fireRate2 = 3;
        fire3_bulletCount2 = 5;
        fire3_speedMultiplier2 = 1f;
        fire3_depth2 = 3;

        fire3_finalInterval = 80;
        fire3_finalFireRate = 2;
        fire3_finalFireCount = 12;
        fire3_finalBulletCount = 24;
        fire3_finalSpeedMultiplier = 1f;
    }

    /**
     * Insane tuning. It uses the shortest side interval, 22, and a fire2_sideExtraSpace of 0,
     * which leaves only the random 0 to 39 gap between side bullets.
     */
    @Override
    public void initInsane() {
        fire1_interval = 60;
        fire1_speedMultiplier = 1f;
        fire1_fireRate = 1;

        fire1_cornerInterval = 35;
        fire1_cornerBulletCount = 40;
        fire1_cornerSpeedMultiplier = 1f;

        fire1_circleInterval = 80;
        fire1_circleFireCount = 4;
        fire1_circleBulletCount = 24;
        fire1_circleSpeedMultiplier = 1f;

        fire1_starInterval = 15;
        fire1_starFireCount = 7;
        fire1_starFireRate = 1;
        fire1_starDepth = 3;
        fire1_starSpeedMultiplier = 1f;

        fire1_greenInterval = 17;
        fire1_greenSpeedMultiplier = 1f;
        fire1_greenBulletCount = 24;

        fire2_patternInterval = 80;
        fire2_patternFireCount = 70;
        fire2_patternSpeedMultiplier = 1f;
        fire2_patternSpread = 7;
        fire2_patternDistanceMultiplier = 1f;

        fire2_greenFireRate = 4;
        fire2_greenSpeedMultiplier = 1f;

        fire2_cornerInterval = 40;
        fire2_cornerBulletCount = 5;
        fire2_cornerSpeedMultiplier = 1f;
        fire2_cornerSpread = 7;

        // 13 keeps the fixed unpause tick 11 inside each cycle.
        fire2_purpleInterval = 13;
        fire2_purpleSpeedMultiplier = 1f;

        fire2_sideInterval = 22;
        fire2_sideSpeedMultiplier = 1f;
        fire2_sideExtraSpace = 0;

        fire2_purpleDepth = 5;

        // interval / 10 is 8, so the seven ring pairs fire at ticks 24, 32, ... 72 of each 80-tick
        // cycle.
        fire3_interval = 80;
        fire3_speedMultiplier = 1f;
        fire3_bulletCount = 60;

        fire3_interval2 = 45;
        fire3_fireRate2 = 2;
        fire3_bulletCount2 = 6;
        fire3_speedMultiplier2 = 1f;
        fire3_depth2 = 3;

        fire3_finalInterval = 80;
        fire3_finalFireRate = 2;
        fire3_finalFireCount = 12;
        fire3_finalBulletCount = 30;
        fire3_finalSpeedMultiplier = 1f;
    }
}
