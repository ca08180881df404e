/*
 * Finds the launcher activity through the package manager's launch intent rather than by naming a
 * class, so a change of start screen needs no change here.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: does the Android launcher's part under Robolectric. It starts the manifest's launcher
 * activity to its resumed screen, prints the texts shown and saves the screen to
 * target/home.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// Robolectric's MediaPlayer needs media info for the app's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The intent's component names the activity class, and setup takes it through create,
		// start and resume.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		View root = activity.getWindow().getDecorView();
		System.out.println("Started " + activity.getClass().getSimpleName());
		printTexts(root);
		// The screen bitmap matches the decor view's laid-out size; the PNG quality argument has
		// no effect, since PNG is lossless.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory, and the target folder must already exist,
		// or the stream fails to open.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/home.png");
	}

	private static void printTexts(View view) {
		// isShown also requires every ancestor to be visible; buttons count too, being TextView
		// subclasses.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Children are visited in order, so texts print in the layout's tree order.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
