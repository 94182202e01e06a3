/*
 * Filters a photo through a colour matrix into a fresh bitmap; the source bitmap is never drawn
 * on, so every call starts from the original rather than from the last result.
 */
package com.photo.shape.collage.maker.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Applies an effect to the photo it was made for; each effect starts again from that photo.
 */
public class EffectFilter {
	private final Bitmap source;

	public EffectFilter(Bitmap source) {
		this.source = source;
	}

	/**
	 * Returns a new bitmap of the photo with the item's colour matrix applied to its pixels. The
	 * key is the caller's; colour-matrix effects do not depend on it.
	 */
	public Bitmap apply(EffectItem item, String key) {
		// Same size as the source, so drawing it at 0,0 covers the new bitmap exactly.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(item.matrix));
		new Canvas(result).drawBitmap(source, 0, 0, paint);
		return result;
	}
}
