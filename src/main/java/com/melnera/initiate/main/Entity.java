/*
 * Base for items that bounce inside the play area: update moves the item, reverses a speed at a
 * border, and returns false once it touches the player.
 */
package com.melnera.initiate.main;

import android.graphics.RectF;

public abstract class Entity {
	public RectF mRect;
	
	protected int mSpeedX=0;
	protected int mSpeedY=0;
	
	protected int mBounces;
	
	static int[] speeds = {1,3,-2,3,1,-2,3,1};

	static int mCounter = 0;
	
	public Entity(float x, float y) {
		// Instances share one counter, so successive ones get speeds (1,3), (-2,3), (1,-2), (3,1),
		// then repeat.
		this.mSpeedX = speeds[mCounter++];
		this.mSpeedY = speeds[mCounter++];
		
		if (mCounter >= speeds.length)
			mCounter = 0;
		mBounces = 4;
	}
	
	public boolean update(MyPlane player) {
		mRect.offset(mSpeedX, mSpeedY);
		if (mRect.left < Constants.LEFT_BORDER || mRect.right > Constants.LEFT_BORDER+Constants.PLAYABLE_WIDTH) {
			mSpeedX = -mSpeedX;
		}
		if (mRect.top < 0 || mRect.bottom > Constants.PLAYABLE_HEIGHT) {
			mSpeedY = -mSpeedY;
		}
		
		return (!RectF.intersects(mRect, player.mRect));
	}

	
	
}
