package files;

import android.content.Context;
import android.net.Uri;

import display.UriDisplayUtils;

/** A document's file name as its provider shows it (extension kept), or null when the Uri gives none. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = UriDisplayUtils.getDisplayText(context, uri);
        if (name.isEmpty()) {
            return null;
        }
        return name;
    }

    /** The name without its last extension ("report.pdf" gives "report"); a name without a dot is kept whole. */
    public static String withoutExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
