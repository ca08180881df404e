/*
 * Keeps a private inner FrameLayout as a child that stays above all others. It is added in the
 * constructor, raised after every addView and bringChildToFront call, re-added after
 * removeAllViews and ignored by removeView. setNativeAd hands the value from nativeAd.a() to the
 * delegate and logs a RemoteException instead of throwing it.
 */
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.zzcp;

public abstract class f extends FrameLayout {
    private zzcp delegate;
    private FrameLayout a;

    protected f(Context context) {
        super(context);
        this.a = new FrameLayout(context);
        super.addView(this.a);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Raising the inner layout after each add keeps it last in drawing order.
        super.bringChildToFront(this.a);
    }

    @Override
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        if (this.a != child) {
            super.bringChildToFront(this.a);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Re-adding keeps the inner layout present after all children are cleared.
        super.addView(this.a);
    }

    @Override
    public void removeView(View view) {
        if (this.a != view) {
            super.removeView(view);
        }
    }

    public void setNativeAd(a_2 nativeAd) {
        try {
            this.delegate.a((com.google.android.gms.a.a_2) nativeAd.a());
        } catch (RemoteException e) {
            com.google.android.gms.ads.internal.util.client.b.b("Unable to call setNativeAd on delegate", e);
        }
    }
}
