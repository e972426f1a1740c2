/*
 * Names the four corners of a box, each with an int code from 1 to 4, and reports whether a corner
 * is on the top edge.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

public enum HandleCorner {

    TOP_LEFT(1), TOP_RIGHT(2), BOTTOM_LEFT(3), BOTTOM_RIGHT(4);

    public final int value;

    /**
     * Private constructor
     *
     * @param val value
     */
    private HandleCorner(int val) {
        this.value = val;
    }

    public final boolean isTop() {
        return this == TOP_LEFT || this == TOP_RIGHT;
    }
}
