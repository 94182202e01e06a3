/*
 * Holds one row's ImageView and a reference to the adapter that created it.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.ImageView;

class ItemViewHolder {
    public ImageView imageView;
    final ImageIdAdapter adapter;

    ItemViewHolder(ImageIdAdapter adapter) {
        this.adapter = adapter;
    }
}
