/*
 * Opens the tapped album when the owner permits album clicks: it scrolls to the album's row and
 * shows the images in its folder.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumBrowser owner;

    ListItemClickListener(AlbumBrowser owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        if (this.owner.albumClickEnabled) {
            this.owner.scrollToPosition(position);
            this.owner.showAlbumImages(((AlbumItem) this.owner.albums.get(position)).folder);
            // Cleared afterwards; ScrollStateListener sets it true again on the next scroll state
            // change.
            this.owner.userScrolled = false;
        }
    }
}
