/*
 * Handles taps in ActStickerPath3's texture strip: the tapped view's id indexes FrameIds.frameIds,
 * and that resource is masked, given a shadow and set on the path view.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterClickListener2 implements View.OnClickListener {
	final ActStickerPath3 activity;

	FilterClickListener2(ActStickerPath3 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An id past the end of FrameIds.frameIds throws ArrayIndexOutOfBoundsException before
		// anything changes.
		activity.textureResId = FrameIds.frameIds[v.getId()];
		activity.stickerPathView.setShadowBitmap(activity.createShadowBitmap(activity.applyMaskResource(activity.textureResId)));
		activity.stickerPathView.invalidate();
	}
}
