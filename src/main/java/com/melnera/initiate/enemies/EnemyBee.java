/*
 * Defines a bee enemy with 450 hitpoints that drops one medium gem when destroyed. It has three
 * attack patterns: a ring whose start angle turns a little on each volley, targeted shots, and a
 * star shape aimed at the player's position. Each pattern fires only on ticks where mBulletCounter
 * is a multiple of its own interval. Those intervals, speeds and counts start at zero, and one of
 * the four init methods must set them before any fire method runs, since a modulo by zero throws
 * ArithmeticException. fire4 and fire5 do nothing.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyBee extends Enemy {
    // Variables pertinent only to this enemy.

    private int fire1_interval, fire1_bulletCount;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;
    private int fire3_interval;
    private float fire3_speed;

    public EnemyBee(MyPlane plane, int movementType, int fireType, int startX,
                    int startY, int width, int height) {
        super(plane, movementType, fireType, startX, startY, width, height, 4.0f, 2.0f);

        // Three times 150 gives 450 hitpoints. The assignment runs after super, so it replaces
        // whatever the base constructor stored.
        mHitpoints = 150*3;
        mShipType = Constants.ENEMY_BEE;
        mScore = 400;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
    }

    // Rotating circle
    @Override
    public void fire1(int playerX, int playerY) {
        // The ring's start angle advances 4 degrees per volley. With the normal interval of 16,
        // counter 48 gives 48 / 16 = 3, so the ring starts at 12 degrees; after 90 volleys, 90 × 4
        // = 360, so it wraps back to 0.
        if (mBulletCounter % fire1_interval == 0) {
            shootAngleCircle(mRect.centerX(), mRect.centerY(), fire1_speed,
                    ((mBulletCounter / fire1_interval) * 4) % 360,
                    fire1_bulletCount, 3, 399, false);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        if (mBulletCounter % fire2_interval == 0) {
            shootTarget(fire2_speed, 3, 39);
        }
    }

    // Star shape aimed at the player
    @Override
    public void fire3(int playerX, int playerY) {
        if (mBulletCounter % fire3_interval == 0) {
            shootShapeStar(mRect.centerX(), mRect.centerY(),
                    playerX, playerY, fire3_speed, 40 * Constants.MULTIPLIER, 5, 4, 2, 6,
                    false);
        }
    }

    @Override
    public void fire4(int playerX, int playerY) {

    }

    @Override
    public void fire5(int playerX, int playerY) {

    }

    @Override
    public void initEasy() {
        fire1_interval = 24;
        fire1_speed = Constants.THREE;
        fire1_bulletCount = 12;

        // This adds a random 0..6 to the base, so the easy interval falls in 15..21. Each bee
        // keeps its own draw until an init method runs again.
        fire2_interval = 15 + Constants.random.nextInt(7);
        fire2_speed = Constants.TWO;

        fire3_interval = 35;
        fire3_speed = Constants.THREE;
    }

    @Override
    public void initNormal() {
        fire1_interval = 16;
        fire1_speed = Constants.FOUR;
        fire1_bulletCount = 18;

        fire2_interval = 11 + Constants.random.nextInt(7);
        fire2_speed = Constants.THREE;

        fire3_interval = 28;
        fire3_speed = Constants.FOUR;
    }

    @Override
    public void initHard() {
        fire1_interval = 12;
        fire1_speed = Constants.FIVE;
        fire1_bulletCount = 24;

        fire2_interval = 9 + Constants.random.nextInt(6);
        fire2_speed = Constants.FOUR;

        fire3_interval = 23;
        fire3_speed = Constants.FIVE;
    }

    @Override
    public void initInsane() {
        fire1_interval = 8;
        fire1_speed = Constants.FIVE;
        fire1_bulletCount = 24;

        fire2_interval = 5 + Constants.random.nextInt(6);
        fire2_speed = Constants.FOUR;

        fire3_interval = 18;
        fire3_speed = Constants.FIVE;
    }

}
