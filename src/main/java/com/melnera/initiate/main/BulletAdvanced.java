/*
 * Extends Bullet with speed that changes every frame: it keeps its own speed and base speed, and
 * each update adds or subtracts a fixed fraction of the base speed according to mMovement, then
 * moves the boxes and the tracked position mX, mY. Collision and explosion frames still come from
 * bulletStatus in Bullet.
 */
package com.melnera.initiate.main;

public class BulletAdvanced extends Bullet {

	/**
	 * These shadow Bullet's private speeds; only these move a BulletAdvanced, and explode and
	 * collide below keep both copies in step.
	 */
	float mSpeedX = 0f;
	float mSpeedY = 0f;
	
	float mBaseSpeedX = 0f;
	float mBaseSpeedY = 0f;
	
	public float mX;
	public float mY;
	
	public static final int ACCELERATE = 0, DEACCELERATE = 1;
	public static final int ACCELERATE_SLOW1 = 2, ACCELERATE_SLOW2 = 3, ACCELERATE_SLOW3 = 4;
	public static final int DEACCELERATE_SLOW1 = 5, DEACCELERATE_SLOW2 = 6, DEACCELERATE_SLOW3 = 7;
	public static final int ACCELERATE_FAST1 = 8, ACCELERATE_FAST2 = 9, ACCELERATE_FAST3 = 10;
	public static final int DEACCELERATE_FAST1 = 11, DEACCELERATE_FAST2 = 12, DEACCELERATE_FAST3 = 13;
	
	int mMovement;
	
	public boolean mShow;
	
	/**
	 * Keeps the type given to the constructor, since mBulletType is changed by rotation and
	 * animation.
	 */
	public int mType;
	
	public BulletAdvanced(float x, float y, float speedX, float speedY, int degrees, int size, int movement, int type,
			boolean paused) {
		super(x, y, speedX, speedY, degrees, size, type, paused);
		mX = x;
		mY = y;
		mShow = true;
		mSpeedX = speedX;
		mBaseSpeedX = speedX;
		mSpeedY = speedY;
		mBaseSpeedY = speedY;
		mType = type;
		mMovement = movement;
	
	}
	
	public boolean update() {
		if (bulletStatus() == false) {
			return false;
		}
		else {
			// Speed changes before the move, so the first frame already uses the adjusted speed.
			updateMovement();
			mY += mSpeedY;
			mX += mSpeedX;

			mRect.offset(mSpeedX, mSpeedY);
			mHitBox.offset(mSpeedX, mSpeedY);			
			return true;
			
		}
	}
	
	/** Stops this bullet's own speeds too, so it stays where it explodes. */
	@Override
	public void explode() {
		super.explode();
		mSpeedX = mSpeedY = mBaseSpeedX = mBaseSpeedY = 0f;
	}

	/** Halves this bullet's own speeds too, as Bullet.collide halves its. */
	@Override
	public void collide() {
		// Halving the base speed too halves the later per-frame change.
		super.collide();
		mSpeedX /= 2f; mSpeedY /= 2f; mBaseSpeedX /= 2f; mBaseSpeedY /= 2f;
	}

	/**
	 * Each step changes speed by base/N; e.g. DEACCELERATE with base 2 gives 1.9, 1.8 and so on,
	 * reaching 0 after 20 updates and then reversing. Fast variants use N of 10, 5 or 2, slow ones
	 * 40, 60 or 80; an unknown mMovement keeps the speed constant.
	 */
	private void updateMovement() {
		switch (mMovement) {
		case ACCELERATE:
			mSpeedX += mBaseSpeedX/20f;
			mSpeedY += mBaseSpeedY/20f;
			break;
		case DEACCELERATE:
			mSpeedX -= mBaseSpeedX/20f;
			mSpeedY -= mBaseSpeedY/20f;
			break;
		case ACCELERATE_SLOW1:
			mSpeedX += mBaseSpeedX/40f;
			mSpeedY += mBaseSpeedY/40f;
			break;
		case ACCELERATE_SLOW2:
			mSpeedX += mBaseSpeedX/60f;
			mSpeedY += mBaseSpeedY/60f;
			break;
		case ACCELERATE_SLOW3:
			mSpeedX += mBaseSpeedX/80f;
			mSpeedY += mBaseSpeedY/80f;
			break;
		case DEACCELERATE_SLOW1:
			mSpeedX -= mBaseSpeedX/40f;
			mSpeedY -= mBaseSpeedY/40f;
			break;
		case DEACCELERATE_SLOW2:
			mSpeedX -= mBaseSpeedX/60f;
			mSpeedY -= mBaseSpeedY/60f;
			break;
		case DEACCELERATE_SLOW3:
			mSpeedX -= mBaseSpeedX/80f;
			mSpeedY -= mBaseSpeedY/80f;
			break;
		case ACCELERATE_FAST1:
			mSpeedX += mBaseSpeedX/10f;
			mSpeedY += mBaseSpeedY/10f;
			break;
		case ACCELERATE_FAST2:
			mSpeedX += mBaseSpeedX/5f;
			mSpeedY += mBaseSpeedY/5f;
			break;
		case ACCELERATE_FAST3:
			mSpeedX += mBaseSpeedX/2f;
			mSpeedY += mBaseSpeedY/2f;
			break;
		case DEACCELERATE_FAST1:
			mSpeedX -= mBaseSpeedX/10f;
			mSpeedY -= mBaseSpeedY/10f;
			break;
		case DEACCELERATE_FAST2:
			mSpeedX -= mBaseSpeedX/5f;
			mSpeedY -= mBaseSpeedY/5f;
			break;
		case DEACCELERATE_FAST3:
			mSpeedX -= mBaseSpeedX/2f;
			mSpeedY -= mBaseSpeedY/2f;
			break;
		}
	}
	
}
