/*
 * Animates an explosion by stepping mType from EXPLOSION0 past EXPLOSION5, with the box size
 * chosen by the constructor type; update returns false once the last frame has passed.
 */
package com.melnera.initiate.main;

import android.graphics.RectF;

public class Explosion {
	public RectF mRect;
	public int mType = Constants.EXPLOSION0;
	
	private int mCounter = 0;
	
	private boolean mLong = true;
	
	public static final int EXPLOSION = 0, EXPLOSION_SMALL = 1, EXPLOSION_LARGE = 2, EXPLOSION_XL = 3, EXPLOSION_XL_LONG = 4, EXPLOSION_LARGE_LONG = 5, EXPLOSION_LONG = 6;
	public Explosion(float x, float y, int type) {
		// Short types clear mLong and fall through to share the box size of their long variant.
		switch (type) {
		case EXPLOSION:
			mLong = false;
		case EXPLOSION_LONG:
			mRect = new RectF(x, y, x+Constants.ENEMY_WIDTH, y+Constants.ENEMY_HEIGHT);
			break;
		case EXPLOSION_LARGE:
			mLong = false;
		case EXPLOSION_LARGE_LONG:
			mRect = new RectF(x, y, x+Constants.ENEMY_WIDTH*1.5f, y+Constants.ENEMY_HEIGHT*1.5f);
			break;
		case EXPLOSION_SMALL:
			mLong = false;
			mRect = new RectF(x, y, x+Constants.ENEMY_WIDTH/2, y+Constants.ENEMY_HEIGHT/2);
			break;
		case EXPLOSION_XL:
			mLong = false;
		case EXPLOSION_XL_LONG:
			mRect = new RectF(x, y, x+Constants.ENEMY_WIDTH*2, y+Constants.ENEMY_HEIGHT*2);
			break;
		}
	}
	
	// Create an explosion covering the given rect
	public Explosion(RectF rect, int type) {
		mRect = new RectF(rect);
		// XL_LONG, LARGE_LONG and LONG are the values from 4 up, so only those play slowly.
		mLong = type >= EXPLOSION_XL_LONG;
	}
	
	public boolean update() {
		mCounter++;
		if (mLong == true) {
			// Long explosions change frame every 9 updates, the others every 6.
			if (mCounter%9 == 0) {
				mType++;
				if (mType > Constants.EXPLOSION5) {
					return false;
				}
				else 
					return true;
			}
			else {
				return true;
			}
		}
		else {
			if (mCounter%6 == 0) {
				mType++;
				if (mType > Constants.EXPLOSION5) {
					return false;
				}
				else 
					return true;
			}
			else {
				return true;
			}			
		}
	}
}
