package app.util;

/**
 * The switch keys of the gallery lists: the empty-list reason is its own key (1 search, 2 images, 3 folder); a
 * gallery type gives its list category (type 1 OCR texts = 0, 2 PDFs = 1, 3 signatures = 2, 4 watermarks = 3).
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static int reasonCode(int reason) {
        return reason;
    }

    public static int category(int galleryType) {
        return galleryType - 1;
    }
}
