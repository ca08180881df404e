package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's full-screen ad: loading gives a blank ad, and showing it closes it
 * at once, calling the listener's onAdClosed().
 */
public final class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once, with no onAdLoaded callback, unlike the real asynchronous load.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
