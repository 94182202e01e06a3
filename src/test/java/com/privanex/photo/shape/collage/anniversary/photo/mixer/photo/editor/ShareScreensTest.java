/*
 * Checks the two screens shown after a save, both of which read the picture from the static
 * ShareState.path. Each test starts from a fresh 40x30 PNG in DCIM/Shape Collage, named by the
 * current time, with its path set the way a save sets it. A shown drawable 40 pixels wide proves a
 * screen loaded that file. The tests cover deletion, moving on to the share screen, the send
 * chooser, the store links with and without a network, and that neither screen leaves a blocking
 * dialog up.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {
	/**
	 * Written before each test, checked for existence after delete, and used to build the expected
	 * share Uri.
	 */
	private File saved;

	/** Writes a PNG where an editor's save does and hands it on as the save does. */
	@Before
	public void save() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Shape Collage");
		dir.mkdirs();
		saved = new File(dir, System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(saved)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ShareState.path = saved.getAbsolutePath();
	}

	private static int shownWidth(Activity screen) {
		// Intrinsic width of the shown drawable, equal to the picture's width when the screen
		// decoded the saved file.
		return ((ImageView) screen.findViewById(R.id.share_image)).getDrawable().getIntrinsicWidth();
	}

	@Test
	public void deleteRemovesTheFileAndFinishes() {
		ActShareDelete screen = Robolectric.buildActivity(ActShareDelete.class).setup().get();
		assertEquals(40, shownWidth(screen));
		screen.findViewById(R.id.share_delete).performClick();
		assertFalse(saved.exists());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareOpensTheShareScreen() {
		ActShareDelete screen = Robolectric.buildActivity(ActShareDelete.class).setup().get();
		screen.findViewById(R.id.share_open).performClick();
		assertEquals(ActShareImage.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheSavedFile() {
		ActShareImage share = Robolectric.buildActivity(ActShareImage.class).setup().get();
		assertEquals(40, shownWidth(share));
		share.findViewById(R.id.share_send).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, which must carry the PNG
		// type and a file Uri of the saved picture.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void rateAndMoreAppsOpenTheStoreOnlyWhenOnline() {
		ActShareImage share = Robolectric.buildActivity(ActShareImage.class).setup().get();
		share.findViewById(R.id.share_rate).performClick();
		assertEquals("market://details?id=" + share.getPackageName(),
				shadowOf(share).getNextStartedActivity().getDataString());
		share.findViewById(R.id.share_more).performClick();
		assertEquals(ScreenUtils.storeSearchUrl, shadowOf(share).getNextStartedActivity().getDataString());

		// With no active network both buttons start nothing and show a connection toast; the toast
		// record is reset before each one so one button's toast cannot satisfy the other's check.
		ConnectivityManager connectivity = (ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (int button : new int[] { R.id.share_rate, R.id.share_more }) {
			ShadowToast.reset();
			share.findViewById(button).performClick();
			assertNull(shadowOf(share).getNextStartedActivity());
			assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void neitherScreenIsLeftBlockedByItsAd() {
		// The delete screen shows no dialog once its queued work runs, while the share screen's
		// dialog is up right after setup and must close within two seconds of looper time.
		Robolectric.buildActivity(ActShareDelete.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());

		Robolectric.buildActivity(ActShareImage.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertFalse(dialog.isShowing());
	}
}
