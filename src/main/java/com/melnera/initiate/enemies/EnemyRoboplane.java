/*
 * A small enemy that animates by stepping its ship type through the frame constants on every
 * update, and shoots paired straight bullets or single aimed bullets at rates set by the init
 * methods. A random phase of 0 to 5, chosen at construction, is added to the counter for the aimed
 * patterns, so enemies of this type created together need not fire on the same counter values.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyRoboplane extends Enemy{

    private int fire1_interval;
    private int fire1_bulletCount;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;
    private int mUpdate = 0;
    private int interval;

    public EnemyRoboplane(MyPlane plane, int moveType, int fireType, int startX, int startY, int sizeX, int sizeY){
        super(plane, moveType, fireType, startX, startY, sizeX, sizeY, 4.0f, 2.0f);
        mHitpoints = 50.0f;
        mShipType = Constants.ENEMY_ROBOPLANE;
        interval = Constants.random.nextInt(6);
        mScore = 200;
    }

    public int shipType(){
        return mShipType;
    }

    public void boom(){
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
    }

    @Override
    public boolean update(){
        // cycle through the animation frames 14..17
        if( (++mUpdate)%1==0 ) {
            mShipType++;
            if (mShipType > Constants.ENEMY_ROBOPLANE4)
                mShipType = Constants.ENEMY_ROBOPLANE;
        }
        return super.update();
    }

    public void fire1(int targetX, int targetY){
        // double, straight
        if(mBulletCounter%fire1_interval<fire1_bulletCount){
            shootStraight(mRect.left, mRect.bottom, fire1_speed, 1, 18);
            shootStraight(mRect.right, mRect.bottom, fire1_speed, 1, 18);
        }
    }

    public void fire2(int targetX, int targetY){
        // single, target
        if((mBulletCounter+interval)%fire2_interval==0) {
            shootTarget(fire2_speed, 1, 9);
        }
    }

    public void fire3(int targetX, int targetY){
        // target
        if((mBulletCounter+interval)%fire2_interval==0){
            shootTarget(fire2_speed, 1, 20);
        }
    }

    public void fire4(int targetX, int targetY){ }
    public void fire5(int targetX, int targetY){ }

    public void initEasy(){
        // Only easy randomizes this interval, to a value from 20 to 29.
        fire1_interval = 20 + Constants.random.nextInt(10);
        fire1_bulletCount = 2;
        fire1_speed = Constants.THREE;
        fire2_interval = 10;
        fire2_speed = Constants.THREE;
    }
    public void initNormal(){
        fire1_interval = 15;
        fire1_bulletCount = 3;
        fire1_speed = Constants.FOUR;
        fire2_interval = 7;
        fire2_speed = Constants.FIVE;
    }
    public void initHard(){
        fire1_interval = 12;
        fire1_bulletCount = 3;
        fire1_speed = Constants.FIVE;
        fire2_interval = 5;
        fire2_speed = Constants.SIX;
    }
    public void initInsane(){
        fire1_interval = 9;
        fire1_bulletCount = 3;
        fire1_speed = Constants.SIX;
        fire2_interval = 4;
        fire2_speed = Constants.SEVEN;
    }
}
