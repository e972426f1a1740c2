package app.files;

/** A gallery tab that offers to pick a document to place a saved signature on. */
public interface FileActionCallback {
    void showSelectDocumentDialog();
}
