package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ad library's client-side value that com.google.android.gms.ads.i holds.
 */
public interface p {
}
