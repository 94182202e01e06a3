/*
 * Handles taps in ActStickerPath7's texture strip: the view id picks an entry of
 * FrameIds.frameIds, which is masked, shadowed and set on pathView.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterClickListener5 implements View.OnClickListener {
	final ActStickerPath7 activity;

	FilterClickListener5(ActStickerPath7 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.textureRes = FrameIds.frameIds[v.getId()];
		// The shadow is built from the masked bitmap, so masking must run first; invalidate then
		// forces the redraw.
		activity.pathView.setShadowBitmap(activity.createShadow(activity.maskWithDrawable(activity.textureRes)));
		activity.pathView.invalidate();
	}
}
