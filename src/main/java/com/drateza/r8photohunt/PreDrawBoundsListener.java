/*
 * Copies the shown drawable's bounds into the activity's imageWidth and imageHeight just before
 * drawing, once layout has sized them.
 */
package com.drateza.r8photohunt;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class PreDrawBoundsListener implements ViewTreeObserver.OnPreDrawListener {
    final PlayActivity activity;
    final TouchImage image;

    PreDrawBoundsListener(PlayActivity activity, TouchImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override public boolean onPreDraw() {
        // Calculate actual image size and store it for later use
        Rect bounds = image.getDrawable().getBounds();
        activity.imageHeight = bounds.height();
        activity.imageWidth = bounds.width();
        // Removing the listener makes this a one-time measurement; returning true lets the draw go
        // ahead.
        image.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
