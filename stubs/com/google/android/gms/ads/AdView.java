package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad library's banner view: no ad service here, so it stays blank.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request, whereas the real AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
