package app.docviewer.ui;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

/**
 * The reader's file helper: it keeps the screen whose file it acts on, and the archive extensions (lower case,
 * without the dot) that the folder browser opens as archives.
 */
public final class FileTypes {
    public static final String[] archiveExtensions = {
            "zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "tbz2", "xz", "txz", "jar", "cab", "iso"
    };

    public final DocumentReadActivity activity;

    public FileTypes(DocumentReadActivity activity) {
        this.activity = activity;
    }
}
