/*
 * Enemy that shoots two spreads aimed at the player and, when destroyed, drops a powerup and adds
 * 50 to the score only once. Its size and fire type are fixed in the constructor whatever the
 * caller passes, and the difficulty init methods set the fire rate and speed that fire1 reads.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;
import com.melnera.initiate.main.ShooterThread;

public class MrPowerup extends Enemy {
	
	private int fireRate;
	private float speedMultiplier;
	/**
	 * Set by the first boom call, so later calls add no second powerup or score.
	 */
	private boolean mBoom = false;
	
	private float mFireX1, mFireX2, mFireX3, mFireX4, mFireY;


	
	public MrPowerup(MyPlane plane, int movementType, int fireType, int x,
			int y, int width, int height) {
		// Ignores the width, height and fireType arguments: the fire type is 1 and the height is
		// one and a half enemy heights, halved before multiplying.
		super(plane, movementType, 1, x, y, Constants.ENEMY_WIDTH, Constants.ENEMY_HEIGHT / 2 * 3, 4, 2);
				
		mHitpoints = 100;
		// Muzzle offsets from the rect's top-left, scaled by the ship's size; fire1 shoots from
		// the X1 and X3 points at height mFireY.
		mFireX1 = -5;
		mFireX2 = mWidth * 0.08f;
		mFireX3 = mWidth * 0.82f;
		mFireX4 = mWidth * 0.94f;
		mFireY = mHeight * 0.72f;
		mShipType = Constants.ENEMY_BOSS_ROBOT;
		
	}
	
	@Override
	public int shipType() {
		return mShipType;
	}

	@Override
	public void boom() {
		if (!this.mBoom) {
			this.mBoom = true;
			ShooterThread.addPowerup(mRect.centerX(), mRect.centerY());
			ShooterThread.addToScore(50);
		}

	}

	@Override
	public void fire1(int playerCenterX, int playerCenterY) {
		// fireRate must be set by an init method first, since a modulo by its default of 0 throws.
		if(mBulletCounter % fireRate == 0) {
			
			shootTargetSpread(mRect.left + mFireX1, mRect.top + mFireY, playerCenterX, playerCenterY, Constants.FIVE*speedMultiplier, 12, 0, 3, 0, 20);
			shootTargetSpread(mRect.left + mFireX3, mRect.top + mFireY, playerCenterX, playerCenterY, Constants.FIVE*speedMultiplier, 12, 0, 3, 0, 20);
		}

	}

	@Override
	public void fire2(int playerCenterX, int playerCenterY) {
				
	}

	@Override
	public void fire3(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire4(int playerCenterX, int playerCenterY) {
		
	}

	@Override
	public void fire5(int playerCenterX, int playerCenterY) {

		
	}
	
	@Override
	public void initEasy() {
		fireRate = 40;
		speedMultiplier = 0.5f;
	}

	@Override
	public void initNormal() {
		fireRate = 25;
		speedMultiplier	= 0.7f;
	}

	@Override
	public void initHard() {
		fireRate = 20;
		speedMultiplier = 1.0f;
	}

	@Override
	public void initInsane() {
		fireRate = 18;
		speedMultiplier = 1.0f;
	}

}
