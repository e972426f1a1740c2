/*
 * Places one object on a PDF page and keeps it in step with the view's zoom and scroll. The object
 * is a saved hand-drawn signature, a fixed stroke shape, a text box run by a TextEditorOverlay, or
 * a bitmap image. setMode picks the kind and loads its colour, size and stroke data from default
 * shared preferences. refreshPath and updateBounds turn the page-unit position (pageX, pageY) and
 * size into on-screen paths and a selection rectangle, which draw then paints. Touch handling
 * fills dragX, dragY, isDragging and resizeMode, and endTouch folds the pending drag into the
 * stored position or size; zoomIn, zoomOut and keepInView resize the object within page-width
 * limits and push it back onto its page.
 */
package app.pdf.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import app.tiles.TileRenderer;
import com.airbnb.lottie.SimpleColorFilter;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import pdfview.selection.CanvasRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable per-object state shared by every method. A screen coordinate is a page-unit value times
 * pdfView.getZoom() plus the view's current X or Y offset. The mode field picks the branch each
 * method takes: 0 and 1 are saved signatures, 2 to 5 stroke shapes, 6 text and 7 a bitmap; setMode
 * accepts 8 but stores it as 6.
 */
public final class SignatureOverlay {
    /**
     * Strokes in screen pixels, rebuilt by parseStrokes on each refreshPath.
     */
    public Path strokePath;
    /**
     * Selection outline plus resize-handle shape, reset and rebuilt by every updateBounds call.
     */
    public Path outlinePath;
    /**
     * Screen pixels per stroke unit; updateBounds computes it and refreshPath then passes it to
     * parseStrokes.
     */
    public float scale;
    public Paint outlinePaint;
    public PDFView pdfView;
    public boolean visible;
    public RectF bounds;
    /**
     * Line width in page units; refreshPath multiplies it by the zoom before setting it on
     * outlinePaint.
     */
    public float strokeWidth;
    /**
     * Set by endTouch in every mode but 7. In mode 6 draw then stops painting the editor overlay,
     * and the next endTouch only shows the editor again.
     */
    public boolean touched;
    public Bitmap bitmap;
    /**
     * Pending drag in screen pixels, added on top of the stored position while a gesture runs.
     * endTouch divides it by the zoom, adds it to the page position or size, and resets both drag
     * fields to zero.
     */
    public float dragX;
    public float dragY;
    public int pageIndex;
    /**
     * Anchor in page units. For stroke modes stroke x 0 lands on pageX and the lowest stroke point
     * on pageY; for mode 7 it is the image's top-left corner.
     */
    public int pageX;
    public int pageY;
    public Context context;
    public int mode;
    public long lastUpdateTime;
    /**
     * Set only by endTouch after a move, from gestureController.toPagePoint of the new screen
     * anchor.
     */
    public Point pagePoint;
    public Integer red;
    public Integer green;
    public Integer blue;
    /**
     * Encoded stroke data as parseStrokes reads it: x,y numbers separated by commas, strokes
     * separated by colons.
     */
    public String strokes;
    /**
     * Target size in page units that the stroke modes fit their strokes into. It is changed by
     * setMode, loadSavedSignature, zoomIn, zoomOut and endTouch.
     */
    public int pixelWidth;
    public int pixelHeight;
    public boolean pendingFlag;
    public boolean isDragging;
    public boolean resizeMode;
    public Paint pathPaint;
    /**
     * Touch area of the resize handle, placed by updateBounds beside the outline's bottom-right
     * corner or, for shapes, beside the circle's lowest point.
     */
    public RectF handleRect;
    /**
     * Editor used in mode 6; draw, updateBounds, zoomIn, zoomOut and endTouch hand text size and
     * layout to it.
     */
    public TextEditorOverlay signatureInput;
    /** The same editor as signatureInput, under the name the style listeners use. */
    public TextEditorOverlay textOverlay;
    /**
     * Asked to reload asynchronously after each bitmap replacement and by refreshAnnotations.
     */
    public TileRenderer refresher;
    /**
     * Extent of the content in its own units: the stroke data's box for modes 0 to 5, the image
     * size in page units for mode 7, and the editor view's size for mode 6, which updateBounds
     * copies in.
     */
    public Integer signatureWidth;
    public Integer signatureHeight;
    public float unusedOffset;
    public float spareScale;

    /**
     * Returns a mutable copy of the bitmap, redrawn onto its own canvas through a paint with a
     * SimpleColorFilter in the given colour. The source bitmap is not drawn on, and an exception
     * from drawing is swallowed so the copy is still returned.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        final Bitmap tintedBitmap = bitmap.copy(bitmap.getConfig(), true);
        final Paint paint = new Paint();
        paint.setColorFilter(new SimpleColorFilter(color));
        final Canvas canvas = new Canvas(tintedBitmap);
        try {
            canvas.drawBitmap(tintedBitmap, 0f, 0f, paint);
        } catch (Exception ignored) {
        }
        return tintedBitmap;
    }

    /**
     * Rebuilds dest from the encoded strokes. Each raw y is flipped with 1000 - y, both axes are
     * multiplied by scale and truncated to int, and the path is then moved so x 0 sits at left and
     * the lowest point (largest screen y) sits at bottom. Example: "0,0,40,40:" at scale 2 gives
     * (0,2000) and (80,1920), and maxY is 2000; after the offset the line runs from (left, bottom)
     * to (left+80, bottom-80). A null or empty string leaves dest empty.
     */
    public static void parseStrokes(String encodedStrokes, Path dest, float scale, float left, float bottom) {
        dest.reset();
        if (TextUtils.isEmpty(encodedStrokes)) {
            return;
        }

        // split drops trailing empty strings, so the closing colon adds no empty stroke. An empty
        // segment inside makes parseInt throw, and an odd count of numbers makes the index step
        // past the array.
        String[] paths = encodedStrokes.split(":");
        int maxY = 0;
        if (paths != null) {
            List<Integer> coordinates = new ArrayList<>();
            for (String s : paths) {
                String[] points = s.split(",");
                if (points != null) {
                    for (int i = 0; i < points.length; i += 2) {
                        final int x = (int) (Integer.parseInt(points[i]) * scale);
                        final int y = (int) ((1000 - Integer.parseInt(points[i + 1])) * scale);
                        coordinates.add(x);
                        coordinates.add(y);
                        if (maxY < y) {
                            maxY = y;
                        }

                    }
                }
                // 9999 marks the end of a stroke
                coordinates.add(9999);
            }
            // The flat list holds x, y pairs with a 9999 after each stroke. pendingFlag starts
            // true so the first point is a moveTo, and it turns true again whenever the next entry
            // is the marker. Each new stroke therefore starts with a moveTo instead of a line
            // joined to the previous stroke.
            boolean pendingFlag = true;
            for (int i = 0; i < coordinates.size(); i++) {
                int x1 = coordinates.get(i);
                // The pre-increment moves i onto the y entry. With the loop's own increment, each
                // pass uses one pair, plus the marker when it is skipped.
                int y1 = coordinates.get(++i);

                if (pendingFlag) {
                    dest.moveTo(x1, y1);
                } else {
                    dest.lineTo(x1, y1);
                }
                // The last pair is always followed by the final marker, so i + 1 stays inside the
                // list.
                pendingFlag = coordinates.get(i + 1) == 9999;
                if (pendingFlag) {
                    // skip the stroke end marker
                    i++;
                }

            }


        }
        dest.offset(left, bottom - maxY);
    }

    /**
     * Replaces bitmap with a tinted copy made through an identity-matrix createBitmap, then asks
     * for a reload. Nothing happens when there is no bitmap or it is recycled.
     */
    public void applyTint(int color) {
        if (bitmap != null && !bitmap.isRecycled()) {
            final Matrix matrix = new Matrix();
            final Bitmap source = bitmap;
            bitmap = tintBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), bitmap.getHeight(), matrix, true), color);
            refresher.loadAsync();
        }
    }

    /**
     * Tests one axis of the selection rectangle against the current page in document pixels, that
     * is the screen coordinate minus the view's current offset. On the first side found out of the
     * page, it moves pageY or pageX back by the overshoot divided by the zoom, plus a leeway. It
     * then recomputes bounds and returns true, so one side at most is corrected per call. Example
     * on Y at zoom 2, page start 1000, height 800: a bottom at 1900 overshoots by 100, so pageY
     * drops by 50 and then by the 40 leeway.
     */
    public boolean shiftIntoView(boolean checkedYAxis) {
        RectF bounds = this.bounds;
        final PDFView pdfView = this.pdfView;
        boolean changed = false;
        // Without a loaded document there is no page size, so nothing moves and false is returned.
        if (pdfView.pdfFile == null) {
            return changed;
        }
        SizeF pdfSize = pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex);
        float pdfHeight = pdfSize.height;
        float pdfWidth = pdfSize.width;

        // Document Y at which this page starts at the current zoom; the vertical test treats the
        // page as spanning from here to here plus pdfHeight.
        int spacing = (int) pdfView.pdfFile.getPageOffset(pdfView.getZoom(), pageIndex);
        int leeway = (int) (20.0f * pdfView.getZoom());
        if (checkedYAxis) {
            float verticalSpace = (float) spacing;
            if (bounds.bottom - pdfView.getCurrentYOffset() > verticalSpace + pdfHeight) {
                float offset = (bounds.bottom - pdfView.getCurrentYOffset() - (verticalSpace + pdfHeight)) / pdfView.getZoom();
                // pageY is an int, so the compound assignment truncates the float result.
                pageY -= offset;
                pageY -= leeway;
                updateBounds();
                return true;
            } else if (bounds.top - pdfView.getCurrentYOffset() < verticalSpace) {
                float offset = (pdfView.getCurrentYOffset() + (verticalSpace - bounds.top)) / pdfView.getZoom();
                pageY += offset;
                pageY += leeway;
                updateBounds();
                return true;
            }
        } else {
            if (bounds.right - pdfView.getCurrentXOffset() > pdfWidth) {
                pageX -= (bounds.right - pdfView.getCurrentXOffset() - pdfWidth) / pdfView.getZoom();
                pageX -= leeway;
                updateBounds();
                return true;
            } else if (bounds.left - pdfView.getCurrentXOffset() < 0) {
                // bounds.left minus the offset is negative here, so subtracting it moves pageX
                // right by the overshoot.
                pageX -= (bounds.left - pdfView.getCurrentXOffset()) / pdfView.getZoom();
                pageX += leeway;
                updateBounds();
                return true;
            }
        }
        return changed;
    }

    /**
     * Corrects the vertical axis first and the horizontal axis second. refreshPath runs after each
     * move so the stroke path follows the new position before the next step.
     */
    public void keepInView() {
        boolean movedY = shiftIntoView(true);
        if (movedY) {
            refreshPath();
        }
        boolean movedX = shiftIntoView(false);
        if (movedX) {
            refreshPath();
        }
    }

    /**
     * Hides the object, clears the editor's content for the text modes and recycles the bitmap.
     * draw checks visible before it touches the bitmap, so the recycled image is not drawn while
     * visible stays false.
     */
    public void release() {

        final TextEditorOverlay editor = signatureInput;
        visible = false;


        if (mode == 6) {
            editor.clear();
        }

        if (mode == 8) {
            editor.clear();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Switches to image mode and sizes the image in page units. The larger of width/pageWidth and
     * height/pageHeight, times 4, divides both sides, so the larger ratio becomes one quarter of
     * the scaled page. Example: 2000x1000 on a page scaled to 1000x1400 gives ratios 2 and about
     * 0.71, so 8, and a size of 250x125. If the page size cannot be read, the exception is printed
     * and the old size is kept with the new bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        final PDFView pdfView = this.pdfView;
        mode = 7;

        try {
            this.bitmap = bitmap;

            float maxScale = bitmap.getWidth() / pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).width;
            maxScale = Math.max(maxScale, bitmap.getHeight() / pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).height);
            maxScale = maxScale * 4f;
            signatureWidth = (int) (bitmap.getWidth() / maxScale);
            signatureHeight = (int) (bitmap.getHeight() / maxScale);
            refresher.loadAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the preference key for the current mode; a mode without a case, such as 7, keeps the
     * first value. The colour is read under the key as text, defaulting to black, and the width
     * under the key plus "_size", defaulting to 5. The colour is split into its red, green and
     * blue bytes, and alpha is dropped.
     */
    public void loadPreferences() {
        // colour and size are stored per tool, keyed by the tool's view id
        int cacheKey = 2131362010;

        switch (mode) {
            case 0:
                cacheKey = 2131364859;
                break;
            case 1:
                cacheKey = 2131364858;
                break;
            case 2:
                cacheKey = 2131362017;
                break;
            case 3:
                cacheKey = 2131362019;
                break;
            case 4:
                cacheKey = 2131361994;
                break;
            case 5:
                cacheKey = 2131362002;
                break;
            case 6:
                cacheKey = 2131362015;
                break;
            case 8:
                cacheKey = 2131361996;
                break;
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext());
        final int colorValue = prefs.getInt(String.valueOf(cacheKey), Color.BLACK);
        strokeWidth = prefs.getInt(cacheKey + "_size", 5);
        red = (colorValue >> 16) & 0xff;
        green = (colorValue >> 8) & 0xff;
        blue = colorValue & 0xff;
    }

    /**
     * Does nothing without a loaded document. Otherwise it stores the mode, loads colour and size,
     * and sets a default square of one fortieth of the page width (612 gives 15). It then fills
     * the stroke data and its extent for the chosen kind. Last, a per-mode size saved under
     * sign_screen_h and sign_screen_w replaces the default, except in text mode or when no height
     * is saved.
     */
    public void setMode(int mode) {
        final TextEditorOverlay editor = signatureInput;
        PDFView pdfView = this.pdfView;
        if (pdfView.pdfFile == null) {
            return;
        }

        if (mode == 8) {
            this.mode = 6;
        } else{
            this.mode = mode;
        }
        loadPreferences();
        // Falls back to the first page's size when this page reports none.
        SizeF pdfSize = pdfView.pdfFile.getPageSize(pageIndex);
        if (pdfSize == null) {
            pdfSize = pdfView.pdfFile.getPageSize(0);
        }

        pixelHeight = pixelWidth = (int) (pdfSize.width / 40.0f);
        // The switch tests the argument, not the stored field, so 8 still gets its own case while
        // this.mode is 6.
        switch (mode) {
            case 0:
                // loadSavedSignature sets mode itself and replaces the default size with one based
                // on the saved signature's aspect ratio.
                loadSavedSignature(true);
                break;
            case 1:
                loadSavedSignature(false);
                break;

            case 2:
                // Shape strings use the parseStrokes format; signatureWidth and signatureHeight
                // give the box that updateBounds fits into pixelWidth by pixelHeight.
                strokes = "0,20,13,0,33,45:";
                signatureWidth = 35;
                signatureHeight = 45;
                break;

            // Image mode returns before the saved screen size is read, so its size comes only from
            // setBitmap or rotateBitmap.
            case 7:

                return;
            case 3:
                strokes = "0,0,40,40:0,40,40,0:";
                signatureWidth = 40;
                signatureHeight = 40;
                break;
            case 4:
                strokes = "0,0,0,45,45,45,45,0,0,0:";
                signatureWidth = 45;
                signatureHeight = 45;
                break;
            case 5:
                strokes = "0,0,50,0:";
                signatureWidth = 50;
                // A zero height makes the vertical fit factor in updateBounds infinite, so
                // Math.min takes the horizontal one and the line is scaled by width alone.
                signatureHeight = 0;
                break;

            case 8:
                strokes = "0,0,50,0:";
                signatureWidth = 500;
                signatureHeight = 100;
                editor.initEditors();
                break;
            case 6:
                strokes = "0,0,50,0:";
                signatureWidth = 100;
                signatureHeight = 100;
                editor.initEditors();
                break;
        }
        final SharedPreferences dragOffsetPrefs = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext());
        // For mode 8 the key is built from the stored 6, and the next test then ignores the saved
        // size for text mode anyway.
        String dragOffsetPrefKey = "_" + this.mode;
        int height = dragOffsetPrefs.getInt("sign_screen_h" + dragOffsetPrefKey, 0);
        int width = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext()).getInt("sign_screen_w" + dragOffsetPrefKey, 0);
        if (height != 0 && this.mode != 6) {
            pixelHeight = height;
            pixelWidth = width;
        }
    }

    /**
     * Loads the saved extent and strokes under the suffix _0 for ink or _1 for the other kind,
     * then picks a size in page units from the extent's aspect ratio. Above 1.25 it is page width
     * / 7 by / 14; from 0.75 to 1.25 a square of / 10; otherwise / 14 by / 7. Example with page
     * width 612 and a 300x100 signature: 87 by 43. Missing extents read as 0, and 0/0 is NaN,
     * which fails both tests and takes the tall branch.
     */
    public void loadSavedSignature(boolean inkSignature) {
        PDFView pdfView = this.pdfView;

        mode = inkSignature ? 0 : 1;
        final String sigKey = inkSignature ? "_0" : "_1";
        signatureWidth = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext()).getInt("signatureWidth" + sigKey, 0);
        signatureHeight = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext()).getInt("signatureHeight" + sigKey, 0);

        // A missing string gives null, which parseStrokes treats as no strokes.
        strokes = PreferenceManager.getDefaultSharedPreferences(pdfView.getContext()).getString("signatureStrokes" + sigKey, null);


        // Used when the page size cannot be read.
        float pdfWidth = 1400.0f;

        try {
            pdfWidth = pdfView.pdfFile.getPageSize(pageIndex).width;
        } catch (Exception oe) {
        }
        double aspectRatio = (float) signatureWidth / signatureHeight;
        if (aspectRatio > 1.25) {
            pixelWidth = (int) (pdfWidth / 7.0f);
            pixelHeight = (int) (pdfWidth / 14.0f);
        } else if (aspectRatio > 0.75) {
            pixelWidth = pixelHeight = (int) (pdfWidth / 10.0f);

        } else {
            pixelWidth = (int) (pdfWidth / 14.0f);
            pixelHeight = (int) (pdfWidth / 7.0f);
        }

    }

    /**
     * Tells whether the selection rectangle, moved by the given screen offsets, would still lie
     * wholly on this page. Its top must not be above the document start, and getPageAtOffset must
     * place both top and bottom on pageIndex. Its left and right must stay within 0 and the scaled
     * page width. Its bottom must not pass the page start plus the page height.
     */
    public boolean isInsidePage(float horizontal, float vertical) {
        PDFView pdfView = this.pdfView;

        SizeF pageSize = pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex);
        float pageWidth = pageSize.width;
        int bottomPageIndex = pdfView.pdfFile.getPageAtOffset(-pdfView.getCurrentYOffset() + bounds.bottom + vertical, pdfView.getZoom());
        float fallbackHeight = bounds.top + -pdfView.getCurrentYOffset() + vertical;
        int topPageIndex = pdfView.pdfFile.getPageAtOffset(fallbackHeight, pdfView.getZoom());
        int spacing = (int) pdfView.pdfFile.getPageOffset(pdfView.getZoom(), pageIndex);
        if ((fallbackHeight < 0f)
                || !(pageIndex == topPageIndex
                && pageIndex == bottomPageIndex) || bounds.right + horizontal - pdfView.getCurrentXOffset() > pageWidth) {
            return false;
        } else if (bounds.left + horizontal - pdfView.getCurrentXOffset() < 0) {
            return false;
        } else return !(bounds.bottom + vertical - pdfView.getCurrentYOffset() > pageSize.height + spacing);
    }

    /**
     * Tells whether the on-screen size plus the given extra pixels stays within the mode's limits;
     * zoomIn and zoomOut pass 0 and endTouch passes dragX. Text mode ignores the argument: the
     * text size scaled by (width + host.dragX) / width must come through the editor's clamp
     * unchanged. Image mode needs each side under the scaled page side and at least 1/51 of it.
     * Other modes test pixelWidth: shapes from 1/69 up to under 1/3 of the page width, signatures
     * from 1/20. With a 1200 page that is 17 or 60 up to under 400.
     */
    public boolean canFitAt(float zoom) {
        final PDFView pdfView = this.pdfView;

        if (mode == 6) {
            final TextEditorOverlay editor = signatureInput;
            float textSize = (int) editor.editText.getTextSize();
            float updatedTextSize = (textSize * (editor.editText.getWidth() + editor.host.dragX)) / (editor.editText.getWidth());
            float clampedTextSize = editor.clampTextSize(updatedTextSize);

            if (clampedTextSize == updatedTextSize) {
                return true;
            } else {
                return false;
            }

        }
        final PDFView pdfView1 = this.pdfView;
        SizeF pdfSize = pdfView1.pdfFile.getScaledPageSize(pdfView1.getZoom(), pageIndex);
        final float pdfWidth = pdfSize.width;
        final float pdfHeight = pdfSize.height;

        float bitmapWidth = signatureWidth.intValue() * pdfView.getZoom() + zoom;
        float bitmapHeight = signatureHeight.intValue() * pdfView.getZoom() + zoom;


        if (mode == 7) {
            return bitmapWidth < (int) pdfWidth && bitmapWidth >= (int) (pdfWidth / 51f)
                    && bitmapHeight < (int) pdfHeight && bitmapHeight >= (int) (pdfHeight / 51f);
        }

        float sideLength = (pixelWidth * pdfView.getZoom()) + zoom;

        if (mode >= 2) {
            return sideLength < (int) (pdfWidth / 3f) && sideLength >= (int) (pdfWidth / 69f);
        } else {
            return sideLength < (int) (pdfWidth / 3f) && sideLength >= (int) (pdfWidth / 20f);
        }


    }

    /**
     * Paints nothing unless visible. Text mode draws the outline and, until touched, the editor
     * overlay, retrying once after a garbage-collection request if memory runs out. Image mode
     * scales the whole bitmap into its page rectangle. Other modes draw strokes and outline and,
     * while a move is under way, a circular magnifier.
     */
    public void draw(Canvas canvas) {
        int rectWidth;
        int rectHeight;

        if (!visible) {
            return;
        }


        if (mode == 6) {
            canvas.drawPath(outlinePath, pathPaint);

            if (!touched) {
                try {
                    signatureInput.drawOverlay(canvas);
                } catch (OutOfMemoryError oe) {
                    System.gc();
                    signatureInput.drawOverlay(canvas);
                }
            }
            return;
        }
        if (mode == 7) {
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            Rect sourceRect = new Rect(0, 0, sourceWidth, sourceHeight);

            if (!isDragging) {
                canvas.drawPath(outlinePath, pathPaint);
            }
            // topOffset holds the horizontal and leftOffset the vertical screen position of the
            // image's top-left corner.
            float topOffset = pageX * pdfView.getZoom() + pdfView.getCurrentXOffset();
            float leftOffset = pageY * pdfView.getZoom() + pdfView.getCurrentYOffset();

            if (isDragging && !resizeMode) {
                topOffset += dragX;
                leftOffset += dragY;
            }
            rectWidth = (int) (topOffset);
            rectHeight = (int) (leftOffset);

            int right = (int) (topOffset + (signatureWidth.intValue() * pdfView.getZoom()));
            int bottom = (int) (leftOffset + (signatureHeight.intValue() * pdfView.getZoom()));

            Rect destinationRect = new Rect(rectWidth, rectHeight, right, bottom);

            // Resizing keeps the bottom-left corner fixed: the right edge follows dragX and the
            // top rises in step with the image's aspect. A 200x100 image dragged 40 pixels gains
            // 20 in height.
            if (resizeMode) {
                destinationRect.right += dragX;
                destinationRect.top -= dragX * signatureHeight.intValue() / signatureWidth.intValue();
            }
            try {
                canvas.drawBitmap(bitmap, sourceRect, destinationRect, null);
            } catch (Exception e) {

            }
            return;
        }

        canvas.drawPath(strokePath, outlinePaint);
        canvas.drawPath(outlinePath, pathPaint);


        // A square as wide as the selection's diagonal, centred on it, is cut from the recorder's
        // bitmap and shown in a circle half as wide as the smaller container side. Example: a
        // 300x400 selection gives a 500-pixel capture starting 100 left of and 50 above the
        // selection; a 1080x1920 container gives a 540-pixel loupe.
        if (isDragging && !resizeMode) {
            CanvasRecorder recorder = pdfView.canvasRecorder;
            RectF bounds = this.bounds;
            Path strokePath = this.strokePath;
            Paint outlinePaint = this.outlinePaint;
            Log.e("TAG", "showMagnify: lines");
            Paint materialPaint = new Paint();
            materialPaint.setColor(Color.GREEN);
            materialPaint.setStyle(Paint.Style.FILL);

            int diameter = (int) Math.sqrt((bounds.width() * bounds.width() +
                    bounds.height() * bounds.height()));

            int padding = Math.min(recorder.container.getWidth() / 4,
                    recorder.container.getHeight() / 4);
            int materialWidth = padding * 2;
            int materialHeight = padding * 2;
            float fasterDiff = diameter - bounds.width();
            float slowerDiff = diameter - bounds.height();
            int capL = (int) bounds.left - (int) fasterDiff / 2;
            int capT = (int) bounds.top - (int) slowerDiff / 2;
            int capR = capL + diameter;
            int capB = capT + diameter;
            Rect captureRect = new Rect(capL, capT, capR, capB);
            // The loupe is centred horizontally on the selection and placed 50 pixels above it, or
            // 50 below when it would start above the canvas top.
            int x = (int) bounds.left + (int) bounds.width() / 2;
            x = x - padding;
            int y = (int) (bounds.top);
            y = y - (materialHeight + 50);

            if (y < 0) {
                y = (int) bounds.bottom + 50;
            }

            int materialL = x;
            int materialT = y;
            int materialR = materialL + materialWidth;
            int materialB = materialT + materialHeight;

            Rect materialRect = new Rect(materialL, materialT, materialR, materialB);
            // The recorder's shared bitmaps are used only under its lock; without a live snapshot
            // nothing is magnified and draw returns.
            synchronized (recorder.lock) {
                if (recorder.snapshot == null ||
                        recorder.snapshot.isRecycled()) {
                    return;
                }
                final Bitmap textureCapture = Bitmap.createBitmap(
                        diameter, diameter,
                        Bitmap.Config.ARGB_8888);
                Canvas textureCaptureCanvas = new Canvas(textureCapture);
                Rect textureRect = new Rect(0, 0, diameter, diameter);
                Bitmap decoratedTexture = recorder.overlayBitmap;
                Canvas decoratedTextureCanvas = new Canvas(decoratedTexture);

                // The snapshot is copied into the recorder's overlay bitmap with the current
                // stroke path on top, so the loupe shows both.
                decoratedTextureCanvas.drawBitmap(recorder.snapshot, 0, 0, null);
                decoratedTextureCanvas.drawPath(strokePath, outlinePaint);

                textureCaptureCanvas.drawBitmap(recorder.overlayBitmap,
                        captureRect, textureRect, materialPaint);
                Bitmap visor = CanvasRecorder.cropCircle(textureCapture);
                canvas.drawBitmap(visor, textureRect, materialRect, materialPaint);
                // The capture and its circular crop are per-frame temporaries, recycled once
                // drawn.
                textureCapture.recycle();
                visor.recycle();
                recorder.borderPath.reset();
                float loupeX = materialL + (materialWidth / 2);
                float loupeY = materialT + (materialHeight / 2);
                recorder.borderPath.addCircle(loupeX, loupeY,
                        materialWidth / 2, Path.Direction.CW);
                canvas.drawPath(recorder.borderPath, recorder.borderPaint);

            }
            return;
        }


    }

    /**
     * Rotates the bitmap by the given degrees and replaces it with a copy passed through
     * tintBitmap. It then refits the size in page units by the same quarter-page rule as
     * setBitmap, so a rotated image does not keep its old width and height, and asks for a reload.
     */
    public void rotateBitmap(int orientation) {
        final PDFView pdfView = this.pdfView;
        if (bitmap != null && !bitmap.isRecycled()) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = tintBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), 0);
            float pixelDensity = bitmap.getWidth() / pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).width;
            pixelDensity = Math.max(pixelDensity, bitmap.getHeight() / pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).height);
            pixelDensity = pixelDensity * 4.0f;
            signatureWidth = (int) (bitmap.getWidth() / pixelDensity);
            signatureHeight = (int) (bitmap.getHeight() / pixelDensity);
            refresher.loadAsync();

        }
    }

    /**
     * Recomputes the selection rectangle, the outline path and the resize handle from position,
     * size, zoom, scroll and pending drag. It sets scale, so refreshPath must call it before
     * parseStrokes.
     */
    public void updateBounds() {
        final PDFView pdfView = this.pdfView;
        final TextEditorOverlay editor = signatureInput;
        final RectF dragHandleBounds = handleRect;
        final RectF signatureBounds = bounds;
        final float[] cornerRadii = new float[]{10, 10, 10, 10, 10, 10, 10, 10};

        outlinePath.reset();
        // Text mode takes its size from the editor view and does not change bounds. It only adds
        // the outline and a small rounded handle placed 20 to 40 zoomed units right of the
        // bottom-right corner.
        if (mode == 6) {
            pixelWidth = signatureWidth = editor.editText.getWidth();
            pixelHeight = signatureHeight = editor.editText.getHeight();
            outlinePath.addRoundRect(signatureBounds, cornerRadii, Path.Direction.CW);
            float pad = 20.0f * pdfView.getZoom();
            outlinePath.addRoundRect(signatureBounds, cornerRadii, Path.Direction.CW);
            outlinePath.moveTo(signatureBounds.right, signatureBounds.bottom);
            outlinePath.lineTo(signatureBounds.right + pad, signatureBounds.bottom);

            RectF cornerRect = new RectF(signatureBounds.right + pad, signatureBounds.bottom - pad, signatureBounds.right + (40.0f * pdfView.getZoom()), signatureBounds.bottom);
            outlinePath.addRoundRect(cornerRect, new float[]{pad, pad, pad, pad, pad, pad, pad, pad}, Path.Direction.CW);


            return;
        }
        if (mode == 7) {

            // The rectangle is the image's screen area padded by 20 zoomed units on every side,
            // with its right edge following dragX. The handle touch area spans 20 to 100 units
            // right of that edge and 50 units above and below its bottom.
            float pad = 20.0f * pdfView.getZoom();
            signatureBounds.left = (int) (pageX * pdfView.getZoom() + pdfView.getCurrentXOffset()) - pad;
            signatureBounds.top = (int) (pageY * pdfView.getZoom() + pdfView.getCurrentYOffset()) - pad;

            float pad4 = 40.0f * pdfView.getZoom();
            signatureBounds.bottom = signatureBounds.top + signatureHeight.intValue() * pdfView.getZoom() + pad4;
            signatureBounds.right = signatureBounds.left + signatureWidth.intValue() * pdfView.getZoom() + pad4 + dragX;
            dragHandleBounds.left = signatureBounds.right + pad;
            float pad3 = 50.0f * pdfView.getZoom();
            dragHandleBounds.bottom = signatureBounds.bottom + pad3;
            dragHandleBounds.right = signatureBounds.right + (100.0f * pdfView.getZoom());
            dragHandleBounds.top = signatureBounds.bottom - pad3;
            outlinePath.addRoundRect(signatureBounds, cornerRadii, Path.Direction.CW);

            outlinePath.addRoundRect(signatureBounds, cornerRadii, Path.Direction.CW);
            outlinePath.moveTo(signatureBounds.right, signatureBounds.bottom);
            outlinePath.lineTo(signatureBounds.right + pad, signatureBounds.bottom);
            RectF cornerRect = new RectF(signatureBounds.right + pad, signatureBounds.bottom - pad, signatureBounds.right + pad4, signatureBounds.bottom);
            outlinePath.addRoundRect(cornerRect, new float[]{pad, pad, pad, pad, pad, pad, pad, pad}, Path.Direction.CW);
            return;

        }

        // Fit factors are screen pixels per stroke unit that make the stroke box fill pixelWidth
        // or pixelHeight. The smaller one wins so the strokes keep their shape inside the target
        // box.
        float horizontalZoom = (pixelWidth / (float) signatureWidth.intValue()) * pdfView.getZoom();
        float verticalZoom = (pixelHeight / (float) signatureHeight.intValue()) * pdfView.getZoom();
        double aspectRatio = (float) signatureWidth / signatureHeight;
        float dragHorizontalCompensation = 1f;
        float dragVerticalCompensation;
        float dragOffset;

        // During a resize the target grows by the drag in page units. Height grows at half, equal
        // or double the width's rate by aspect, matching the 2:1, 1:1 and 1:2 sizes of
        // loadSavedSignature. Example: an 80x40 target with dragX 20 at zoom 2 grows by 10 units
        // wide and 5 high, to 90x45.
        if (resizeMode) {
            dragOffset = dragX / pdfView.getZoom();

            if (aspectRatio > 1.25) {
                dragVerticalCompensation = 0.5f;
            } else if (aspectRatio > 0.75) {
                dragVerticalCompensation = 1.0f;
            } else {
                dragVerticalCompensation = 2.0f;
            }

            horizontalZoom = (pixelWidth + dragOffset * dragHorizontalCompensation)
                    / ((float) signatureWidth);
            horizontalZoom = horizontalZoom * pdfView.getZoom();

            verticalZoom = (pixelHeight + dragOffset * dragVerticalCompensation)
                    / ((float) signatureHeight);
            verticalZoom = verticalZoom * pdfView.getZoom();
        } else {
            dragHorizontalCompensation = 0.707f;
            dragVerticalCompensation = 0.707f;
        }
        scale = Math.min(horizontalZoom, verticalZoom);
        // The rectangle is centred on the drawn strokes with a 20-unit margin. The strokes start
        // at pageX and span scale times signatureWidth, so their centre lies half that span right
        // of pageX; likewise upward from pageY.
        float left = ((pageX - (pixelWidth / 2) - 20) * pdfView.getZoom())
                + (scale * signatureWidth.intValue() / 2) + pdfView.getCurrentXOffset() + dragX;
        float bottom = ((pageY + (pixelHeight / 2) + 20) * pdfView.getZoom())
                - (scale * signatureHeight.intValue() / 2) + pdfView.getCurrentYOffset() + dragY;


        // While resizing, the strokes grow from an origin that does not move, so the rectangle is
        // centred on them using the grown size x2 by y2. The right and top edges are then pushed
        // out by the scaled drag to give that size.
        if (resizeMode) {
            dragOffset = dragX / pdfView.getZoom();
            int x2 = (int) (dragOffset * dragHorizontalCompensation);
            int y2 = (int) (dragOffset * dragVerticalCompensation);
            x2 = pixelWidth + x2;
            y2 = pixelHeight + y2;
            left = ((pageX - (x2 / 2) - 20) * pdfView.getZoom()) + pdfView.getCurrentXOffset()
                    + (scale * signatureWidth.intValue() / 2);

            bottom = pdfView.getCurrentYOffset() + (((pageY + (y2 / 2) + 20) * pdfView.getZoom())
                    - (scale * signatureHeight.intValue() / 2));
        }
        signatureBounds.left = left;
        signatureBounds.bottom = bottom;
        signatureBounds.right = left + (pixelWidth + 40) * pdfView.getZoom();
        signatureBounds.top = bottom - (pixelHeight + 40) * pdfView.getZoom();
        if (resizeMode) {
            signatureBounds.right += dragHorizontalCompensation * dragX;
            signatureBounds.top -= dragX * dragVerticalCompensation;
        }

        float pad = 20.0f * pdfView.getZoom();
        float[] padding = {pad, pad, pad, pad, pad, pad, pad, pad};
        // Shapes get a circle through the corners of a square as wide as the rectangle, its radius
        // half the width times the square root of two, with the handle beside its lowest point.
        // Signatures get a rounded rectangle with the handle at its bottom-right corner.
        if (mode >= 2) {

            int radius;
            radius = (int) (signatureBounds.width() / 2.0f * 1.4142f);
            outlinePath.addCircle(signatureBounds.centerX(), signatureBounds.centerY(),
                    radius, Path.Direction.CW);
            outlinePath.moveTo(signatureBounds.centerX(), signatureBounds.centerY() + radius);
            outlinePath.lineTo(signatureBounds.centerX() + radius + pad, signatureBounds.centerY() + radius);


            RectF cornerRect = new RectF(signatureBounds.centerX() + radius + pad, signatureBounds.centerY() + radius - pad,
                    signatureBounds.centerX() + radius + 40.0f * pdfView.getZoom(), signatureBounds.centerY() + radius
            );
            outlinePath.addRoundRect(cornerRect, padding, Path.Direction.CW);
            dragHandleBounds.left = signatureBounds.centerX() + radius;
            dragHandleBounds.right = signatureBounds.centerX() + radius + 100.0f * pdfView.getZoom();
            dragHandleBounds.top = signatureBounds.centerY() + radius - 50.0f * pdfView.getZoom();
            dragHandleBounds.bottom = signatureBounds.centerY() + radius + 50.0f * pdfView.getZoom();
        } else {
            outlinePath.addRoundRect(signatureBounds, cornerRadii, Path.Direction.CW);
            outlinePath.moveTo(signatureBounds.right, signatureBounds.bottom);
            outlinePath.lineTo(signatureBounds.right + pad, signatureBounds.bottom);
            RectF cornerRect = new RectF(signatureBounds.right + pad, signatureBounds.bottom - pad, signatureBounds.right + (40.0f * pdfView.getZoom()), signatureBounds.bottom);
            outlinePath.addRoundRect(cornerRect, padding, Path.Direction.CW);

            dragHandleBounds.left = signatureBounds.right + pad;
            dragHandleBounds.bottom = signatureBounds.bottom + 50.0f * pdfView.getZoom();
            dragHandleBounds.right = signatureBounds.right + (100.0f * pdfView.getZoom());
            dragHandleBounds.top = signatureBounds.bottom - 50.0f * pdfView.getZoom();
        }
    }

    /**
     * Applies the colour and zoomed stroke width, then rebuilds bounds and, outside image mode,
     * the stroke path; text mode hands layout to the editor instead. red, green and blue are
     * unboxed here, so loadPreferences (via setMode) or setStrokeColor must have set them first.
     */
    public void refreshPath() {
        final PDFView pdfView = this.pdfView;
        outlinePaint.setColor(Color.rgb(red, green, blue));
        outlinePaint.setStrokeWidth(strokeWidth * pdfView.getZoom());
        if (mode == 6) {

            signatureInput.layoutEditor();
            return;
        }
        updateBounds();
        if (mode != 7) {
            // While resizing, the origin stays put and the growth shows through scale; while
            // moving, the drag is added to the origin.
            if (resizeMode) {
                parseStrokes(strokes, strokePath, scale,
                        pageX * pdfView.getZoom() + pdfView.getCurrentXOffset(),
                        pageY * pdfView.getZoom() + pdfView.getCurrentYOffset());

            } else {

                parseStrokes(strokes, strokePath, scale,
                        pageX * pdfView.getZoom() + pdfView.getCurrentXOffset() + dragX,
                        pageY * pdfView.getZoom() + pdfView.getCurrentYOffset() + dragY);
            }
        }
    }

    /**
     * Grows the object one step: the text size by 4/3, or the image by 1.25, undone if canFitAt(0)
     * then fails. Other modes grow the target box by 1.25 with height at the old ratio, skipped
     * when the new width breaks the limits canFitAt uses. Example: 80x40 becomes 100x50. After a
     * change, the paths are rebuilt, the object is pushed onto its page and the view is redrawn.
     */
    public void zoomIn() {
        final PDFView pdfView = this.pdfView;
        if (mode == 6) {
            final TextEditorOverlay containerLayout = this.signatureInput;
            float textSize = containerLayout.editText.getTextSize();
            textSize = textSize * 4.0f / 3f;

            containerLayout.updateTextSize((int) textSize, false);
            return;
        }
        if (mode == 7) {
            // The old values are kept so they can be restored if the new size does not fit.
            final Integer previousWidth = signatureWidth;
            final Integer previousHeight = signatureHeight;
            signatureWidth = (int) ((float) signatureWidth.intValue() * 1.25);
            signatureHeight = (int) ((float) signatureHeight.intValue() * 1.25);
            if (!canFitAt(0.0f)) {
                signatureWidth = previousWidth;
                signatureHeight = previousHeight;
                return;
            }
            refreshPath();
            keepInView();
            pdfView.invalidate();
            return;
        }
        float pdfWidth = pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).width;
        float ratio = pixelHeight / (float) pixelWidth;
        int newWidth = (int) (pixelWidth * 1.25);
        float sideLength = newWidth * pdfView.getZoom();
        if (mode >= 2) {
            if (sideLength >= (int) (pdfWidth / 3f) || sideLength < (int) (pdfWidth / 69f)) {
                return;
            }
        } else {
            if (sideLength >= (int) (pdfWidth / 3f) || sideLength < (int) (pdfWidth / 20f)) {
                return;
            }
        }
        pixelWidth = newWidth;
        pixelHeight = (int) (ratio * newWidth);

        refreshPath();
        keepInView();
        pdfView.invalidate();
    }

    /**
     * Shrinks one step as zoomIn grows: text size by 3/4, the image by 0.75, and the target box
     * divided by 1.25, so 100x50 becomes 80x40. The limits and follow-up steps are the same.
     */
    public void zoomOut() {
        final PDFView pdfView = this.pdfView;
        if (mode == 6) {
            final TextEditorOverlay containerLayout = this.signatureInput;
            float textSize = containerLayout.editText.getTextSize();
            textSize = textSize * 3f / 4.0f;
            containerLayout.updateTextSize((int) textSize, false);
            return;
        }

        if (mode == 7) {
            final Integer previousWidth = signatureWidth;
            final Integer previousHeight = signatureHeight;
            signatureWidth = (int) ((float) signatureWidth.intValue() * 0.75);
            signatureHeight = (int) ((float) signatureHeight.intValue() * 0.75);
            if (!canFitAt(0.0f)) {
                signatureWidth = previousWidth;
                signatureHeight = previousHeight;
                return;
            }
            refreshPath();
            keepInView();
            pdfView.invalidate();
            return;
        }
        final float pdfWidth = pdfView.pdfFile.getScaledPageSize(pdfView.getZoom(), pageIndex).width;
        final float ratio = pixelHeight / (float) pixelWidth;
        final int newWidth = (int) (pixelWidth / 1.25);
        final float sideLength = newWidth * pdfView.getZoom();
        if (mode >= 2) {
            if (sideLength >= (int) (pdfWidth / 3f) || sideLength < (int) (pdfWidth / 69f)) {
                return;
            }
        } else {
            if (sideLength >= (int) (pdfWidth / 3f) || sideLength < (int) (pdfWidth / 20f)) {
                return;
            }
        }
        pixelWidth = newWidth;
        pixelHeight = (int) (ratio * newWidth);

        refreshPath();
        keepInView();
        pdfView.invalidate();
    }

    /**
     * Ends a gesture by folding dragX and dragY into the stored position or size. It then zeroes
     * them so later drawing shows no pending offset.
     */
    public void endTouch() {
        final TextEditorOverlay editor = signatureInput;
        final PDFView pdfView = this.pdfView;

        // A text object already touched only shows its editor again, and the drag fields are left
        // as they are.
        if (mode == 6 && touched) {
            editor.setEditorVisible(true);
            return;
        }

        if (mode == 7) {
            // Image resize keeps the bottom edge fixed: height grows by the drag times height over
            // width, and pageY, the top, moves up by the same amount. Example: a 200x100 image
            // with dragX 40 at zoom 2 gives 10, so 220x110 and pageY 10 smaller.
            if (resizeMode) {
                int sx = (int) (dragX * signatureHeight / signatureWidth / pdfView.getZoom());
                pageY = pageY - sx;
                signatureHeight = signatureHeight + sx;
                signatureWidth = signatureWidth + (int) (dragX / pdfView.getZoom());
            } else {
                pageX = pageX + (int) (dragX / pdfView.getZoom());
                pageY = pageY + (int) (dragY / pdfView.getZoom());
            }
            dragY = 0;
            dragX = 0;
            updateBounds();
            return;
        } else {
            touched = true;
            if (resizeMode) {


                // Text resize scales the font by (width + dragX) / width and raises pageY in step
                // with the editor's aspect. It clears the drag on the editor and on this object,
                // then posts an EditorRunnable to the text view's queue. It stops early while the
                // text view has no size, since both ratios divide by its width.
                if (mode == 6) {
                    final TextEditorOverlay containerLayout = this.signatureInput;
                    if (containerLayout.editText.getHeight() <= 0 || containerLayout.editText.getWidth() <= 0)
                        return;
                    final SignatureOverlay imageLayout = containerLayout.host;
                    imageLayout.resizeMode = false;
                    float textSize = (int) containerLayout.editText.getTextSize();
                    float updatedTextSize = (textSize * (containerLayout.editText.getWidth() + imageLayout.dragX)) / containerLayout.editText.getWidth();
                    containerLayout.updateTextSize((int) updatedTextSize, true);
                    imageLayout.pageY = imageLayout.pageY - (int)
                            ((imageLayout.dragX * containerLayout.editText.getHeight() / containerLayout.editText.getWidth()) / imageLayout.pdfView.getZoom());
                    containerLayout.dragOffsetY = 0f;
                    containerLayout.dragOffsetX = 0f;
                    imageLayout.dragY = 0f;
                    imageLayout.dragX = 0f;
                    containerLayout.editText.post(new EditorRunnable(containerLayout, 1));
                    return;
                }

                // The grown size is kept only when canFitAt(dragX) passes, and keepInView runs
                // either way. Width grows one page unit per unit of drag, and height at the
                // aspect's rate as in updateBounds.
                if (canFitAt(dragX)) {


                    double aspectRatio = (float) signatureWidth / signatureHeight;
                    float dragVerticalCompensation;
                    if (aspectRatio > 1.25) {
                        dragVerticalCompensation = 0.5f;
                    } else if (aspectRatio > 0.75) {
                        dragVerticalCompensation = 1.0f;
                    } else {
                        dragVerticalCompensation = 2.0f;
                    }
                    pixelWidth = pixelWidth + (int) (dragX / pdfView.getZoom() * 1.0f);
                    pixelHeight = pixelHeight + (int) (dragX / pdfView.getZoom() * dragVerticalCompensation);
                }


                keepInView();
            } else {
                // A move adds the drag in page units and records the new screen anchor as a page
                // point.
                pageX = pageX + (int) (dragX / pdfView.getZoom());
                pageY = pageY + (int) (dragY / pdfView.getZoom());
                this.pagePoint = pdfView.gestureController.toPagePoint((int) (pageX * pdfView.getZoom() + pdfView.getCurrentXOffset()), (int) (pageY * pdfView.getZoom() + pdfView.getCurrentYOffset()));
            }
        }
        dragY = 0;
        dragX = 0;
        if (mode == 6) {
            editor.layoutEditor();
            pdfView.invalidate();
        }
    }

    /** Draws the outline and strokes of the object being placed in this colour (alpha is dropped). */
    public void setStrokeColor(int color) {
        red = (color >> 16) & 0xff;
        green = (color >> 8) & 0xff;
        blue = color & 0xff;
        refreshPath();
    }

    /** Takes a new snapshot of the text being placed, so a style change shows in it. */
    public void applyTextStyle() {
        signatureInput.captureSnapshot();
    }

    /** Renders the placed object again from its current settings. */
    public void refreshAnnotations() {
        refresher.loadAsync();
    }

    /** Takes back the newest edit of the document; false when there is none. */
    public boolean undo() {
        // Undo only works when the view's change listener is a PdfChangeTracker; any other
        // listener, or none, gives false.
        Object tracker = pdfView.changesListener;
        return tracker instanceof pdf.annotate.PdfChangeTracker && ((pdf.annotate.PdfChangeTracker) tracker).undo();
    }

    /** Makes the newest undone edit again; false when there is none. */
    public boolean redo() {
        // Same test as undo: without a PdfChangeTracker as listener, redo gives false.
        Object tracker = pdfView.changesListener;
        return tracker instanceof pdf.annotate.PdfChangeTracker && ((pdf.annotate.PdfChangeTracker) tracker).redo();
    }
}
