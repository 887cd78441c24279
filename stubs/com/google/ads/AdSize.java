package com.google.ads;

/**
 * Stand-in for the ad service's banner size: a plain stand-in so the activities that show a
 * banner can run without the ad service. Only the size the activities ask for exists, in dp.
 */
public enum AdSize {
	BANNER(320, 50);

	private final int mWidth;
	private final int mHeight;

	AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
