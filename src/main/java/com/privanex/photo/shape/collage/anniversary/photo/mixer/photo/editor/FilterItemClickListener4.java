/*
 * Handles taps in ActStickerPath9's texture strip: the view id picks a FrameIds.frameIds entry,
 * which is masked, blurred and drawn on stickerView.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterItemClickListener4 implements View.OnClickListener {
	final ActStickerPath9 activity;

	FilterItemClickListener4(ActStickerPath9 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The id must lie within FrameIds.frameIds, or this line throws before the view changes.
		activity.textureId = FrameIds.frameIds[v.getId()];
		activity.stickerView.setShadowBitmap(activity.blurShadow(activity.maskWithDrawable(activity.textureId)));
		activity.stickerView.invalidate();
	}
}
