/*
 * An ImageView that the layout inflates through the two-argument constructor. setBitmap calls
 * setImageBitmap, which wraps the bitmap in a BitmapDrawable that EffectEditor.effectSave casts
 * back.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the photo of the effects screen, with the effect last applied.
 */
public class EffectView extends ImageView {

	public EffectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}
}
