package com.google.ads;

/**
 * Stand-in for the ad service's banner size: a plain stand-in so the activities that show a
 * banner can run without the ad service. Only the size the activities ask for exists.
 */
public enum AdSize {
	BANNER
}
