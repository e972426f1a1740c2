// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor, not served here): the editor over one
// PhotoEditorView. The members keep the names the app's code uses: b is the drawing layer, x(on) turns brush
// drawing on or off (the library's setBrushDrawingMode).
package ja.burhanrashid52.photoeditor;

public class PhotoEditor {
    /** The drawing layer of the editor's view. */
    public final DrawingView b;

    public PhotoEditor(PhotoEditorView view) {
        this.b = view.drawingView;
    }

    /** Brush drawing mode: while on, touches on the picture draw strokes. */
    public void x(boolean on) {
        b.setBrushDrawingMode(on);
    }
}
