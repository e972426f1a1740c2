package app.export;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes one bitmap to a PNG file and tells its listener the file and whether it was written. */
public final class FileSaveTask implements Runnable {
    public final Bitmap bitmap;
    public final File file;
    public final FileSaveListener listener;

    public FileSaveTask(Bitmap bitmap, File file, FileSaveListener listener) {
        this.bitmap = bitmap;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean success;
        try (FileOutputStream out = new FileOutputStream(file)) {
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            success = false;
        }
        listener.trackTempFile(this, file, success);
    }
}
