package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;

import display.UriDisplayUtils;

/** Small helpers that several screens share. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** The name the document's provider shows (for a file Uri, its last path segment). */
    public static String getFileName(Context context, Uri uri) {
        return UriDisplayUtils.getDisplayText(context, uri);
    }

    /** The bitmap as a PDF image of the document, pixels kept exactly (Flate-compressed). */
    public static PDImageXObject createImage(PDDocument document, Bitmap bitmap) throws IOException {
        return LosslessFactory.createFromImage(document, bitmap);
    }
}
