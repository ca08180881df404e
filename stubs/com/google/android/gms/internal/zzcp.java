package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * Stand-in for the native-ad view's remote delegate.
 */
public interface zzcp {
	void a(com.google.android.gms.a.a_2 nativeAd) throws RemoteException;
}
