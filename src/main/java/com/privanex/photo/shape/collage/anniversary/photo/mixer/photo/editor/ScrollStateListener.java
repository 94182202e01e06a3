/*
 * Sets the owner's userScrolled flag on every scroll state change of the watched list; per-frame
 * scroll callbacks do nothing.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final AlbumBrowser owner;

    ScrollStateListener(AlbumBrowser owner) {
        this.owner = owner;
    }

    public void onScrollStateChanged(AbsListView view,
            int scrollState) {
        // ListItemClickListener clears this flag after handling an album tap.
        this.owner.userScrolled = true;
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
