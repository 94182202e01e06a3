/*
 * Handles taps in ActStickerPath8's texture strip: the view id selects a FrameIds.frameIds entry,
 * which is masked, blurred into a shadow and drawn.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterClickListener6 implements View.OnClickListener {
	final ActStickerPath8 activity;

	FilterClickListener6(ActStickerPath8 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// A view id outside the array's range throws here, leaving the previous texture in place.
		activity.textureRes = FrameIds.frameIds[v.getId()];
		activity.stickerView.setShadowBitmap(activity.blurShadow(activity.applyMaskFromResource(activity.textureRes)));
		activity.stickerView.invalidate();
	}
}
