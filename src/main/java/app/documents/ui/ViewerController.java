package app.documents.ui;

import java.io.File;

/** The full-screen image viewer as its pager and menus use it: share a picture or a file. */
public interface ViewerController {
    void shareImage(File file);

    void shareFile(File file);
}
