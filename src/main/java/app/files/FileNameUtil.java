package app.files;

import android.content.Context;
import android.net.Uri;

import files.FileNameUtils;

/** A document's name without its extension, for naming the files made from it. */
public final class FileNameUtil {
    private FileNameUtil() {
    }

    /** "report.pdf" gives "report"; a name without a dot comes back whole, no name gives "document". */
    public static String getBaseName(Context context, Uri uri) {
        String name = FileNameUtils.getFileName(context, uri);
        if (name == null) {
            return "document";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The same as getBaseName. */
    public static String getFileName(Context context, Uri uri) {
        return getBaseName(context, uri);
    }
}
