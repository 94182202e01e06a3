/*
 * Holds a position from construction and, when run, smoothly scrolls the owner's album list there,
 * letting the scroll run later.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

class ScrollRunnableTwo implements Runnable {
    private final int position;
    final AlbumBrowser owner;

    ScrollRunnableTwo(AlbumBrowser owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void run() {
        this.owner.albumListView.smoothScrollToPosition(this.position);
    }
}
