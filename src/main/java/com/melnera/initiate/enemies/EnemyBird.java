/*
 * Defines a bird enemy with 200 hitpoints that drops three small gems when destroyed. It has four
 * attack patterns: sideways wing shots, a randomly angled spread, a pattern that depends on
 * whether the bird is moving sideways, and targeted shots. A fire method shoots only when
 * mBulletCounter is a multiple of that pattern's interval. The four init methods set every
 * interval, speed and count for one difficulty, and one of them must run before firing, because
 * the intervals start at zero. The ring's start angle is drawn once per bird in the constructor.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyBird extends Enemy {
    // Variables pertinent only to this enemy.
    int angle;
    private int fire1_interval, fire2_interval, fire3_interval, fire4_interval, fire3_bulletCount;
    private float fire1_speed, fire2_speed, fire3_speed1, fire3_speed2, fire4_speed;

    public EnemyBird(MyPlane plane, int movementType, int fireType, int startX,
                     int startY, int width, int height) {
        super(plane, movementType, fireType, startX, startY, width, height, 4f, 2f);
        // Only fire type 2 shrinks the rect. inset pulls each edge in by a sixth, which leaves two
        // thirds of the width and height around the same centre.
        if (mFireType == 2) {
            mRect.inset(mRect.width() / 6f, mRect.height() / 6f); // Contract rectangle
        }
        mScore = 300;
        angle = Constants.random.nextInt(15);

        mHitpoints = 200;
        mShipType = Constants.ENEMY_BIRD;
    }

    @Override
    public int shipType() {
        return mShipType;
    }

    @Override
    public void boom() {
        // Two gems drop at the top corners and one at the centre.
        ShooterThread.addGem(mRect.left, mRect.top, Constants.GEM_SMALL);
        ShooterThread.addGem(mRect.right, mRect.top, Constants.GEM_SMALL);
        ShooterThread.addGem(mRect.centerX(), mRect.centerY(), Constants.GEM_SMALL);
    }

    // Simple wing fire
    @Override
    public void fire1(int playerX, int playerY) {
        if (mBulletCounter % fire1_interval == 0) {
            // Each volley sends one bullet from the left edge at angle 180 and one from the right
            // edge at angle 0, in mirrored directions.
            shootAngle(mRect.left, mRect.centerY(), fire1_speed, 180, 1, 4);
            shootAngle(mRect.right, mRect.centerY(), fire1_speed, 0, 1, 4);
        }
    }

    @Override
    public void fire2(int playerX, int playerY) {
        if (mBulletCounter % fire2_interval == 0) {
            // This local variable hides the angle field, so each volley picks a fresh direction
            // from 0 to 179 instead of using the constructor's value.
            int angle = Constants.random.nextInt(180);
            shootAngleSpread(mRect.centerX(), mRect.bottom, angle, fire2_speed, 12, 3, 1, 7);
        }
    }

    // Straight shot while moving sideways, circle otherwise
    @Override
    public void fire3(int playerX, int playerY) {
        if (mBulletCounter % fire3_interval == 0) {
            // Any horizontal speed, positive or negative, selects the straight shot. Only a bird
            // whose mSpeedX is exactly 0 fires the ring.
            if (mSpeedX != 0) {
                shootStraight(mRect.centerX(), mRect.bottom, fire3_speed1, 1, 17);
            } else {
                shootAngleCircle(mRect.centerX(), mRect.centerY(), fire3_speed2, angle,
                        fire3_bulletCount, 1, 16, false);
            }
        }
    }

    @Override
    public void fire4(int playerX, int playerY) {
        if (mBulletCounter % fire4_interval == 0) {
            shootTarget(fire4_speed, 0, 9);
        }
    }

    @Override
    public void fire5(int playerX, int playerY) {

    }

    @Override
    public void initEasy() {
        // The sum of two draws of 0..6, plus 13, gives an interval of 13..25, with 19 the most
        // likely value. The harder levels use a single draw; normal, for example, gives 9..13.
        fire1_interval = Constants.random.nextInt(7) + Constants.random.nextInt(7) + 13;
        fire2_interval = 35;
        fire1_speed = Constants.ONE;
        fire2_speed = Constants.TWO;
        fire3_interval = 20;
        fire3_speed1 = Constants.THREE;
        fire3_speed2 = Constants.ONE;
        fire3_bulletCount = 6;
        fire4_interval = 30;
        fire4_speed = Constants.FOUR;
    }

    @Override
    public void initNormal() {
        fire1_interval = 9 + Constants.random.nextInt(5);
        fire2_interval = 20;
        fire1_speed = Constants.ONE;
        fire2_speed = Constants.FOUR;
        fire3_interval = 14;
        fire3_speed1 = Constants.THREE;
        fire3_speed2 = Constants.TWO;
        fire3_bulletCount = 9;
        fire4_interval = 20;
        fire4_speed = Constants.FIVE;
    }

    @Override
    public void initHard() {
        fire1_interval = 7 + Constants.random.nextInt(4);
        fire2_interval = 15;
        fire1_speed = Constants.TWO;
        fire2_speed = Constants.FOUR;
        fire3_interval = 11;
        fire3_speed1 = Constants.FOUR;
        fire3_speed2 = Constants.THREE;
        fire3_bulletCount = 9;
        fire4_interval = 15;
        fire4_speed = Constants.SIX;
    }

    @Override
    public void initInsane() {
        fire1_interval = 5 + Constants.random.nextInt(4);
        fire2_interval = 12;
        fire1_speed = Constants.TWO;
        fire2_speed = Constants.FOUR;
        fire3_interval = 8;
        fire3_speed1 = Constants.FIVE;
        fire3_speed2 = Constants.FOUR;
        fire3_bulletCount = 15;
        fire4_interval = 12;
        fire4_speed = Constants.SIX;
    }
}
