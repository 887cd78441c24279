package com.melnera.initiate.main;

import android.graphics.RectF;

public class Powerup extends Entity {
	
	public Powerup(float top, float right) {
		super(top, right);
		
		// top and right act as the x and y of the corner; the box takes the powerup image size.
		mRect = new RectF(top, right, top + Constants.mPowerupImage.getWidth(), right + Constants.mPowerupImage.getHeight());
	}
	
	/**
	 * Hit test of a point against the powerup's box.
	 */
	public boolean typePowerup(float x, float y) {
		return mRect.contains(x, y);
	}
	
		
	
}
