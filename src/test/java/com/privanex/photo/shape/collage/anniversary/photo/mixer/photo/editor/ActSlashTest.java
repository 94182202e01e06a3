/*
 * Robolectric tests for the ActSlash start screen: the start button opens ActStyleChooser only
 * while external storage is mounted, and the rate and more-apps buttons open store links when a
 * network is active but show a toast instead when none is.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActSlashTest {

	private ActSlash start() {
		return Robolectric.buildActivity(ActSlash.class).setup().get();
	}

	@Test
	public void startOpensTheStylesOnlyWhileStorageIsWritable() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActSlash slash = start();
		slash.findViewById(R.id.slash_start).performClick();
		// getNextStartedActivity takes the intent off the queue, so the later null check sees only
		// what the second tap started.
		assertEquals(ActStyleChooser.class.getName(),
				shadowOf(slash).getNextStartedActivity().getComponent().getClassName());

		// With storage unmounted, a second tap starts nothing and shows no toast either.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		slash.findViewById(R.id.slash_start).performClick();
		assertNull(shadowOf(slash).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void rateAndMoreAppsOpenTheStoreWhenOnline() {
		ActSlash slash = start();
		slash.findViewById(R.id.slash_rate).performClick();
		Intent rate = shadowOf(slash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate link is a market details URI for the app's own package.
		assertEquals("market://details?id=" + slash.getPackageName(), rate.getDataString());

		slash.findViewById(R.id.slash_more).performClick();
		assertEquals(ScreenUtils.storeSearchUrl, shadowOf(slash).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateAndMoreAppsAskForAConnectionWhenOffline() {
		ActSlash slash = start();
		ConnectivityManager connectivity = (ConnectivityManager) slash.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the activity treats itself as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (int button : new int[] { R.id.slash_rate, R.id.slash_more }) {
			// Toasts are cleared for each button so the message checked comes from that button's
			// own tap.
			ShadowToast.reset();
			slash.findViewById(button).performClick();
			assertNull(shadowOf(slash).getNextStartedActivity());
			assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
		}
	}
}
