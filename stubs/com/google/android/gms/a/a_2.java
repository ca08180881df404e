package com.google.android.gms.a;

/**
 * Stand-in for Play-services' wrapped object handed to a remote delegate.
 */
public interface a_2 {
}
