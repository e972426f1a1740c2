package app.pdf.tools;

/** Marks a screen that PdfPageSelectDialog hands the page it shows to (CameraActivity); the merge screen carries it too. */
public interface OnPageSelectedListener {
}
