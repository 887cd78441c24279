/*
 * Entity whose hit box matches the bomb image's size at the given top-left; typeBomb tests whether
 * a point falls inside it.
 */
package com.melnera.initiate.main;

import android.graphics.RectF;

public class Bomb extends Entity {
	
	public Bomb(float x, float y) {
		super(x, y);
		mRect = new RectF(x, y, x + Constants.mBombImage.getWidth(), y+ Constants.mBombImage.getHeight());
		
	}
	
	public boolean typeBomb(float x, float y) {
		return mRect.contains(x, y);

	}

}
