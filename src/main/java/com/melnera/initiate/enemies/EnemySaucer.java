/*
 * A large enemy that fires from five points along its edge, stored as offsets from its rectangle's
 * top-left corner and computed once from the size given to the constructor. fire1 and fire2 shoot
 * from all five points, fire1 as angled spreads and fire2 as an aimed fan at four speeds. fire3
 * and fire4 shoot circles from the centre whose start angles turn in opposite directions, and they
 * share fire3's interval and speed. The init methods set these rates and must run first, since
 * zero intervals make the modulo throw ArithmeticException.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemySaucer extends Enemy{

    private int fire1_interval;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed_multiplier;
    private int fire3_interval;
    private float fire3_speed;
    private float mFireX1, mFireX2, mFireX3, mFireX4, mFireX5;
    private float mFireY1, mFireY2, mFireY3, mFireY4, mFireY5;

    public EnemySaucer(MyPlane plane, int moveType, int fireType, int startX, int startY, int sizeX, int sizeY){
        super(plane, moveType, fireType, startX, startY, sizeX, sizeY, 4.0f, 2.0f);
        if(fireType==3){
            mHitpoints = 1600.0f;
        }
        else {
            mHitpoints = 1300.0f;
        }
        mScore = 500;
        mShipType = Constants.ENEMY_SAUCER;
        // The first point sits Constants.TEN left of the rectangle, and the others step across to
        // its right edge; sizeX / 2 is integer division.
        mFireX1 = -Constants.TEN;
        mFireX2 = sizeX*0.10f;
        mFireX3 = sizeX/2;
        mFireX4 = sizeX*0.825f;
        mFireX5 = sizeX;
        mFireY1 = sizeY*0.75f;
        mFireY2 = sizeY;
        mFireY3 = sizeY;
        mFireY4 = sizeY*0.86f;
        mFireY5 = sizeY*0.67f;
    }

    public int shipType(){
        return mShipType;
    }

    public void boom(){
        // Fire type 3 clears its bullets before dropping the three gems.
        if(mFireType==3)
            removeAllBullets();
        ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_SMALL);
        ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_SMALL);
        ShooterThread.addGem(mRect.centerX(), mRect.bottom, Constants.GEM_MEDIUM);
    }

    public void fire1(int targetX, int targetY){
        // spread
        if(mBulletCounter%(fire1_interval/2)==0){
            int offset;
            if(mBulletCounter%fire1_interval==0) {
                offset = 0;
            }
            else{
                offset = 20;
            }
            shootAngleSpread(mRect.left + mFireX1, mRect.top + mFireY1, offset+180, fire1_speed, 5, 4, 1, 20);
            shootAngleSpread(mRect.left + mFireX2, mRect.top + mFireY2, offset+135, fire1_speed, 5, 4, 1, 20);
            shootAngleSpread(mRect.left + mFireX3, mRect.top + mFireY3, offset+90, fire1_speed, 5, 4, 1, 20);
            shootAngleSpread(mRect.left + mFireX4, mRect.top + mFireY4, offset+45, fire1_speed, 5, 4, 1, 20);
            shootAngleSpread(mRect.left + mFireX5, mRect.top + mFireY5, offset+0, fire1_speed, 5, 4, 1, 20);
        }
    }

    public void fire2(int targetX, int targetY){
        // target pyramid
        if(mBulletCounter%fire2_interval==0){
            int angle = targetAngle();
            // Four speeds, i = 4 to 7 times MULTIPLIER scaled by the difficulty multiplier, from
            // each of five points give 20 bullets per volley. The two negative offsets add 360, so
            // an aim of 10 gives 354 and 362.
            for(int i = 4; i<=7; i++) {
                shootAngle(mRect.left + mFireX1, mRect.top + mFireY1, fire2_speed_multiplier * (i *Constants.MULTIPLIER), angle - 16 + 360, 1, 18);
                shootAngle(mRect.left + mFireX2, mRect.top + mFireY2, fire2_speed_multiplier * (i *Constants.MULTIPLIER), angle - 8 + 360, 1, 18);
                shootAngle(mRect.left + mFireX3, mRect.top + mFireY3, fire2_speed_multiplier * (i *Constants.MULTIPLIER), angle, 1, 18);
                shootAngle(mRect.left + mFireX4, mRect.top + mFireY4, fire2_speed_multiplier * (i *Constants.MULTIPLIER), angle + 8, 1, 18);
                shootAngle(mRect.left + mFireX5, mRect.top + mFireY5, fire2_speed_multiplier * (i *Constants.MULTIPLIER), angle + 16, 1, 18);
            }
        }
    }

    public void fire3(int targetX, int targetY){
        if(mBulletCounter%fire3_interval==0){
            // The start angle (counter % 90) * 2 climbs through 0 to 178, while fire4's 360 -
            // counter % 90 falls from 360 to 271.
            shootAdvancedShapeCircle(mRect.centerX(), mRect.centerY(), fire3_speed, 0, (mBulletCounter%90)*2,
                    90, 1, 12, 4, 39, false);
        }
    }

    public void fire4(int targetX, int targetY) {
        if(mBulletCounter%fire3_interval==0) {
            shootAdvancedShapeCircle(mRect.centerX(), mRect.centerY(), fire3_speed, 0, 360 - (mBulletCounter%90),
                    90, 1, 12, 4, 399, false);
        }
    }

    public void fire5(int targetX, int targetY){  }

    public void initEasy(){
        fire1_interval = 45;
        fire1_speed = Constants.THREE;
        fire2_interval = 12;
        fire2_speed_multiplier = 0.4f;
        fire3_interval = 10;
        fire3_speed = Constants.TWO;

    }
    public void initNormal(){
        fire1_interval = 30;
        fire1_speed = Constants.THREE;
        fire2_interval = 10;
        fire2_speed_multiplier = 0.6f;
        fire3_interval = 6;
        fire3_speed = Constants.TWO;
    }
    public void initHard(){
        fire1_interval = 24;
        fire1_speed = Constants.FOUR;
        fire2_interval = 10;
        fire2_speed_multiplier = 0.8f;
        fire3_interval = 4;
        fire3_speed = Constants.THREE;
    }
    public void initInsane(){
        fire1_interval = 16;
        fire1_speed = Constants.FOUR;
        fire2_interval = 8;
        fire2_speed_multiplier = 1.0f;
        fire3_interval = 3;
        fire3_speed = Constants.THREE;
    }
}
