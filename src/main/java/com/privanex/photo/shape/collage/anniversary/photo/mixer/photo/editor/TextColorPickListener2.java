package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final ActStickerPath3 activity;

	TextColorPickListener2(ActStickerPath3 activity) {
		this.activity = activity;
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textEditor.setTextColor(color);
	}
}
