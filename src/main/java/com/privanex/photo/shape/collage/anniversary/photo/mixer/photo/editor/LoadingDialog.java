/*
 * Adds nothing to the framework ProgressDialog; its constructor only forwards the context.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog shown while an effect or a picture is being worked on.
 */
class LoadingDialog extends ProgressDialog {

	LoadingDialog(Context context) {
		super(context);
	}
}
