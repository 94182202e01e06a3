/*
 * Runs the effects screen: onCreate decodes the photo from the path extra, wraps it in an
 * EffectFilter and shows it in effectView, then adds one button per entry of effects. Each tap
 * starts an EffectLoadTask for that entry. Save calls effectSave, which reads back whatever
 * effectView shows at that moment.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.photo.shape.collage.maker.effect.EffectFilter;
import com.photo.shape.collage.maker.effect.EffectItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The effects screen: shows the photo whose path comes in the extra "path", applies the tapped
 * effect, and Save returns the shown picture as a new PNG in the extra "savepath". Back returns
 * RESULT_CANCELED.
 */
public class EffectEditor extends Activity {

	/**
	 * Each effect is twenty floats set out as four rows of five; the list order is the button
	 * order.
	 */
	static final EffectItem[] effects = {
			new EffectItem("Gray", new float[] {
					0.213f, 0.715f, 0.072f, 0, 0,
					0.213f, 0.715f, 0.072f, 0, 0,
					0.213f, 0.715f, 0.072f, 0, 0,
					0, 0, 0, 1, 0 }),
			new EffectItem("Sepia", new float[] {
					0.393f, 0.769f, 0.189f, 0, 0,
					0.349f, 0.686f, 0.168f, 0, 0,
					0.272f, 0.534f, 0.131f, 0, 0,
					0, 0, 0, 1, 0 }),
			new EffectItem("Invert", new float[] {
					-1, 0, 0, 0, 255,
					0, -1, 0, 0, 255,
					0, 0, -1, 0, 255,
					0, 0, 0, 1, 0 }) };

	EffectFilter effectFilter;
	EffectView effectView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_effect);
		Bitmap photo;
		try {
			// The path extra must name a readable file; an IOException here ends the screen with
			// no result set, which the caller sees as RESULT_CANCELED.
			FileInputStream in = new FileInputStream(getIntent().getStringExtra("path"));
			photo = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			// A photo that cannot be read leaves nothing to apply an effect to.
			finish();
			return;
		}
		effectFilter = new EffectFilter(photo);
		effectView = (EffectView) findViewById(R.id.effect_view);
		effectView.setBitmap(photo);
		LinearLayout list = (LinearLayout) findViewById(R.id.effect_list);
		// Each button's listener captures its own item, so a tap always applies that button's
		// effect.
		for (final EffectItem item : effects) {
			Button button = new Button(this);
			button.setText(item.name);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new EffectLoadTask(EffectEditor.this).execute(new EffectItem[] { item });
				}
			});
			list.addView(button);
		}
		findViewById(R.id.effect_save).setOnClickListener(new EffectSaveClickListener(this));
	}

	/**
	 * Writes the shown picture to a new PNG in the app's cache folder and finishes with its path.
	 */
	void effectSave() {
		// The cast holds while effectView's drawable came from setImageBitmap, which gives a
		// BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) effectView.getDrawable()).getBitmap();
		try {
			// createTempFile picks a fresh name in the cache folder each time, so repeated saves
			// never overwrite one another.
			File file = File.createTempFile("effect", ".png", getCacheDir());
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			setResult(RESULT_OK, new Intent().putExtra("savepath", file.getPath()));
			finish();
		} catch (IOException e) {
			// On a write failure the screen stays open and no result is set.
			e.printStackTrace();
		}
	}
}
