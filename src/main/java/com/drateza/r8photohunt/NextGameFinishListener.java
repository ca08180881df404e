/*
 * Ends the NextGameActivity passed to the constructor whenever the view it is attached to is
 * clicked.
 */
package com.drateza.r8photohunt;

import android.view.View;

class NextGameFinishListener implements View.OnClickListener {
	
final NextGameActivity nextGameActivity;

// constructor
NextGameFinishListener(NextGameActivity n) {
	nextGameActivity = n;
}

@Override
public void onClick(View view) {

	nextGameActivity.finish();
}
}
