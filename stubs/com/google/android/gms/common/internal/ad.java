package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Stand-in for the Play-services resolution intents: plain system intents for a package.
 */
public class ad {

	/** The store page of the package, with the tag as referrer. */
	public static Intent a(String packageName, String tag) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ packageName + "&referrer=" + Uri.encode(tag)));
	}

	/** The settings page of the package. */
	public static Intent a(String packageName) {
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
	}

	/** The system settings. */
	public static Intent a() {
		return new Intent(Settings.ACTION_SETTINGS);
	}
}
