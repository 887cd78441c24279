/*
 * An enemy whose init methods set the timing and speed fields that fire1, fire2 and fire5 read,
 * while fire4 uses fixed values and fire3 does nothing. Each fire method decides from
 * mBulletCounter alone whether to shoot on this call, then passes the pattern to a shooting helper
 * of Enemy. One of initEasy, initNormal, initHard or initInsane must run before fire1, fire2 or
 * fire5, because the intervals start at 0 and a modulo by 0 throws ArithmeticException.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyMouth extends Enemy{

    private int fire1_interval;
    private float fire1_speed;
    private int fire1_bulletCount;
    private int fire2_interval;
    private float fire2_speed;
    private int fire5_interval;
    private int fire5_bulletCount;
    private float fire5_speed;

    public EnemyMouth(MyPlane plane, int moveType, int fireType, int startX, int startY, int sizeX, int sizeY){
        super(plane, moveType, fireType, startX, startY, sizeX, sizeY, 4.0f, 2.0f);
        // Fire type 2 gets 75 hitpoints instead of 450; every other fire type keeps 450.
        mHitpoints = 450.0f;
        if(fireType==2)
            mHitpoints = 75.0f;
        mShipType = Constants.ENEMY_MOUTH;
        mFireType = fireType;
        mScore = 700;
    }

    public void fire1(int targetX, int targetY) {
        // beam
        if (mBulletCounter % fire1_interval < fire1_bulletCount) {
            shootTargetOffset(fire1_speed,
                    330 + Constants.random.nextInt(60), 3, 16);
        }
    }

    public void fire2(int targetX, int targetY) {
        // target
        if (mBulletCounter % fire2_interval == 5) {
            shootTargetSpread(mRect.centerX(), mRect.bottom, targetX, targetY, fire2_speed, 16, 0, 3, 4, 39);
        }
    }

    public void fire3(int targetX, int targetY) {
    }

    public void fire4(int targetX, int targetY) {
        // Fires on every call, with an angle that steps down by 5 per counter value and repeats
        // every 36: counter 0 gives 360, 10 gives 310 and 35 gives 185.
        shootShapeStarPerp(Constants.FOUR, 50f, 5, 3, 360-((mBulletCounter%36)*5), 270, 4, 39, false);
    }

    public void fire5(int targetX, int targetY) {
        if (mBulletCounter % fire5_interval < fire5_bulletCount) {
            // The angle (counter % 15) * 5 cycles through 0 to 70 in steps of 5.
            shootShapeStarPerp(fire5_speed, 50f, 5, 3, (mBulletCounter % 15) * 5, 0, 4, 399, false);
        }
    }

    @Override
    public int shipType(){
        return mShipType;
    }

    @Override
    public void boom(){
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_LARGE);
    }

    public void initEasy(){
        fire1_interval = 35;
        fire1_bulletCount = 6;
        fire1_speed = Constants.FOUR;
        fire2_interval = 30;
        fire2_speed = Constants.THREE;
        fire5_interval = 30;
        fire5_bulletCount = 6;
        fire5_speed = Constants.THREE;
    }
    public void initNormal(){
        fire1_interval = 28;
        fire1_bulletCount = 6;
        fire1_speed = Constants.FIVE;
        fire2_interval = 23;
        fire2_speed = Constants.FOUR;
        fire5_interval = 23;
        fire5_bulletCount = 7;
        fire5_speed = Constants.FOUR;
    }
    public void initHard(){
        fire1_interval = 23;
        fire1_bulletCount = 7;
        fire1_speed = Constants.SIX;
        fire2_interval = 15;
        fire2_speed = Constants.FOUR;
        fire5_interval = 18;
        fire5_bulletCount = 10;
        fire5_speed = Constants.FOUR;
    }
    public void initInsane(){
        fire1_interval = 20;
        fire1_bulletCount = 8;
        fire1_speed = Constants.SEVEN;
        fire2_interval = 11;
        fire2_speed = Constants.FOUR;
        fire5_interval = 15;
        fire5_bulletCount = 12;
        fire5_speed = Constants.FOUR;
    }
}
