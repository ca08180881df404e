/*
 * Leaves the pause screen by starting a new play screen. The pause screen is launched with the
 * no-history flag, so it is dropped once play is shown.
 */
package com.drateza.r8photohunt;

import android.content.Intent;
import android.view.View;

class PauseToPlayListener implements View.OnClickListener {
    final PauseActivity activity;

    PauseToPlayListener(PauseActivity activity) { this.activity = activity; }

    @Override public void onClick(View view) {
        Intent activityIntent = new Intent(activity, PlayActivity.class);
        activity.startActivity(activityIntent);
    }
}
