/*
 * Builds a lookup table once, at class load, from an ordinal position to a number from 1 to 9. The
 * table length comes from FilterAndGalleryKeys.createOrdinals(9), and any slot not assigned below
 * stays 0.
 */
package app.scanner;

import app.util.FilterAndGalleryKeys;

public abstract class FilterModeMap {
    public static final int[] ordinalMap;

    static {
        // Indices 0 to 8 are written below, so the array needs at least nine slots. The order is
        // not a straight run: index 5 maps to 8, while 6 and 7 map to 6 and 7.
        int[] values = new int[FilterAndGalleryKeys.createOrdinals(9).length];
        ordinalMap = values;
        try {
            values[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[7] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
