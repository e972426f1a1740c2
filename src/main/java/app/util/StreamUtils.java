package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/** Reads a picked image. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** The full-size bitmap behind a content or file URI. */
    public static Bitmap loadBitmap(Uri uri, Context context) throws IOException {
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }
}
