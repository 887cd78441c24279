/*
 * Starfish enemy that fires up to four bullet patterns, each gated by the shared mBulletCounter
 * modulo an interval. The difficulty init methods set the intervals, speeds and bullet counts that
 * the fire methods read, so one of them must run before any fire call: the int intervals start at
 * 0, and a modulo by zero throws. When destroyed it drops a medium gem at its centre.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class EnemyStarfish extends Enemy {	
	
	//variables
	private int fire1_interval;
	private float fire1_speed;
	
	private int fire2_interval;
	private float fire2_speedMultiplier;
	private int fire2_bulletCount;
	
	private int fire3_interval;
	private float fire3_speedMultiplier;
	private int fire3_bulletCount;
		
	
	//Constructor
	public EnemyStarfish(MyPlane plane, int movementType, int fireType, int x, int y, int width, int height) {
		super(plane, movementType, fireType, x, y, width, height, 4, 2);
				
		// Hitpoints and score are the same at every difficulty; only the fire parameters set in
		// the init methods change.
		mHitpoints = 200;
		mScore = 200 ;
		mShipType = Constants.ENEMY_STARFISH;
		
	}

	@Override
	public void fire1(int playerCenterX, int playerCenterY) {
		// Fires once every fire1_interval counter ticks; with the normal interval of 30 that is
		// ticks 0, 30, 60 and so on. The star shape is aimed from this ship's centre at the
		// player's centre.
		if (mBulletCounter % fire1_interval == 0) {
			shootShapeStar(mRect.centerX(), mRect.centerY(), playerCenterX, playerCenterY, fire1_speed, Constants.MULTIPLIER * 50f, 5, 2, 1, 14, false);
		}

	}

	@Override
	public void fire2(int playerCenterX, int playerCenterY) {
		if (mBulletCounter % fire2_interval == 0) {
			// The angle offset mBulletCounter / 18 * 4 uses integer division, so it steps by 4
			// every 18 ticks: at counter 36 it is 36 / 18 * 4 = 8.
			shootAngleCircle(mRect.centerX(), mRect.centerY(), fire2_speedMultiplier * Constants.FIVE, mBulletCounter / 18 * 4, fire2_bulletCount, 3, 2, false);
		}
		
	}

	@Override
	public void fire3(int playerCenterX, int playerCenterY) {
		if (mBulletCounter % fire3_interval == 0) {
			// The start angle advances 5 per shot and wraps at 360: with interval 20, counter 60
			// gives (60 / 20) * 5 % 360 = 15.
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire3_speedMultiplier * Constants.FOUR, (0), (mBulletCounter/fire3_interval)*5%360, 30, fire3_bulletCount ,3, 39, false);
		}
		
	}

	@Override
	public void fire4(int playerCenterX, int playerCenterY) {
		if (mBulletCounter % 10 == 0) {
			// Subtracts fire3's rotation from 360 so the ring turns the other way; it fires every
			// 10 ticks but still reads the fire3 speed, count and interval.
			shootShapeCirclePerp(mRect.centerX(), mRect.centerY(), fire3_speedMultiplier * Constants.FOUR, (0), 360-((mBulletCounter/fire3_interval)*5%360), 30, fire3_bulletCount ,3, 39, false);
		}
		
	}

	@Override
	public void fire5(int playerCenterX, int playerCenterY) {
		
		
	}

	@Override
	public int shipType() {
		return mShipType;
	}

	@Override
	public void boom() {
		ShooterThread.addGem(this.mRect.centerX(), this.mRect.centerY(), Constants.GEM_MEDIUM);	
	}
	
	@Override
	public void initEasy() {
		// Easy has the longest intervals and slowest speeds; each later tier shortens the
		// intervals and raises the bullet counts.
		fire1_interval = 34;
		fire1_speed = Constants.THREE;
		fire2_interval = 36;
		fire2_speedMultiplier = 0.7f;
		fire2_bulletCount = 12;
		fire3_interval = 30;
		fire3_speedMultiplier = 0.7f;
		fire3_bulletCount = 6;
	}

	@Override
	public void initNormal() {
		fire1_interval = 30;
		fire1_speed = Constants.FIVE;
		fire2_interval = 24;
		fire2_bulletCount = 24;
		fire2_speedMultiplier = 0.9f;
		fire3_interval = 20;
		fire3_speedMultiplier = 0.9f;
		fire3_bulletCount = 10;
		
	}

	@Override
	public void initHard() {
		fire1_interval = 22;
		fire1_speed = Constants.SIX;
		fire2_interval = 18;
		fire2_speedMultiplier = 1.0f;
		fire2_bulletCount = 30;
		fire3_interval = 14;
		fire3_speedMultiplier = 1.0f;
		fire3_bulletCount = 18;
		
	}

	@Override
	public void initInsane() {
		// Insane keeps fire2_interval at 18, the same as hard, and raises only that pattern's
		// bullet count, to 36.
		fire1_interval = 16;
		fire1_speed = Constants.SEVEN;
		fire2_interval = 18;
		fire2_bulletCount = 36;
		fire2_speedMultiplier = 1.0f;
		fire3_interval = 10;
		fire3_speedMultiplier = 1.0f;
		fire3_bulletCount = 20;
		
	}

	

}
