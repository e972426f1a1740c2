// Stand-in for SmartCropper's me.pqpo.smartcropperlib.view.CropImageView (its edge detection is native): an
// ImageView that shows a bitmap with four crop corners, starting on the whole image, which the user can drag; crop()
// maps the quadrilateral onto a rectangle with android.graphics.Matrix.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private boolean dragLimit = true;
    private Bitmap bitmap;
    private Point[] cropPoints;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragging = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(0, 150, 255));
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.rgb(0, 150, 255));
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /** Shows the bitmap; the crop corners start on the whole image (no edge detection here). */
    /** Whether a corner may only be dragged where the frame stays convex (on by default). */
    public void setDragLimit(boolean dragLimit) {
        this.dragLimit = dragLimit;
    }

    public void setImageToCrop(Bitmap bmp) {
        bitmap = bmp;
        setImageBitmap(bmp);
        setFullImgCrop();
    }

    /** The shown bitmap is the one crop() cuts (SmartCropper reads it back from the drawable). */
    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Corners in bitmap coordinates, clockwise from the top left. */
    public void setCropPoints(Point[] points) {
        if (bitmap == null) return;
        if (points == null || points.length != 4) {
            setFullImgCrop();
            return;
        }
        cropPoints = points;
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    /** Turns the image by the given angle; the corners go back to the whole image. */
    public void rotateBitmap(float degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setImageToCrop(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** True when the four corners form a convex quadrilateral. */
    public boolean canRightCrop() {
        if (cropPoints == null || cropPoints.length != 4) return false;
        for (Point p : cropPoints) if (p == null) return false;
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = cropPoints[i], b = cropPoints[(i + 1) % 4], c = cropPoints[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) return false;
            int s = cross > 0 ? 1 : -1;
            if (sign == 0) sign = s;
            else if (s != sign) return false;
        }
        return true;
    }

    public Bitmap crop() {
        return crop(cropPoints);
    }

    /** Maps the quadrilateral onto an upright rectangle whose sides are the longer of each opposite pair. */
    public Bitmap crop(Point[] points) {
        if (bitmap == null || points == null || points.length != 4) return null;
        Point lt = points[0], rt = points[1], rb = points[2], lb = points[3];
        int width = (int) Math.max(dist(lt, rt), dist(lb, rb));
        int height = (int) Math.max(dist(lt, lb), dist(rt, rb));
        if (width <= 0 || height <= 0) return null;
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix m = new Matrix();
        m.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private float[] toView(Point p) {
        float[] xy = {p.x, p.y};
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        m.mapPoints(xy);
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) return;
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            float[] xy = toView(cropPoints[i]);
            if (i == 0) path.moveTo(xy[0], xy[1]);
            else path.lineTo(xy[0], xy[1]);
        }
        path.close();
        canvas.drawPath(path, linePaint);
        for (Point p : cropPoints) {
            float[] xy = toView(p);
            canvas.drawCircle(xy[0], xy[1], 18f, pointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = -1;
                double best = 60;
                for (int i = 0; i < 4; i++) {
                    float[] xy = toView(cropPoints[i]);
                    double d = Math.hypot(xy[0] - event.getX(), xy[1] - event.getY());
                    if (d < best) {
                        best = d;
                        dragging = i;
                    }
                }
                return dragging >= 0;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging < 0) return false;
                Matrix inverse = new Matrix();
                Matrix m = new Matrix(getImageMatrix());
                m.postTranslate(getPaddingLeft(), getPaddingTop());
                if (!m.invert(inverse)) return false;
                float[] xy = {event.getX(), event.getY()};
                inverse.mapPoints(xy);
                int x = Math.max(0, Math.min(bitmap.getWidth(), Math.round(xy[0])));
                int y = Math.max(0, Math.min(bitmap.getHeight(), Math.round(xy[1])));
                Point previous = cropPoints[dragging];
                cropPoints[dragging] = new Point(x, y);
                // With the drag limit on, a move that would make the frame concave is refused.
                if (dragLimit && !canRightCrop()) {
                    cropPoints[dragging] = previous;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
