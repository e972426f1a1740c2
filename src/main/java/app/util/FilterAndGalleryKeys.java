package app.util;

/**
 * The switch keys of the gallery lists: the empty-list reason is its own key (1 search, 2 images, 3 folder); a
 * gallery type gives its list category (type 1 OCR texts = 0, 2 PDFs = 1, 3 signatures = 2, 4 watermarks = 3).
 */
public final class FilterAndGalleryKeys {
    private FilterAndGalleryKeys() {
    }

    public static int reasonCode(int reason) {
        return reason;
    }

    public static int category(int galleryType) {
        return galleryType - 1;
    }

    /** Whether a filter type (the corner editor keeps its filter types as ints 1 to 9) is the one given. */
    public static boolean isSame(int type, int filterType) {
        return type == filterType;
    }

    /** The enum ordinal of a filter type kept as an int: type n is ordinal n - 1. */
    public static int ordinalOf(int filterType) {
        return filterType - 1;
    }

    /** The filter types 1 to count, in order (the enum's values). */
    public static int[] createOrdinals(int count) {
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = i + 1;
        }
        return types;
    }
}
