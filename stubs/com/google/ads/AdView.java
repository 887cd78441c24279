package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain stand-in so the activities that show a
 * banner can run without the ad service. It is an empty view that loads and shows no ad.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
