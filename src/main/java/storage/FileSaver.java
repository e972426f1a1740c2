package storage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a page bitmap as a JPEG at full quality, replacing the file at the path. */
public final class FileSaver {
    public void save(String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
    }
}
