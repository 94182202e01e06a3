/*
 * Handles taps in ActStickerPath1's texture strip: the view id indexes FrameIds.frameIds, and the
 * chosen resource is masked, shadowed and shown on stickerView.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterItemClickListener implements View.OnClickListener {
	final ActStickerPath1 activity;

	FilterItemClickListener(ActStickerPath1 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The id is saved on the activity before the bitmap is built, so both calls use the same
		// resource.
		activity.textureId = FrameIds.frameIds[v.getId()];
		activity.stickerView.setShadowBitmap(activity.createShadow(activity.maskBitmapByResource(activity.textureId)));
		activity.stickerView.invalidate();
	}
}
