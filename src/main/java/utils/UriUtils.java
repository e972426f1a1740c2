package utils;

import android.content.Context;
import android.net.Uri;

import display.UriDisplayUtils;

/** File-name helpers for picked documents. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The name the document's provider shows (for a file Uri, its last path segment). */
    public static String getFileName(Context context, Uri uri) {
        return UriDisplayUtils.getDisplayText(context, uri);
    }
}
