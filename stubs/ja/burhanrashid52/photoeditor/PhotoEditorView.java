// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor, not served here): the editor's frame, a
// source picture with a drawing layer of the same size over it.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PhotoEditorView extends FrameLayout {
    private final ImageView source;
    final DrawingView drawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setAdjustViewBounds(true);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        drawingView = new DrawingView(context);
        addView(drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The picture being edited. */
    public ImageView getSource() {
        return source;
    }
}
