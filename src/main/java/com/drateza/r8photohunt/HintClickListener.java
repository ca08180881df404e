/*
 * Spends one hint to reveal the next unfound difference. It records the hit, saves state, runs the
 * found-hit effect and refreshes the HUD.
 */
package com.drateza.r8photohunt;

import android.view.View;

class HintClickListener implements View.OnClickListener {
    final PlayActivity activity;

    HintClickListener(PlayActivity activity) { this.activity = activity; }

    @Override public void onClick(View view) {

        // With no hints left, the click does nothing.
        if (activity.hintCount > 0) {
            try {
                activity.hintCount--;
                activity.currentHit = activity.currentLevel.nextHint(true);

                activity.foundHits.add(activity.currentHit.getIndex());
                activity.saveState();
                activity.onHitFound(activity.currentHit, true);

                activity.updateHud();
            } catch (Exception ignored) {
            }
        }
    }
}
