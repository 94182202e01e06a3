/*
 * When an item is tapped, opens ActStickerPath8 from the chooser. The static StyleType8.type is
 * passed as "type", and the entry of StyleFrames8.frames at the tapped position is passed as
 * "frame".
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StyleChooser8ItemClickListener implements AdapterView.OnItemClickListener {
    final ActStyleChooser8 chooser;

    StyleChooser8ItemClickListener(ActStyleChooser8 chooser) {
        this.chooser = chooser;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        int[] frames = StyleFrames8.frames;
        Intent intent = new Intent();
        intent.putExtra("type", StyleType8.type);
        // position must be a valid index into frames, or this throws
        // ArrayIndexOutOfBoundsException.
        intent.putExtra("frame", frames[position]);
        intent.setClass(chooser, ActStickerPath8.class);
        chooser.startActivity(intent);
    }
}
