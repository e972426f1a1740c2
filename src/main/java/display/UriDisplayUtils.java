package display;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** The text a screen shows for a picked document: its display name, else the last path segment. */
public final class UriDisplayUtils {
    private UriDisplayUtils() {
    }

    public static String getDisplayText(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // A provider that cannot be queried falls back to the path below.
            }
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : uri.toString();
    }
}
