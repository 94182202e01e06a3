/*
 * Adds nothing to LoadPathTask; the constructor's path goes into ActStickerPath8's selectedSticker
 * when the task finishes.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The effects screen's picture (request 101) takes the place of the photo it was made from.
 */
class LoadSavedTask2 extends LoadPathTask {

	LoadSavedTask2(ActStickerPath8 activity, String path) {
		super(activity, path);
	}
}
