/*
 * An enemy with two active patterns, a ring of bullets and an aimed spread, each gated by an
 * interval that one of the four init methods sets; fire3 to fire5 are empty. An init method must
 * run before fire1 or fire2, since an interval left at 0 makes the modulo throw
 * ArithmeticException.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyMushroom extends Enemy{

    private int fire1_interval;
    private int fire1_bulletCount;
    private int fire2_interval;
    private float fire2_speed;

    public EnemyMushroom(MyPlane plane, int moveType, int fireType, int startX, int startY, int sizeX, int sizeY){
        super(plane, moveType, fireType, startX, startY, sizeX, sizeY, 4.0f, 2.0f);
        mHitpoints = 150.0f;
        mScore = 150;
        mShipType = Constants.ENEMY_MUSHROOM;
    }

    public int shipType(){
        return mShipType;
    }

    public void boom(){
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
    }

    public void fire1(int targetX, int targetY){
        // radial
        if(mBulletCounter%fire1_interval==0) {
            // The start angle is counter % 20, so successive rings rotate: on easy, with interval
            // 35, counters 35, 70 and 105 give 15, 10 and 5.
            shootAngleCircle(mRect.centerX(), mRect.centerY(), Constants.THREE, mBulletCounter % 20, fire1_bulletCount, 0, 6, false);
        }
    }

    public void fire2(int targetX, int targetY){
        // target
        if(mBulletCounter%fire2_interval==0){
            shootTargetSpread(mRect.centerX(), mRect.centerY(), targetX, targetY, fire2_speed, 12, 0, 9, 3, 8);
        }
    }

    public void fire3(int targetX, int targetY){ }
    public void fire4(int targetX, int targetY){ }
    public void fire5(int targetX, int targetY){ }

    /**
     * fire2_speed stays Constants.THREE at every level; difficulty changes only the intervals and
     * the ring size.
     */
    public void initEasy(){
        fire1_interval = 35;
        fire1_bulletCount = 6;
        fire2_interval = 25;
        fire2_speed = Constants.THREE;
    }

    public void initNormal(){
        fire1_interval = 35;
        fire1_bulletCount = 16;
        fire2_interval = 18;
        fire2_speed = Constants.THREE;
    }
    public void initHard(){
        fire1_interval = 30;
        fire1_bulletCount = 16;
        fire2_interval = 15;
        fire2_speed = Constants.THREE;
    }
    public void initInsane(){
        fire1_interval = 25;
        fire1_bulletCount = 20;
        fire2_interval = 12;
        fire2_speed = Constants.THREE;
    }
}
