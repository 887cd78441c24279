package com.google.ads;

/**
 * Stand-in for the ad service's request: a plain stand-in so the activities that show a banner
 * can run without the ad service. It asks for nothing.
 */
public class AdRequest {

	public void addTestDevice(String device) {
	}
}
