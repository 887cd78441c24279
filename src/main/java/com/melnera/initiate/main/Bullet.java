/*
 * Models one enemy projectile. The constructor scales the image size by a size multiplier, rotates
 * long types, and builds a smaller square hit box at the centre. Each update runs bulletStatus,
 * which steps any collision or explosion animation through mBulletType and drops the bullet once
 * it leaves the play area, then moves both boxes. Calling collide or explode turns collisions off
 * and starts one of those animations.
 */
package com.melnera.initiate.main;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Bullet {
	public RectF mRect;
	public boolean mCollidable;
	public int mBulletType;
	
	/**
	 * mCollide and mExplode stay at -1 until collide or explode is called, then count frames of
	 * that animation.
	 */
	private int mCollide = -1, mExplode = -1, mExplosionType;
	static Matrix mMatrix = new Matrix();
	
	public boolean mGrazed = false;
	public boolean mRotater = false;
	
	private boolean mPause = false;
	
	private float mSpeedX = 0f;
	private float mSpeedY = 0f;
	
	private float mMultiplier = 1f;
	
	public RectF mHitBox;
	public float mRadius;
	
	public static final int NORMAL = 0, SMALL = 1, XS = 2, LARGE = 3, XL = 4;
	
	public Bullet(float x, float y, float speedX, float speedY, int degrees, int size, int type, boolean paused) {
		// Runs first so mMultiplier is set before any size is computed; an unknown size keeps the
		// field default of 1.
		initSize(size);
		mPause = paused;
		if (type >= Constants.BULLET_LONG) {
			mRadius = Math.min(Constants.mBulletImage[type].getWidth()*mMultiplier, Constants.mBulletImage[type].getHeight())/2f*mMultiplier;
			mRect = new RectF(0f, 0f, Constants.mBulletImage[type].getWidth()*mMultiplier, Constants.mBulletImage[type].getHeight()*mMultiplier);
			mMatrix.setRotate(degrees);
			// mapRect replaces the box with the bounds of its corners rotated about the origin,
			// e.g. a w by h box turned 90 degrees spans -h..0 across and 0..w down, before offset
			// moves it to x, y.
			mMatrix.mapRect(mRect, mRect);
			mRect.offset(x, y);

			// The hit box is a square centred on the drawn box, reaching 0.8 of the radius here
			// and 0.7 in the other branch.
			float diff = mRadius*0.8f;
			mHitBox = new RectF(mRect.centerX()-diff, mRect.centerY()-diff, mRect.centerX()+diff, mRect.centerY()+diff);
		}
		else {
			mRadius = Constants.mBulletImage[type].getWidth()/2;
			mRadius = mRadius*mMultiplier;
			mRect = new RectF(x, y, x+Constants.mBulletImage[type].getWidth()*mMultiplier, y+Constants.mBulletImage[type].getHeight()*mMultiplier);
			float diff = mRadius*0.7f;
			mHitBox = new RectF(mRect.centerX()-diff, mRect.centerY()-diff, mRect.centerX()+diff, mRect.centerY()+diff);
		}
		mCollidable = true;
		mSpeedX = speedX;
		mSpeedY = speedY;
		mBulletType = type;
	
		// Runs after the hit boxes are built, so it scales only mRadius, and before the rotation
		// is added, so it switches on the base type.
		initRadius();

		// Rotating types pick their image by adding the rotation in degrees
		if (mBulletType == Constants.BULLET_LONG || mBulletType == Constants.BULLET_LONG2) {
			// Only values above 359 are folded; e.g. 450 becomes 90, giving BULLET_LONG+90.
			while (degrees > 359)
				degrees -= 360;
			mBulletType += degrees;
		}
	}
	
	public boolean update() {
		if (bulletStatus() == false) {
			return false;
		}
		else {
			// Slow mode is checked first, so it moves the bullet at half speed even while paused.
			if (Variables.SLOW_MODE == true) {
				mRect.offset(mSpeedX/2f, mSpeedY/2f);
				mHitBox.offset(mSpeedX/2f, mSpeedY/2f);
			}
			else if (mPause == false) {
				mRect.offset(mSpeedX, mSpeedY);
				mHitBox.offset(mSpeedX, mSpeedY);
			}
			return true;
		}
	}
	
	protected boolean bulletStatus() {
		// Each call advances mExplode and shows frame mExplode/2, so frames change every two calls
		// and the bullet ends on the call where mExplode reaches 10.
		if (mExplode > -1) {
			mExplode++;
			mBulletType = mExplosionType+mExplode/2;
			if (mExplode/2 > 4) {
				return false;
			}
		}
		else if (mCollide > -1) {
			// Frames BULLET_COLLISION+0 to +4 are set on successive calls after collide, and the
			// fifth call returns false.
			mBulletType = Constants.BULLET_COLLISION+mCollide;
			mCollide++;
			if (mCollide > 4) {
				return false;
			}
		}
		// The bullet is dropped once it is more than 100 pixels past the play area's edges.
		if (mRect.bottom < -100f || mRect.bottom > Constants.PLAYABLE_HEIGHT+100 
				|| mRect.right < -100f || mRect.left > Constants.LEFT_BORDER+Constants.PLAYABLE_WIDTH+100) {
			return false;
		}
		return true;
	}
	
	private void initRadius() {
		switch (mBulletType) {
		case Constants.BULLET_BLACK:
			mRadius = mRadius*0.8f;
			break;
		case Constants.BULLET_CIRCLE_PINK:
			mRadius = mRadius*0.8f;
			break;
		case Constants.BULLET_CIRCLE_ORANGE:
			mRadius = mRadius*0.8f;
			break;
		case Constants.BULLET_CIRCLE_RED:
			mRadius = mRadius*0.7f;
			break;
		case Constants.BULLET_REG:
			mRadius = mRadius*0.8f;
			break;
		case Constants.BULLET_BLACKRED:
		case Constants.BULLET_BLACKPURPLE:
		case Constants.BULLET_BLACKGREEN:
		case Constants.BULLET_BLACKBLUE:
			mRadius = mRadius*0.7f;
			break;
		case Constants.BULLET_LONG:
		case Constants.BULLET_LONG2:
			mRadius = mRadius*0.9f;
			break;
		default:
			mRadius = mRadius*0.7f;
		}
	}
	
	public void explode() {
		mExplode++;
		switch (mBulletType) {
		case Constants.BULLET_TINY:
		case Constants.BULLET_CIRCLE_RED:
		case Constants.BULLET_NEON_RED:
		case Constants.BULLET_FIREBALL_RED:
		case Constants.BULLET_BLACKRED:
			mExplosionType = Constants.RED_EXPLOSION;
			break;
		case Constants.BULLET_BLACK:
			mExplosionType = Constants.BLACK_EXPLOSION;
			break;
		case Constants.BULLET_CIRCLE_PINK:
		case Constants.BULLET_PINK:
		case Constants.BULLET_FIREBALL_PINK:
			mExplosionType = Constants.PINK_EXPLOSION;
			break;
		case Constants.BULLET_ORANGE:
		case Constants.BULLET_CIRCLE_ORANGE:
			mExplosionType = Constants.ORANGE_EXPLOSION;
			break;
		case Constants.BULLET_PURPLE:
		case Constants.BULLET_CIRCLE_PURPLE:
		case Constants.BULLET_NEON_PURPLE:
		case Constants.BULLET_BLACKPURPLE:
			mExplosionType = Constants.PURPLE_EXPLOSION;
			break;
		case Constants.BULLET_FIREBALL_BLUE:
		case Constants.BULLET_CIRCLE_BLUE:
		case Constants.BULLET_NEON_BLUE:
		case Constants.BULLET_BLACKBLUE:
		case Constants.BULLET_LONG2:
			mExplosionType = Constants.BLUE_EXPLOSION;
			break;
		case Constants.BULLET_FIREBALL_GREEN:
		case Constants.BULLET_NEON_GREEN:
		case Constants.BULLET_BLACKGREEN:
		case Constants.BULLET_LONG:
			mExplosionType = Constants.GREEN_EXPLOSION;
			break;
		default:
			// Rotated long bullets carry base type plus degrees, so those indices are mapped back
			// to a colour by range.
			if (mBulletType > Constants.BULLET_LONG && mBulletType < Constants.BULLET_LONG2)
				mExplosionType = Constants.GREEN_EXPLOSION;
			else if (mBulletType > Constants.BULLET_LONG2 && mBulletType < 759)
				mExplosionType = Constants.BLUE_EXPLOSION;
			else
				mExplosionType = Constants.GREEN_EXPLOSION;
		
		}
		mSpeedX = 0f;
		mSpeedY = 0f;
		mCollidable = false;
	}
	
	public void collide() {
		mCollide++;
		mSpeedX /= 2f;
		mSpeedY /= 2f;
		mCollidable = false;
	}
	
	private void initSize(int size) {
		switch (size) {
		case NORMAL:
			mMultiplier = 0.5f;
			break;
		case LARGE:
			mMultiplier = 0.7f;
			break;
		case SMALL:
			mMultiplier = 0.35f;
			break;
		case XS:
			mMultiplier = 0.2f;
			break;
		case XL:
			mMultiplier = 1f;
			break;
		}
	}
	
	public void pause() {
		mPause = true;
	}
	
	public void unpause() {
		mPause = false;
	}
}
