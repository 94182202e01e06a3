/*
 * Holds a fixed table of thirty-three int values in a public static array, filled once by a static
 * initializer when the class is first used.
 */
package com.privanex.photo.shape.collage.anniversary.photo.mixer.photo.editor;

public class IconIds {
    public static final int[] iconIds;

    static {
        // The listed order is not numeric order, and each index refers to the entry at that
        // position in this listing.
        iconIds = new int[]{2130838276, 2130838287, 2130838298, 2130838303, 2130838304, 2130838305, 2130838306, 2130838307, 2130838308, 2130838277, 2130838278, 2130838279, 2130838280, 2130838281, 2130838282, 2130838283, 2130838284, 2130838285, 2130838286, 2130838288, 2130838289, 2130838290, 2130838291, 2130838292, 2130838293, 2130838294, 2130838295, 2130838296, 2130838297, 2130838299, 2130838300, 2130838301, 2130838302};
    }

    public IconIds() {
        super();
    }
}
