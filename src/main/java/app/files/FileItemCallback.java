package app.files;

/** Marks a screen whose file list (DocumentListAdapter) reports back to it, as the merge screen's does. */
public interface FileItemCallback {
}
