/*
 * Defines a light enemy with 100 hitpoints and two active patterns: rotating rings in fire1 and a
 * star aimed at the player in fire2, while patterns 3 to 5 fire nothing. Timing comes from the
 * inherited counter mBulletCounter taken modulo intervals set only by the difficulty init methods,
 * so one of those must run first, since a zero interval makes % throw.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyLeaf extends Enemy {

    private int fire1_interval,fire1_bulletCount;
    private float fire1_speed;
    private int fire2_interval;
    private float fire2_speed;

    public EnemyLeaf(MyPlane player,int movementType, int fireType, int x, int y, int width, int height) {
        super(player, movementType, fireType, x, y, width, height,4,2);
        mHitpoints = 100;
        mShipType = Constants.ENEMY_LEAF;
        mScore = 150;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        // Drops a medium gem at the centre and a small gem half a ship width beyond each side.
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_MEDIUM);
        ShooterThread.addGem(mRect.left - mWidth / 2, mRect.centerY(), Constants.GEM_SMALL);
        ShooterThread.addGem(mRect.right + mWidth / 2, mRect.centerY(), Constants.GEM_SMALL);
    }

    /**
     * Rings fire on ticks divisible by 3 within the first 10 ticks of a cycle, and each ring
     * starts at an angle equal to that residue, so successive rings turn by 3. With interval 40
     * the rings sit at residues 0, 3, 6 and 9. With interval 25 the multiples of 3 drift: the
     * cycle from counter 25 fires at 27, 30 and 33, which are residues 2, 5 and 8.
     */
    @Override
    public void fire1(int player_x, int player_y) {
        if(mBulletCounter%3==0 && mBulletCounter%fire1_interval<10) shootAngleCircle(mRect.centerX(), mRect.centerY(), fire1_speed,mBulletCounter%fire1_interval,fire1_bulletCount,0,9, false);
    }

    @Override
    public void fire2(int player_x, int player_y) {
        // One star every fire2_interval ticks, aimed at the player's current position and passing
        // Constants.ENEMY_HEIGHT.
        if (mBulletCounter % fire2_interval == 0)
            shootShapeStar(mRect.centerX(), mRect.centerY(), player_x,player_y, fire2_speed, Constants.ENEMY_HEIGHT, 6,3,1,16, false);
    }

    @Override
    public void fire3(int player_x, int player_y) {
    }

    @Override
    public void fire4(int player_x, int player_y) {
    }

    @Override
    public void fire5(int player_x, int player_y) {
    }

    @Override
    public void initEasy() {
        fire1_interval = 40;
        fire1_speed = Constants.FOUR;
        fire1_bulletCount = 12;
        fire2_interval = 50;
        fire2_speed = Constants.THREE;
    }

    @Override
    public void initNormal() {
        fire1_interval = 25;
        fire1_speed = Constants.FOUR;
        fire1_bulletCount = 12;
        fire2_interval = 30;
        fire2_speed = Constants.FOUR;
    }

    @Override
    public void initHard() {
        fire1_interval = 20;
        fire1_speed = Constants.FIVE;
        fire1_bulletCount = 20;
        fire2_interval = 20;
        fire2_speed = Constants.FIVE;
    }

    @Override
    public void initInsane() {
        fire1_interval = 20;
        fire1_speed = Constants.FIVE;
        fire1_bulletCount = 24;
        fire2_interval = 12;
        fire2_speed = Constants.SIX;
    }
}
