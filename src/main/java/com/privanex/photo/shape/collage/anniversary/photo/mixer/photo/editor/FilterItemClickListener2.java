/*
 * Handles taps in ActStickerPath2's texture strip: the view id indexes FrameIds.frameIds, the
 * resource is masked, blurred into a shadow and drawn.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterItemClickListener2 implements View.OnClickListener {
	final ActStickerPath2 activity;

	FilterItemClickListener2(ActStickerPath2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An id beyond FrameIds.frameIds throws ArrayIndexOutOfBoundsException, so strip views
		// must carry ids within its range.
		activity.textureIndex = FrameIds.frameIds[v.getId()];
		activity.stickerPathView.setShadowBitmap(activity.blurShadow(activity.maskBitmap(activity.textureIndex)));
		activity.stickerPathView.invalidate();
	}
}
