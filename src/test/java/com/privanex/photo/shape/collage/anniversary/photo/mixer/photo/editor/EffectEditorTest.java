/*
 * Runs the effects screen on a 4x4 photo of one colour, written to the cache directory and passed
 * in by its path extra. invert() taps list item 2 with AsyncTask work forced inline and the looper
 * idled, so the effect has fully applied before any assertion. Inversion turns rgb(200, 100, 50)
 * into rgb(255 - 200, 255 - 100, 255 - 50) = rgb(55, 155, 205) on every pixel. Save returns
 * RESULT_OK with the written file's path, and back returns RESULT_CANCELED with no data.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class EffectEditorTest {

	/** Opens the effects screen on a small photo of one colour. */
	private EffectEditor open() throws Exception {
		// Every pixel has the same colour, so any sampled pixel shows the effect's result.
		Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.rgb(200, 100, 50));
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectEditor.class)
				.putExtra("path", file.getPath());
		return Robolectric.buildActivity(EffectEditor.class, intent).setup().get();
	}

	/** Taps the Invert effect and runs its task to the end. */
	private void invert(EffectEditor editor) {
		// Set before the click so the effect task it starts runs at once instead of waiting on an
		// executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		((ViewGroup) editor.findViewById(R.id.effect_list)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anEffectRecolorsEveryPixelOfThePhoto() throws Exception {
		EffectEditor editor = open();
		invert(editor);
		// The loading dialog is the latest dialog, and its message is read through its shadow; it
		// must be closed once the effect is done.
		ShadowProgressDialog loading = shadowOf((LoadingDialog) ShadowDialog.getLatestDialog());
		assertEquals("Loading Effect...", loading.getMessage());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Bitmap shown = ((BitmapDrawable) editor.effectView.getDrawable()).getBitmap();
		assertEquals(Color.rgb(55, 155, 205), shown.getPixel(0, 0));
		assertEquals(Color.rgb(55, 155, 205), shown.getPixel(3, 3));
	}

	@Test
	public void saveWritesTheShownPictureAndReturnsItsPath() throws Exception {
		EffectEditor editor = open();
		invert(editor);
		editor.findViewById(R.id.effect_save).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		String path = shadowOf(editor).getResultIntent().getStringExtra("savepath");
		// The saved file is decoded from the returned savepath and must hold the inverted colour
		// at any pixel.
		FileInputStream in = new FileInputStream(path);
		Bitmap saved = BitmapFactory.decodeStream(in);
		in.close();
		assertEquals(Color.rgb(55, 155, 205), saved.getPixel(2, 1));
	}

	@Test
	public void backReturnsNoPicture() throws Exception {
		EffectEditor editor = open();
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
		// Back gives no result intent at all.
		assertNull(shadowOf(editor).getResultIntent());
	}
}
