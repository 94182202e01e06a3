/*
 * Decodes a picture in two passes: first only its bounds, then its pixels at a power-of-two sample
 * size worked out from those bounds.
 */
package com.photo.shape.collage.maker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file for the collage.
 */
public class ImageLoader {

	/**
	 * The picture at path; with sampleDown it is sampled down by powers of two until it fits
	 * maxWidth by maxHeight (the screen). options may be null.
	 */
	public static Bitmap loadBitmap(Context context, int maxWidth, int maxHeight, boolean sampleDown,
			BitmapFactory.Options options, String path) {
		// A caller's options object is changed in place and keeps the last flags set here.
		BitmapFactory.Options opts = options != null ? options : new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = 1;
		// Example: a 4000x3000 picture with limits 1080x1920 tries 1, 2, then 4; at 4 it is
		// 1000x750 and fits, so a quarter-size bitmap is decoded.
		while (sampleDown && (opts.outWidth / opts.inSampleSize > maxWidth || opts.outHeight / opts.inSampleSize > maxHeight)) {
			opts.inSampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}
}
