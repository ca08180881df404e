/*
 * Handles a finger press on a picture by asking the activity which difference lies under the touch
 * point. On a hit, it records the hit, adds scoreIncrement to the score and runs the found-hit
 * effect. On a miss, it uses up one allowed error and moves the error marker to the touch point.
 */
package com.drateza.r8photohunt;

import android.view.MotionEvent;
import android.view.View;

class TouchSelectListener implements View.OnTouchListener {
    final PlayActivity activity;

    TouchSelectListener(PlayActivity activity) { this.activity = activity; }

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
                // Also passes the press to the view's own touch handling.
                view.onTouchEvent(motionEvent);
                break;
        }
        // Returning true claims the whole gesture, even for actions other than a press, which are
        // ignored.
        return true;
    }
}
