/*
 * Handles taps in ActStickerPath5's texture strip: the view id indexes FrameIds.frameIds, the
 * result is masked, blurred into a shadow and set on stickerCanvas.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterItemClickListener3 implements View.OnClickListener {
	final ActStickerPath5 activity;

	FilterItemClickListener3(ActStickerPath5 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.textureResId = FrameIds.frameIds[v.getId()];
		// Masking runs before the blur because the shadow is made from the masked bitmap;
		// invalidate then redraws the canvas.
		activity.stickerCanvas.setShadowBitmap(activity.createBlurredShadow(activity.buildMaskedBitmap(activity.textureResId)));
		activity.stickerCanvas.invalidate();
	}
}
