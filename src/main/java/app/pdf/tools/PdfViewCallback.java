package app.pdf.tools;

/** Marks a screen that shows PDF pages through the tools' preview helpers. */
public interface PdfViewCallback {
}
