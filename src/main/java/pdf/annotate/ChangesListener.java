package pdf.annotate;

/**
 * Keeps the edits made on a PDFView (see PdfChangeTracker): each edit is recorded as a PageMark,
 * and saveChanges writes the document.
 */
public interface ChangesListener {
    void recordChange(PageMark mark);

    void saveChanges();
}
