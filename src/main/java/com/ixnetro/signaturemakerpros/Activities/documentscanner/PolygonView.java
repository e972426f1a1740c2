/*
 * Draws an adjustable four-corner crop outline over a scanned page preview, using eight circular
 * handle ImageViews as children of this FrameLayout: four corners define the quad and four edge
 * midpoints follow them. Corner positions come in through setPoints, keyed 0 to 3 for top-left,
 * top-right, bottom-left and bottom-right. They are read back either sorted around their centroid
 * by getPoints or as handle centers by getPurePoints. On every draw the mid handles are
 * re-averaged and the four edges are stroked, and updateMask shades the area outside the quad and
 * stores the sorted corners in pointData. buildCroppedBitmap prepares a doubled, black-bordered
 * copy of sourceImage that updateMagnifier slices into a zoomed view, so it must run first.
 */
package com.ixnetro.signaturemakerpros.Activities.documentscanner;

import app.imaging.ImageFileUtils;
import app.scanner.EdgeTouchListener;
import app.scanner.PointTouchListener;
import app.scanner.ScanPage;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetro.signaturemakerpros.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolygonView extends FrameLayout {

    /**
     * Full-view bitmap holding the shade outside the quad; updateMask recycles and replaces it on
     * each call and sets it as this view's background.
     */
    public Bitmap maskBitmap;
    /**
     * Supplies previewWidth and previewHeight and receives the sorted corners in updateMask;
     * calculateOffsets, buildCroppedBitmap and updateMask dereference it, so it must be set before
     * any of them run.
     */
    public ScanPage pointData;
    public final PolygonView selfView;
    public final Context context;
    public final Paint linePaint = new Paint();
    public final ImageView topLeftHandle;
    public final ImageView topRightHandle;
    public final ImageView bottomLeftHandle;
    public final ImageView bottomRightHandle;
    public final ImageView leftMidHandle;
    public final ImageView topMidHandle;
    public final ImageView bottomMidHandle;
    public final ImageView rightMidHandle;
    /**
     * Written by calculateOffsets: the preview image's left, top, right and bottom edges, each
     * shifted back by the handle size so they compare with handle positions rather than handle
     * centers.
     */
    public int offsetX;
    public int offsetY;
    public int endX;
    public int endY;
    public RelativeLayout containerLayout;
    public RelativeLayout progressLayout;
    /**
     * The preview scaled to twice its size with a 48-pixel black border on every side;
     * buildCroppedBitmap builds it and updateMagnifier slices it.
     */
    public Bitmap croppedBitmap;
    /**
     * Both start null and updateMagnifier dereferences them, so they must be assigned before any
     * magnifier update.
     */
    public CircleImageView magnifier = null;
    public CircleImageView magnifierSecondary = null;

    /**
     * updateMagnifier and buildCroppedBitmap return early while this has no drawable, and
     * otherwise cast the drawable to BitmapDrawable.
     */
    public ImageView sourceImage;

    /**
     * getWidth and getHeight are still 0 during construction, so every handle starts at the origin
     * until setPoints places the corners.
     */
    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.selfView = this;
        this.topLeftHandle = createHandle(0, 0, false);
        this.topRightHandle = createHandle(getWidth(), 0, true);
        this.bottomLeftHandle = createHandle(0, getHeight(), true);
        this.bottomRightHandle = createHandle(getWidth(), getHeight(), true);
        // Mid handles get a null flag and then have the PointTouchListener set in createHandle
        // replaced by a EdgeTouchListener tied to their two neighbouring corners.
        this.leftMidHandle = createHandle(0, getHeight() / 2, null);
        this.leftMidHandle.setOnTouchListener(new EdgeTouchListener(this, this.topLeftHandle, this.bottomLeftHandle, this.leftMidHandle));
        this.topMidHandle = createHandle(getWidth() / 2, 0, null);
        this.topMidHandle.setOnTouchListener(new EdgeTouchListener(this, this.topLeftHandle, this.topRightHandle, this.topMidHandle));
        this.bottomMidHandle = createHandle(getWidth() / 2, getHeight(), null);
        this.bottomMidHandle.setOnTouchListener(new EdgeTouchListener(this, this.bottomLeftHandle, this.bottomRightHandle, this.bottomMidHandle));
        this.rightMidHandle = createHandle(getWidth(), getHeight() / 2, null);
        this.rightMidHandle.setOnTouchListener(new EdgeTouchListener(this, this.topRightHandle, this.bottomRightHandle, this.rightMidHandle));

        // Children added later are drawn on top, so the bottom corners cover any earlier handle
        // they overlap.
        addView(this.topLeftHandle);
        addView(this.topRightHandle);
        addView(this.leftMidHandle);
        addView(this.topMidHandle);
        addView(this.bottomMidHandle);
        addView(this.rightMidHandle);
        addView(this.bottomLeftHandle);
        addView(this.bottomRightHandle);

        this.linePaint.setColor(getResources().getColor(R.color.coppin_blue));
        this.linePaint.setStrokeWidth(2.0F);
        this.linePaint.setAntiAlias(true);
    }


    /**
     * Only a non-null map with exactly four entries moves the handles; any other input is ignored.
     * The line color then shows whether getPoints gives the four handles four different keys: blue
     * if so, translucent white when two of them collide and one overwrites the other.
     */
    public void setPoints(Map<Integer, PointF> paramMap) {
        if (paramMap != null) {
            if (paramMap.size() == 4) {
                setPointsCoordinates(paramMap);
                int j;
                if (getPoints().size() == 4) {
                    j = getResources().getColor(R.color.coppin_blue);
                } else {
                    j = getResources().getColor(R.color.white60);
                }
                this.linePaint.setColor(j);
            }
        }
    }

    /**
     * Keys 0 to 3 must all be present, or get(...).x throws. For example, with a half-dimension of
     * 20, the point (100, 50) puts the handle's left and top at (80, 30), and getPurePoints turns
     * that back into (100, 50).
     */
    private void setPointsCoordinates(Map<Integer, PointF> paramMap) {

        int handleWidth = (int) context.getResources().getDimension(R.dimen.circleImageView_half_dimen1);
        // Shift each point back by the handle padding so the handle is centered on it.
        topLeftHandle.setX(((paramMap.get(0).x) - handleWidth));
        topLeftHandle.setY(((paramMap.get(0).y) - handleWidth));
        topRightHandle.setX(((paramMap.get(1).x) - handleWidth));
        topRightHandle.setY(((paramMap.get(1).y) - handleWidth));
        bottomLeftHandle.setX(((paramMap.get(2).x) - handleWidth));
        bottomLeftHandle.setY(((paramMap.get(2).y) - handleWidth));
        bottomRightHandle.setX(((paramMap.get(3).x) - handleWidth));
        bottomRightHandle.setY(((paramMap.get(3).y) - handleWidth));
    }

    /**
     * Places each handle's left and top exactly at the given point, with no padding shift, so the
     * map must already be in handle coordinates such as the values from getPoints; keys 0 to 3
     * must be present.
     */
    public void setNativePointsCoordinates(Map<Integer, PointF> paramMap) {

        topLeftHandle.setX(((paramMap.get(0).x)));
        topLeftHandle.setY(((paramMap.get(0).y)));
        topRightHandle.setX(((paramMap.get(1).x)));
        topRightHandle.setY(((paramMap.get(1).y)));
        bottomLeftHandle.setX(((paramMap.get(2).x)));
        bottomLeftHandle.setY(((paramMap.get(2).y)));
        bottomRightHandle.setX(((paramMap.get(3).x)));
        bottomRightHandle.setY(((paramMap.get(3).y)));
    }

    /**
     * Returns handle left/top positions, not centers, keyed by their quadrant around the average
     * point. For example, handles at (0,0), (100,0), (0,80) and (100,80) give the centroid (50,40)
     * and the keys 0, 1, 2 and 3 in that order.
     */
    public Map<Integer, PointF> getPoints() {

        List<PointF> points = new ArrayList<PointF>();
        points.add(new PointF(topLeftHandle.getX(), topLeftHandle.getY()));
        points.add(new PointF(topRightHandle.getX(), topRightHandle.getY()));
        points.add(new PointF(bottomLeftHandle.getX(), bottomLeftHandle.getY()));
        points.add(new PointF(bottomRightHandle.getX(), bottomRightHandle.getY()));

        //find center of shape
        PointF centroid = new PointF();
        // Dividing each coordinate by the count while summing gives the mean position of the four
        // handles.
        int size1 = points.size();
        int size2 = points.size();
        for (PointF s : points) {
            centroid.x += s.x / size1;
            centroid.y += s.y / size2;
        }
        //now we also know center of shape
        Map<Integer, PointF> orderedPoints = new HashMap<Integer, PointF>();
        for (PointF s : points) {
            int position = -1;
            //check sides, top/bottom. [0-1,2-3]
            if (s.x < centroid.x && s.y < centroid.y) position = 0;
            if (s.x > centroid.x && s.y < centroid.y) position = 1;
            if (s.x < centroid.x && s.y > centroid.y) position = 2;
            if (s.x > centroid.x && s.y > centroid.y) position = 3;

            orderedPoints.put(position, s);
        }


        return orderedPoints;
    }

    /**
     * Adds back the padding subtracted in setPointsCoordinates, giving the points the handles are
     * centered on. Keys follow handle identity rather than position, so each handle keeps its key
     * even if the quad is dragged so that it crosses itself.
     */
    public Map<Integer, PointF> getPurePoints() {
        Map<Integer, PointF> orderedPoints = new HashMap<>();
        int handleWidth = (int) context.getResources().getDimension(R.dimen.circleImageView_half_dimen1);
        orderedPoints.put(0, new PointF(topLeftHandle.getX() + handleWidth, topLeftHandle.getY() + handleWidth));
        orderedPoints.put(1, new PointF(topRightHandle.getX() + handleWidth, topRightHandle.getY() + handleWidth));
        orderedPoints.put(2, new PointF(bottomLeftHandle.getX() + handleWidth, bottomLeftHandle.getY() + handleWidth));
        orderedPoints.put(3, new PointF(bottomRightHandle.getX() + handleWidth, bottomRightHandle.getY() + handleWidth));
        return orderedPoints;
    }

    /**
     * Walks the chain of base contexts until it reaches the PolygonViewScreen and sets its pager's
     * movingPoints flag; if no context in the chain is that screen, the call does nothing.
     */
    public void setMovingPoints(final boolean canMove) {
        Context context = PolygonView.this.context;
        // Unwrap the context until the hosting screen is found
        while (context instanceof ContextWrapper) {
            if (context instanceof PolygonViewScreen) {
                ((PolygonViewScreen) context).pager.movingPoints = canMove;
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * Each handle is a wrap-content circle placed at (X, Y) with half-dimension padding on every
     * side. That padding is why other methods add or subtract the same value to move between a
     * handle's position and its center. resizeNeed is passed on to the handle's
     * PointTouchListener.
     */
    public final ImageView createHandle(int X, int Y, Boolean resizeNeed) {
        Context context = this.context;
        ImageView giv = new ImageView(context);
        LayoutParams giv_params = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        giv.setLayoutParams(giv_params);
        giv.setImageResource(R.drawable.nude_circle);
        giv.setX(X);
        giv.setY(Y);
        giv.setOnTouchListener(new PointTouchListener(this, resizeNeed));

        int handleCircleMargin = (int) context.getResources().getDimension(R.dimen.circleImageView_half_dimen1);
        giv.setPadding(handleCircleMargin, handleCircleMargin, handleCircleMargin, handleCircleMargin);

        return giv;
    }

    /**
     * Puts each mid handle at the average of the two corner positions on its edge. For example,
     * top-left at (10, 20) and bottom-left at (30, 220) put the left mid handle at (20, 120).
     * Every handle comes from createHandle with the same image and padding, so averaging positions
     * also averages centers.
     */
    public final void updateMidHandles() {
        float midX = bottomLeftHandle.getX();
        midX += topLeftHandle.getX();
        midX /= 2;
        leftMidHandle.setX(midX);
        float midY = bottomLeftHandle.getY();
        midY += topLeftHandle.getY();
        midY /= 2;
        leftMidHandle.setY(midY);
        midX = bottomRightHandle.getX();
        midX += topRightHandle.getX();
        midX /= 2;
        rightMidHandle.setX(midX);
        midY = bottomRightHandle.getY();
        midY += topRightHandle.getY();
        midY /= 2;
        rightMidHandle.setY(midY);
        midX = bottomRightHandle.getX();
        midX += bottomLeftHandle.getX();
        midX /= 2;
        bottomMidHandle.setX(midX);
        midY = bottomRightHandle.getY();
        midY += bottomLeftHandle.getY();
        midY /= 2;
        bottomMidHandle.setY(midY);
        midX = topRightHandle.getX();
        midX += topLeftHandle.getX();
        midX /= 2;
        topMidHandle.setX(midX);
        midY = topRightHandle.getY();
        midY += topLeftHandle.getY();
        midY /= 2;
        topMidHandle.setY(midY);
    }

    /**
     * Needs pointData set and the view laid out. z is the half-dimension plus half the full
     * dimension. For example, with a view width of 1000, a preview width of 800 and z of 40, the
     * image's left edge is 100, so offsetX is 60 and endX is 860.
     */
    public final void calculateOffsets() {
        // Bounds of the centered preview image, shifted back by the handle size
        float handleWidth = context.getResources().getDimension(R.dimen.circleImageView_half_dimen1);
        int handleMargin = (int) context.getResources().getDimension(R.dimen.circleImageView_dimen1) / 2;
        int z = (int) (handleWidth + handleMargin);
        topLeftHandle.getWidth();

        int imageXOnScreen = ((selfView.getWidth() - (int) pointData.previewWidth) / 2);
        int imageYOnScreen = (selfView.getHeight() - (int) pointData.previewHeight) / 2;

        this.offsetX = imageXOnScreen - z;
        this.offsetY = imageYOnScreen - z;
        this.endX = imageXOnScreen + (int) pointData.previewWidth - z;
        this.endY = imageYOnScreen + (int) pointData.previewHeight - z;
    }


    /**
     * super draws the children first, so the edges are stroked over the handles. Mid handles are
     * repositioned on every draw, so they follow the corners however those were moved. Each line
     * joins two handle centers, found as position plus half the handle's size.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // draw source document quad
        updateMidHandles();
        canvas.drawLine(
                topLeftHandle.getX() + topLeftHandle.getWidth() / 2,
                topLeftHandle.getY() + topLeftHandle.getHeight() / 2,
                bottomLeftHandle.getX() + bottomLeftHandle.getWidth() / 2,
                bottomLeftHandle.getY() + bottomLeftHandle.getHeight() / 2,
                this.linePaint);
        canvas.drawLine(
                topLeftHandle.getX() + topLeftHandle.getWidth() / 2,
                topLeftHandle.getY() + topLeftHandle.getHeight() / 2,
                topRightHandle.getX() + topRightHandle.getWidth() / 2,
                topRightHandle.getY() + topRightHandle.getHeight() / 2,
                this.linePaint);
        canvas.drawLine(
                topRightHandle.getX() + topRightHandle.getWidth() / 2,
                topRightHandle.getY() + topRightHandle.getHeight() / 2,
                bottomRightHandle.getX() + bottomRightHandle.getWidth() / 2,
                bottomRightHandle.getY() + bottomRightHandle.getHeight() / 2,
                this.linePaint);
        canvas.drawLine(
                bottomLeftHandle.getX() + bottomLeftHandle.getWidth() / 2,
                bottomLeftHandle.getY() + bottomLeftHandle.getHeight() / 2,
                bottomRightHandle.getX() + bottomRightHandle.getWidth() / 2,
                bottomRightHandle.getY() + bottomRightHandle.getHeight() / 2,
                this.linePaint);
    }

    /**
     * Refreshes the mask first, then returns early if there is no source drawable or no usable
     * croppedBitmap. The point becomes preview pixels by adding the half-dimension and subtracting
     * half the gap between the ImageView and its bitmap, and is then doubled to match
     * croppedBitmap's scale.
     */
    public final void updateMagnifier(PointF pointF) {
        if (sourceImage.getDrawable() == null) return;

        updateMask();

        if (croppedBitmap == null || croppedBitmap.isRecycled()) return;

        int handleWidth = (int) getResources().getDimension(R.dimen.circleImageView_half_dimen1);
        Bitmap temp = ((BitmapDrawable) sourceImage.getDrawable()).getBitmap();
        int dx = sourceImage.getWidth() - temp.getWidth();
        int dy = sourceImage.getHeight() - temp.getHeight();

        // The cast happens before doubling. Because the scaled image sits 48 pixels in, a 96-pixel
        // window starting at twice the preview coordinate is centered on that point. For example,
        // pointF.x of 100, half-dimension 20 and dx 0 give x = 240, a window centered on 288 =
        // 2*120 + 48.
        int x = (int) (pointF.x + (handleWidth - dx / 2)) * 2;

        // Keeps the 96x96 window inside croppedBitmap: near the far edge the start is pulled back
        // to the size minus 96, and negative starts become 0. Bitmap.createBitmap throws if the
        // window runs outside the source.
        if (x + 96 > croppedBitmap.getWidth())
            x = croppedBitmap.getWidth() - 96;
        if (x <= 0) x = 0;

        int y = (int) (pointF.y + (handleWidth - dy / 2)) * 2;

        if (y + 96 > croppedBitmap.getHeight())
            y = croppedBitmap.getHeight() - 96;
        if (y <= 0) y = 0;


        Bitmap bitmap = Bitmap.createBitmap(croppedBitmap, x, y, 96, 96);

        magnifier.setImageBitmap(bitmap);
        magnifierSecondary.setImageBitmap(bitmap);
    }

    /**
     * Replaces croppedBitmap with a black canvas 96 pixels larger than twice the preview in each
     * direction. It then draws the preview, scaled to double size, at (48, 48), so a magnifier
     * window at the image edge still fits. For example, a 400x300 preview gives an 896x696 bitmap.
     */
    public final void buildCroppedBitmap() {
        if (sourceImage.getDrawable() == null) return;

        try {
            int previewWidth = (int) pointData.previewWidth;
            int previewHeight = (int) pointData.previewHeight;

            // The old bitmap is recycled before the new one is allocated, so a failed allocation
            // leaves croppedBitmap pointing at a recycled bitmap, which updateMagnifier checks
            // for.
            ImageFileUtils.recycleBitmap(croppedBitmap, true);

            previewWidth = previewWidth * 2;
            previewHeight = previewHeight * 2;

            int width = previewWidth + 96;
            int height = previewHeight + 96;


            croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(croppedBitmap);

            Bitmap bitmap = ((BitmapDrawable) sourceImage.getDrawable()).getBitmap();
            bitmap = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(paint);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 48.0F, 48.0F, null);
                ImageFileUtils.recycleBitmap(bitmap, true);
            }

        } catch (Error error) {
            ImageFileUtils.recycleBitmap(croppedBitmap, true);
            error.printStackTrace();
        }
    }


    /**
     * Clears the background and recycles the previous mask, then allocates a new one the size of
     * the view. The path runs top-left, bottom-left, bottom-right, top-right and back.
     * INVERSE_EVEN_ODD fills everything outside that outline, so the translucent black covers the
     * area around the quad and leaves its inside clear.
     */
    public final void updateMask() {
        setBackground(null);
        ImageFileUtils.recycleBitmap(maskBitmap, true);

        try {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0x40000000); // have some transparency

            // One handle's half-width is used for all four corners because every handle is created
            // with the same image and padding.
            int halfWidth = topLeftHandle.getWidth() / 2;

            Path path = new Path();
            path.moveTo(topLeftHandle.getX() + halfWidth, topLeftHandle.getY() + halfWidth);
            path.lineTo(bottomLeftHandle.getX() + halfWidth, bottomLeftHandle.getY() + halfWidth);
            path.lineTo(bottomRightHandle.getX() + halfWidth, bottomRightHandle.getY() + halfWidth);
            path.lineTo(topRightHandle.getX() + halfWidth, topRightHandle.getY() + halfWidth);
            path.lineTo(topLeftHandle.getX() + halfWidth, topLeftHandle.getY() + halfWidth);
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            maskCanvas.drawPath(path, paint);
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            paint.setXfermode(mode);
            setBackground(new BitmapDrawable(getResources(), maskBitmap));

            // Stores corners in getPoints form: handle left/top positions keyed by quadrant, not
            // centers.
            pointData.corners = getPoints();

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }


    /**
     * Overrides the protected ViewGroup method as public so code outside this package and its
     * subclasses can attach a child directly; the behavior is just the superclass's.
     */
    @Override
    public final void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }
}
