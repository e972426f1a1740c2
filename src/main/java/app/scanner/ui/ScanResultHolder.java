package app.scanner.ui;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Pair;

/** One scanned code as the QR result dialog shows it: the texts to copy, open and share. */
public final class ScanResultHolder {
    public final Barcode barcode;

    public ScanResultHolder(Barcode barcode) {
        this.barcode = barcode;
    }

    /** The code's raw content. */
    public String copyableText() {
        return barcode.getRawValue();
    }

    /** Title and address of a URL code, or null for any other kind. */
    public Pair<String, String> link() {
        Barcode.UrlBookmark url = barcode.getUrl();
        if (barcode.getValueType() != Barcode.TYPE_URL || url == null) {
            return null;
        }
        return new Pair<>(url.getTitle(), url.getUrl());
    }

    /** The readable form of the content. */
    public String shareableText() {
        String display = barcode.getDisplayValue();
        return display != null ? display : barcode.getRawValue();
    }
}
