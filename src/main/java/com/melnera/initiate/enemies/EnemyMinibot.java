/*
 * Defines a mid-size enemy that animates by stepping mShipType through a frame range on every
 * update, so shipType() reports the current frame rather than a fixed type. Fire type 3 is a
 * heavier variant with more hitpoints and score and a larger gem. Its three patterns are timed by
 * the inherited counter mBulletCounter modulo interval fields that only the difficulty init
 * methods set, so one of those must run before any fire method.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyMinibot extends Enemy {

    /**
     * Count of update calls, used to step the animation frame.
     */
    private int mUpdate=0;
    /**
     * Aim saved by fire2 at the start of each cycle and reused for its volleys.
     */
    private int mAngle=0;
    private int fire1_interval,fire1_bulletCount;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;
    private int fire3_interval,fire3_bulletCount,fire3_interval2,fire3_bulletCount2;
    private float fire3_speed,fire3_speed2;

    public EnemyMinibot(MyPlane player, int movementType, int fireType, int x, int y, int width, int height) {
        super(player,movementType,fireType, x, y, width, height,4,2);
        // Fire type 3 gets 2200 hitpoints and 800 score, all others 700 and 400; boom() uses the
        // same test to choose the gem size.
        if(mFireType==3){
            mHitpoints = 2200;
            mScore = 800;
        }else {
            mHitpoints = 700;
            mScore = 400;
        }
        mShipType=Constants.ENEMY_MINIBOT;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        if(mFireType==3)ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_LARGE);
        else ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
    }

    /**
     * Advances the frame before delegating to the base update and returning its result. Any int
     * modulo 1 is zero, so the frame steps on every call; after ENEMY_MINIBOT4 it wraps back to
     * ENEMY_MINIBOT.
     */
    @Override
    public boolean update() {
        // Cycle through the sprite frames 18..21
        if(++mUpdate%1==0){
            ++mShipType;
            if(mShipType>Constants.ENEMY_MINIBOT4) mShipType=Constants.ENEMY_MINIBOT;
        }
        return super.update();
    }

    /**
     * Three rings per cycle, firing at residues interval - interval/3, interval - interval/6 and
     * 0: for interval 60 that is 40, 50 and 0, and for 50 it is 34, 42 and 0. The fifth argument
     * is counter/8*2 with the division done first, so it grows by 2 every 8 ticks (10, 12 and 14
     * at counter 40, 50 and 60).
     */
    @Override
    public void fire1(int player_x, int player_y) {

        if (mBulletCounter % fire1_interval == 0) {
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire1_speed, 30 * Constants.MULTIPLIER, mBulletCounter/8*2, 90, fire1_bulletCount, 0, 18, false);
        }
        if ((mBulletCounter+fire1_interval/6)%fire1_interval==0) {
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire1_speed, 30 * Constants.MULTIPLIER, mBulletCounter/8*2, 270, fire1_bulletCount, 0, 16, false);
        }
        if ((mBulletCounter+fire1_interval/3)%fire1_interval==0) {
            shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire1_speed, 30 * Constants.MULTIPLIER, mBulletCounter/8*2, 90, fire1_bulletCount, 0, 18, false);
        }
    }

    @Override
    public void fire2(int player_x, int player_y) {
        // Because of the else, residue 0 only re-aims; residues 1 to 3 each fire a 15-bullet
        // spread along the stored angle, so three volleys share one aim per cycle.
        if (mBulletCounter % fire2_interval == 0) mAngle = this.targetAngle();
        else if (mBulletCounter % fire2_interval < 4) {
            shootAngleSpread(mRect.centerX(), mRect.centerY(), mAngle, fire2_speed, 12, 15, 3, 39);
        }
    }

    @Override
    public void fire3(int player_x, int player_y) {

        // Three shapes per cycle, from the top-left, top-right and bottom centre, at residues 0,
        // interval/7 and interval/5 with integer division. Interval 36 gives 0, 5 and 7; interval
        // 50 gives 0, 7 and 10; interval 25 gives 0, 3 and 5.
        if (mBulletCounter % fire3_interval == 0)
            shootAdvancedShapeCircle(mRect.left, mRect.top, fire3_speed, 10 * Constants.FOUR, 0,90, 4, fire3_bulletCount,0,14, false);
        if (mBulletCounter % fire3_interval == fire3_interval/7)
            shootAdvancedShapeCircle(mRect.right, mRect.top, fire3_speed, 10 * Constants.FOUR,0, 270, 4, fire3_bulletCount,0,7, false);
        if (mBulletCounter % fire3_interval == fire3_interval/5)
            shootAdvancedShapeCircle(mRect.centerX(), mRect.bottom, fire3_speed, 10 * Constants.FOUR, 0,90, 4, fire3_bulletCount,0,9, false);
        // A separate ring every fire3_interval2 ticks, whose start angle (counter*3+1) % 360 moves
        // with the counter: 1 at counter 120 and 10 at counter 123.
        if (mBulletCounter % fire3_interval2 == 0)
            shootAngleCircle(mRect.centerX(), mRect.centerY(), fire3_speed2, (mBulletCounter*3+1)%360, fire3_bulletCount2, 3, 39, false);

    }

    @Override
    public void fire4(int player_x, int player_y) {
    }

    @Override
    public void fire5(int player_x, int player_y) {
    }

    @Override
    public void initEasy() {
        fire1_interval = 60;
        fire1_speed = Constants.THREE;
        fire1_bulletCount = 15;
        fire2_interval = 35;
        fire2_speed = Constants.THREE;
        fire3_interval = 50;
        fire3_speed = Constants.TWO;
        fire3_bulletCount = 12;
        fire3_interval2 = 4;
        fire3_bulletCount2 = 4;
        fire3_speed2 = Constants.THREE;

    }

    @Override
    public void initNormal() {
        fire1_interval = 60;
        fire1_speed = Constants.FOUR;
        fire1_bulletCount = 20;
        fire2_interval = 24;
        fire2_speed = Constants.THREE;
        fire3_interval = 36;
        fire3_speed = Constants.TWO;
        fire3_bulletCount = 20;
        fire3_interval2 = 3;
        fire3_bulletCount2 = 4;
        fire3_speed2 = Constants.THREE;
    }

    @Override
    public void initHard() {
        fire1_interval = 50;
        fire1_speed = Constants.FOUR;
        fire1_bulletCount = 24;
        fire2_interval = 16;
        fire2_speed = Constants.FOUR;
        fire3_interval = 30;
        fire3_speed = Constants.TWO;
        fire3_bulletCount = 24;
        fire3_interval2 = 3;
        fire3_bulletCount2 = 6;
        fire3_speed2 = Constants.FOUR;
    }

    /**
     * Insane shortens every cycle and fires the centre ring every 2 ticks with 8 bullets.
     */
    @Override
    public void initInsane() {
        fire1_interval = 40;
        fire1_speed = Constants.FIVE;
        fire1_bulletCount = 30;
        fire2_interval = 12;
        fire2_speed = Constants.FOUR;
        fire3_interval = 25;
        fire3_speed = Constants.TWO;
        fire3_bulletCount = 36;
        fire3_interval2 = 2;
        fire3_bulletCount2 = 8;
        fire3_speed2 = Constants.FIVE;
    }
}
