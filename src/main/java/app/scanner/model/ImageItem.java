/*
 * Plain data holder for one image: its URI, thumbnail URI, name, width and height.
 */
package app.scanner.model;

import android.net.Uri;

public final class ImageItem {
    public Uri uri;
    public Uri thumbnailUri;
    public String name;
    public int width;
    public int height;
}
