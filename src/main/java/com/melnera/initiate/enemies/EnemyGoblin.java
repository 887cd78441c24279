/*
 * Defines the goblin enemy, which animates by cycling its ship type through the goblin frames on
 * every update and shoots either aimed bursts or short straight bursts based on mBulletCounter.
 * The difficulty init methods set burst lengths, intervals and speeds and must run before firing
 * because the intervals are modulo divisors.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyGoblin extends Enemy {

    private int fire1_interval;
    private int fire1_counter;
    private float fire1_speedMultiplier;
    private int fire2_interval;
    private float fire2_speed;

    /**
     * Counts update calls, driving the frame change.
     */
    private int mUpdate = 0;

    public EnemyGoblin(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
        super(plane, movementType, fireType, x, y, width, height, 4.0f, 2.0f);
        mScore = 100;
        mHitpoints = 25;
        mShipType = Constants.ENEMY_GOBLIN1;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_SMALL);
    }

    @Override
    public boolean update() {
        mUpdate++;
        if (mUpdate % 1 == 0) {
            // Steps one frame per update and wraps from past ENEMY_GOBLIN3 back to ENEMY_GOBLIN1,
            // which relies on the goblin constants being consecutive; super.update's result is
            // then returned unchanged.
            mShipType++;
            if (mShipType > Constants.ENEMY_GOBLIN3) {
                mShipType = Constants.ENEMY_GOBLIN1;
            }
        }
        return super.update();
    }

    @Override
    public void fire1(int playerX, int playerY) {
        // Fires fire1_counter aimed shots at the start of each period; normal gives three shots at
        // 0.7 times SIX per 20 counts.
        if (mBulletCounter % fire1_interval < fire1_counter) {
            shootTarget(Constants.SIX * fire1_speedMultiplier, 1, 20);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        // Counts 3, 4 and 5 of each period fire three straight shots, e.g. 3, 4, 5, 28, 29, 30 on
        // easy.
        if (mBulletCounter % fire2_interval > 2 && mBulletCounter % fire2_interval <= 5) {
            shootStraight(fire2_speed, 0, 16);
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
    public void initEasy() {
        fire1_counter = 1;
        fire1_interval = 35;
        fire2_interval = 25;
        fire1_speedMultiplier = 0.6f;
        fire2_speed = Constants.TWO;
    }

    @Override
    public void initNormal() {
        fire1_counter = 3;
        fire1_interval = 20;
        fire1_speedMultiplier = 0.7f;
        fire2_interval = 20;
        fire2_speed = Constants.THREE;
    }

    @Override
    public void initHard() {
        fire1_counter = 3;
        fire1_interval = 16;
        fire2_interval = 15;
        fire1_speedMultiplier = 0.85f;
        fire2_speed = Constants.FOUR;
    }

    @Override
    public void initInsane() {
        fire1_counter = 3;
        fire1_interval = 12;
        fire2_interval = 12;
        fire1_speedMultiplier = 1.0f;
        fire2_speed = Constants.FIVE;
    }

}
