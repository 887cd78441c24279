package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain stand-in so the activities that show a
 * banner can run without the ad service. It is an empty view that loads and shows no ad, and it
 * takes the room of the banner that it stands for: its AdSize, or less where the layout has less.
 */
public class AdView extends View {
	private final AdSize mSize;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		mSize = size;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(mSize.getWidth() * density), widthMeasureSpec),
				resolveSize(Math.round(mSize.getHeight() * density), heightMeasureSpec));
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
