/*
 * Handles taps in ActStickerPath6's texture strip: the tapped view's id indexes FrameIds.frameIds,
 * and that resource becomes a texture bitmap, gets a shadow and is drawn.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterClickListener3 implements View.OnClickListener {
	final ActStickerPath6 activity;

	FilterClickListener3(ActStickerPath6 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The id is stored first so the two builder calls below both read the same resource.
		activity.textureResource = FrameIds.frameIds[v.getId()];
		activity.stickerPathView.setShadowBitmap(activity.addShadow(activity.createTextureBitmap(activity.textureResource)));
		activity.stickerPathView.invalidate();
	}
}
