/*
 * Checks calls on b and f under Robolectric, changing only the surrounding state between calls: an
 * installed package, the code passed in, or the host activity.
 */
package com.drateza.r8photohunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.ads.b.f;
import com.google.android.gms.common.b;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlayServicesTest extends GameTest {

	@Test
	public void availabilityFollowsTheInstalledPackage() {
		assertEquals(1, b.a().a(context));
		PackageInfo services = new PackageInfo();
		services.packageName = "com.google.android.gms";
		// Installing through the shadow package manager is the only change between the two calls,
		// so the different results come from that package being present.
		shadowOf(context.getPackageManager()).installPackage(services);
		assertEquals(0, b.a().a(context));
	}

	@Test
	public void resolutionIntentsExistForCodesOneTwoThreeAndFortyTwo() {
		for (int code : new int[] { 1, 2 }) {
			Intent intent = b.a().a(context, code, "x");
			// The expected referrer is built from the static field b.a, the given text and the
			// app's package name.
			assertEquals("gcore_" + b.a + "-x-com.drateza.r8photohunt-1",
					intent.getData().getQueryParameter("referrer"));
			assertEquals("com.google.android.gms", intent.getData().getQueryParameter("id"));
		}
		Intent settings = b.a().a(context, 3, null);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("com.google.android.gms", settings.getData().getSchemeSpecificPart());
		assertNotNull(b.a().a(context, 42, null));
		// Codes 0 and 18, and code 9 with an extra of 7, are expected to give null.
		assertNull(b.a().a(context, 0, null));
		assertNull(b.a().a(context, 18, null));
		assertNotNull(b.a().a(context, 2, 7));
		assertNull(b.a().a(context, 9, 7));
		assertEquals("gcore_" + b.a + "---", b.a().b(1).getData().getQueryParameter("referrer"));
	}

	@Test
	public void theUpdatingDialogShowsTheAppName() {
		// A bare Activity from Robolectric hosts the dialog, so nothing of the game is started.
		Activity activity = Robolectric.setupActivity(Activity.class);
		Dialog dialog = b.a().a(activity, (DialogInterface.OnCancelListener) null);
		assertTrue(dialog.isShowing());
		assertEquals("Photo Hunt is updating Google Play services.",
				shadowOf((AlertDialog) dialog).getMessage().toString());
	}

	@Test
	public void theAdFrameKeepsItsInnerFrameOnTopThroughRemoveAllViews() {
		// The empty braces make an anonymous subclass of f.
		f frame = new f(context) {
		};
		View child = new View(context);
		frame.addView(child);
		assertEquals(child, frame.getChildAt(0));
		frame.removeAllViews();
		assertEquals(1, frame.getChildCount());
	}
}
