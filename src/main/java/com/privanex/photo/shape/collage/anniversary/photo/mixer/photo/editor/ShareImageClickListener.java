/*
 * On click, sets ShareState.source and ShareImageState.mode to 1 and opens ActShareImage from the
 * share-delete activity. Any exception thrown while building the intent or starting the activity
 * is swallowed, so a failed start leaves the user on the current screen.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Intent;
import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
    final ActShareDelete activity;

    ShareImageClickListener(ActShareDelete activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            ShareState.source = 1;
            Intent intent = new Intent(this.activity, ActShareImage.class);
            ShareImageState.mode = 1;
            this.activity.startActivity(intent);
            return;
        }
        catch(Exception e) {
            return;
        }
    }
}
