/*
 * A basic enemy with 100 hitpoints whose only attack is fire1. Its other fire hooks, its
 * difficulty hooks and boom do nothing.
 */
package com.melnera.initiate.enemies;

import com.melnera.initiate.main.Bullet;
import com.melnera.initiate.main.Constants;
import com.melnera.initiate.main.MyPlane;

public class BulletEnemy extends Enemy {

	public BulletEnemy(MyPlane player, int movementType, int fireType,
			int x, int y, int width, int height) {
		super(player, movementType, fireType, x, y, width, height, 3, 3);
		mHitpoints = 100;
		mShipType = Constants.BULLET_ENEMY0;
		mCollidable = true;
	}

	@Override
	public void fire1(int x, int y) {
		// Fires on every sixth value of mBulletCounter, for example 0, 6 and 12. Each time it adds
		// two bullets at the top-left corner that differ only in the sign of Constants.TWO.
		if (mBulletCounter % 6 == 0) {
			mBullets.add(new Bullet(mRect.left, mRect.top, Constants.TWO,
					0, 0, 0, 17, false));
			mBullets.add(new Bullet(mRect.left, mRect.top, -Constants.TWO,
					0, 0, 0, 17, false));
		}
	}

	@Override
	public void fire2(int x, int y) {
	}

	@Override
	public void fire3(int x, int y) {
	}

	@Override
	public void fire4(int x, int y) {
	}

	@Override
	public void fire5(int x, int y) {
	}

	@Override
	public int shipType() {
		return mShipType;
	}

	@Override
	public void boom() {
	}

	@Override
	public void initEasy() {
	}

	@Override
	public void initNormal() {
	}

	@Override
	public void initHard() {
	}

	@Override
	public void initInsane() {
	}
}
