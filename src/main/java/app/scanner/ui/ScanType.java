package app.scanner.ui;

/** Scan modes of DocumentScanActivity. */
public enum ScanType {
    /**
     * Compared by identity with the static DocumentScanActivity.scanType, which several screens
     * read.
     */
    BOOK,
    SINGLE,
    BATCH,
    ID_CARD_ONE_SIDED,
    ID_CARD_TWO_SIDED,
    PASSPORT,
    TEXT,
    QRCODE;
}
