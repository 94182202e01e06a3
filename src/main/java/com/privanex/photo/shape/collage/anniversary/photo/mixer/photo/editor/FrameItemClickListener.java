/*
 * Handles taps in ActStickerPath4's texture strip: the view id indexes FrameIds.frameIds, and the
 * resource is masked, shadowed and set on stickerView.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FrameItemClickListener implements View.OnClickListener {
	final ActStickerPath4 activity;

	FrameItemClickListener(ActStickerPath4 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An id past the array's end throws here, before the stored texture changes.
		activity.textureResId = FrameIds.frameIds[v.getId()];
		activity.stickerView.setShadowBitmap(activity.addShadow(activity.maskWithDrawable(activity.textureResId)));
		activity.stickerView.invalidate();
	}
}
