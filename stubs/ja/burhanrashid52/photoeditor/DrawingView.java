// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor, not served here): the drawing layer over
// the picture. In brush drawing mode one finger draws a stroke in the current shape builder's colour and width;
// otherwise touches pass through to the views below.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final ShapeBuilder currentShapeBuilder = new ShapeBuilder();
    private boolean drawing;

    public DrawingView(Context context) {
        super(context);
    }

    public ShapeBuilder getCurrentShapeBuilder() {
        return currentShapeBuilder;
    }

    public void setBrushDrawingMode(boolean on) {
        drawing = on;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(currentShapeBuilder.d);
                paint.setStrokeWidth(currentShapeBuilder.size);
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!paths.isEmpty()) {
                    paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
