/*
 * Passes the image path of a tapped grid cell to the owner's path-selection callback.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumBrowser owner;

    GridItemClickListener(AlbumBrowser owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The position indexes imagePaths directly, matching the grid adapter, whose count is that
        // list's size.
        this.owner.pathSelectListener.onPathSelected((String) this.owner.imagePaths.get(position));
    }
}
