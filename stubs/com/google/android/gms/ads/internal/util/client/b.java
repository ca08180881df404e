package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/**
 * Stand-in for the ad library's logger.
 */
public final class b {

	public static void b(String message, Throwable throwable) {
		Log.w("Ads", message, throwable);
	}
}
