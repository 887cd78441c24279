/*
 * Models a vertical beam tied to the player's plane, whose width and damage grow with the power
 * level. The constructor must set mPlaneWidth and call setPower before building mRect, because
 * mRect uses mWidthOffset. update runs each frame with the plane bounds and a hit y. A y of -1
 * means no hit, and the top moves by mSpeedY but never past -50. Any other y clips the beam there
 * and fills mSplashRect.
 */
package com.melnera.initiate.main;

import android.graphics.RectF;

public class PhaseBullet {
	public RectF mRect, mSplashRect;
	public int mImage = 0, mDamage = 1;
	private int mCounter = 0, mDamageOffset = 4;
	public float mSpeedY;
	public boolean mSplash = false;
	private float mPlaneWidth = 0, mWidthOffset = 0, mSplashHeight = 0.8f;
		
	public PhaseBullet(float x, float y, float width, float speed, int phase) {
		mSpeedY = speed;
		// Taken as width minus x, so the width argument acts as the right edge.
		mPlaneWidth = width - x;
		setPower(phase);		
		mRect = new RectF(x + mWidthOffset, y + 5.0f, width - mWidthOffset, y);
		mSplashRect = new RectF();
	}

	public void update(float x, float y, float width, float height) {
		mCounter++;
		// Advances the frame every second update, cycling 0 to 3.
		if (mCounter % 2 == 0){			
			mImage++;
			if (mImage > 3){
				mImage =0;
			}
		}
				
		if (y == -1){
			float top = Math.max(mRect.top + mSpeedY, -50.0f);
			mRect.set(x + mWidthOffset, top, width - mWidthOffset, height);			
			mSplash = false;
		} else {
			mRect.set(x + mWidthOffset, y - Constants.FIVE, width - mWidthOffset, height);
			mSplashRect.set(x + mWidthOffset, y - mSplashHeight * mRect.width(), width - mWidthOffset, y + 15.0f*Constants.MULTIPLIER);
			mSplash = true;
		}
	}
	
	public void setPower(int power) {
		// Damage is 4 plus power, so power 3 gives 7. A positive offset narrows the beam and a
		// negative one widens it. With a plane width of 100, power 1 gives an offset of 50 − 20 =
		// 30, for a 40-wide beam. Power 5 gives −50, for a 200-wide beam. Powers outside 1–7 leave
		// the offset unchanged.
		mDamage = mDamageOffset + power;
		switch (power) {
		case 1:
			mWidthOffset = (mPlaneWidth/2.0f) - (mPlaneWidth * 0.2f);
			break;
		case 2:
			mWidthOffset = (mPlaneWidth/2.0f) - (mPlaneWidth * 0.4f);
			break;
		case 3:
			mWidthOffset = 0.0f;
			break;
		case 4:
			mWidthOffset = -(mPlaneWidth * 0.25f);
			break;
		case 5:
			mWidthOffset = -(mPlaneWidth * 0.5f);
			break;
		case 6:
			mWidthOffset = -(mPlaneWidth * 0.75f);
			break;
		case 7:
			mWidthOffset = -(mPlaneWidth * 0.9f);
			break;
		}
	}
}
