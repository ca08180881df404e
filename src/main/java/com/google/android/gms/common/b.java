/*
 * Provides one shared instance that wraps GooglePlayServicesUtil calls. It reports a status code
 * for a context, builds a progress dialog, and maps status codes to resolution intents and pending
 * intents. For codes 1 and 2 the intent targets the "com.google.android.gms" package with a tag
 * string built from the version constant, an optional caller string, the app package name and its
 * version code.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

public class b {
    /**
     * Copied once from GooglePlayServicesUtil and written into every tag string.
     */
    public static final int a = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /**
     * Created eagerly when the class loads; a() always returns this instance.
     */
    private static final b b = new b();

    b() {
    }

    public static b a() {
        return b;
    }

    /**
     * Joins four segments with "-". An empty str or a null context leaves its segment empty, and
     * an unknown package leaves the version segment empty, so with both inputs absent the result
     * is "gcore_" plus the constant followed by "---".
     */
    private String b(Context context, String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("gcore_").append(a);
        stringBuilder.append("-");
        if (!TextUtils.isEmpty(str)) {
            stringBuilder.append(str);
        }
        stringBuilder.append("-");
        if (context != null) {
            stringBuilder.append(context.getPackageName());
        }
        stringBuilder.append("-");
        if (context != null) {
            try {
                stringBuilder.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return stringBuilder.toString();
    }

    public int a(Context context) {
        int isGooglePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // When zzd returns true for the status, 18 is returned in its place.
        return GooglePlayServicesUtil.zzd(context, isGooglePlayServicesAvailable) ? 18 : isGooglePlayServicesAvailable;
    }

    public Dialog a(Activity activity, DialogInterface.OnCancelListener onCancelListener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        String zzam = GooglePlayServicesUtil.zzam(activity);
        builder.setMessage(activity.getResources().getString(com.google.android.gms.c.common_google_play_services_updating_text, new Object[]{zzam}));
        builder.setTitle(com.google.android.gms.c.common_google_play_services_updating_title);
        builder.setPositiveButton("", null);
        Dialog create = builder.create();
        // The built dialog is passed to zza with a fixed tag before it is returned.
        GooglePlayServicesUtil.zza(activity, onCancelListener, "GooglePlayServicesUpdatingDialog", create);
        return create;
    }

    public PendingIntent a(Context context, int i, int i2) {
        return a(context, i, i2, null);
    }

    public PendingIntent a(Context context, int i, int i2, String str) {
        Intent errorResolutionIntent = a(context, i, str);
        // A code with no intent yields null; otherwise i2 is the request code, and
        // FLAG_CANCEL_CURRENT cancels any matching pending intent before a new one is made.
        return errorResolutionIntent == null ? null : PendingIntent.getActivity(context, i2, errorResolutionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public Intent a(Context context, int i, String str) {
        // Codes 1 and 2 carry the tag string, 3 uses the package alone, 42 uses the no-argument
        // builder and every other code gives null.
        switch (i) {
            case 1:
            case 2:
                return com.google.android.gms.common.internal.ad.a("com.google.android.gms", b(context, str));
            case 3:
                return com.google.android.gms.common.internal.ad.a("com.google.android.gms");
            case 42:
                return com.google.android.gms.common.internal.ad.a();
            default:
                return null;
        }
    }

    public final boolean a(int i) {
        return GooglePlayServicesUtil.isUserRecoverableError(i);
    }

    public boolean a(Context context, int i) {
        return GooglePlayServicesUtil.zzd(context, i);
    }

    public boolean a(Context context, String str) {
        return GooglePlayServicesUtil.zzh(context, str);
    }

    @Deprecated
    public Intent b(int i) {
        // With a null context and caller string, codes 1 and 2 get a tag whose last three segments
        // are empty.
        return a(null, i, null);
    }

    public void b(Context context) {
        GooglePlayServicesUtil.zzaj(context);
    }
}
