/*
 * Defines a three-phase boss whose attacks are timed entirely by mBulletCounter, so each pattern
 * fires when the counter hits a residue of one of the tuning intervals. Exactly one of initEasy,
 * initNormal, initHard or initInsane fills in those intervals, counts and speed multipliers, and
 * it must run before any fire method because integer modulo by a zero interval throws
 * ArithmeticException. fire2 and fire3 first refill hit points while mPhaseUp is set, then choose
 * a pattern family by mSubphase. subphaseUp resets the counter on entry to subphase 2 so those
 * patterns start from zero.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.Variables;

public class EnemyBoss3 extends Boss {
    /**
     * Frame tick used only by update to pace the animation, advancing one frame every third call.
     */
    int mImageCounter = 0;

    /**
     * Offset of the central muzzle from the top-left of mRect, set once in the constructor from
     * the rect's size at that time.
     */
    float mFireX, mFireY;

    private int fire1_fireRate;
    private float fire1_speedMultiplier;
    private int fire1_targetInterval, fire1_targetBulletCount;
    private float fire1_targetSpeedMultiplier;
    private int fire1_circleInterval, fire1_circleFireRate, fire1_circleBulletCount;
    private float fire1_circleSpeedMultiplier;

    private int fire2_interval, fire2_bulletCount;
    private float fire2_speedMultiplier;
    private int fire2_interval2, fire2_bulletCount2, fire2_fireRate, fire2_bulletCount3, fire2_circleInterval, fire2_circleBulletCount, fire2_circleBulletCount2, fire2_circleFireRate;
    private float fire2_speedMultiplier2;

    private int fire3_circleInterval, fire3_circleBulletCount, fire3_starInterval, fire3_starInterval2, fire3_spreadInterval, fire3_spreadBulletCount;
    private float fire3_circleSpeedMultiplier, fire3_starSpeedMultiplier, fire3_starSpeedMultiplier2, fire3_spreadSpeedMultiplier;

    /**
     * Not read or written by any method shown here.
     */
    private int angle;

    public EnemyBoss3(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 50);
        MAX_HP = 5500;
        mHitpoints = MAX_HP;
        mCenterY = Constants.SCREEN_LOW19;
        mShipType = Constants.ENEMY_BOSS_GRIFFIN;
        mBossScore = 4000;

        // The muzzle sits at 40% of the width and 34% of the height, so a 200x100 rect gives an
        // offset of (80, 34).
        mFireX = mRect.width()*0.4f;
        mFireY = mRect.height()*0.34f;

        // In boss challenge mode a phase of 0 is raised to 1, so this boss starts in phase 1 at
        // the earliest.
        if (Variables.GAME_MODE == Constants.MODE_BOSS_CHALLENGE && Variables.CURRENT_BOSS_PHASE == 0) Variables.CURRENT_BOSS_PHASE = 1;
        // Practice mode picks the fire pattern straight from the current boss phase instead of the
        // fireType argument.
        if (Variables.GAME_MODE == Constants.MODE_BOSS_PRACTICE) mFireType = Variables.CURRENT_BOSS_PHASE;
    }

    @Override
    public int shipType() {
        // mShipType also serves as the animation frame, so callers see whichever frame update last
        // chose.
        return mShipType;
    }

    @Override
    public boolean update() {
        // Counts calls to update, so mImageCounter%3 is 0 on every third call.
        mImageCounter++;
        // Cycle through the three animation frames (34..36)
        if(mImageCounter%3==0) {mShipType++;
            // Wrapping past GRIFFIN3 back to GRIFFIN keeps mShipType inside the frame range that
            // the constructor starts at.
            if (mShipType > Constants.ENEMY_BOSS_GRIFFIN3) mShipType = Constants.ENEMY_BOSS_GRIFFIN;}
        return super.update();
    }

    @Override
    protected void resetHitbox() {
        // The hitbox spans 12.5% to 65% of the width and the top 69.1% of the height, so a 200x100
        // ship has a hitbox 105 wide and about 69 tall.
        mHitbox.set(mRect.left+mWidth*0.125f, mRect.top, mRect.left+mWidth*0.650f, mRect.top+mHeight*0.691f);
    }


    @Override
    public void fire1(int playerX, int playerY) {

        // The left angle is 675 minus (counter%36)*10 and the right is (counter%36)*10 plus 225,
        // so each pair sums to 900 and the two sides turn in opposite directions. At counter 40
        // (40%36=4) they are 635 and 265.
        if(mBulletCounter%fire1_fireRate==0) {
            // Rotating streams from both top corners
            shootAngle(mRect.left-5, mRect.top, fire1_speedMultiplier*Constants.FOUR, 675-(mBulletCounter%36)*10, 4, 39);
            // Speed is the only thing that differs among the three shots on each side, so each
            // side fires a short line of bullets along one angle.
            shootAngle(mRect.left-5, mRect.top, fire1_speedMultiplier*Constants.FIVE, 675-(mBulletCounter%36)*10, 4, 39);
            shootAngle(mRect.left-5, mRect.top, fire1_speedMultiplier*Constants.SIX, 675-(mBulletCounter%36)*10, 4, 39);
            shootAngle(mRect.left+mWidth+15, mRect.top, fire1_speedMultiplier*Constants.FOUR, (mBulletCounter%36)*10+225, 4, 39);
            shootAngle(mRect.left+mWidth+15, mRect.top, fire1_speedMultiplier*Constants.FIVE, (mBulletCounter%36)*10+225, 4, 39);
            shootAngle(mRect.left+mWidth+15, mRect.top, fire1_speedMultiplier*Constants.SIX, (mBulletCounter%36)*10+225, 4, 39);
        }

        // Targeted spread from the middle
        if(mBulletCounter%fire1_targetInterval==0) {
            // Fires fire1_targetBulletCount bullets aimed at the player's position from the
            // central muzzle.
            shootTargetSpread(mRect.left + mFireX, mRect.top + mFireY, playerX, playerY, fire1_targetSpeedMultiplier*Constants.THREE, 4, 0, fire1_targetBulletCount, 1,
                    20);
        }

        // Each of the three circle emitters fires only while counter%fire1_circleInterval is
        // between 10 and 50. Within that window they take turns over a cycle of
        // 3*fire1_circleFireRate. On Easy (interval 80, rate 12, cycle 36) the left corner fires
        // at counter 12, the right corner at 24 and the middle at 36.
        if(mBulletCounter%fire1_circleInterval>=10 && mBulletCounter%fire1_circleInterval<=50 && mBulletCounter%(fire1_circleFireRate*3)==0) {
            shootAngleCircle(mRect.left + (mRect.width()*0.35f), mRect.top + (mRect.height()*0.40f), fire1_circleSpeedMultiplier*Constants.THREE, mBulletCounter/5, fire1_circleBulletCount, 4, 399, false);}
        // Adding one fire rate shifts this emitter's turn by a third of the cycle compared with
        // the middle emitter.
        if(mBulletCounter%fire1_circleInterval>=10 && mBulletCounter%fire1_circleInterval<=50 && (mBulletCounter+fire1_circleFireRate)%(fire1_circleFireRate*3)==0) {
            shootAngleCircle(mRect.right, mRect.top, fire1_circleSpeedMultiplier*Constants.THREE, mBulletCounter/5, fire1_circleBulletCount, 4, 399, false); }
        if(mBulletCounter%fire1_circleInterval>=10 && mBulletCounter%fire1_circleInterval<=50 && (mBulletCounter+fire1_circleFireRate*2)%(fire1_circleFireRate*3)==0)
        {shootAngleCircle(mRect.left, mRect.top, fire1_circleSpeedMultiplier*Constants.THREE, mBulletCounter/5, fire1_circleBulletCount, 4, 399, false);
        }

    }

    @Override
    public void fire2(int playerX, int playerY) {

        // The refill runs while the boss is phasing up: hit points climb by MAX_HP/25 = 220 per
        // counter step, so counter 25 gives 5500, which is exactly MAX_HP.
        if(mPhaseUp && mBulletCounter<26) {
            mHitpoints = MAX_HP/25*mBulletCounter;}
        else if(mPhaseUp && mBulletCounter==26) {
            // At counter 26 invincibility is cleared and the counter is reset, so the attack
            // patterns below start from counter 0.
            mInvincible = false; mPhaseUp=false; mBulletCounter=0;}

        else if(mSubphase==0 || mSubphase==1) {
            //Spirals from front
            if(mBulletCounter%fire2_interval==0) {
                // Start angle is (((counter+5)%120)/5)*3, which steps by 3 every 5 counts through
                // 0 to 69. Because of the else-if, when a counter is a multiple of both intervals
                // (336 on Easy) only this spiral fires.
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire2_speedMultiplier*Constants.FOUR, 40f*Constants.MULTIPLIER, (((mBulletCounter+5)%120)/5)*3, 60, fire2_bulletCount, 4, 39, false);
            } else if(mBulletCounter%fire2_interval2==0) {
                // The mirrored spiral starts at 360 minus ((counter%120)/5)*3, running from 360
                // down to 291.
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire2_speedMultiplier*Constants.FOUR, 40f*Constants.MULTIPLIER, 360-(((mBulletCounter)%120)/5)*3, 280, fire2_bulletCount, 4, 399, false);
            }
            // This check is outside the else-if chain, so the ring fires on every multiple of
            // fire2_interval2 even when the first spiral also fired.
            if(mBulletCounter%fire2_interval2==0) {
                shootAngleCircle(mRect.left + mFireX, mRect.top + mFireY, fire2_speedMultiplier*Constants.TWO, (mBulletCounter%8)*2, fire2_bulletCount2, 1, 13, false);}
        } else if(mSubphase==2 || mSubphase==3) {

            if(mBulletCounter%fire2_fireRate==0) {
            // The corner rings start at counter%360 with the right one 22 ahead, while the bottom
            // ring uses 360 minus counter%360, so the bottom ring turns the other way.
            shootAngleCircle(mRect.left, mRect.top, fire2_speedMultiplier2*Constants.TWO, mBulletCounter%360, fire2_bulletCount3, 4,  39, false);
            shootAngleCircle(mRect.right, mRect.top, fire2_speedMultiplier2*Constants.TWO, (mBulletCounter%360)+22, fire2_bulletCount3, 4,  39, false);
            shootAngleCircle(mRect.left + mFireX, mRect.bottom, fire2_speedMultiplier2*Constants.TWO, 360-(mBulletCounter%360), fire2_bulletCount3, 4,  399, false); }

            // A burst fires on every fire2_circleFireRate-th count while
            // counter%fire2_circleInterval is below count*rate. On Easy (30, 4, 4) the limit is
            // 16, so rings fire at residues 0, 4, 8 and 12: four rings every 30 counts.
            if(mBulletCounter%fire2_circleInterval<(fire2_circleBulletCount * fire2_circleFireRate) && mBulletCounter%fire2_circleFireRate==0) {
            // The speed here is a plain Constants.THREE, with no difficulty multiplier applied.
            shootAngleCircle(mRect.left + mFireX, mRect.top + mFireY, Constants.THREE, mBulletCounter%360, fire2_circleBulletCount2, 0, 13, false); }
        }

    }

    @Override
    public void fire3(int playerX, int playerY) {

        if(mPhaseUp && mBulletCounter<26) {
            // Same refill as in fire2: 220 hit points per counter step until MAX_HP is reached at
            // 25.
            mHitpoints = MAX_HP/25*mBulletCounter;}
        else if(mPhaseUp && mBulletCounter==26) {
            mInvincible = false; mPhaseUp=false; mBulletCounter=0;}

        else if(mSubphase==0 || mSubphase==1) {
            // The downward fan and the upward fan alternate half an interval apart: on Easy (26)
            // they fire at residues 0 and 13, and on Insane (10) at 0 and 5.
            if(mBulletCounter%fire3_circleInterval==0) {
                // The shapes in a fan differ only in direction (90, 80, 70) and all share a start
                // angle of (counter%13)*3, which lies between 0 and 36.
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 90, fire3_circleBulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 80, fire3_circleBulletCount, 4, 39, false);
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 70, fire3_circleBulletCount, 4, 39, false);
                // Insane adds two more shapes at 75 and 85, filling the gaps in the downward fan.
                if(Variables.CURRENT_DIFFICULTY==Constants.DIFFICULTY_INSANE) {
                    shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 75, fire3_circleBulletCount, 4, 39, false);
                    shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 85, fire3_circleBulletCount, 4, 39, false);
                } } else if ((mBulletCounter+fire3_circleInterval/2)%fire3_circleInterval==0) {
                // The upward fan points at 270, 260 and 250, opposite the downward fan's
                // directions.
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 270, fire3_circleBulletCount, 4, 399, false);
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 260, fire3_circleBulletCount, 4, 399, false);
                shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 250, fire3_circleBulletCount, 4, 399, false);
                if(Variables.CURRENT_DIFFICULTY==Constants.DIFFICULTY_INSANE) {
                    shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 265, fire3_circleBulletCount, 4, 399, false);
                    shootShapeCirclePerp(mRect.left + mFireX, mRect.top + mFireY, fire3_circleSpeedMultiplier*Constants.THREE, 35f*Constants.MULTIPLIER, (mBulletCounter%13)*3, 255, fire3_circleBulletCount, 4, 399, false);
                }
            }
            //Stars targeted from middle
            if(mBulletCounter%fire3_starInterval==15) {
                // The condition checks for residue 15 rather than 0, which offsets the star by 15
                // counts from the circle bursts. Every difficulty sets fire3_starInterval above
                // 15, so the residue is reachable.
                shootShapeStar(mRect.left + mFireX, mRect.top + mFireY, playerX, playerY, fire3_starSpeedMultiplier*Constants.FIVE, 75f*Constants.MULTIPLIER, 3, 4, 0, 18, false);

            }

        } else if((mSubphase==2 || mSubphase==3)) {
            // Four stars at right angles, rotating
            if(mBulletCounter%fire3_starInterval2==0) {
                // The base angle is 10*((counter%450)/5), which rises by 10 every 5 counts up to
                // 890. At counter 123 the four stars point at 240, 330, 420 and 510.
                shootShapeStarAngle(mRect.left + mFireX, mRect.top + mFireY, 10*((mBulletCounter%450)/5), fire3_starSpeedMultiplier2*Constants.THREE, 70f*Constants.MULTIPLIER, 5, 4, 0, 15, false);
                shootShapeStarAngle(mRect.left + mFireX, mRect.top + mFireY, 10*((mBulletCounter%450)/5) + 90, fire3_starSpeedMultiplier2*Constants.THREE, 70f*Constants.MULTIPLIER, 5, 4, 0, 15, false);
                shootShapeStarAngle(mRect.left + mFireX, mRect.top + mFireY, 10*((mBulletCounter%450)/5) + 180, fire3_starSpeedMultiplier2*Constants.THREE, 70f*Constants.MULTIPLIER, 5, 4, 0, 15, false);
                shootShapeStarAngle(mRect.left + mFireX, mRect.top + mFireY, 10*((mBulletCounter%450)/5) + 270, fire3_starSpeedMultiplier2*Constants.THREE, 70f*Constants.MULTIPLIER, 5, 4, 0, 15, false);
            }
            // Circles from both top corners of the playfield
            if(mBulletCounter%fire3_spreadInterval==0) {
                // These rings come from the playfield's top corners at y = 0, not from the boss;
                // the right one starts 3 degrees ahead of the left.
                shootAngleCircle(Constants.LEFT_BORDER, 0, fire3_spreadSpeedMultiplier*Constants.TWO, (mBulletCounter/5), fire3_spreadBulletCount, 4, 39, false);
                shootAngleCircle(Constants.LEFT_BORDER+Constants.PLAYABLE_WIDTH, 0, fire3_spreadSpeedMultiplier*Constants.TWO, (mBulletCounter/5) + 3, fire3_spreadBulletCount, 4, 39, false);
            }
        }

    }


    @Override
    public void fire4(int playerX, int playerY) {
        // Phase 4 reuses phase 1's patterns and tuning.
        fire1(playerX, playerY);
    }

    @Override
    public void fire5(int playerX, int playerY) {

    }

    @Override
    protected void subphaseUp(int subPhase) {
        if(subPhase==2) {
            // Resetting the counter and clearing bullets on entry to subphase 2 lets the subphase
            // 2/3 patterns start at counter 0 with no bullets left on screen.
            mBulletCounter=0;
            removeAllBullets();
        }
    }


///// EASY


    @Override
    public void initEasy() {
        // A fire rate of 2 means the rotating corner streams fire on every second count; Hard and
        // Insane lower it to 1, so they fire on every count.
        fire1_fireRate = 2;
        fire1_speedMultiplier = 0.7f;
        fire1_targetInterval = 100;
        fire1_targetBulletCount = 3;
        fire1_targetSpeedMultiplier = 0.9f;
        // Kept at 80 on every difficulty, so the 10 to 50 firing window stays the same.
        fire1_circleInterval = 80;
        fire1_circleFireRate = 12;
        fire1_circleSpeedMultiplier = 0.8f;
        fire1_circleBulletCount = 20;
        fire2_interval = 16;
        fire2_bulletCount = 24;
        fire2_speedMultiplier = 0.8f;
        fire2_interval2 = 21;
        fire2_bulletCount2 = 24;
        fire2_fireRate = 8;
        fire2_speedMultiplier2 = 0.8f;
        fire2_bulletCount3 = 6;
        fire2_circleInterval = 30;
        // Used as the number of bursts per circle interval, not as a count of bullets per ring.
        fire2_circleBulletCount = 4;
        fire2_circleBulletCount2 = 20;
        fire2_circleFireRate = 4;
        // Half of this (13 here) sets the offset of the upward fan in fire3.
        fire3_circleInterval = 26;
        fire3_circleSpeedMultiplier = 0.85f;
        fire3_circleBulletCount = 10;
        fire3_starInterval = 32;
        fire3_starSpeedMultiplier = 0.85f;
        fire3_starInterval2 = 20;
        fire3_starSpeedMultiplier2 = 0.85f;
        fire3_spreadInterval = 24;
        fire3_spreadBulletCount = 40;
        fire3_spreadSpeedMultiplier = 0.8f;
    }


////// NORMAL


    @Override
    public void initNormal() {
        // The Normal tuning shortens intervals and raises bullet counts compared with Easy.
        fire1_fireRate = 2;
        fire1_speedMultiplier = 0.9f;
        fire1_targetInterval = 60;
        fire1_targetBulletCount = 5;
        fire1_targetSpeedMultiplier = 0.6f;
        fire1_circleInterval = 80;
        fire1_circleFireRate = 10;
        fire1_circleSpeedMultiplier = 0.8f;
        fire1_circleBulletCount = 24;
        fire2_interval = 14;
        fire2_bulletCount = 24;
        fire2_speedMultiplier = 0.9f;
        fire2_interval2 = 19;
        fire2_bulletCount2 = 30;
        fire2_fireRate = 6;
        fire2_speedMultiplier2 = 0.9f;
        fire2_bulletCount3 = 6;
        fire2_circleInterval = 30;
        fire2_circleBulletCount = 5;
        fire2_circleBulletCount2 = 30;
        fire2_circleFireRate = 4;
        fire3_circleInterval = 22;
        fire3_circleSpeedMultiplier = 0.9f;
        fire3_circleBulletCount = 10;
        fire3_starInterval = 28;
        fire3_starSpeedMultiplier = 0.85f;
        fire3_starInterval2 = 16;
        fire3_starSpeedMultiplier2 = 0.9f;
        fire3_spreadInterval = 18;
        fire3_spreadBulletCount = 60;
        fire3_spreadSpeedMultiplier = 0.85f;
    }


//////// HARD

    @Override
    public void initHard() {
        // Hard sets the corner-stream fire rate to 1, so the corner streams fire on every call to
        // fire1.
        fire1_fireRate = 1;
        fire1_speedMultiplier = 0.9f;
        fire1_targetInterval = 40;
        fire1_targetSpeedMultiplier = 1;
        fire1_circleInterval = 80;
        fire1_circleFireRate = 7;
        fire1_circleSpeedMultiplier = 0.9f;
        fire1_circleBulletCount = 30;
        fire1_targetBulletCount = 7;
        fire2_interval = 12;
        fire2_bulletCount = 30;
        fire2_speedMultiplier = 1;
        fire2_interval2 = 15;
        fire2_bulletCount2 = 36;
        fire2_fireRate = 4;
        fire2_speedMultiplier2 = 1;
        fire2_bulletCount3 = 6;
        fire2_circleInterval = 24;
        fire2_circleBulletCount = 5;
        fire2_circleBulletCount2 = 36;
        // A rate of 3 with 5 bursts gives a limit of 15 within the 24-count interval, so rings
        // fire at residues 0, 3, 6, 9 and 12.
        fire2_circleFireRate = 3;
        fire3_circleInterval = 12;
        fire3_circleSpeedMultiplier = 1;
        fire3_circleBulletCount = 10;
        fire3_starInterval = 24;
        fire3_starSpeedMultiplier = 0.9f;
        fire3_starInterval2 = 14;
        fire3_starSpeedMultiplier2 = 0.95f;
        fire3_spreadInterval = 15;
        fire3_spreadBulletCount = 72;
        fire3_spreadSpeedMultiplier = 0.9f;
    }


/////// INSANE


    @Override
    public void initInsane() {
        // The Insane tuning also turns on the extra fan shapes in fire3, which check the
        // difficulty directly.
        fire1_fireRate = 1;
        fire1_speedMultiplier = 1;
        fire1_targetInterval = 30;
        fire1_targetSpeedMultiplier = 1;
        fire1_circleInterval = 80;
        fire1_circleFireRate = 7;
        fire1_circleSpeedMultiplier = 1;
        fire1_circleBulletCount = 40;
        fire1_targetBulletCount = 11;
        fire2_interval = 10;
        fire2_bulletCount = 36;
        fire2_speedMultiplier = 1;
        fire2_interval2 = 13;
        fire2_bulletCount2 = 40;
        fire2_fireRate = 4;
        fire2_speedMultiplier2 = 1;
        fire2_bulletCount3 = 8;
        fire2_circleInterval = 20;
        fire2_circleBulletCount = 4;
        fire2_circleBulletCount2 = 36;
        // A rate of 2 with 4 bursts gives a limit of 8, so rings fire at residues 0, 2, 4 and 6 of
        // each 20 counts.
        fire2_circleFireRate = 2;
        fire3_circleInterval = 10;
        fire3_circleSpeedMultiplier = 1;
        fire3_circleBulletCount = 10;
        fire3_starInterval = 22;
        fire3_starSpeedMultiplier = 1;
        fire3_starInterval2 = 12;
        fire3_starSpeedMultiplier2 = 1;
        // An interval of 13 with 90 bullets per ring makes the corner rings the densest of any
        // difficulty.
        fire3_spreadInterval = 13;
        fire3_spreadBulletCount = 90;
        fire3_spreadSpeedMultiplier = 1;
    }


}
