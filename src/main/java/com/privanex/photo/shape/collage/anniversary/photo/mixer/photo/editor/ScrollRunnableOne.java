/*
 * Captures a position at construction and, when run, smoothly scrolls the owner's album list to
 * it, so the scroll can be queued.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class ScrollRunnableOne implements Runnable {
    private final int position;
    final AlbumBrowser owner;

    ScrollRunnableOne(AlbumBrowser owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        this.owner.albumListView.smoothScrollToPosition(this.position);
    }
}
