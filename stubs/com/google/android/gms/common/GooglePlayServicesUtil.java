package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play-services' availability helper: answers from this device's package manager.
 */
public final class GooglePlayServicesUtil {
	/**
	 * A fixed 1, whereas the real constant holds the library's version number.
	 */
	public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 1;
	private static final int SUCCESS = 0;
	private static final int SERVICE_MISSING = 1;
	private static final int SERVICE_UPDATING = 18;

	/** SUCCESS when the Play-services package is installed, else SERVICE_MISSING. */
	public static int isGooglePlayServicesAvailable(Context context) {
		// Only checks that the package is installed; the real method also checks the version and
		// whether it is enabled, returning other codes.
		return zzh(context, "com.google.android.gms") ? SUCCESS : SERVICE_MISSING;
	}

	/** Whether the status says the services are being updated. */
	public static boolean zzd(Context context, int status) {
		return status == SERVICE_UPDATING;
	}

	/** The app's name, for the updating message. */
	public static String zzam(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/** Shows the dialog with the cancel listener; the tag names it. */
	public static void zza(Activity activity, DialogInterface.OnCancelListener onCancelListener,
			String tag, Dialog dialog) {
		dialog.setOnCancelListener(onCancelListener);
		dialog.show();
	}

	/** The codes that have a resolution for the user. */
	public static boolean isUserRecoverableError(int status) {
		return status == 1 || status == 2 || status == 3;
	}

	/** Whether the named package is installed. */
	public static boolean zzh(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** No Play-services state to act on here. */
	public static void zzaj(Context context) {
	}
}
