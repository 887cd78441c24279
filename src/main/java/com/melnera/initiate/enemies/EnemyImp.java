/*
 * Defines a large enemy whose hitpoints, score, hit rectangle and death drop depend on the fire
 * type given at construction, plus five bullet patterns. Each fireN method takes the inherited
 * counter mBulletCounter modulo interval fields, so a pattern repeats every interval ticks. Those
 * fields are set only by the four difficulty init methods, so one must run before any fire method,
 * since a zero interval makes % throw ArithmeticException. mAngle and mAngle2 carry an aim taken
 * at the start of a cycle into its later ticks, so the shots of one burst share a direction.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyImp extends Enemy {
    /**
     * Aim angle shared by fire3, fire4 (left edge) and fire5: written at the start of their cycles
     * and read on the ticks after.
     */
    private int mAngle;
    /**
     * Right-edge aim used only by fire4.
     */
    private int mAngle2;
    /**
     * Timing and size settings per pattern, all written by the init methods; every interval must
     * be non-zero because the fire methods take the counter modulo it.
     */
    private int fire1_interval,fire1_bulletCount,fire1_interval2,fire1_bulletCount2;
    private float fire1_speed;
    private int fire2_interval,fire2_spread,fire2_bulletCount;
    private float fire2_speed;
    private int fire3_interval,fire3_spread,fire3_bulletCount,fire3_bulletCount2;
    private float fire3_speed;
    private int fire4_interval,fire4_bulletCount,fire4_interval2,fire4_bulletCount2,fire4_interval3;
    private float fire4_speed,fire4_speed2;
    private int fire5_interval, fire5_bulletCount;
    private float fire5_speed_multiplier;

    public EnemyImp(MyPlane player, int movementType, int fireType,  int x, int y, int width, int height) {
        super(player,movementType,fireType,x,y,width,height,4,2);
        mShipType = Constants.ENEMY_IMP;
        // Fire type 1 is the heavy variant: more hitpoints and score, a full-size hit rectangle,
        // and its own drop in boom().
        if(mFireType == 1){
            mScore = 1400;
            mHitpoints = 4000;
        }else{
            mScore = 900;
            // Calls inset with a sixth of the width and height, e.g. 20 and 20 for a 120 by 120
            // ship.
            mRect.inset(width/6,height/6);
            mHitpoints=1300;
        }
    }

    /**
     * Seven pairs of ring waves spread over each fire1_interval cycle, plus an independent side
     * stream.
     */
    @Override
    public void fire1(int player_x, int player_y) {
        // The ring waves fire only while mSpeedY is zero or negative; the side stream at the end
        // runs regardless.
        if(mSpeedY<=0) {
            // Each test is zero when counter % interval equals interval minus the offset. Integer
            // division runs before the multiply, so with interval 120 the step is 12 and the waves
            // fire at residues 12, 48, 60, 72, 84, 96 and 108; with 80 the step is 8, giving 8,
            // 32, 40, 48, 56, 64, 72. No wave uses residue 0.
            if ((mBulletCounter + fire1_interval/10*9) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 0, 0, 0, fire1_bulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 0, 0, 0, fire1_bulletCount, 4, 39, false);
            }
            // Later waves pass a larger fourth argument (30 up to 270 times MULTIPLIER) and a
            // fifth argument that rises by 3 on the first call. The two calls of a pair use angles
            // 90 and 270, swapping order from wave to wave, and every wave passes fire1_speed
            // negated.
            if ((mBulletCounter + fire1_interval/10*6) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 30*Constants.MULTIPLIER, 3, 90, fire1_bulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 30*Constants.MULTIPLIER, 0, 270, fire1_bulletCount, 4, 39, false);
            }
            if ((mBulletCounter + fire1_interval/10*5) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 50*Constants.MULTIPLIER, 6, 270, fire1_bulletCount, 4, 399, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 50*Constants.MULTIPLIER, 0, 90, fire1_bulletCount, 4, 399, false);
            }
            if ((mBulletCounter + fire1_interval/10*4) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 90*Constants.MULTIPLIER, 9, 90, fire1_bulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 90*Constants.MULTIPLIER, 0, 270, fire1_bulletCount, 4, 39, false);
            }
            if ((mBulletCounter + fire1_interval/10*3) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 140*Constants.MULTIPLIER, 12, 270, fire1_bulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 140*Constants.MULTIPLIER, 0, 90, fire1_bulletCount, 4, 39, false);
            }
            if ((mBulletCounter + fire1_interval/10*2) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 200*Constants.MULTIPLIER, 15, 90, fire1_bulletCount, 4, 399, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 200*Constants.MULTIPLIER, 0, 270, fire1_bulletCount, 4, 399, false);
            }
            if ((mBulletCounter + fire1_interval/10*1) % fire1_interval == 0) {
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 270*Constants.MULTIPLIER, 18, 270, fire1_bulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), -fire1_speed, 270*Constants.MULTIPLIER, 0, 90, fire1_bulletCount, 4, 39, false);
            }
        }
        // Runs every fire1_interval2 ticks even while descending, from one third of the way across
        // the rectangle, with speed -TWO.
        if(mBulletCounter % fire1_interval2==0)shootAngleCircle(mRect.left+mRect.width()/3.0f, mRect.centerY(), -Constants.TWO, 0, fire1_bulletCount2, 4, 14, false);
    }

    /**
     * Fires four volleys per cycle: at residues 0 and 4 with a seventh argument of 0, and at 2 and
     * 6 with 10, so consecutive volleys alternate. For example, interval 40 gives volleys at
     * counter 40, 42, 44 and 46, then none until 80. Every difficulty sets an interval of at least
     * 20, so the four residues stay distinct.
     */
    @Override
    public void fire2(int player_x, int player_y) {
        // Aims at the bottom centre of the screen rather than the player
        if(mBulletCounter % fire2_interval==0 || mBulletCounter%fire2_interval==4)
            shootTargetSpread(mRect.centerX(), mRect.centerY(), Constants.SCREEN_CENTER_X,Constants.PLAYABLE_HEIGHT,fire2_speed,fire2_spread,0,fire2_bulletCount,3,21);
        else if(mBulletCounter % fire2_interval==2 || mBulletCounter%fire2_interval==6)
            shootTargetSpread(mRect.centerX(), mRect.centerY(), Constants.SCREEN_CENTER_X,Constants.PLAYABLE_HEIGHT,fire2_speed,fire2_spread,10,fire2_bulletCount,3,21);
    }

    @Override
    public void fire3(int player_x, int player_y) {

        // Re-aims at residue 0 before the shots below, so the first volley of a cycle already uses
        // the new angle.
        if(mBulletCounter%fire3_interval==0) mAngle = targetAngle();
        // Two windows per cycle. The first runs while the residue is below fire3_bulletCount2/2.
        // The second, turned by 8, runs while the residue is above fire3_bulletCount/2 and below
        // fire3_bulletCount2. With Easy values (5 and 6) that is residues 0 and 1, then 4; with
        // Normal values (7 and 8) it is residues 0 to 2, then 5 and 6.
        if(mBulletCounter%fire3_interval<fire3_bulletCount2/2) shootAngleSpread(mRect.centerX(), mRect.bottom, mAngle,fire3_speed,fire3_spread,fire3_bulletCount,3,399);
        if(mBulletCounter%fire3_interval>fire3_bulletCount/2 && mBulletCounter%fire3_interval<fire3_bulletCount2) shootAngleSpread(mRect.centerX(), mRect.bottom, mAngle+8,fire3_speed,fire3_spread,fire3_bulletCount,3,399);
    }

    @Override
    public void fire4(int player_x, int player_y) {

        // While mSpeedY is positive nothing is fired: the counter is held at 0 and both edge aims
        // are refreshed each tick, so firing starts from the beginning of a cycle with a current
        // aim.
        if(mSpeedY>0) {mBulletCounter=0;mAngle= shootTargetAngle(mRect.left, mRect.centerY(), player_x, player_y); mAngle2 = shootTargetAngle(mRect.right, mRect.centerY(), player_x, player_y);} else {
            if(mBulletCounter%fire4_interval==0){mAngle= shootTargetAngle(mRect.left, mRect.centerY(), player_x, player_y); mAngle2 = shootTargetAngle(mRect.right, mRect.centerY(), player_x, player_y);}
            // Streams 8-bullet spreads from both edges for the first fire4_bulletCount ticks of
            // each cycle, then pauses; on Easy that is residues 0 to 17 out of 45.
            if(mBulletCounter%fire4_interval<fire4_bulletCount) {
                shootAngleSpread(mRect.left, mRect.centerY(), mAngle, fire4_speed, 15, 8, 3, 39);
                shootAngleSpread(mRect.right, mRect.centerY(), mAngle2, fire4_speed, 15, 8, 3, 39);
            }
            // Every fire4_interval3 ticks, fires a 15-bullet spread from each edge aimed at the
            // player's current position: every 4 ticks on Easy and every 3 on the other
            // difficulties.
            if(mBulletCounter%fire4_interval2<fire4_interval2 && mBulletCounter%fire4_interval3==0){
                shootTargetSpread(mRect.left, mRect.centerY(), player_x,player_y,fire4_speed2,12,0,15,0,21);
                shootTargetSpread(mRect.right, mRect.centerY(), player_x,player_y,fire4_speed2,12,0,15,0,21);
            }
        }
    }


    @Override
    public void fire5(int player_x, int player_y) {
        // Adds a full 360 to the aim, lifting every angle passed below by one turn; those angles
        // span mAngle-37 to mAngle+37.
        if(mBulletCounter%fire5_interval==0) mAngle = targetAngle()+360;
        // Fires for the first fire5_bulletCount ticks of each cycle. The sub-count r = counter %
        // 20 sets the speed to (8 + r) / 2 in float, times MULTIPLIER, so from 4 to 13.5. It also
        // sweeps the left shot up from mAngle-20 by 3 per tick while the right shot mirrors it
        // down from mAngle+20. With interval 40 and count 20, r equals the cycle residue during
        // the burst; at r = 5 both shots go at 6.5 times MULTIPLIER, at mAngle-5 and mAngle+5.
        if(mBulletCounter%fire5_interval<fire5_bulletCount){
            shootAngle(mRect.left, mRect.centerY(), (8+mBulletCounter%20)/2.0f*Constants.MULTIPLIER,mAngle-20+mBulletCounter%20*3 ,1,20);
            shootAngle(mRect.right, mRect.centerY(), (8+mBulletCounter%20)/2.0f*Constants.MULTIPLIER,mAngle+20-mBulletCounter%20*3 ,1,20);
        }
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    /**
     * The heavy variant drops a bomb at the top-left corner and an XL gem at the centre; the other
     * variant drops a medium gem at each top corner.
     */
    @Override
    public void boom() {
        if(mFireType == 1){
            ShooterThread.addBomb(mRect.left,mRect.top);
            ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_XL);
        }else{
            ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_MEDIUM);
            ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_MEDIUM);
        }
    }

    /**
     * Each init method writes the same set of fields, so calling a second one fully replaces the
     * first.
     */
    @Override
    public void initEasy() {
        fire1_interval = 120;
        fire1_speed = Constants.TWO;
        fire1_bulletCount = 30;
        fire1_interval2 = 65;
        fire1_bulletCount2 = 15;
        fire2_interval = 40;
        fire2_speed = Constants.FOUR;
        fire2_spread = 34;
        fire2_bulletCount = 6;
        fire3_interval = 18;
        fire3_speed = Constants.THREE;
        fire3_bulletCount2 = 5;
        fire3_spread = 30;
        fire3_bulletCount = 6;
        fire4_interval = 45;
        fire4_bulletCount = 18;
        fire4_speed = Constants.EIGHT;
        fire4_interval2 = 35;
        fire4_bulletCount2 = 14;
        fire4_interval3 = 4;
        fire4_speed2 = Constants.THREE;
        fire5_interval = 40;
        fire5_bulletCount = 20;
    }

    @Override
    public void initNormal() {
        fire1_interval = 120;
        fire1_speed = Constants.THREE;
        fire1_bulletCount = 40;
        fire1_interval2 = 65;
        fire1_bulletCount2 = 20;
        fire2_interval = 30;
        fire2_speed = Constants.FIVE;
        fire2_spread = 28;
        fire2_bulletCount = 8;
        fire3_interval = 18;
        fire3_speed = Constants.FOUR;
        fire3_bulletCount2 = 7;
        fire3_spread = 18;
        fire3_bulletCount = 8;
        fire4_interval = 45;
        fire4_bulletCount = 20;
        fire4_speed = Constants.EIGHT;
        fire4_interval2 = 35;
        fire4_bulletCount2 = 14;
        fire4_interval3 = 3;
        fire4_speed2 = Constants.FOUR;
        fire5_interval = 40;
        fire5_bulletCount = 20;
    }

    @Override
    public void initHard() {
        fire1_interval = 120;
        fire1_speed = Constants.THREE;
        fire1_bulletCount = 60;
        fire1_interval2 = 65;
        fire1_bulletCount2 = 24;
        fire2_interval = 25;
        fire2_speed = Constants.SIX;
        fire2_spread = 24;
        fire2_bulletCount = 9;
        fire3_interval = 13;
        fire3_speed = Constants.FIVE;
        fire3_bulletCount2 = 8;
        fire3_spread = 16;
        fire3_bulletCount = 9;
        fire4_interval = 40;
        fire4_bulletCount = 22;
        fire4_speed = Constants.NINE;
        fire4_interval2 = 30;
        fire4_bulletCount2 = 16;
        fire4_interval3 = 3;
        fire4_speed2 = Constants.FOUR;
        fire5_interval = 40;
        fire5_bulletCount = 20;
    }

    @Override
    public void initInsane() {
        // Insane shortens the fire1 cycle to 80 (step 8) and the side stream to 45. fire5 stays at
        // 40 and 20 in every table, which keeps its 20-tick sweep aligned with the start of each
        // cycle.
        fire1_interval = 80;
        fire1_speed = Constants.THREE;
        fire1_bulletCount = 60;
        fire1_interval2 = 45;
        fire1_bulletCount2 = 24;
        fire2_interval = 20;
        fire2_speed = Constants.SIX;
        fire2_spread = 20;
        fire2_bulletCount = 10;
        fire3_interval = 10;
        fire3_speed = Constants.FIVE;
        fire3_bulletCount2 = 8;
        fire3_spread = 16;
        fire3_bulletCount = 9;
        fire4_interval = 35;
        fire4_bulletCount = 22;
        fire4_speed = Constants.NINE;
        fire4_interval2 = 25;
        fire4_bulletCount2 = 16;
        fire4_interval3 = 3;
        fire4_speed2 = Constants.FOUR;
        fire5_interval = 40;
        fire5_bulletCount = 20;
    }
}
