/*
 * Defines the fish enemy, a weak 25-hit-point shooter timed off mBulletCounter: fire type 1 sends
 * straight shots and fire type 2 sends short aimed bursts. The other fire types shoot nothing, and
 * death drops one small gem. The init methods set intervals that serve as modulo divisors, so one
 * must run before firing.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyFish extends Enemy {

    private int fire1_interval;
    private float fire1_speed;
    private int fire2_interval;
    private int fire2_bulletCount;
    private float fire2_speed;

    public EnemyFish(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 4.0f, 2.0f);
        mHitpoints = 25;
        mShipType = Constants.ENEMY_FISH;
        mScore = 100;
    }

    @Override
    public void fire1(int playerX, int playerY) {
        // One straight shot every fire1_interval counts, e.g. counters 0, 8, 16 on normal.
        if (mBulletCounter % fire1_interval == 0) {
            shootStraight(fire1_speed, 1, 12);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        // Shoots on the first fire2_bulletCount counts of each period; insane gives 5 aimed shots
        // out of every 9 counts, easy 1 of 15.
        if (mBulletCounter % fire2_interval < fire2_bulletCount) {
            shootTarget(fire2_speed, 1, 2);
        }
    }

    @Override
    public void fire3(int playerX, int playerY) {
    }

    @Override
    public void fire4(int playerX, int playerY) {
    }

    @Override
    public void fire5(int playerX, int playerY) {
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_SMALL);
    }

    /**
     * Difficulty only shortens the straight-shot interval; its speed stays TWO.
     */
    @Override
    public void initEasy() {
        fire1_interval = 10;
        fire1_speed = Constants.TWO;
        fire2_interval = 15;
        fire2_bulletCount = 1;
        fire2_speed = Constants.THREE;
    }

    @Override
    public void initNormal() {
        fire1_interval = 8;
        fire1_speed = Constants.TWO;
        fire2_interval = 10;
        fire2_bulletCount = 2;
        fire2_speed = Constants.FOUR;
    }

    @Override
    public void initHard() {
        fire1_interval = 5;
        fire1_speed = Constants.TWO;
        fire2_interval = 8;
        fire2_bulletCount = 2;
        fire2_speed = Constants.FIVE;
    }

    @Override
    public void initInsane() {
        fire1_interval = 4;
        fire1_speed = Constants.TWO;
        fire2_interval = 9;
        fire2_bulletCount = 5;
        fire2_speed = Constants.SIX;

    }

}
