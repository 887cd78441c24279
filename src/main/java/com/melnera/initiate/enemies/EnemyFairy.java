/*
 * Defines a fairy enemy that only has patterns for fire types 1 and 5, timed by windows over
 * mBulletCounter. Fire type 1 pulses rings during part of every 100-count cycle. Fire type 5, a
 * much tougher variant, alternates rotating rings with volleys of aimed shots from points around
 * the fairy, and drops more gems on death. The init methods set ring sizes and intervals and must
 * run before firing because the intervals are modulo divisors.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyFairy extends Enemy {

    private int fire1_interval;
    private int fire1_bulletCount;
    private float fire1_speedMultiplier;
    private int fire5_interval;
    private int fire5_bulletCount;
    private int fire5_interval1;

    public EnemyFairy(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 4.0f, 2.0f);
        mHitpoints = 200;
        mShipType = Constants.ENEMY_FAIRY;
        mScore = 200;
        // Fire type 5 gets 1300 hit points and 600 score instead of 200 and 200.
        if (fireType == 5) {
            mHitpoints = 1300;
            mScore = 600;
        }
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        // Type 5 drops a large gem at the center and small gems at the top-left, top-right and
        // bottom-right corners; others drop one medium gem.
        if (mFireType == 5) {
            ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_LARGE);
            ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_SMALL);
            ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_SMALL);
            ShooterThread.addGem(mRect.right, mRect.bottom, Constants.GEM_SMALL);
        } else {
            ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
        }
    }

    @Override
    public void fire1(int playerX, int playerY) {
        // Rings fire only while counter mod 100 is 0 to 60, at multiples of fire1_interval on the
        // raw counter; on normal, 0, 16, 32 and 48 fire, 64, 80 and 96 fall outside, and 112 fires
        // again.
        if (mBulletCounter % 100 <= 60) {
            if (mBulletCounter % fire1_interval == 0) {
                shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.FOUR * fire1_speedMultiplier, 0, fire1_bulletCount, 1, 2, false);
            }
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
    }

    @Override
    public void fire3(int playerX, int playerY) {
    }

    @Override
    public void fire4(int playerX, int playerY) {
    }

    @Override
    public void fire5(int playerX, int playerY) {
        // In each 60-count cycle the first ten counts fire rings whose start angle equals counter
        // mod 60; on hard, counters 60, 63, 66 and 69 give angles 0, 3, 6 and 9.
        if (mBulletCounter % 60 < 10) {
            if (mBulletCounter % fire5_interval1 == 0) {
                shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.THREE, mBulletCounter % 60, fire5_bulletCount, 0, 13, false);
            }
        }
        // Counts 31 to 39 fire rings at 360 minus counter mod 60, turning the other way; on hard,
        // 93, 96 and 99 give 327, 324 and 321.
        if (mBulletCounter % 60 > 30 && mBulletCounter % 60 < 40) {
            if (mBulletCounter % fire5_interval1 == 0) {
                shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.THREE, 360 - mBulletCounter % 60, fire5_bulletCount, 0, 8, false);
            }
        }
        // Six aimed shots leave from one and two widths left and right of the fairy and from its
        // top and bottom centers.
        if (mBulletCounter % fire5_interval == 0) {
            shootTarget(mRect.left - mRect.width(), mRect.centerY(), playerX, playerY, Constants.FOUR, 3, 14);
            shootTarget(mRect.left - mRect.width() * 2, mRect.centerY(), playerX, playerY, Constants.FOUR, 3, 14);
            shootTarget(mRect.centerX(), mRect.top, playerX, playerY, Constants.FOUR, 3, 14);
            shootTarget(mRect.right + mRect.width(), mRect.centerY(), playerX, playerY, Constants.FOUR, 3, 14);
            shootTarget(mRect.right + mRect.width() * 2, mRect.centerY(), playerX, playerY, Constants.FOUR, 3, 14);
            shootTarget(mRect.centerX(), mRect.bottom, playerX, playerY, Constants.FOUR, 3, 14);
        }
    }

    @Override
    public void initEasy() {
        fire1_interval = 30;
        fire1_bulletCount = 16;
        fire1_speedMultiplier = 0.7f;
        fire5_interval = 25;
        fire5_bulletCount = 12;
        fire5_interval1 = 7;
    }

    @Override
    public void initNormal() {
        fire1_interval = 16;
        fire1_bulletCount = 24;
        fire1_speedMultiplier = 0.85f;
        fire5_interval = 20;
        fire5_bulletCount = 24;
        fire5_interval1 = 4;
    }

    @Override
    public void initHard() {
        fire1_interval = 10;
        fire1_bulletCount = 30;
        fire1_speedMultiplier = 1.0f;
        fire5_interval = 20;
        fire5_bulletCount = 30;
        fire5_interval1 = 3;
    }

    @Override
    public void initInsane() {
        fire1_interval = 10;
        fire1_bulletCount = 36;
        fire1_speedMultiplier = 1.0f;
        fire5_interval = 15;
        fire5_bulletCount = 36;
        fire5_interval1 = 3;
    }

}
