/*
 * A heavy enemy with five fire patterns: aimed rings, a four-speed aimed volley, two rains spread
 * across the playable width, and, for fire5, a 40-count cycle of rings whose bullets are unpaused
 * together plus stars alternating from the two side borders. Each pattern decides from
 * mBulletCounter whether to shoot on this call and takes its rates from fields that an init method
 * sets. An init method must run first, because zero intervals make the modulo throw
 * ArithmeticException.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyOctomen extends Enemy{

    private int fire1_interval;
    private int fire1_bulletCount;
    private int fire1_fireCount;
    private int fire2_interval;
    private int fire3_interval;
    private int fire3_spread;
    private int fire4_interval;
    private int fire4_spread;
    private int fire5_interval;
    private int fire5_bulletCount;
    private float fire5_speedMultiplier;

    public EnemyOctomen(MyPlane plane, int moveType, int fireType, int startX, int startY, int sizeX, int sizeY){
        super(plane, moveType, fireType, startX, startY, sizeX, sizeY, 4.0f, 2.0f);
        mHitpoints = 700.0f;
        mShipType = Constants.ENEMY_OCTOMEN;
        // Fire type 5 is tougher and invincible, and its rectangle grows by a quarter of its width
        // and height on each side, so a 100-wide rectangle becomes 150 wide. The branch reads
        // mFireType, not the parameter.
        if(mFireType==5){
            mHitpoints = 3500.0f;
            mScore = 250;
            mRect.inset(-mRect.width()/4.0f, -mRect.height()/4.0f);
            mInvincible = true;
        }
        else if(mFireType==3) {
            mHitpoints = 1300.0f;
            mScore = 900;
        }
    }

    public void fire1(int targetX, int targetY){
        // Target many
        if(mBulletCounter%35<=(fire1_interval*fire1_fireCount) && mBulletCounter%fire1_interval==0){
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), Constants.FOUR, 0,
                    (mBulletCounter/5)*6, 90, fire1_bulletCount, 0, 7, false);
        }
    }

    public void fire2(int targetX, int targetY){
        // Target 4
        if(mBulletCounter%fire2_interval==0){
            // Four aimed spreads per volley, identical except for speeds MULTIPLIER times 2, 3, 4
            // and 5.
            for(int i = 2; i<6; i++)
            shootTargetSpread(mRect.centerX(), mRect.centerY(), targetX, targetY, Constants.MULTIPLIER*i, 10, 0, 3, 0, 15);
        }
    }

    public void fire3(int targetX, int targetY){
        // rain
        if(mBulletCounter%fire3_interval==0){
            for(int i = 0; i<fire3_spread; i++){
                // Splits the playable width into fire3_spread columns and shoots from y 0 in each
                // one. The jitter term is the column width modulo an odd divisor that grows with
                // the counter, so it stays between 0 and the column width: a 100-wide column at
                // counter / spread = 10 gives 100 % 21 = 16.
                shootAngleSpread(
                        Constants.LEFT_BORDER+i*Constants.PLAYABLE_WIDTH/fire3_spread+( (Constants.PLAYABLE_WIDTH/fire3_spread) % ((mBulletCounter/fire3_spread)*2+1) ),
                        0, 90, Constants.THREE, 15, 3, 1, 15
                );
            }
        }
    }

    public void fire4(int targetX, int targetY){
        // rain
        if(mBulletCounter%fire4_interval==0){
            for(int i = 0; i<fire4_spread; i++){
                // Same rain as fire3, but using fire4_interval, fire4_spread and a last argument
                // of 18.
                shootAngleSpread(
                        Constants.LEFT_BORDER+i*Constants.PLAYABLE_WIDTH/fire4_spread+( (Constants.PLAYABLE_WIDTH/fire4_spread) % ((mBulletCounter/fire4_spread)*2+1) ),
                        0, 90, Constants.THREE, 15, 3, 1, 18
                );
            }
        }
    }

    public void fire5(int targetX, int targetY){
        if(mBulletCounter%40==5){
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), Constants.SIX, Constants.MULTIPLIER*15, mBulletCounter%40, 45, fire5_bulletCount, 1, 9, true);
        }
        else if(mBulletCounter%40==10){
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), Constants.FIVE, Constants.MULTIPLIER*20, mBulletCounter%40, 315, fire5_bulletCount, 0, 20, true);
        }
        else if(mBulletCounter%40==25){
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), Constants.FOUR, Constants.MULTIPLIER*30, mBulletCounter%40, 45, fire5_bulletCount, 3, 9, true);
        }
        else if(mBulletCounter%40==20) {
            // At offset 20 of the 40-count cycle every bullet in mBullets is unpaused. This comes
            // after the rings at offsets 5 and 10 and before the ring at 25, which is reached only
            // at the next cycle's offset 20.
            for (int i = mBullets.size() - 1; i >= 0; i--) {
                mBullets.elementAt(i).unpause();
            }
        }
        // Stars alternate from the left and right borders half an interval apart: on hard,
        // interval 25 and half 12, the left fires at 0 and 25 and the right at 13 and 38.
        if(mBulletCounter%fire5_interval==0){
            shootShapeStar(Constants.LEFT_BORDER, 0,
                    targetX, targetY,
                    Constants.FIVE*fire5_speedMultiplier, Constants.MULTIPLIER*60, 4, 4, 1, 6, false);
        }
        else if((mBulletCounter+(fire5_interval/2))%fire5_interval==0){
            shootShapeStar(Constants.LEFT_BORDER+Constants.PLAYABLE_WIDTH, 0,
                    targetX, targetY,
                    Constants.FIVE*fire5_speedMultiplier, Constants.MULTIPLIER*60, 4, 4, 1, 6, false);
        }
    }

    @Override
    public int shipType(){
        return mShipType;
    }

    @Override
    public void boom(){
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_LARGE);
        if(mFireType==5) {
            // Removes from the end of mBullets toward the start, so no index shifts before it is
            // visited; the four small gems go to the corners of the enlarged rectangle.
            if (!mBullets.isEmpty())
                for (int i = mBullets.size() - 1; i >= 0; i--)
                    mBullets.removeElementAt(i);
            ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_SMALL);
            ShooterThread.addGem(mRect.left, mRect.bottom, Constants.GEM_SMALL);
            ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_SMALL);
            ShooterThread.addGem(mRect.right, mRect.bottom, Constants.GEM_SMALL);
        }
        else if(mFireType==4)
            removeAllBullets();
    }

    public void initEasy(){
        fire1_bulletCount = 12;
        fire1_interval = 10;
        fire1_fireCount = 2;
        fire2_interval = 45;
        fire3_interval = 16;
        fire3_spread = 4;
        fire4_interval = 24;
        fire4_spread = 3;
        fire5_bulletCount = 12;
        fire5_interval = 60;
        fire5_speedMultiplier = 0.7f;
    }
    public void initNormal(){
        fire1_bulletCount = 16;
        fire1_interval = 6;
        fire1_fireCount = 3;
        fire2_interval = 40;
        fire3_interval = 10;
        fire3_spread = 7;
        fire4_interval = 14;
        fire4_spread = 5;
        fire5_bulletCount = 20;
        fire5_speedMultiplier = 0.9f;
        fire5_interval = 34;
    }
    public void initHard(){
        fire1_bulletCount = 20;
        fire1_interval = 5;
        fire1_fireCount = 3;
        fire2_interval = 35;
        fire3_interval = 10;
        fire3_spread = 8;
        fire4_interval = 13;
        fire4_spread = 6;
        fire5_bulletCount = 24;
        fire5_speedMultiplier = 0.9f;
        fire5_interval = 25;
    }
    public void initInsane(){
        fire1_bulletCount = 24;
        fire1_interval = 5;
        fire1_fireCount = 3;
        fire2_interval = 30;
        fire3_interval = 8;
        fire3_spread = 8;
        fire4_interval = 11;
        fire4_spread = 6;
        fire5_bulletCount = 30;
        fire5_speedMultiplier = 1.0f;
        fire5_interval = 16;
    }
}
