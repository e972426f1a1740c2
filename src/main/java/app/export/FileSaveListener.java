package app.export;

import java.io.File;

/** Told of each file a FileSaveTask has written, and whether writing it succeeded. */
public interface FileSaveListener {

    void trackTempFile(FileSaveTask task, File file, boolean success);
}
