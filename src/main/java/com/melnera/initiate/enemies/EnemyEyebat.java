/*
 * Defines an eyebat enemy whose hit points, hitbox and bullet patterns depend on the fire type.
 * Each fireN method tests the shared mBulletCounter against per-difficulty intervals to decide
 * when to shoot. One of the init methods must fill those intervals before any fire method runs,
 * since a zero divisor in the modulo checks throws ArithmeticException. A random offset drawn at
 * construction lengthens some periods per instance, and boom drops gems and, for fire type 1,
 * releases a death ring.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyEyebat extends Enemy {

    private int fire1_interval;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;
    private float fire2_speed2;
    private int fire2_bulletCount;
    private int fire3_interval;
    private float fire3_speed;
    private int fire4_interval;
    private float fire4_speed;
    private int fire5_interval;
    private float fire5_speed;
    private int boom_bulletCount;
    /**
     * Random offset from 0 to 6, added to the fire1, fire4 and fire5 periods and used in the fire4
     * angle, so eyebats built together drift out of step.
     */
    private int interval;

    public EnemyEyebat(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 4.0f, 2.0f);
        mHitpoints = 50;
        interval = Constants.random.nextInt(7);
        mShipType = Constants.ENEMY_EYEBAT;
        if (fireType == 2) {
            mHitpoints = 450;
        } else if (fireType == 3) {
            mHitpoints = 300;
        } else if (fireType == 4 || fireType == 5) {
            // Types 4 and 5 get a hitbox inset by a sixth of the width and height, along with the
            // lowest hit points.
            mRect.inset(width / 6, height / 6);
            mHitpoints = 25;
        }
        mScore = 400;
    }

    @Override
    public void fire1(int playerX, int playerY) {
        // Period is fire1_interval plus the offset; on normal with offset 4 this fires at counter
        // 0, 19, 38.
        if (mBulletCounter % (fire1_interval + interval) == 0) {
            shootTarget(fire1_speed, 1, 13);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        if (mBulletCounter % this.fire2_interval == 0) {
            shootAngle(mRect.centerX(), mRect.bottom, fire2_speed, Constants.random.nextInt(60) + 60, 1, 16);
        }
        // Only while not moving vertically, the first fire2_bulletCount counts of each period add
        // a three-way aimed spread, so normal fires it at counts 0, 1 and 2 of every 22.
        if (mSpeedY == 0 && mBulletCounter % this.fire2_interval < fire2_bulletCount) {
            shootTargetSpread(mRect.centerX(), mRect.centerY(), playerX, playerY, fire2_speed2, 16, 0, 3, 1, 2);
        }
    }

    @Override
    public void fire3(int playerX, int playerY) {
        if (mSpeedY == 0 && mBulletCounter % this.fire3_interval == 0) {
            shootShapeStar(mRect.centerX(), mRect.centerY(), playerX, playerY, fire3_speed, 40 * Constants.MULTIPLIER, 2, 4, 1, 8, false);
        }
    }

    @Override
    public void fire4(int playerX, int playerY) {
        if (mBulletCounter % (fire4_interval + interval) == 0) {
            // Start angle is (counter mod 5) times 2 times the offset; with offset 1 the normal
            // period is 7, so counter 14 gives 4*2*1 = 8 and counter 21 gives 2, while an offset
            // of 0 keeps the angle at 0.
            shootAngleCircle(mRect.centerX(), mRect.centerY(), fire4_speed, mBulletCounter % 5 * 2 * interval, 5, 1, 17, false);
        }
    }

    @Override
    public void fire5(int playerX, int playerY) {
        // Fires on the first three counts of each period, giving a three-shot aimed burst.
        if (mBulletCounter % (fire5_interval + interval) < 3) {
            shootTarget(fire5_speed, 0, 7);
        }
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        // Only fire type 1 releases a death ring, of boom_bulletCount bullets starting at angle 0.
        if (this.mFireType == 1) {
            shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.TWO, 0, boom_bulletCount, 0, 4, false);
        }
        ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_MEDIUM);
        ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_MEDIUM);
    }

    /**
     * Difficulty presets: later tiers shorten intervals, raise speeds and enlarge the death ring
     * from 12 to 36 bullets.
     */
    @Override
    public void initEasy() {
        fire1_interval = 28;
        fire1_speed = Constants.TWO;
        fire2_interval = 35;
        fire2_bulletCount = 3;
        fire2_speed = Constants.TWO;
        fire2_speed2 = Constants.THREE;
        fire3_interval = 35;
        fire3_speed = Constants.FOUR;
        fire4_interval = 12;
        fire4_speed = Constants.TWO;
        fire5_interval = 16;
        fire5_speed = Constants.FOUR;
        boom_bulletCount = 12;
    }

    @Override
    public void initNormal() {
        fire1_interval = 15;
        fire1_speed = Constants.TWO;
        fire2_interval = 22;
        fire2_bulletCount = 3;
        fire2_speed = Constants.TWO;
        fire2_speed2 = Constants.FOUR;
        fire3_interval = 22;
        fire3_speed = Constants.FOUR;
        fire4_interval = 6;
        fire4_speed = Constants.TWO;
        fire5_interval = 10;
        fire5_speed = Constants.FOUR;
        boom_bulletCount = 24;
    }

    @Override
    public void initHard() {
        fire1_interval = 11;
        fire1_speed = Constants.THREE;
        fire2_interval = 16;
        fire2_bulletCount = 3;
        fire2_speed = Constants.THREE;
        fire2_speed2 = Constants.FIVE;
        fire3_interval = 16;
        fire3_speed = Constants.FOUR;
        fire4_interval = 4;
        fire4_speed = Constants.TWO;
        fire5_interval = 7;
        fire5_speed = Constants.FOUR;
        boom_bulletCount = 30;
    }

    @Override
    public void initInsane() {
        fire1_interval = 8;
        fire1_speed = Constants.THREE;
        fire2_interval = 12;
        fire2_bulletCount = 3;
        fire2_speed = Constants.THREE;
        fire2_speed2 = Constants.FIVE;
        fire3_interval = 12;
        fire3_speed = Constants.FOUR;
        fire4_interval = 3;
        fire4_speed = Constants.TWO;
        fire5_interval = 5;
        fire5_speed = Constants.FIVE;
        boom_bulletCount = 36;
    }

}
