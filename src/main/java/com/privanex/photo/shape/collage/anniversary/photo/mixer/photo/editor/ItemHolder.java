/*
 * Groups an image view, a linear layout and a title text view with the album adapter passed in at
 * construction.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemHolder {
    public ImageView imageView;
    public LinearLayout layout;
    final AlbumAdapter owner;
    public TextView title;

    ItemHolder(AlbumAdapter adapter) {
        this.owner = adapter;
    }
}
