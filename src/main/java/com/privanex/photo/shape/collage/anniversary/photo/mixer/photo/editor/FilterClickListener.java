/*
 * Rebuilds stickView's shadow for the tapped texture: maskWithDrawable, then createShadow, then
 * setShadowBitmap, then a redraw.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;

/**
 * A tap in the texture strip (the row's id is the texture's index): the frame gets that texture.
 */
class FilterClickListener implements View.OnClickListener {
	final ActStickerPath0 activity;

	FilterClickListener(ActStickerPath0 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Row ids index frameIds directly, so they must run from 0 to below its length; id 2 picks
		// frameIds[2].
		activity.textureId = FrameIds.frameIds[v.getId()];
		activity.stickView.setShadowBitmap(activity.createShadow(activity.maskWithDrawable(activity.textureId)));
		activity.stickView.invalidate();
	}
}
