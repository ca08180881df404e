/*
 * A plain ProgressBar subclass whose two-argument constructor lets a layout inflate it with its
 * attributes.
 */
package com.drateza.r8photohunt.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The play screen's time bar; the layout gives it the horizontal style.
 */
public class SaundProgressBar extends ProgressBar {

	public SaundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
