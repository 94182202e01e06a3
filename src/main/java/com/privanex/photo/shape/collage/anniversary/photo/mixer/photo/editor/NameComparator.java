/*
 * Orders album items by name, ignoring case; compare casts both arguments to AlbumItem before
 * delegating.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

import java.util.Comparator;

class NameComparator implements Comparator {
    final AlbumBrowser owner;

    NameComparator(AlbumBrowser albumBrowser) {
        this.owner = albumBrowser;
    }

    public int compareNames(AlbumItem first, AlbumItem second) {
        // So "beach" precedes "Zoo", unlike a case-sensitive comparison.
        return first.getName().compareToIgnoreCase(second.getName());
    }

    public int compare(Object first, Object second) {
        return compareNames((AlbumItem) first, (AlbumItem) second);
    }
}
