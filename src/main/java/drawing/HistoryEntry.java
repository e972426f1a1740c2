package drawing;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** One drawing state kept for undo or redo: a copy of the whole bitmap, and the area that changed. */
public final class HistoryEntry {
    public final Bitmap bitmap;
    public final Rect bounds;

    public HistoryEntry(Bitmap bitmap, Rect bounds) {
        this.bitmap = bitmap;
        this.bounds = bounds;
    }
}
