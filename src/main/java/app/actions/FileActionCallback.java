package app.actions;

/** A screen that lets the user pick a document to place the current image (signature) on. */
public interface FileActionCallback {
    void showSelectFileDialog();
}
