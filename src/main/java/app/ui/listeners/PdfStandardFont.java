/*
 * Standard PDF fonts, declared in the font dialog's row order.
 */
package app.ui.listeners;

public enum PdfStandardFont {
    TIMES_ROMAN,
    TIMES_BOLD,
    TIMES_ITALIC,
    TIMES_BOLD_ITALIC,
    HELVETICA,
    HELVETICA_BOLD,
    Courier,
    Courier_Bold
}
