package com.google.android.gms.ads.b;

/**
 * Stand-in for a native ad: a() gives the object handed to the view's delegate.
 */
public interface a_2 {
	Object a();
}
