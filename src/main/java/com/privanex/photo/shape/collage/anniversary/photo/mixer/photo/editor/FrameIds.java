/*
 * Holds a fixed table of twenty int values in a public static array, filled once by a static
 * initializer when the class is first used.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public class FrameIds {
    public static final int[] frameIds;

    static {
        // The listed order is not numeric order, and positions follow the listing.
        frameIds = new int[]{2130838256, 2130838267, 2130838269, 2130838270, 2130838271, 2130838272, 2130838273, 2130838274, 2130838275, 2130838257, 2130838258, 2130838259, 2130838260, 2130838261, 2130838262, 2130838263, 2130838264, 2130838265, 2130838266, 2130838268};
    }

    public FrameIds() {
        super();
    }
}
