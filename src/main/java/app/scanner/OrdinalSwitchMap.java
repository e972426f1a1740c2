/*
 * Builds, once when the class loads, a table that turns ordinal positions into switch case
 * numbers.
 */
package app.scanner;

import app.util.FilterAndGalleryKeys;

// Maps enum ordinals to the case labels of a switch
public abstract class OrdinalSwitchMap {
    /**
     * Positions 0, 4, 6, 1, 2, 3 and 7 get 1 to 7 in that order; every other position keeps the
     * int default 0, which matches none of the assigned cases.
     */
    public static final int[] ordinalMap = new int[FilterAndGalleryKeys.createOrdinals(9).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[3] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[7] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
