/*
 * All the work is in ReplacePhotoTask2; this only passes the ActStickerPath9 activity and the
 * picture path up.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

/**
 * The effects screen's picture (request 101) takes the place of the photo it was made from.
 */
class EditedPhotoTask extends ReplacePhotoTask2 {

	EditedPhotoTask(ActStickerPath9 activity, String path) {
		super(activity, path);
	}
}
