/*
 * Runs a floating text box over a PDF page for its host. Two EditTexts share size, color and
 * style: editText takes the typing, and shadowEditText sits off screen at x -1000 as the source of
 * snapshots. Positions are kept in page units on the host (pageX, pageY) and mapped to the screen
 * as page * zoom + current offset. captureSnapshot posts EditorRunnable mode 0 to render the
 * shadow into cachedBitmap. drawOverlay paints that bitmap during a resize or drag, adding a
 * magnifier while dragging. initEditors must run first, since several methods use editText without
 * a null check.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import app.image.DateFormats;

import pdfview.selection.CanvasRecorder;

import app.imagetopdf.LayoutSizeListener;

import app.tiles.TileRenderer;

import tasks.EditorTaskHolder;

import ui.text.TextChangeWatcher;

import app.pdf.toolbar.AnnotationToolbar;

import app.scanner.PreviewTouchListener;

import app.imaging.ImageFileUtils;

public final class TextEditorOverlay {
    /**
     * Shared state lives on the host: the page position (pageX, pageY), bounds and handleRect,
     * resizeMode, dragX, mode, the tile refresher and the PDFView.
     */
    public final SignatureOverlay host;
    /**
     * Guards the swap of cachedBitmap in EditorRunnable mode 0 and its use while drawOverlay
     * builds the magnifier.
     */
    public final Object bitmapLock;
    public final Paint paint;
    public final Path selectionPath;
    public EditText editText = null;
    /** editText and shadowEditText, under the names the style listeners use; set with them. */
    public TextView primaryText;
    public TextView secondaryText;
    /**
     * Created in initEditors and kept off screen at x -1000. It receives each size, color and
     * style change that editText gets, so a snapshot of it matches the visible text.
     */
    public EditText shadowEditText = null;
    public boolean moving = false;
    /**
     * Screen-pixel distance of the current drag from the laid-out position; commitMove converts it
     * to page units and resets it to 0.
     */
    public float dragOffsetX = 0.0F;
    public float dragOffsetY = 0.0F;
    public Typeface defaultTypeface;
    public Typeface typeface;
    /**
     * Snapshot of shadowEditText made by EditorRunnable mode 0; when it is null or recycled,
     * drawOverlay draws nothing.
     */
    public Bitmap cachedBitmap = null;
    /**
     * Zoom at the last updateZoom, so the next call scales the text by the ratio of the new zoom
     * to the old one.
     */
    public float lastZoom = 1.0F;
    /**
     * editText's default size in pixels, captured in initEditors; clampTextSize bounds sizes by
     * it.
     */
    public int baseTextSize = 10;
    public int paddingY = 0;
    public int padding = 0;
    public int cursorMargin = 0;
    public long lastTime;
    public float offsetX;
    public float offsetY;

    public TextEditorOverlay(SignatureOverlay host) {
        this.host = host;

        this.bitmapLock = new Object();
        this.selectionPath = new Path();

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(-3355444);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(5.0F);
    }

    /**
     * The style ints are Typeface.BOLD_ITALIC (3), BOLD (1) and ITALIC (2); with neither, a
     * normal-style typeface of the same family is applied with style 0.
     */
    public static void applyTextStyle(EditText editText, boolean isBold, boolean isItalic) {
        if (isBold && isItalic) {
            Typeface typeface = editText.getTypeface();
            editText.setTypeface(typeface, 3);
        } else if (isBold && !isItalic) {
            Typeface typeface = editText.getTypeface();
            editText.setTypeface(typeface, 1);
        } else if (!isBold && isItalic) {
            Typeface typeface = editText.getTypeface();
            editText.setTypeface(typeface, 2);
        } else {
            Typeface typeface = editText.getTypeface();
            // setTypeface with style 0 keeps the given typeface unchanged, so a bold or italic one
            // from an earlier call would stay. Typeface.create with NORMAL first gets the plain
            // variant of the family.
            editText.setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL);
        }
    }

    /**
     * Stores the channels on the host as 0-255 values and drops alpha: 0xFF336699 gives red 51,
     * green 102, blue 153. The editors get the full color. Null editors are skipped.
     */
    public final void setTextColor(int color) {
        Integer red = (color >> 16) & 0xFF;
        this.host.red = red;

        int green = (color >> 8) & 0xFF;
        this.host.green = green;

        int blue = color & 0xFF;
        this.host.blue = blue;

        EditText editText = this.editText;
        if (editText != null) {
            editText.setTextColor(color);
        }
        EditText shadowEditText = this.shadowEditText;
        if (shadowEditText != null) {
            shadowEditText.setTextColor(color);
        }
    }

    /**
     * Needs both editors to exist. The size is clamped, truncated to whole pixels and set in px on
     * both, so the shadow snapshot matches. The EditorTaskHolder(1, ...) is posted to editText's
     * queue and runs after this call returns.
     */
    public final void updateTextSize(int size, boolean animate) {
        float clampedSize = clampTextSize((float) size);
        int finalSize = (int)clampedSize;

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) finalSize);
        shadowEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) finalSize);

        editText.post(new EditorTaskHolder(1, this, animate));
    }

    public final void setTextStyle(boolean isBold, boolean isItalic, boolean isUnderlined) {
        if (this.editText != null) {
            applyTextStyle(this.editText, isBold, isItalic);
            if (isUnderlined) {
                // 8 is Paint.UNDERLINE_TEXT_FLAG. Only that flag is changed; other paint flags
                // are kept.
                this.editText.setPaintFlags(this.editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                this.editText.setPaintFlags(this.editText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        if (this.shadowEditText != null) {
            applyTextStyle(this.shadowEditText, isBold, isItalic);
            if (isUnderlined) {
                this.shadowEditText.setPaintFlags(this.shadowEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                this.shadowEditText.setPaintFlags(this.shadowEditText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

     /**
      * Builds both editors once, while editText is null, and wires the text, touch and layout
      * listeners. editText is assigned before the try, so a failure inside the try is only printed
      * and later calls will not retry. Max width is 80% of the zoomed view width: width 1000 at
      * zoom 1.5 gives 1200.
      */
     public final void initEditors() {
        if (editText == null) {
            editText = new EditText(this.host.pdfView.activity);
            Typeface typeface = defaultTypeface = editText.getTypeface();
            editText.setTypeface(typeface);
            shadowEditText = new EditText(this.host.pdfView.activity);
            shadowEditText.setTypeface(defaultTypeface);
            primaryText = editText;
            secondaryText = shadowEditText;
            baseTextSize = (int) editText.getTextSize();
            LinearLayout.LayoutParams it = new LinearLayout.LayoutParams(-2, -2);
            editText.setMaxWidth((int) (this.host.pdfView.getZoom() * this.host.pdfView.getWidth() * 8.0f / 10.0f));
            shadowEditText.setMaxWidth((int) (this.host.pdfView.getZoom() * this.host.pdfView.getWidth() * 8.0f / 10.0f));
            try {
                editText.setCursorVisible(true);
                try {
                    // Swap the cursor drawable through the hidden TextView field
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(editText, 2131231058);

                } catch (Exception ignored) {
                }
                // shadowEditText is added first, so editText, added after it, is drawn on top.
                this.host.pdfView.addView(shadowEditText, it);
                this.host.pdfView.addView(editText, it);
                shadowEditText.setBackgroundColor(Color.TRANSPARENT);
                shadowEditText.setCursorVisible(false);
                setEditorVisible(false);
                editText.setX(0);
                editText.setY(0);
                // Off screen, so the shadow is laid out and can be drawn into a bitmap without
                // being seen.
                shadowEditText.setX(-1000);
                shadowEditText.setY(0);
                this.host.pdfView.invalidate();
                editText.addTextChangedListener(new TextChangeWatcher(this, 8));
                editText.setLongClickable(false);
                shadowEditText.setLongClickable(false);

                editText.setOnTouchListener(new PreviewTouchListener(this, 1));
                View activityRootView = this.host.pdfView.activity.findViewById(2131364722).getRootView();
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, activityRootView, 3));

                cursorMargin = (int) host.pdfView.activity.getBaseContext().getResources().getDimension(2131166121);
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Bounds a size between baseTextSize/2 + 1 and baseTextSize * 3 * zoom - 1. The lower bound
     * ignores zoom and uses integer division. With base 40 and zoom 2, 15 becomes 21, 300 becomes
     * 239, and 100 stays 100.
     */
    public final float clampTextSize(float value) {
        int i1 = baseTextSize;
        if (i1 / 2 > value) {
            return i1 / 2 + 1;
        }
        if (value > this.host.pdfView.getZoom() * (baseTextSize * 3)) {
            return baseTextSize * 3 * this.host.pdfView.getZoom() - 1.0f;
        }
        return value;
    }

   /**
    * Does nothing before initEditors. Besides emptying the fields, it frees the tile bitmap in
    * host.refresher.data when that bitmap is still live, then requests a garbage collection.
    */
   public final void clear() {
        if (this.editText != null) {
            setEditorVisible(false);
            this.editText.setText("");
            this.shadowEditText.setText("");
            TileRenderer refresher = this.host.refresher;
            if (refresher.data != null && !((Bitmap) refresher.data).isRecycled()) {
                ((Bitmap) refresher.data).recycle();
                System.gc();
                ExecutorService exec = ImageFileUtils.singleExecutor;
                Runtime.getRuntime().maxMemory();
                Runtime.getRuntime().totalMemory();
                Runtime.getRuntime().freeMemory();
            }
        }
    }

    /**
     * Scales the text by the change in zoom: size 30 at lastZoom 1 becomes 45 at zoom 1.5, and is
     * then clamped. Each step truncates to whole pixels, so repeated zooming can shrink the size
     * slightly.
     */
    public final void updateZoom() {
        float zoom = this.host.pdfView.getZoom();

        this.editText.setMaxWidth((int) (this.host.pdfView.getWidth() * zoom * 8.0F / 10.0F));
        this.shadowEditText.setMaxWidth((int) (this.host.pdfView.getWidth() * zoom * 8.0F / 10.0F));

        int size =  (int) (this.editText.getTextSize() * zoom / this.lastZoom);
        this.updateTextSize(size, true);
        this.lastZoom = zoom;
    }

    /**
     * Maps the page position to the screen, places editText there unless a drag is in progress,
     * and fills host.bounds and host.handleRect. For example, pageX 100 at zoom 2 with x offset
     * -50 gives screen x 150.
     */
    public final void layoutEditor() {
        if (this.editText != null) {
            float zoom = this.host.pdfView.getZoom();

            float currentX = this.host.pageX * zoom;
            float startX = currentX + this.host.pdfView.getCurrentXOffset();
            float currentY = this.host.pageY * zoom;
            float startY = currentY + this.host.pdfView.getCurrentYOffset();

            // While dragging, the offset moves only the bounds; editText stays put, and
            // drawOverlay shows the text at the drag position.
            if (this.moving) {
                startX += this.dragOffsetX;
                startY += this.dragOffsetY;
            }

            if (!this.moving) {
                this.editText.setX(startX);
                this.editText.setY(startY);
            }

            host.bounds.left = startX;
            host.bounds.top = startY;
            host.bounds.bottom = startY + this.editText.getHeight();
            host.bounds.right = host.bounds.left + this.editText.getWidth();

            host.bounds.width();
            host.bounds.height();

            // A resize widens the box by dragX and raises its top in proportion to the text's
            // height over width, keeping its aspect ratio. For a 200x50 box, dragX 40 raises the
            // top by 10.
            if (host.resizeMode) {
                host.bounds.right += host.dragX;
                host.bounds.top -= host.dragX * this.editText.getHeight() / this.editText.getWidth();
                host.bounds.width();
                host.bounds.height();
            }

            // Pads the box by a tenth of its size on each side, so width 200 adds 20 on the left
            // and 20 on the right.
            float paddingX = host.bounds.width() / 10;
            host.bounds.left -= paddingX;
            host.bounds.right += paddingX;

            float paddingY = host.bounds.height() / 10;
            host.bounds.top -= paddingY;
            host.bounds.bottom += paddingY;

            // The handle starts at the padded right edge and spans 200 * zoom to the right.
            // Vertically it spans 100 * zoom, centred on the bottom edge moved up by paddingY.
            host.handleRect.left = host.bounds.right;
            host.handleRect.bottom = zoom * 50.0F + host.bounds.bottom - this.paddingY;
            host.handleRect.right = zoom * 200.0F + host.bounds.right;
            host.handleRect.top = host.bounds.bottom - zoom * 50.0F - this.paddingY;

            host.updateBounds();
            host.pdfView.invalidate();
        }
    }

   public final void refresh() {
        layoutEditor();
        host.keepInView();
    }

    /**
     * Hiding affects editText only; the shadow stays off screen. Showing from a non-visible state
     * first moves editText to x -1000, applies typeface to both editors, and posts EditorRunnable
     * mode 2, which later sets x from the page position but leaves y alone.
     */
    public final void setEditorVisible(boolean visible) {
        if (!visible) {
            this.editText.setVisibility(View.GONE);
        } else {
            if (this.editText.getVisibility() != View.VISIBLE)
                this.editText.setX(-1000f);

            this.editText.setVisibility(View.VISIBLE);
            this.editText.setTypeface(this.typeface);
            this.shadowEditText.setTypeface(this.typeface);

            // In ink mode, both fields are replaced with the current date in
            // DateFormats.dateFormat, overwriting any typed text.
            if (AnnotationToolbar.inkModeOn) {
                editText.setText(DateFormats.dateFormat.format(new Date()));
                shadowEditText.setText(DateFormats.dateFormat.format(new Date()));
            }

            this.editText.post(new EditorRunnable(this, 2));
        }
    }

    /**
     * Paints cachedBitmap only during a resize or drag; otherwise editText itself shows the text
     * and nothing is drawn here.
     */
    public final void drawOverlay(Canvas canvas) {
        if (cachedBitmap == null || cachedBitmap.isRecycled()) return;

        float zoom = host.pdfView.getZoom();
        float startX = host.pageX * zoom + host.pdfView.getCurrentXOffset();
        float startY = host.pageY * zoom + host.pdfView.getCurrentYOffset();

        if (host.resizeMode) {
            // The snapshot is stretched into the same box layoutEditor computes during a resize:
            // right edge out by dragX, top raised in proportion.
            Rect containerRect = new Rect(0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight());
            Rect dstRect = new Rect(
                    (int) startX,
                    (int) (startY - (host.dragX * editText.getHeight()) / editText.getWidth()),
                    (int) (startX + cachedBitmap.getWidth() + host.dragX),
                    (int) (startY + cachedBitmap.getHeight())
            );
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.GREEN);
            backgroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawBitmap(cachedBitmap, containerRect, dstRect, backgroundPaint);
        } else if (moving) {
            RectF textBounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
            textBounds.left = startX + dragOffsetX;
            textBounds.top = startY + dragOffsetY;
            textBounds.right = textBounds.left + editText.getWidth();
            textBounds.bottom = textBounds.top + editText.getHeight();

            Paint blackPaint = new Paint();
            blackPaint.setColor(Color.BLACK);
            blackPaint.setStyle(Paint.Style.FILL);

            // The magnifier shows a square around the text, as wide as its diagonal
            int diagonal = (int) Math.sqrt(textBounds.height() * textBounds.height() + textBounds.width() * textBounds.width());
            // The lens radius is a quarter of the smaller view side, for example 270 for a
            // 1080x1920 view, which makes the lens 540 px across.
            int radius = Math.min(host.pdfView.getWidth() / 4, host.pdfView.getHeight() / 4);
            float lensSource = diagonal;
            // The source square is centred on the text: for text 120x50 the diagonal is 130, so
            // the square starts 5 px left of the text and 40 px above it.
            int sourceLeft = (int) textBounds.left - (int) (lensSource - textBounds.width()) / 2;
            int sourceTop = (int) textBounds.top - (int) (lensSource - textBounds.height()) / 2;
            Rect sourceRect = new Rect(sourceLeft, sourceTop, diagonal + sourceLeft, diagonal + sourceTop);
            int lensLeft = (int) textBounds.width() / 2 + (int) textBounds.left - radius;
            int lensSize = radius * 2;
            // The lens sits above the text, or below it when there is no room
            int lensTop = (int) textBounds.top - lensSize - 50;
            if (lensTop < 0) {
                lensTop = (int) textBounds.bottom + 50;
            }
            Rect lensRect = new Rect(lensLeft, lensTop, lensLeft + lensSize, lensSize + lensTop);
            // Held while the snapshot is read, so EditorRunnable mode 0 cannot recycle it in the
            // middle of this drawing.
            synchronized (bitmapLock) {
                Bitmap background = host.refresher.drawTile(null, sourceRect);
                if (background != null) {
                    Rect backgroundRect = new Rect(0, 0, background.getWidth(), background.getHeight());
                    Bitmap lensBitmap = Bitmap.createBitmap(diagonal, diagonal, Bitmap.Config.ARGB_8888);
                    Canvas lensCanvas = new Canvas(lensBitmap);
                    Rect lensBitmapRect = new Rect(0, 0, diagonal, diagonal);
                    lensCanvas.drawBitmap(background, backgroundRect, lensBitmapRect, blackPaint);
                    Rect textRect = new Rect(0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight());
                    // The snapshot is drawn at its own size in the middle of the lens square; with
                    // the example above, the insets are 5 and 40.
                    int insetX = (int) ((lensSource - textBounds.width()) / 2.0F);
                    int insetY = (int) ((lensSource - textBounds.height()) / 2.0F);
                    lensCanvas.drawBitmap(cachedBitmap, textRect, new Rect(insetX, insetY, diagonal - insetX, diagonal - insetY), blackPaint);
                    Bitmap circleBitmap = CanvasRecorder.cropCircle(lensBitmap);
                    canvas.drawBitmap(circleBitmap, lensBitmapRect, lensRect, blackPaint);
                    canvas.drawBitmap(cachedBitmap, startX + dragOffsetX, startY + dragOffsetY, null);
                    lensBitmap.recycle();
                    circleBitmap.recycle();
                    background.recycle();
                    selectionPath.reset();
                    selectionPath.addCircle(lensLeft + radius, lensTop + radius, radius, Path.Direction.CW);
                    canvas.drawPath(selectionPath, paint);
                    return;
                }
                // Without a background tile, the lens is skipped and only the text is drawn at the
                // drag position.
                canvas.drawBitmap(cachedBitmap, startX + dragOffsetX, startY + dragOffsetY, null);
            }
        }
    }

    /**
     * A new snapshot is posted to shadowEditText's queue only in host mode 6 and only when both
     * editors have non-zero size. Otherwise the old snapshot is dropped, so drawOverlay stops
     * showing it.
     */
    public final void captureSnapshot() {
        boolean canDraw = host.mode == 6
                && editText != null
                && editText.getWidth() > 0
                && editText.getHeight() > 0
                && shadowEditText != null
                && shadowEditText.getWidth() > 0
                && shadowEditText.getHeight() > 0;

        if (canDraw) {
            shadowEditText.post(new EditorRunnable(this, 0));
        } else if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Adds the drag to the page position, dividing by zoom and truncating: a 75 px drag at zoom 2
     * adds 37. Offsets and resizeMode are cleared before refresh, so the recomputed bounds carry
     * no leftover drag or resize.
     */
    public final void commitMove(boolean showEditor) {
        host.pageX = host.pageX + (int) (dragOffsetX / host.pdfView.getZoom());
        host.pageY = host.pageY + (int) (dragOffsetY / host.pdfView.getZoom());

        dragOffsetY = 0;
        dragOffsetX = 0;
        host.resizeMode = false;

        if (showEditor) {
            setEditorVisible(true);
        }

        refresh();
        host.pdfView.invalidate();
    }

    /** The same as setTextColor. */
    public final void setColor(int color) {
        setTextColor(color);
    }

    /** The same as setTextStyle. */
    public final void setStyle(boolean isBold, boolean isItalic, boolean isUnderlined) {
        setTextStyle(isBold, isItalic, isUnderlined);
    }

    /** Places the editor again over the point it belongs to. */
    public final void relayout() {
        layoutEditor();
    }

    /** The same as clear: hides the editor and empties both fields. */
    public final void reset() {
        clear();
    }
}
