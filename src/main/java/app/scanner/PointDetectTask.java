/*
 * Finds the four document corners of a page and places them on its PolygonView. onPreExecute
 * measures how the page bitmap fits the item's frame, both as it is and turned sideways.
 * doInBackground runs corner detection unless the page is manually cropped, skipped or in fallback
 * mode. onPostExecute turns the corners into view coordinates for the page's rotation and mirror,
 * or falls back to the whole image, then stores them and the fitted size on the ScanPage and shows
 * the polygon. The fit fields carry values from the first of these steps to the last.
 */
package app.scanner;

import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonView;

import app.math.MathUtils;

import java.util.HashMap;
import java.util.Map;

public final class PointDetectTask extends AsyncTask {

    public final PreviewPagerAdapter owner;
    /**
     * Fit of the bitmap as it is: its width and height times scale, plus the margins that centre
     * that box in the frame.
     */
    public float rotatedWidth = 0.0F;
    public float rotatedHeight = 0.0F;
    public float rotatedOffsetX = 0.0F;
    public float rotatedOffsetY = 0.0F;
    /**
     * Fit of the bitmap turned a quarter turn: scaledHeight is the bitmap height times the
     * sideways scale, which is the box's width on screen; scaledWidth is its height; offsetX and
     * offsetY centre that box.
     */
    public float scaledHeight = 0.0F;
    public float scaledWidth = 0.0F;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float scale = 1.0F;

    public final ScanPage page;
    /**
     * True only for the two-argument constructor. Then doInBackground does nothing, and
     * onPostExecute works from whatever page.corners already holds.
     */
    public final boolean fallbackMode;
    public boolean cancelled = false;
    public boolean skipDetection = false;

    public PointDetectTask(PreviewPagerAdapter owner, ScanPage page) {
        super();
        this.owner = owner;
        this.page = page;
        this.skipDetection = false;
        this.fallbackMode = true;
    }

    public PointDetectTask(PreviewPagerAdapter owner, ScanPage page, boolean skipDetection) {
        super();
        this.owner = owner;
        this.page = page;
        this.skipDetection = skipDetection;
        this.fallbackMode = false;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // A task cancelled in onPreExecute skips detection, since its view or bitmap was missing.
        if (!this.fallbackMode && !this.cancelled) {
            ScanPage page = this.page;
            // Manually cropped pages do not run detection, and setting skipDetection here also
            // makes onPostExecute use the whole image.
            if (page.manualCrop) {
                this.skipDetection = true;
            }
            if (!this.skipDetection) {
                HashMap corners = new HashMap<>();
                try {
                    // If detection throws, corners stays the empty map, so the page is left with
                    // no corners.
                    corners = PreviewPagerAdapter.detectDocumentCorners(page.getOriginalBitmap());
                    // A result with other than four points counts as no detection.
                    if (corners.size() == 4) {
                        float maxX = ((PointF) corners.get(0)).x;
                        float maxY = ((PointF) corners.get(0)).y;
                        float minX = maxX;
                        float minY = maxY;

                        // The loop takes the bounding box of the four corners. For example,
                        // corners spanning x 100 to 500 and y 200 to 900 give a 400 by 700 box,
                        // which is kept only if both sides reach the minimum size.
                        for (int index = 1; index < 4; index++) {
                            if (((PointF) corners.get(index)).x < minX) {
                                minX = ((PointF) corners.get(index)).x;
                            }

                            if (((PointF) corners.get(index)).x > maxX) {
                                maxX = ((PointF) corners.get(index)).x;
                            }

                            if (((PointF) corners.get(index)).y < minY) {
                                minY = ((PointF) corners.get(index)).y;
                            }

                            if (((PointF) corners.get(index)).y > maxY) {
                                maxY = ((PointF) corners.get(index)).y;
                            }
                        }

                        // Discard a detection whose bounding box is smaller than the minimum crop size
                        int minSize = (int) this.owner.activity.getResources().getDimension(2131166603);
                        if (maxX - minX < (float) minSize || maxY - minY < (float) minSize) {
                            corners.clear();
                        }
                    } else {
                        corners.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty result is stored as null, so that onPostExecute takes the whole-image
                // path.
                if (corners.size() == 0) {
                    page.corners = null;
                } else {
                    page.corners = corners;
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        ScanPage page = this.page;
        // A page deleted while the task ran is cleaned up here instead of laid out: its bitmaps
        // are released, its view and corners are dropped, and the flag is reset.
        if (page.deleted) {
            page.deleted = false;
            page.recycleBitmaps();
            this.owner.viewsByPath.remove(page.sourceFile.getPath());
            page.loading = false;
            page.corners = null;
            return;
        }
        page.loading = true;
        View view = (View) this.owner.viewsByPath.get(page.sourceFile.getPath());
        // A cancelled task, or a page whose view is no longer registered, leaves the polygon
        // untouched.
        if (!this.cancelled && view != null) {
            PolygonView polygonView = (PolygonView) view.findViewById(2131363899);
            Map corners;
            HashMap<Integer, PointF> points;
            // A stored map whose size is not four yields an empty point set, not the whole image.
            if (!this.skipDetection && (corners = page.corners) != null) {
                if (corners.size() == 4) {
                    points = new HashMap<>();
                    int rotation = page.rotation;
                    if (rotation == 0 && page.mirror == 0) {
                        // Bitmap coordinates to view coordinates
                        for (int index = 0; index < 4; index++) {
                            // Example: a 1000 by 2000 bitmap in a 600 by 800 frame gives scale 0.4
                            // and margins 100 and 0, so the corner (500,1000) lands at (300,400).
                            float x = ((PointF) corners.get(index)).x * this.scale + this.rotatedOffsetX;
                            float y = ((PointF) corners.get(index)).y * this.scale + this.rotatedOffsetY;
                            points.put(index, new PointF(x, y));
                        }
                    } else {
                        // This branch runs for any nonzero rotation or mirror, 180 included.
                        // Target is the fit the page is shown in (the sideways fit for 90 and
                        // 270), and source is the other fit.
                        boolean sideways = rotation == 90 || rotation == 270;
                        // Only a mirror of exactly 270 takes the mirrored formulas; any other
                        // nonzero value takes the unmirrored ones.
                        boolean mirrored = page.mirror == 270;
                        int targetLeft = (int) (sideways ? this.offsetX : this.rotatedOffsetX);
                        int targetTop = (int) (sideways ? this.offsetY : this.rotatedOffsetY);
                        int targetWidth = (int) (sideways ? this.scaledHeight : this.rotatedWidth);
                        int targetHeight = (int) (sideways ? this.scaledWidth : this.rotatedHeight);
                        int sourceLeft = (int) (!sideways ? this.offsetX : this.rotatedOffsetX);
                        int sourceTop = (int) (!sideways ? this.offsetY : this.rotatedOffsetY);
                        int sourceWidth = (int) (!sideways ? this.scaledHeight : this.rotatedWidth);
                        int sourceHeight = (int) (!sideways ? this.scaledWidth : this.rotatedHeight);
                        // Rotate the stored corners by 90 degrees into the view's frame
                        for (int index = 0; index < 4; index++) {
                            float first;
                            float second;
                            // Unmirrored, the horizontal input is sourceHeight minus the corner's
                            // y measured from sourceTop, and the vertical input is x minus
                            // sourceLeft. Mirrored, the horizontal input is y minus sourceTop, and
                            // the vertical input is sourceWidth minus x measured from sourceLeft.
                            // Each difference is cut to an int and passed to MathUtils.scaleOffset
                            // with the target extent, the source extent and the target origin.
                            if (mirrored) {
                                first = ((PointF) corners.get(index)).y;
                                second = sourceTop;
                            } else {
                                first = sourceHeight;
                                second = ((PointF) corners.get(index)).y - sourceTop;
                            }
                            float x = MathUtils.scaleOffset((int) (first - second), targetWidth, sourceHeight, targetLeft);
                            if (mirrored) {
                                first = sourceWidth;
                                second = ((PointF) corners.get(index)).x - sourceLeft;
                            } else {
                                first = ((PointF) corners.get(index)).x;
                                second = sourceLeft;
                            }
                            float y = MathUtils.scaleOffset((int) (first - second), targetHeight, sourceWidth, targetTop);
                            points.put(index, new PointF(x, y));
                        }
                    }
                } else {
                    points = new HashMap<>();
                }
            } else {
                // Without usable corners, the polygon covers the displayed image box. Key 0 is
                // top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
                points = new HashMap<>();
                int rotation = page.rotation;
                boolean sideways = rotation == 90 || rotation == 270;
                int left = (int) (sideways ? this.offsetX : this.rotatedOffsetX);
                int top = (int) (sideways ? this.offsetY : this.rotatedOffsetY);
                int width = (int) (sideways ? this.scaledHeight : this.rotatedWidth);
                int height = (int) (sideways ? this.scaledWidth : this.rotatedHeight);
                // Without detected corners, use the whole image
                if (points.size() == 0) {
                    float leftEdge = left;
                    float topEdge = top;
                    points.put(0, new PointF(leftEdge, topEdge));
                    float rightEdge = left + width;
                    points.put(1, new PointF(rightEdge, topEdge));
                    float bottomEdge = top + height;
                    points.put(2, new PointF(leftEdge, bottomEdge));
                    points.put(3, new PointF(rightEdge, bottomEdge));
                }
            }

            // The page keeps the size it is shown at and the frame's size. page.corners is
            // replaced by the view-space points, so after this it no longer holds bitmap
            // coordinates.
            int rotation = page.rotation;
            boolean sideways = rotation == 90 || rotation == 270;
            int width = (int) (sideways ? this.scaledHeight : this.rotatedWidth);
            float height = sideways ? this.scaledWidth : this.rotatedHeight;
            page.previewWidth = width;
            page.previewHeight = (int) height;
            page.corners = points;
            View frame = view.findViewById(2131362982);
            page.viewHeight = frame.getHeight();
            page.viewWidth = frame.getWidth();
            polygonView.setPoints(points);
            polygonView.invalidate();
            polygonView.updateMask();
            view.findViewById(2131362906).setVisibility(View.GONE);
            polygonView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        View view = (View) this.owner.viewsByPath.get(this.page.sourceFile.getPath());
        // Layout needs a registered view and a live bitmap. Without them cancelled is set, so
        // detection and layout are skipped, while the deleted-page cleanup in onPostExecute still
        // runs.
        if (view != null && this.page.getOriginalBitmap() != null && !this.page.getOriginalBitmap().isRecycled()) {
            // A frame that has not been laid out yet reports size 0, which makes every fit value
            // 0.
            int frameWidth = view.findViewById(2131362982).getWidth();
            float frameHeight = view.findViewById(2131362982).getHeight();
            float bitmapWidth = this.page.getOriginalBitmap().getWidth();
            float bitmapHeight = this.page.getOriginalBitmap().getHeight();
            // Fit of the bitmap turned sideways
            float sidewaysScale = Math.min((float) frameWidth / bitmapHeight, frameHeight / bitmapWidth);
            // Example: a 1000 by 2000 bitmap in a 600 by 800 frame gives a sideways scale of
            // min(0.3, 0.8) = 0.3, a 600 by 300 box, and offsets 0 and 250.
            this.scaledHeight = bitmapHeight * sidewaysScale;
            this.scaledWidth = sidewaysScale * bitmapWidth;
            this.offsetX = ((float) frameWidth - this.scaledHeight) / 2.0F;
            this.offsetY = (frameHeight - this.scaledWidth) / 2.0F;
            // Fit of the bitmap as it is
            this.scale = Math.min((float) frameWidth / bitmapWidth, frameHeight / bitmapHeight);
            this.rotatedWidth = bitmapWidth * this.scale;
            this.rotatedHeight = bitmapHeight * this.scale;
            this.rotatedOffsetX = ((float) frameWidth - this.rotatedWidth) / 2.0F;
            this.rotatedOffsetY = (frameHeight - this.rotatedHeight) / 2.0F;
        } else {
            this.cancelled = true;
        }
    }
}
