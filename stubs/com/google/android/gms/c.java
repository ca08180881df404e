package com.google.android.gms;

import com.drateza.r8photohunt.R;

/**
 * Stand-in for the Play-services string ids, backed by the app's own string resources.
 */
public final class c {
	public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
	public static final int common_google_play_services_updating_title = R.string.common_google_play_services_updating_title;
}
