/*
 * Defines a bomber enemy with 100 hitpoints that drops a medium gem when destroyed. Each update
 * call steps its sprite frame before delegating to the base update, so shipType() reports the
 * frame most recently set. It has five attack patterns, all driven by mBulletCounter: short bursts
 * of targeted shots, a targeted spread, sets of circle shapes, a sweeping spread, and an aimed
 * spread. The aimed spread stores its aim in mAngle between calls. A random offset drawn in the
 * constructor stretches the circle pattern's period. One of the four init methods must set the
 * intervals before any fire method runs.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyBomber extends Enemy {
    /**
     * A random 0..6 drawn once per bomber and added to the fire3 period, so bombers with different
     * draws fire their circle sets on different periods.
     */
    int interval;
    // Variables pertinent only to this enemy.

    private int fire1_interval, fire1_bulletCount;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;
    private int fire3_interval;
    private float fire3_speed;
    private int fire4_interval, fire4_bulletCount;
    private float fire4_speed;
    private int fire5_interval;
    private float fire5_speed;
    /**
     * The aim taken at the start of each fire5 burst. It is kept between calls and reused for the
     * rest of that burst.
     */
    private int mAngle;
    int mUpdate = 0;

    public EnemyBomber(MyPlane plane, int movementType, int fireType, int startX,
                       int startY, int width, int height) {
        super(plane, movementType, fireType, startX, startY, width, height, 4f, 2f);

        mHitpoints = 100;
        mShipType = Constants.ENEMY_BOMBER;

        interval = Constants.random.nextInt(7);
        mScore = 300;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
    }

    // Cycles through the animation frames 22..25
    @Override
    public boolean update() {
        // Any value % 1 is 0, so every call advances the frame. The value wraps from ENEMY_BOMBER4
        // back to ENEMY_BOMBER before super.update runs, and its result is returned unchanged.
        if (++mUpdate % 1 == 0) {
            mShipType++;
            if (mShipType > Constants.ENEMY_BOMBER4) {
                mShipType = Constants.ENEMY_BOMBER;
            }
        }

        return super.update();
    }

    // Two targeted bullets from the underside of the ship
    @Override
    public void fire1(int playerX, int playerY) {
        // This fires on the first fire1_bulletCount ticks of each period. On easy, the interval is
        // 32 and the count is 3, so it fires at counters 0, 1, 2, then 32, 33, 34, and so on. The
        // two shots leave the bottom edge at 30% and 65% of the width.
        if (mBulletCounter % fire1_interval < fire1_bulletCount) {
            float x = mRect.left;
            shootTarget(x + mRect.width() * 0.30f, mRect.bottom, playerX, playerY, fire1_speed, 1, 14);
            x = mRect.left;
            shootTarget(x + mRect.width() * 0.65f, mRect.bottom, playerX, playerY, fire1_speed, 1, 14);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        if (mBulletCounter % fire2_interval == 0) {
            shootTargetSpread(mRect.centerX(), mRect.bottom,
                    playerX, playerY, fire2_speed, 10, 0, 3, 3, 399);
        }
    }

    // Three concentric circles, then a second set a third of an interval later
    @Override
    public void fire3(int playerX, int playerY) {
        // The period is fire3_interval plus the per-bomber draw. On normal, with a draw of 4, the
        // main sets fire at counters 0, 94 and 188. The three calls differ only in the scaled
        // value 8, 12 or 16 × THREE.
        if (mBulletCounter % (fire3_interval + interval) == 0) {
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 8 * Constants.THREE, 0, 18, 1, 20, false);
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 12 * Constants.THREE, 0, 18, 1, 20, false);
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 16 * Constants.THREE, 0, 18, 1, 20, false);
        } else if ((mBulletCounter + fire3_interval/3) % (fire3_interval + interval) == 0) {
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 8 * Constants.THREE, 0, 18, 1, 9, false);
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 12 * Constants.THREE, 0, 18, 1, 9, false);
            shootShapeCircle(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 16 * Constants.THREE, 0, 18, 1, 9, false);
        }
    }

    @Override
    public void fire4(int playerX, int playerY) {
        if (mBulletCounter % fire4_interval < fire4_bulletCount) {
            // Integer division turns counter % 100 into an angle from 80 to 99 that rises one
            // degree every 5 ticks. Counter 137 gives 37 / 5 = 7, so the angle is 87. It fires on
            // the first fire4_bulletCount ticks of each interval.
            shootAngleSpread(mRect.centerX(), mRect.bottom, (mBulletCounter % 100)/5+80, fire4_speed, 16, 5, 1, 13);
        }
    }

    // Spread aimed at the player's position taken at the start of each burst
    @Override
    public void fire5(int playerX, int playerY) {
        if (mBulletCounter % fire5_interval == 0) {
            // The aim is taken before the burst check, because tick 0 satisfies both conditions.
            // The first bullet therefore uses the fresh angle, and ticks 1 and 2 reuse it even if
            // the player has moved.
            mAngle = targetAngle();
        }
        if (mBulletCounter % fire5_interval < 3) {
            shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle, fire5_speed, 20, 3, 1, 8);
        }
    }

    @Override
    public void initEasy() {
        // On easy, fire1 bursts three ticks in every 32, and fire4 and fire5 both run on 40-tick
        // cycles.
        fire1_interval = 28+4;
        fire1_bulletCount = 3;
        fire1_speed = Constants.THREE;

        fire2_interval = 10;
        fire2_speed = Constants.THREE;

        fire3_interval = 120;
        fire3_speed = Constants.TWO;

        fire4_interval = 40;
        fire4_bulletCount = 3;
        fire4_speed = Constants.THREE;

        fire5_interval = 40;
        fire5_speed = Constants.THREE;
    }

    @Override
    public void initNormal() {
        fire1_interval = 22+4;
        fire1_bulletCount = 3;
        fire1_speed = Constants.FIVE;

        fire2_interval = 9;
        fire2_speed = Constants.FOUR;

        fire3_interval = 90;
        fire3_speed = Constants.FOUR;

        fire4_interval = 25;
        fire4_bulletCount = 3;
        fire4_speed = Constants.FIVE;

        fire5_interval = 30;
        fire5_speed = Constants.FOUR;
    }

    @Override
    public void initHard() {
        fire1_interval = 14+4;
        fire1_bulletCount = 4;
        fire1_speed = Constants.FIVE;

        fire2_interval = 6;
        fire2_speed = Constants.FIVE;

        fire3_interval = 70;
        fire3_speed = Constants.FIVE;

        fire4_interval = 20;
        fire4_bulletCount = 3;
        fire4_speed = Constants.FIVE;

        fire5_interval = 24;
        fire5_speed = Constants.FIVE;
    }

    @Override
    public void initInsane() {
        fire1_interval = 13+2;
        fire1_bulletCount = 6;
        fire1_speed = Constants.SIX;

        fire2_interval = 5;
        fire2_speed = Constants.FIVE;

        fire3_interval = 60;
        fire3_speed = Constants.SIX;

        fire4_interval = 15;
        fire4_bulletCount = 3;
        fire4_speed = Constants.FIVE;

        fire5_interval = 18;
        fire5_speed = Constants.SIX;
    }

}
