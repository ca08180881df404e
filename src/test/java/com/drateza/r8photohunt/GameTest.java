/*
 * Tests drive the activities only through the main looper's clock (idle), drawn frames (frame) and
 * dispatched touches, so timers, animations and taps run as they would on a device. A typical test
 * starts with newGame, then moves time forward and touches hits.
 */
package com.drateza.r8photohunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drateza.r8photohunt.utility.Hit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared set-up: media info for the app's sounds, a record of the sounds played, and the game
 * started from Home's button as a person starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
	Context context;
	/**
	 * The create listener fills this with each MediaPlayer's shadow in creation order, and it
	 * keeps growing through a test.
	 */
	final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUpSounds() {
		context = RuntimeEnvironment.getApplication();
		// Robolectric's MediaPlayer needs info for each source before it can prepare; here every
		// sound lasts 200 ms with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// View animations advance as Android advances them: when a frame is drawn (see frame).
		ShadowView.setUseRealViewAnimations(true);
	}

	/** The raw resources played so far. */
	List<Integer> sounds() {
		List<Integer> ids = new ArrayList<>();
		for (ShadowMediaPlayer player : players) {
			ids.add(player.getSourceResId());
		}
		return ids;
	}

	/** Clicks Home's play button and starts the PlayActivity it asks for. */
	ActivityController<PlayActivity> newGame() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.btnMedium).performClick();
		// getNextStartedActivity gives the intent that Home launched, and the controller then
		// builds from it, so PlayActivity receives Home's extras.
		return start(PlayActivity.class, shadowOf(home).getNextStartedActivity());
	}

	<T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// idle(0) runs whatever setup posted to the main looper for now, without moving the clock.
		idle(0);
		return controller;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle(long millis) {
		// idleFor moves the paused main looper's clock forward and runs every task due by then, so
		// timers fire as time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Draws one frame of the activity's window, as the display does, and runs what it posts. */
	static void frame(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// The frame's time, as ViewRootImpl sets it before drawing.
		ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		// The bitmap is only a target for the draw; animations advance because drawing runs them.
		root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
		idle(0);
	}

	static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only a down event is sent, and no up event follows it.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Touches the hit on the left picture, in view coordinates. */
	static void touchHit(PlayActivity play, Hit hit) {
		// Bitmap pixels are scaled to the view by its shown size over the bitmap's size, in each
		// axis.
		touch(play.findViewById(R.id.gameimage1), hit.getX() * play.imageWidth / play.leftBitmap.getWidth(),
				hit.getY() * play.imageHeight / play.leftBitmap.getHeight());
	}
}
