package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's AdRequest: a request carries nothing here.
 */
public final class AdRequest {

	public static final class Builder {
		/**
		 * Unlike the real Builder, it takes no options.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
