package app.pdf.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes rendered pages as PNG files into the cache (folder "page_images", emptied first) and
 * hands back content Uris that other apps may read through the app's FileProvider.
 */
public class ImageExporter {

    /** One Uri per bitmap, in order; a bitmap that cannot be written is left out. */
    public List<Uri> exportImages(Context context, List<Bitmap> bitmaps) {
        File folder = new File(context.getCacheDir(), "page_images");
        File[] old = folder.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        folder.mkdirs();
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            File file = new File(folder, "page_" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                continue;
            }
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        }
        return uris;
    }
}
