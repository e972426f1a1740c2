package app.util;

/**
 * The switch key of the gallery lists: a gallery type gives its list category (type 1 OCR texts = 0, 2 PDFs = 1,
 * 3 signatures = 2, 4 watermarks = 3).
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static int category(int galleryType) {
        return galleryType - 1;
    }
}
