/*
 * When an item is tapped, opens ActStickerPath9 from the chooser. The static StyleType9.type is
 * passed as "type", and the entry of StyleFrames9.frames at the tapped position is passed as
 * "frame".
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StyleChooser9ItemClickListener implements AdapterView.OnItemClickListener {
    final ActStyleChooser9 chooser;

    StyleChooser9ItemClickListener(ActStyleChooser9 chooser) {
        this.chooser = chooser;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int[] frames = StyleFrames9.frames;
        Intent intent = new Intent();
        intent.putExtra("type", StyleType9.type);
        // position must be a valid index into frames, or this throws
        // ArrayIndexOutOfBoundsException.
        intent.putExtra("frame", frames[position]);
        intent.setClass(chooser, ActStickerPath9.class);
        chooser.startActivity(intent);
    }
}
