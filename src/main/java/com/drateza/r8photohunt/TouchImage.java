/*
 * An ImageView that stores the view-relative x and y of each touch-down in touchPosition and then
 * requests a redraw.
 */
package com.drateza.r8photohunt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchImage extends ImageView {
	ImageLocation touchPosition = new ImageLocation(this);
	Paint paint = new Paint();

	public TouchImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sets up a 4-pixel blue stroke on the paint field.
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchPosition.x = event.getX();
			touchPosition.y = event.getY();
			this.invalidate();
			break;
		}
		// Returning true for every action keeps this view receiving the rest of the gesture,
		// although only ACTION_DOWN is recorded.
		return true;
	}

}
