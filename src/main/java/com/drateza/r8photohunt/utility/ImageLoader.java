/*
 * Decodes a picture from the app's assets into a Bitmap. A read failure becomes an unchecked
 * IllegalStateException, so callers need no try block.
 */
package com.drateza.r8photohunt.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {

	/**
	 * The picture at the given asset path.
	 */
	public static Bitmap loadBitmap(Context context, String assetPath) {
		try {
			InputStream input = context.getAssets().open(assetPath);
			// decodeStream returns null, not an exception, when the bytes are not an image.
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			return bitmap;
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + assetPath, e);
		}
	}
}
