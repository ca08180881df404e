/*
 * Reacts to a finger press by looking up the difference under the touch point. A hit is added to
 * foundHits, earns scoreIncrement points and triggers the found-hit effect. A miss spends one
 * allowed error and moves the error marker to the touch point.
 */
package com.drateza.r8photohunt;

import android.view.MotionEvent;
import android.view.View;

class TouchSelectListenerAlt implements View.OnTouchListener {
    final PlayActivity activity;

    TouchSelectListenerAlt(PlayActivity activity) { this.activity = activity; }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.currentHit =
                        activity.findHitAt(activity.leftBitmap, activity.rightBitmap, (int) motionEvent.getX(),
                                (int) motionEvent.getY());

                if (activity.currentHit != null) {
                    activity.foundHits.add(activity.currentHit.getIndex());
                    activity.score = activity.score + activity.scoreIncrement;

                    activity.onHitFound(activity.currentHit, true);
                } else {
                    activity.errorsAllowed--;
                    activity.moveErrorMarker((int) motionEvent.getX(), (int) motionEvent.getY());

                }
                // The press is still forwarded to the view's own touch handling.
                view.onTouchEvent(motionEvent);
                break;
        }
        // Returns true for every action, so this listener keeps receiving the rest of the gesture.
        return true;
    }
}
