// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor, not served here): how the next strokes are
// drawn. d keeps the name the app's code sets: the stroke colour.
package ja.burhanrashid52.photoeditor;

import android.graphics.Color;

public class ShapeBuilder {
    /** The stroke colour. */
    public int d = Color.BLACK;
    /** The stroke width in pixels. */
    public float size = 12f;
}
