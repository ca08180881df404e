/*
 * Unlike the real AdListener, only onAdClosed exists.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's AdListener: the base class of the game's after-ad listeners.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
