package com.melnera.initiate.main;

import android.graphics.RectF;

public class Powerup extends Entity {
	
	public Powerup(float x, float y) {
		super(x, y);
		
		// The box takes the powerup image size, anchored at the given top left corner.
		mRect = new RectF(x, y, x + Constants.mPowerupImage.getWidth(), y + Constants.mPowerupImage.getHeight());
	}
	
	/**
	 * Hit test of a point against the powerup's box.
	 */
	public boolean typePowerup(float x, float y) {
		return mRect.contains(x, y);
	}
	
		
	
}
