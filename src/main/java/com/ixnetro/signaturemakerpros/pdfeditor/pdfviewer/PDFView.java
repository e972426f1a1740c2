/*
 * Shows a loaded PDF as one strip of pages along the scroll axis. It draws cached page bitmaps at
 * the current zoom and offsets, then layers search highlights, the signature overlay, the text
 * selection and an ink stroke on top. Scroller frames, jumps and zooms end in moveTo, which clamps
 * or centers currentXOffset and currentYOffset against the zoomed content size; updateCurrentPage
 * then maps the view center to a page, and setCurrentPage requeues renders and updates the scroll
 * handle and page listener. Text search keeps one pdfium find handle in searchHandle for
 * searchPage and moves page by page when a page runs out of matches. Pages are drawn and resized
 * only at loadState 3 with detached false, and recycle closes the document and returns the view to
 * loadState 1.
 */
package com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer;

import core.PageCallbacks;
import app.drawing.InkState;

import app.pdf.toolbar.StrokeToolPanel;

import app.pdf.view.PdfLoadTask;
import app.pdf.view.GestureController;
import app.pdf.view.TextEditorOverlay;
import app.pdf.view.DocumentLoader;
import app.pdf.view.PageRenderQueue;
import app.pdf.view.PdfFile;
import app.pdf.view.PageRenderHandler;
import app.pdf.view.SignatureOverlay;

import app.pdf.scroll.ScrollHandle;
import app.pdf.scroll.PdfScrollHandle;

import pdfview.selection.PageFitPolicy;
import pdfview.selection.SelectionHighlighter;
import pdfview.selection.CanvasRecorder;

import app.telemetry.CrashReporter;
import app.tiles.TileRenderer;
import pdfsource.UriSource;
import tasks.LanguageListener;
import app.LinkHandler;

import app.pdf.cache.PageCache;
import model.Bookmark;
import model.DocumentMeta;
import animation.ScrollerState;
import listeners.PageIndicator;
import app.pdf.model.PageBitmap;
import pdf.annotate.ChangesListener;
import listeners.ErrorHandler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.google.mlkit.nl.languageid.LanguageIdentification;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;

/**
 * Content coordinates are shifted by currentXOffset and currentYOffset, so scrolling toward later
 * pages makes the scroll-axis offset more negative. PdfFile page offsets are positive distances
 * from the document start, which is why methods here negate them (for example -getPageOffset) to
 * get the view offset that puts a page at the start of the view.
 */
public class PDFView extends RelativeLayout {
    /**
     * pdfium text-find handle for the page in searchPage. Null means no handle, and
     * releaseSearchHandle also treats 0 as nothing to close. Any method that opens a new handle
     * releases the old one first.
     */
    public Long searchHandle;
    /**
     * Search-hit rectangles in PDF points on currentPage; onDraw turns each into view pixels
     * through convertRect. loadSelection sets it and resetSearch replaces it with an empty list.
     */
    public ArrayList highlightRects;
    public PDFViewActivity activity;
    /**
     * Null before a document is loaded and again after recycle; most helpers here check it or
     * expect a loaded document.
     */
    public PdfFile pdfFile;
    /**
     * clearRenders and removePageTiles do nothing while this is null; recycle stops it from
     * posting results and drops it.
     */
    public PageRenderHandler renderHandler;
    public ScrollHandle scrollHandle;
    public StrokeToolPanel toolPanel;
    /**
     * Value 2 is the annotate mode: selectTextAt then selects a single character, and
     * isEditingText checks for it.
     */
    public int stateMode;
    /**
     * Loader that onSizeChanged starts through load() once the view has a size; recycle clears it
     * so a late size change loads nothing.
     */
    public DocumentLoader resultConsumer;
    public PdfLoadTask loadTask;
    public ChangesListener changesListener;
    /**
     * Compared in isEditingText against three resource ids to tell whether a text edit tool is
     * active.
     */
    public int editState;
    public String lastText;
    /**
     * Kept within 0 to pageCount - 1 by setCurrentPage; highlight drawing and
     * computeWithProportion read their page ratio from this page.
     */
    public int currentPage;
    public boolean zoomEnabled = true;
    /**
     * Set on the canvas in onDraw when antialias is true.
     */
    public final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public boolean autoSpacing = false;
    /** Each page is scaled to the view on its own (otherwise all by the largest page). */
    public boolean fitEachPage = false;
    /** Annotations are drawn with the pages. */
    public boolean annotationRendering = false;
    /** The file behind the document, when it is a recent file. */
    public String filePath;
    /**
     * Holds the activity, link handler and page listener; recycle swaps in a fresh empty instance
     * so no old listener is called after teardown.
     */
    public PageCallbacks callbacks = new PageCallbacks();
    public float currentXOffset = 0.0F;
    public float currentYOffset = 0.0F;
    public int defaultPage = 0;
    public boolean autoFit = true;
    public boolean antialias = true;
    public boolean swipeEnabled = true;
    /**
     * Becomes true on the first onSizeChanged.
     */
    public boolean sizeKnown;
    /**
     * When true, recycle removes the scroll handle view from its parent layout.
     */
    public boolean scrollHandleAttached;
    /**
     * Page of the current search match; -1 means no search result. findNextMatch and
     * findPreviousMatch walk forward or back from it.
     */
    public int searchPage;
    public final HashMap pageMap;
    /**
     * Pages whose language is already recorded; setPageLang returns early for a page already
     * present here.
     */
    public final HashMap pageLangMap;
    /**
     * The query of the last successful searchText, reused when stepping to other pages; empty
     * after a reset or a failed search.
     */
    public String searchQuery;
    public float maxZoom;
    public float midZoom;
    public float minZoom;
    /**
     * Cached result of computeWithProportion; null means it must be computed again. onSizeChanged
     * clears and recomputes it, so it reflects the zoom and page at that moment.
     */
    public Float withProportion;
    /**
     * Picks the black or white fill in onDraw when no background drawable is set; setNightMode
     * also puts the inverting filter on bitmapPaint.
     */
    public boolean nightMode;
    /**
     * Emptied on every page draw in onDraw.
     */
    public final ArrayList pendingRects;
    public PageFitPolicy pageFitPolicy;
    public boolean pageFling;
    public boolean pageSnap;
    /**
     * Starts true and is set true again by recycle; while it is true, setCurrentPage does nothing
     * and onDraw draws no pages.
     */
    public boolean detached;
    public final HandlerThread renderThread;
    /**
     * Page gap in pixels, converted from dp by setSpacing.
     */
    public int spacingPx;
    /**
     * 1 after construction and after recycle; onDraw and onSizeChanged act only at 3.
     */
    public int loadState;
    /**
     * True lays pages top to bottom, so Y is the scroll axis and X the cross axis; false swaps the
     * axes in every offset computation.
     */
    public boolean swipeVertical;
    /**
     * Multiplier on PdfFile page sizes and offsets. zoomWithCenter changes it and keeps the pivot
     * point still.
     */
    public float zoom;
    public PageCache cache;
    public ScrollerState scrollerState;
    public GestureController gestureController;
    public PageRenderQueue renderQueue;
    public SelectionHighlighter selectionHighlighter;
    /**
     * Paint for page bitmaps; it carries the night-mode color filter, so tiles are inverted at
     * draw time and not re-rendered.
     */
    public Paint bitmapPaint;
    /**
     * Fill for search-hit rectangles in onDraw.
     */
    public Paint highlightPaint;
    public PdfiumCore pdfiumCore;
    /**
     * Drawn in onDraw after the highlights unless the canvas is being recorded; also kept in place
     * by onSizeChanged and moveTo.
     */
    public SignatureOverlay signatureOverlay;
    /** The same overlay as signatureOverlay, under the name the style listeners use. */
    public SignatureOverlay annotator;
    /** The same overlay again, under the name the stroke toolbar uses. */
    public SignatureOverlay overlay;
    public CanvasRecorder canvasRecorder;
    public InkState inkState;

    /**
     * Plain fields are set before the edit-mode check, so the layout preview gets usable defaults.
     * The helpers that need a live context and resources are only built on a real device.
     */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();
        new ArrayList<>();
        this.sizeKnown = false;
        this.scrollHandleAttached = false;
        this.searchPage = -1;
        this.pageMap = new HashMap<>();
        this.pageLangMap = new HashMap<>();
        this.searchQuery = "";
        this.maxZoom = 3.0F;
        this.midZoom = 1.75F;
        this.minZoom = 1.0F;
        this.withProportion = null;
        this.nightMode = false;
        this.pendingRects = new ArrayList<>(10);
        this.pageFitPolicy = PageFitPolicy.WIDTH;
        this.pageFling = true;
        this.pageSnap = true;
        this.detached = true;
        this.renderThread = new HandlerThread("PDF renderer");
        this.spacingPx = 0;
        this.loadState = 1;
        this.swipeVertical = true;
        this.zoom = 1.0F;
        // The layout preview stops here; cache, scroller, gestures and overlays stay null, which
        // is why computeScroll and onDraw check isInEditMode.
        if (this.isInEditMode()) {
            return;
        }
        this.cache = new PageCache(this);

        // Fling state shared with the gesture controller; computeScroll polls its OverScroller
        // every frame.
        ScrollerState scrollerState = new ScrollerState();
        scrollerState.flinging = false;
        scrollerState.pageFlinging = false;
        scrollerState.pdfView = this;
        scrollerState.scroller = new OverScroller(this.getContext());
        this.scrollerState = scrollerState;

        // Touch handling starts disabled. dragMode 3 is neither 1 nor 2, so isMagnifierShown
        // starts false, and a page and selection of -1 mean nothing is selected.
        GestureController controller = new GestureController();
        controller.isScrolling = false;
        controller.isScaling = false;
        controller.isTouchEnabled = false;
        controller.page = -1;
        controller.selectionStart = -1L;
        controller.selectionEnd = -1L;
        controller.dragMode = 3;
        controller.dragOffset = null;
        controller.pdfView = this;
        controller.scroller = scrollerState;
        // The same controller is the listener for both detectors and, below, the view's touch
        // listener, so taps, scrolls and pinches all reach one object.
        controller.gestureDetector = new GestureDetector(this.getContext(), controller);
        controller.scaleDetector = new ScaleGestureDetector(this.getContext(), controller);
        this.setOnTouchListener(controller);
        this.gestureController = controller;

        this.renderQueue = new PageRenderQueue(this);
        this.selectionHighlighter = new SelectionHighlighter(this);
        this.bitmapPaint = new Paint();
        Paint outlinePaint = new Paint();
        Paint.Style style = Paint.Style.STROKE;
        outlinePaint.setStyle(style);
        this.highlightPaint = new Paint();
        this.highlightPaint.setColor(context.getResources().getColor(2131099906));
        new Paint().setColor(context.getResources().getColor(2131100367));
        this.pdfiumCore = new PdfiumCore(context);
        this.setWillNotDraw(false);

        // All color parts start at 0 and width and height at 0; the overlay stays hidden (visible
        // false) until a tool shows it.
        SignatureOverlay overlay = new SignatureOverlay();
        Integer zero = 0;
        overlay.isDragging = false;
        overlay.resizeMode = false;
        overlay.red = zero;
        overlay.green = zero;
        overlay.blue = zero;
        // No tool has set a size yet: a style pick refreshes the overlay's path before any tool does.
        overlay.signatureWidth = zero;
        overlay.signatureHeight = zero;
        overlay.touched = false;
        overlay.pendingFlag = false;
        overlay.mode = 0;
        overlay.visible = false;
        // Stroke width starts at 5; the outline paint below uses 12 and the path paint 6.
        overlay.strokeWidth = 5.0F;
        overlay.dragX = 0.0F;
        overlay.dragY = 0.0F;
        overlay.context = context;
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        overlay.pdfView = this;
        overlay.strokePath = new Path();
        Paint borderPaint = new Paint();
        overlay.outlinePaint = borderPaint;
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(style);
        Paint.Join join = Paint.Join.ROUND;
        borderPaint.setStrokeJoin(join);
        Paint.Cap cap = Paint.Cap.ROUND;
        borderPaint.setStrokeCap(cap);
        borderPaint.setStrokeWidth(12.0F);
        overlay.outlinePath = new Path();
        Paint selectionPaint = new Paint();
        overlay.pathPaint = selectionPaint;
        selectionPaint.setAntiAlias(true);
        selectionPaint.setDither(true);
        selectionPaint.setColor(Color.BLUE);
        selectionPaint.setStyle(style);
        selectionPaint.setStrokeJoin(join);
        selectionPaint.setStrokeCap(cap);
        selectionPaint.setStrokeWidth(6.0F);
        overlay.bounds = new RectF();
        overlay.handleRect = new RectF();
        overlay.signatureInput = new TextEditorOverlay(overlay);
        // Scale helper for the overlay, starting at 1 (no scaling).
        TileRenderer scaleState = new TileRenderer();
        scaleState.scale = 1.0F;
        scaleState.reference = overlay;
        overlay.refresher = scaleState;
        // One overlay object stored under three fields, so a change made through any of them is
        // seen through all three.
        this.signatureOverlay = overlay;
        this.annotator = overlay;
        this.overlay = overlay;
        // The text overlay and the signature input are one object.
        overlay.textOverlay = overlay.signatureInput;

        this.canvasRecorder = new CanvasRecorder(this);

        // Starts opaque black (alpha 255, all color parts 0) with no path, so onDraw draws no ink
        // until a path is set.
        InkState ink = new InkState();
        ink.alpha = 255;
        ink.red = 0;
        ink.blue = 0;
        ink.green = 0;
        ink.view = this;
        ink.paint = new Paint();
        ink.paths = new ArrayList<>();
        // Brush size comes from the default shared preferences and falls back to 3; onDraw scales
        // it by getWithProposion and zoom.
        ink.size = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getInt("2131362867_size", 3);
        this.inkState = ink;
    }

    /**
     * With no document it answers true for either direction. Otherwise scrolling left is possible
     * while the offset is negative, and scrolling right while the zoomed content still runs past
     * the right edge. On the cross axis (vertical mode) the content width is the widest page; in
     * horizontal mode it is the whole document length. Example: view 1000 wide, content 1500 at
     * zoom 1, offset -200 gives 1300 > 1000, so it can still scroll right.
     */
    @Override
    public final boolean canScrollHorizontally(int direction) {
        if (this.pdfFile == null) {
            return true;
        } else {
            if (this.swipeVertical) {
                if (direction < 0 && !(this.currentXOffset >= 0.0F)) {
                    return true;
                } else {
                    return direction > 0 && this.pdfFile.getMaxPageSize().width * this.zoom + this.currentXOffset > (float) this.getWidth();
                }
            } else if (direction < 0 && !(this.currentXOffset >= 0.0F)) {
                return true;
            } else {
                return direction > 0 && this.pdfFile.documentLength * this.zoom + this.currentXOffset > (float) this.getWidth();
            }
        }
    }

    /**
     * Mirror of canScrollHorizontally for Y: in vertical mode the content height is the whole
     * document length, and in horizontal mode it is the tallest page.
     */
    @Override
    public final boolean canScrollVertically(int direction) {
        if (this.pdfFile == null) {
            return true;
        } else {
            if (this.swipeVertical) {
                if (direction < 0 && !(this.currentYOffset >= 0.0F)) {
                    return true;
                } else {
                    return direction > 0 && this.pdfFile.documentLength * this.zoom + this.currentYOffset > (float) this.getHeight();
                }
            } else if (direction < 0 && !(this.currentYOffset >= 0.0F)) {
                return true;
            } else {
                return direction > 0 && this.pdfFile.getMaxPageSize().height * this.zoom + this.currentYOffset > (float) this.getHeight();
            }
        }
    }

    /**
     * Called by the framework each frame. While the scroller runs, its position is pushed through
     * moveTo, so clamping and overlay refresh happen on every frame.
     */
    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (!this.isInEditMode()) {
            ScrollerState state = this.scrollerState;
            PDFView view = state.pdfView;
            OverScroller scroller = (OverScroller) state.scroller;
            // computeScrollOffset returns false once the animation is done, so the flinging block
            // below runs on the first idle frame after a fling.
            if (scroller.computeScrollOffset()) {
                view.moveTo(scroller.getCurrX(), scroller.getCurrY(), true);
                view.updateCurrentPage();
                return;
            }
            // A fling just ended: reload pages and snap to the nearest page edge
            if (state.flinging) {
                state.flinging = false;
                view.clearRenders();
                state.hideHandle();
                view.performPageSnap();
            }
        }
    }

    /**
     * Recycle runs before the superclass detach, so bitmaps, the load task and the native document
     * are released as soon as the view leaves the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        this.recycle();
        super.onDetachedFromWindow();
    }

    /**
     * View width less 2 pixels.
     */
    private float getBaseWidth() {
        return (float) (this.getWidth() - 2);
    }

    /**
     * Compares the unzoomed document length with the view's scroll-axis length. When true, moveTo
     * and setCurrentPage leave the scroll handle untouched.
     */
    public final boolean isContentSmaller() {
        float length = this.pdfFile.documentLength * 1.0F;
        if (this.swipeVertical) {
            return length < (float) this.getHeight();
        }
        return length < (float) this.getWidth();
    }

    /**
     * The tile's bounds are fractions of its page (0 to 1). The canvas is first moved to the
     * page's origin: along the scroll axis by the page offset, and across it by half the gap
     * between the widest page and this page, which centers narrower pages. Example: widest page
     * 600, this page 500, zoom 2 gives a cross offset of 100 * 2 / 2 = 100.
     */
    public final void drawPageBitmap(Canvas canvas, PageBitmap part) {
        RectF bounds = part.bounds;
        int page = part.pageIndex;
        Bitmap bitmap = part.bitmap;
        // A tile recycled by another path is skipped; drawing a recycled bitmap would throw.
        if (bitmap.isRecycled()) {
            return;
        }
        SizeF pageSize = this.pdfFile.getPageSize(page);
        float localY;
        float localX;
        if (this.swipeVertical) {
            localY = this.pdfFile.getPageOffset(this.zoom, page);
            localX = (this.pdfFile.getMaxPageSize().width - pageSize.width) * this.zoom / 2.0F;
        } else {
            localX = this.pdfFile.getPageOffset(this.zoom, page);
            localY = (this.pdfFile.getMaxPageSize().height - pageSize.height) * this.zoom / 2.0F;
        }
        canvas.translate(localX, localY);
        Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float left = bounds.left * pageSize.width * this.zoom;
        float top = bounds.top * pageSize.height * this.zoom;
        // Target corners are cast to int, so tiles land on whole pixels and neighboring tiles meet
        // without gaps from fractions.
        RectF target = new RectF((int) left, (int) top, (int) (bounds.width() * pageSize.width * this.zoom + left),
                (int) (bounds.height() * pageSize.height * this.zoom + top));
        // onDraw has already moved the canvas by the current offsets, so the visibility test adds
        // them back to get view coordinates.
        float translateX = this.currentXOffset + localX;
        float translateY = this.currentYOffset + localY;
        // Only draw the tile when it intersects the visible area
        if (!(target.left + translateX >= this.getWidth()) && !(translateX + target.right <= 0.0F)
                && !(target.top + translateY >= this.getHeight()) && !(translateY + target.bottom <= 0.0F)) {
            canvas.drawBitmap(bitmap, source, target, this.bitmapPaint);
            // The page translation is undone on both exits, because the next tile is drawn from
            // the same canvas origin.
            canvas.translate(-localX, -localY);
            return;
        }
        canvas.translate(-localX, -localY);
    }

    /**
     * Ratio of the page's size in PdfFile units to its width in PDF points. convertRect callers
     * use it to turn point rectangles into view pixels.
     */
    public final float getPageRatio(int page) {
        float width = this.pdfFile.getPageSize(page).width;
        PdfFile pdfFile = this.pdfFile;
        return width / pdfFile.pdfiumCore.getPageWidthPoint(pdfFile.pdfDocument, page);
    }

    /**
     * Uses only the Y axis: the document position is the touch Y minus the current (negative) Y
     * offset, which fits vertical swiping.
     */
    public final int getPageUnderTouch(MotionEvent event) {
        PdfFile pdfFile = this.pdfFile;
        float offset = -this.getCurrentYOffset();
        return pdfFile.getPageAtOffset(event.getY() + offset, this.getZoom());
    }

    /**
     * Turns a pdfium rectangle in points into view pixels at scale z. Width is padded by 4 points
     * and height by 4 (visible) or 2, then scaled. Example: a span of 50.3 points truncates to 50,
     * becomes 54 and at z = 2 gives 108 pixels. Left is moved 2 points outward and by
     * currentXOffset. Top comes from the flipped Y (pageHeight - top, since PDF Y grows upward)
     * passed to LinearStep with the pad, scale and view index.
     */
    public final Rect convertRect(PdfiumCore.RectangleF inPageRect, int currentViewIndex, float pageHeight, float z, boolean visible) {
        Rect rect = new Rect();
        int widthFullNeeded = (int) (((int) Math.abs(inPageRect.right - inPageRect.left) + 4) * z);
        int heightFullNeeded = (int) (((int) Math.abs(inPageRect.bottom - inPageRect.top) + (!visible ? 2 : 4)) * z);
        int left = (int) ((inPageRect.left - 2.0F) * z + this.currentXOffset);
        int top = (int) app.math.LinearStep.apply(pageHeight - inPageRect.top, !visible ? 1 : 2, z, currentViewIndex);
        int right = widthFullNeeded + left;
        int bottom = heightFullNeeded + top;

        rect.set(left, top, right, bottom);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    /**
     * Any pdfium exception becomes -1, which selectTextAt reads as no character hit.
     */
    public final long getCharIndexAt(int page, int x, int y) {
        PdfFile pdfFile = this.pdfFile;
        try {
            return pdfFile.pdfiumCore.getTextCharIndex(pdfFile.pdfDocument, page, x, y);
        } catch (Exception e) {
            return -1L;
        }
    }

    /** The magnifier shows while a selection handle is being dragged. */
    public final boolean isMagnifierShown() {
        return this.gestureController.dragMode == 1 || this.gestureController.dragMode == 2;
    }

    /**
     * True only in state mode 2 with one of three edit-tool ids; onSizeChanged uses it to decide
     * whether the recorder must refresh.
     */
    public final boolean isEditingText() {
        return this.getStateMode() == 2 && (this.getEditState() == 2131363540 || this.getEditState() == 2131363106 || this.getEditState() == 2131364836);
    }

    /**
     * Drawing order sets what ends up on top: background, pages, search highlights, then the
     * signature overlay and selection, and the ink stroke last.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        if (!this.isInEditMode()) {
            if (this.antialias) {
                canvas.setDrawFilter(this.drawFilter);
            }

            Drawable background = this.getBackground();
            if (background == null) {
                canvas.drawColor(this.nightMode ? Color.BLACK : Color.WHITE);
            } else {
                background.draw(canvas);
            }

            // Pages are drawn only once loading is done (loadState 3) and the view is attached.
            if (!this.detached && this.loadState == 3) {
                float currentOffsetX = this.currentXOffset;
                float currentOffsetY = this.currentYOffset;
                canvas.translate(currentOffsetX, currentOffsetY);
                PageCache cache = this.cache;
                ArrayList currentPages;
                synchronized ((ArrayList) cache.visibleTiles) {
                    currentPages = (ArrayList) cache.visibleTiles;
                }

                int pageCount = currentPages.size();
                int pageIndex = 0;
                while (pageIndex < pageCount) {
                    Object pageBitmap = currentPages.get(pageIndex);
                    pageIndex++;
                    this.drawPageBitmap(canvas, (PageBitmap) pageBitmap);
                }

                // Tiles from getAllTiles are drawn after the visible list, so they paint over it
                // where both cover the same area.
                ArrayList loadedTiles = this.cache.getAllTiles();
                int tileCount = loadedTiles.size();
                int tileIndex = 0;
                while (tileIndex < tileCount) {
                    Object tile = loadedTiles.get(tileIndex);
                    tileIndex++;
                    this.drawPageBitmap(canvas, (PageBitmap) tile);
                }

                this.pendingRects.clear();
                // The offset translation is undone before the highlights because convertRect
                // already adds currentXOffset itself.
                canvas.translate(-currentOffsetX, -currentOffsetY);
                canvas.save();
                ArrayList rects = this.highlightRects;
                if (rects != null) {
                    int rectCount = rects.size();
                    int rectIndex = 0;
                    while (rectIndex < rectCount) {
                        Object item = rects.get(rectIndex);
                        rectIndex++;
                        PdfiumCore.RectangleF centerRect = (PdfiumCore.RectangleF) item;
                        // Every highlight is placed with the ratio and height of currentPage; the
                        // page height is passed in points (size divided by the ratio) so the Y
                        // flip in convertRect works in points.
                        float pageXRatio = this.getPageRatio(this.currentPage);
                        Rect rect = this.convertRect(centerRect, 0, this.pdfFile.getPageSize(this.currentPage).height / pageXRatio, pageXRatio * this.zoom, true);
                        canvas.drawRect((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, this.highlightPaint);
                    }
                }

                canvas.restore();
                CanvasRecorder recorder = this.canvasRecorder;
                ArrayList recordedCanvasList = recorder.canvases;
                // A canvas that is being recorded is consumed once without the overlays
                recorded: {
                    if (recorder.recording) {
                        int recordedCount = recordedCanvasList.size();
                        for (int recordedIndex = 0; recordedIndex < recordedCount; recordedIndex++) {
                            Canvas recordedCanvas = (Canvas) recordedCanvasList.get(recordedIndex);
                            if (canvas == recordedCanvas) {
                                recordedCanvasList.remove(recordedCanvas);
                                break recorded;
                            }
                        }
                    }
                    this.signatureOverlay.draw(canvas);
                    this.selectionHighlighter.drawSelection(canvas);
                }

                // The stroke color is rebuilt as packed ARGB each frame. Example: alpha 255, red
                // 200, green 0, blue 0 gives 0xFFC80000.
                InkState ink = this.inkState;
                if (ink != null) {
                    PDFView view = (PDFView) ink.view;
                    if ((Path) ink.path != null) {
                        int color = (ink.alpha & 0xff) << 24 | (ink.red & 0xff) << 16 | (ink.green & 0xff) << 8 | ink.blue & 0xff;
                        Paint paint = new Paint();
                        ink.paint = paint;
                        paint.setAntiAlias(true);
                        ((Paint) ink.paint).setDither(true);
                        ((Paint) ink.paint).setColor(color);
                        ((Paint) ink.paint).setStyle(Paint.Style.STROKE);
                        ((Paint) ink.paint).setStrokeJoin(Paint.Join.ROUND);
                        ((Paint) ink.paint).setStrokeCap(Paint.Cap.ROUND);
                        Paint inkPaint = (Paint) ink.paint;
                        float size = ink.size;
                        // Stroke width is the brush size times the cached point-to-pixel
                        // proportion times zoom. Example: size 3, proportion 1.5, zoom 2 gives 9
                        // pixels.
                        float scaledSize = view.getWithProposion() * size;
                        inkPaint.setStrokeWidth(view.getZoom() * scaledSize);
                        canvas.drawPath((Path) ink.path, (Paint) ink.paint);
                    }
                }
            }
        }
    }

    /**
     * The first size change is also when a waiting loader can start, because page fitting needs
     * the view size.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.sizeKnown = true;
        DocumentLoader loader = this.resultConsumer;
        if (loader != null) {
            loader.load();
        }

        if (!this.isInEditMode() && this.loadState == 3) {
            // Running flings stop first, so the scroller does not keep applying positions worked
            // out for the old size.
            this.scrollerState.stopAll();
            this.pdfFile.setViewSize(new Size(w, h));
            // Offsets are rescaled only when the aspect flips between portrait and landscape.
            // Example: old height 1000, new height 500, Y offset -2000 becomes -4000. In vertical
            // mode moveTo then moves back to the start of the current page.
            boolean landscape = w > h && oldw < oldh;
            boolean portrait = w < h && oldw > oldh;
            if (landscape || portrait) {
                this.currentYOffset = this.currentYOffset * oldh / h;
                float offsetX = this.currentXOffset * oldw / w;
                this.currentXOffset = offsetX;
                if (this.swipeVertical) {
                    this.moveTo(offsetX, -this.pdfFile.getPageOffset(this.zoom, this.currentPage), true);
                } else {
                    this.moveTo(Math.abs(offsetX) * -1.0F, Math.abs(this.currentYOffset), true);
                }
            }

            // The new size can put a different page at the view center.
            this.updateCurrentPage();
            // The search highlight rectangles are rebuilt for the new page scale.
            if (this.searchHandle != null) {
                this.loadSelection();
            }

            SignatureOverlay overlay = this.signatureOverlay;
            PDFView view = overlay.pdfView;
            if (overlay.visible) {
                int tempX;
                int tempY;
                if (view.swipeVertical) {
                    // The overlay's saved page point is mapped again to device pixels with the
                    // page's new zoomed position and size, then divided by zoom to store it
                    // unzoomed.
                    tempX = (int) view.pdfFile.getSecondaryPageOffset(view.getZoom(), overlay.pageIndex);
                    tempY = (int) view.pdfFile.getPageOffset(view.getZoom(), overlay.pageIndex);
                } else {
                    tempY = (int) view.pdfFile.getSecondaryPageOffset(view.getZoom(), overlay.pageIndex);
                    tempX = (int) view.pdfFile.getPageOffset(view.getZoom(), overlay.pageIndex);
                }

                SizeF scaledPageSize = view.pdfFile.getScaledPageSize(view.getZoom(), overlay.pageIndex);
                PdfFile pdfFile = view.pdfFile;
                int scaledWidth = (int) scaledPageSize.width;
                int scaledHeight = (int) scaledPageSize.height;
                Point pagePoint = overlay.pagePoint;
                PdfiumCore core = pdfFile.pdfiumCore;
                PdfDocument document = pdfFile.pdfDocument;
                int documentPage = pdfFile.findPageIndex(overlay.pageIndex);
                Point point = core.pageCoordsToDevice(document, documentPage, tempX, tempY, scaledWidth, scaledHeight, pagePoint.x, pagePoint.y);
                overlay.pageX = (int) (point.x / view.getZoom());
                overlay.pageY = (int) (point.y / view.getZoom());

                // Scale the overlay with the new view width, keeping its aspect ratio
                int oldPixelWidth = overlay.pixelWidth;
                // Integer math with width then height scaled by the old aspect. Example: old view
                // 1080, new 1920, width 300 becomes 1920 * 300 / 1080 = 533; height 150 becomes
                // 150 / 300 * 533 = 266.5, stored as 266.
                int newPixelWidth = overlay.pixelWidth = w * oldPixelWidth / oldw;
                overlay.pixelHeight = (int) ((float) overlay.pixelHeight / oldPixelWidth * newPixelWidth);
                overlay.refreshPath();
                overlay.keepInView();
                if (overlay.mode == 6) {
                    overlay.signatureInput.updateZoom();
                }
            }

            if (overlay.visible || this.isEditingText()) {
                this.canvasRecorder.refresh();
            }

            // Clearing the cache first makes computeWithProportion compute a fresh value for the
            // new size and zoom.
            this.withProportion = null;
            this.withProportion = this.computeWithProportion();
        }
    }

    /**
     * Converts dp to pixels for this display.
     */
    public void setSpacing(int spacing) {
        this.spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, this.getResources().getDisplayMetrics());
    }

    /**
     * The page is clamped to the document's range. Page 0 uses offset 0 directly; other pages use
     * the negated page offset at the current zoom. With animation the scroller moves there over
     * time; without it moveTo jumps at once. setCurrentPage runs right away in both cases, before
     * an animation ends.
     */
    public final void jumpTo(int page, boolean withAnimation) {
        PdfFile pdfFile = this.pdfFile;
        if (pdfFile == null) {
            return;
        }
        if (page <= 0) {
            page = 0;
        } else if (page >= pdfFile.pageCount) {
            page = pdfFile.pageCount - 1;
        }

        float offset = page == 0 ? 0.0F : -pdfFile.getPageOffset(this.zoom, page);
        ScrollerState state = this.scrollerState;
        if (this.swipeVertical) {
            if (withAnimation) {
                state.scrollVertical(this.currentYOffset, offset);
            } else {
                this.moveTo(this.currentXOffset, offset, true);
            }
        } else if (withAnimation) {
            state.scrollHorizontal(this.currentXOffset, offset);
        } else {
            this.moveTo(offset, this.currentYOffset, true);
        }

        this.setCurrentPage(page);
    }

    /**
     * Edge 2 centers the page in the view, edge 3 lines up the page end with the view end, and any
     * other value keeps the page start. Example: page offset 3000, view 1000, page 800, edge 2
     * gives 3000 - 500 + 400 = 2900. The result is positive; callers negate it.
     */
    public final float getAlignedOffset(int page, int edge) {
        float offset = this.pdfFile.getPageOffset(this.zoom, page);
        float length = (float) (this.swipeVertical ? this.getHeight() : this.getWidth());
        float pageLength = this.pdfFile.getPageLength(this.zoom, page);
        offset = edge == 2 ? offset - length / 2.0F + pageLength / 2.0F : (edge == 3 ? offset - length + pageLength : offset);
        return offset;
    }

    /**
     * Maps the touch to a page and character index and sets the selection range. Character index
     * -1 means no character was hit, and nothing is selected. An index past the end of the page
     * text is pulled back to the last character. In state mode 2 (annotate) exactly one character is
     * selected. In any other mode the range grows to the surrounding word. Returns true and
     * invalidates only when a range was set.
     */
    public final boolean selectTextAt(MotionEvent event) {
        GestureController controller = this.gestureController;
        PDFView view = controller.pdfView;
        PdfFile pdfFile = view.pdfFile;
        float offset = -view.getCurrentYOffset();
        // The page comes from the touch Y and current Y offset, then the touch is turned into page
        // coordinates for the pdfium character lookup.
        int page = pdfFile.getPageAtOffset(event.getY() + offset, view.getZoom());
        controller.page = page;
        Point point = controller.toPagePoint(event.getX(), event.getY());
        long charIndex = controller.selectionStart = view.getCharIndexAt(page, point.x, point.y);
        long wordStart = 0L;
        boolean selected = false;
        if (charIndex >= 0L) {
            String text = view.selectionHighlighter.getPageText(page);
            if (text != null && text.length() != 0) {
                // An index past the page text is pulled back to the last character so the
                // substrings below stay in range.
                if (controller.selectionStart >= (long) text.length()) {
                    controller.selectionStart = (long) (text.length() - 1);
                }

                if (controller.selectionStart >= 0L) {
                    if (view.getStateMode() == 2) {
                        controller.selectionEnd = controller.selectionStart + 1L;
                    } else {
                        // Expand the touched character to the surrounding word
                        String before = text.substring(0, (int) controller.selectionStart + 1);
                        int lastSpace = before.lastIndexOf(" ");
                        // The word starts just after the last space, newline or carriage return at
                        // or before the touch. A break at index 0 fails the > 0 test, so the word
                        // then starts at 0.
                        int lastBreak = Math.max(Math.max(lastSpace, before.lastIndexOf("\n")), before.lastIndexOf("\r"));
                        if (lastBreak > 0) {
                            wordStart = lastBreak + 1;
                        }

                        controller.selectionStart = wordStart;
                        String after = text.substring((int) wordStart);
                        boolean singleChar = after.indexOf(" ") <= 0 && lastSpace >= controller.selectionStart - 1L;
                        // When the rest of the text begins with a space, the next space after it
                        // ends the word. Example: "hello big world" touched on the i of "big": the
                        // word starts at 6, the rest is "big world", the first space is at 3, so
                        // the range is 6 to 9, "big".
                        int end = after.indexOf(" ") == 0 ? after.indexOf(" ", 1) : after.indexOf(" ");
                        int newline = after.indexOf("\n");
                        int carriageReturn = after.indexOf("\r");
                        int comma = after.indexOf(",");
                        int period = after.indexOf(". ");
                        // With no later space the end is 1 when the touch was right after a space
                        // (one character) and 0 otherwise. The newline, carriage return, comma and
                        // ". " checks below only shorten a positive end.
                        if (end <= 0) {
                            end = singleChar ? 1 : 0;
                        }

                        if (newline > 0 && newline < end) {
                            end = newline;
                        }

                        if (carriageReturn > 0 && carriageReturn < end) {
                            end = carriageReturn;
                        }

                        if (comma > 0 && comma < end) {
                            end = comma;
                        }

                        if (period > 0 && period < end) {
                            end = period;
                        }

                        // An end of 0 runs the selection to the end of the page text.
                        controller.selectionEnd = end > 0 ? controller.selectionStart + end : (long) text.length();
                    }
                    selected = true;
                }
            }
        }

        if (selected) {
            this.invalidate();
        }

        return selected;
    }

    /**
     * A non-zero handle is closed natively; the field is set to null in every case.
     */
    public final void releaseSearchHandle() {
        Long handle = this.searchHandle;
        if (handle != null && handle.longValue() != 0L) {
            PdfFile pdfFile = this.pdfFile;
            long value = this.searchHandle;
            pdfFile.pdfiumCore.closeTextFind(value);
        }

        this.searchHandle = null;
    }

    /**
     * Tries the current page first. Otherwise it opens a handle on each later page until one has a
     * match. searchPage moves only when a match is found, so a false result leaves it where it
     * was.
     */
    public final boolean findNextMatch() {
        if (this.findNextOnPage()) {
            return true;
        } else {
            this.releaseSearchHandle();

            for (int page = this.searchPage + 1; page < this.getPageCount(); ++page) {
                if (this.searchOnPage(page, this.searchQuery) && this.findNextOnPage()) {
                    this.searchPage = page;
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean findPreviousMatch() {
        Long handle = this.searchHandle;
        boolean found;
        if (handle != null) {
            PdfFile pdfFile = this.pdfFile;
            long value = handle;
            found = pdfFile.pdfiumCore.findPrev(value);
        } else {
            found = false;
        }
        if (found) {
            return true;
        }
        this.releaseSearchHandle();
        int page = this.searchPage;
        // The page is decremented before the test, so the search starts on the page before
        // searchPage and gives up once it passes page 0.
        do {
            if (--page < 0) {
                return false;
            }
        } while (!this.searchOnPage(page, this.searchQuery) || !this.findNextOnPage());

        // Move to the last match on the page, then one step back
        while (this.findNextOnPage()) {
        }

        Long lastHandle = this.searchHandle;
        if (lastHandle != null) {
            PdfFile pdfFile = this.pdfFile;
            long value = lastHandle;
            pdfFile.pdfiumCore.findPrev(value);
        }

        this.searchPage = page;
        return true;
    }

    /**
     * False with no handle; otherwise pdfium's next-match result for the open handle.
     */
    public final boolean findNextOnPage() {
        Long handle = this.searchHandle;
        if (handle != null) {
            PdfFile pdfFile = this.pdfFile;
            long value = handle;
            return pdfFile.pdfiumCore.findNext(value);
        }
        return false;
    }

    /**
     * The view page is mapped to a document page. If that fails, the handle is stored as 0, not
     * null, and releaseSearchHandle sees it as nothing to close.
     */
    public final boolean searchOnPage(int page, String query) {
        this.releaseSearchHandle();
        PdfFile pdfFile = this.pdfFile;
        int documentPage = pdfFile.findPageIndex(page);
        long handle;
        if (documentPage < 0) {
            handle = 0L;
        } else {
            handle = pdfFile.pdfiumCore.findTextStart(pdfFile.pdfDocument, documentPage, query);
        }
        this.searchHandle = handle;
        return handle != 0L;
    }

    /**
     * Measures how many view pixels one PDF point covers: a 100-point-wide rectangle goes through
     * convertRect and its pixel width is divided by 100. The padding counts too. Example: 104 *
     * 1.5 = 156 pixels gives 1.56. The result includes the zoom at call time, which is why
     * onSizeChanged refreshes the cache.
     */
    public final float computeWithProportion() {
        Float proportion = this.withProportion;
        if (proportion != null) {
            return proportion;
        }
        RectF rectF = new RectF(0.0F, 100.0F, 100.0F, 0.0F);
        float pageRatio = this.getPageRatio(this.currentPage);
        PdfiumCore.RectangleF inPageRect = new PdfiumCore.RectangleF();
        inPageRect.top = rectF.top;
        inPageRect.left = rectF.left;
        inPageRect.right = rectF.right;
        inPageRect.bottom = rectF.bottom;
        Rect convertedRect = this.convertRect(inPageRect, (int) this.currentYOffset, this.pdfFile.getPageSize(this.currentPage).height / pageRatio, pageRatio * this.zoom, true);
        return (float) convertedRect.width() / 100.0F;
    }

    /**
     * Keeps the content point under the pivot still: new offset = pivot - (pivot - old offset) *
     * ratio. Example: zoom 1 to 2, pivot x 500, offset -100 gives 500 - 1000 - 200 = -700. Content
     * x 600 becomes 1200 and 1200 - 700 = 500, still under the pivot.
     */
    public final void zoomWithCenter(float zoom, PointF pivot) {
        float ratio = zoom / this.zoom;
        this.zoom = zoom;
        float offsetX = this.currentXOffset * ratio;
        float offsetY = this.currentYOffset * ratio;
        float pivotX = pivot.x;
        float pivotY = pivot.y;
        this.moveTo(pivotX - pivotX * ratio + offsetX, pivotY - ratio * pivotY + offsetY, true);
    }

    /**
     * Selection page and range go back to -1, the values the controller uses for no selection, and
     * the handles and rectangles are dropped so nothing is drawn.
     */
    public final void clearSelection() {
        SelectionHighlighter highlighter = this.selectionHighlighter;
        GestureController controller = highlighter.view.gestureController;
        controller.page = -1;
        controller.selectionStart = -1L;
        controller.selectionEnd = -1L;
        highlighter.selectedRects = null;
        highlighter.startHandle = null;
        highlighter.endHandle = null;
        highlighter.handleSize = 0;
        this.invalidate();
    }

    /**
     * highlightRects becomes an empty list, so onDraw's loop draws nothing.
     */
    public final void resetSearch() {
        this.highlightRects = new ArrayList<>();
        this.searchPage = -1;
        this.searchQuery = "";
        this.releaseSearchHandle();
        this.invalidate();
    }

    /**
     * Query and page are cleared first, so a search with no match leaves searchPage at -1 and
     * returns false. On success the handle is left on the first match of searchPage, ready for
     * findNextMatch.
     */
    public final boolean searchText(String query, boolean fromCurrentPage) {
        this.releaseSearchHandle();

        this.searchQuery = "";
        this.searchPage = -1;
        int page = fromCurrentPage ? this.currentPage : 0;
        while (page < this.getPageCount()) {
            if (this.searchOnPage(page, query) && this.findNextOnPage()) {
                this.searchQuery = query;
                this.searchPage = page;
                break;
            }

            ++page;
        }

        return this.searchPage >= 0;
    }

    /**
     * Does nothing without a document or when searchPage cannot be mapped; a mapping failure is
     * logged and treated as -1. Otherwise pdfium's current result index and match count fetch the
     * hit's text rectangles. If the hit is on another page the view jumps there without animation,
     * and the rectangles become highlightRects.
     */
    public final void loadSelection() {
        new PointF();
        PdfFile pdfFile = this.pdfFile;
        if (pdfFile != null) {
            int documentPage;
            try {
                documentPage = pdfFile.findPageIndex(this.searchPage);
            } catch (Exception e) {
                e.printStackTrace();
                documentPage = -1;
            }

            if (documentPage >= 0) {
                long handle = this.searchHandle;
                int resultIndex = this.pdfFile.pdfiumCore.getSchResultIndex(handle);
                long countHandle = this.searchHandle;
                int resultCount = this.pdfFile.pdfiumCore.getSchCount(countHandle);
                SelectionHighlighter highlighter = this.selectionHighlighter;
                new PointF();
                PDFView view = highlighter.view;
                if (view.pdfFile != null) {
                    view.getPageRatio(documentPage);
                    highlighter.selectedRects = highlighter.getTextRects(documentPage, resultIndex, resultCount, false);
                    if (documentPage != view.currentPage) {
                        view.jumpTo(documentPage, false);
                    }
                    view.highlightRects = highlighter.selectedRects;
                    view.invalidate();
                }
            }
        }
    }

    public int getPageCount() {
        return this.pdfFile == null ? 0 : this.pdfFile.pageCount;
    }

    public float getZoom() {
        return this.zoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMidZoom(float midZoom) {
        this.midZoom = midZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Computes on first use and caches the value in withProportion.
     */
    public float getWithProposion() {
        if (this.withProportion == null) {
            this.withProportion = this.computeWithProportion();
        }

        return this.withProportion;
    }

    /**
     * The matrix maps each color part c to 255 - c and keeps alpha, turning white pages black. It
     * only changes bitmapPaint, so cached tiles invert without re-rendering.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (nightMode) {
            ColorMatrix colorMatrix = new ColorMatrix(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            this.bitmapPaint.setColorFilter(filter);
        } else {
            this.bitmapPaint.setColorFilter(null);
        }
    }

    public int getStateMode() {
        return this.stateMode;
    }

    public void setStateMode(int stateMode) {
        this.stateMode = stateMode;
    }

    public int getEditState() {
        return this.editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public void setChangesHandle(ChangesListener listener) {
        this.changesListener = listener;
    }

    /**
     * Passed to the render queue.
     */
    public void setCacheOrder(int order) {
        this.renderQueue.order = order;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setPageFling(boolean pageFling) {
        this.pageFling = pageFling;
    }

    public void setPageSnap(boolean pageSnap) {
        this.pageSnap = pageSnap;
    }

    /**
     * Only the first 200 characters go to ML Kit language identification; the result for this page
     * is handled by LanguageListener, and failures go to ErrorHandler.
     */
    public void setPageLang(int page) {
        if (this.pageLangMap.containsKey(page)) {
            return;
        }
        String text = this.selectionHighlighter.getPageText(page);
        String sample = text != null && text.length() > 200 ? text.substring(0, 200) : text;
        LanguageIdentification.getClient().identifyLanguage(sample).addOnSuccessListener(new LanguageListener(this, page, 1))
                .addOnFailureListener(new ErrorHandler(18, (byte) 0));
    }

    public float getMinZoom() {
        return this.minZoom;
    }

    public float getMidZoom() {
        return this.midZoom;
    }

    public float getMaxZoom() {
        return this.maxZoom;
    }

    /**
     * Sets the link handler's busy flag when a link handler is present.
     */
    public void setOutLinkEnability(boolean enabled) {
        LinkHandler linkHandler = (LinkHandler) this.callbacks.linkHandler;
        if (linkHandler != null) {
            linkHandler.busy = enabled;
        }
    }

    public void setAutoSpacing(boolean autoSpacing) {
        this.autoSpacing = autoSpacing;
    }

    public void setPageFitPolicy(PageFitPolicy pageFitPolicy) {
        this.pageFitPolicy = pageFitPolicy;
    }

    public PageFitPolicy getPageFitPolicy() {
        return this.pageFitPolicy;
    }

    public float getCurrentXOffset() {
        return this.currentXOffset;
    }

    public float getCurrentYOffset() {
        return this.currentYOffset;
    }

    public DocumentMeta getDocumentMeta() {
        PdfFile pdfFile = this.pdfFile;
        if (pdfFile != null) {
            PdfDocument document = pdfFile.pdfDocument;
            if (document != null) {
                return pdfFile.pdfiumCore.getDocumentMeta(document);
            }
        }
        return null;
    }

    /**
     * Without a PdfFile the shared immutable empty list is returned; without a native document a
     * new empty list is returned; otherwise pdfium's outline tree.
     */
    public List<Bookmark> getTableOfContents() {
        PdfFile pdfFile = this.pdfFile;
        if (pdfFile == null) {
            return Collections.EMPTY_LIST;
        }
        PdfDocument document = pdfFile.pdfDocument;
        if (document == null) {
            return new ArrayList<>();
        }
        return pdfFile.pdfiumCore.getBookmarks(document);
    }

    /** The title of the outline entry that points at the page, null when there is none. */
    public String titleForPage(int page) {
        return titleForPage(getTableOfContents(), page);
    }

    /**
     * Depth-first walk: each bookmark is checked before its children, so the first match in
     * outline order wins.
     */
    private static String titleForPage(List<Bookmark> bookmarks, int page) {
        for (Bookmark bookmark : bookmarks) {
            if (bookmark.pageIdx == page) {
                return bookmark.title;
            }
            String child = titleForPage(bookmark.children, page);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public Point getEndSelectPoint() {
        return this.selectionHighlighter.endHandle;
    }

    public Point getStartSelectPoint() {
        return this.selectionHighlighter.startHandle;
    }

    public String getMarkedTextValue() {
        return this.selectionHighlighter.getSelectedText();
    }

    public int getSelectedPointerSize() {
        return this.selectionHighlighter.handleSize;
    }

    public int getSpacingPx() {
        return this.spacingPx;
    }

    public ScrollHandle getScrollHandle() {
        return this.scrollHandle;
    }

    public void setScrollHandle(ScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    /**
     * Only wraps the URI in a source and a loader; nothing is read until that loader runs.
     */
    public final DocumentLoader fromUri(Uri uri) {
        UriSource source = new UriSource();
        source.target = uri;
        return new DocumentLoader(this, source);
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Fraction of the scroll range covered: the offset divided by the content length less the view
     * length, held to 0 to 1. Example: content 5000, view 1000, offset -2000 gives 2000 / 4000 =
     * 0.5. When the content is shorter than the view the divisor is negative and the result
     * clamps.
     */
    public float getPositionOffset() {
        float offset;
        float length;
        int viewLength;
        if (this.swipeVertical) {
            offset = -this.currentYOffset;
            length = this.pdfFile.documentLength * this.zoom;
            viewLength = this.getHeight();
        } else {
            offset = -this.currentXOffset;
            length = this.pdfFile.documentLength * this.zoom;
            viewLength = this.getWidth();
        }

        offset /= length - (float) viewLength;
        if (offset <= 0.0F) {
            offset = 0.0F;
        } else if (offset >= 1.0F) {
            offset = 1.0F;
        }

        return offset;
    }

    public void setPositionOffset(float progress) {
        this.moveToOffset(progress, true);
    }

    /**
     * Inverse of getPositionOffset: offset = (view length - content length) * progress. Example:
     * content 5000, view 1000, progress 0.5 gives -2000.
     */
    public final void moveToOffset(float progress, boolean moveHandle) {
        if (this.swipeVertical) {
            this.moveTo(this.currentXOffset, (-(this.pdfFile.documentLength * this.zoom) + (float) this.getHeight()) * progress, moveHandle);
        } else {
            this.moveTo((-(this.pdfFile.documentLength * this.zoom) + (float) this.getWidth()) * progress, this.currentYOffset, moveHandle);
        }

        this.updateCurrentPage();
    }

    public final void moveTo(float offsetX, float offsetY, boolean moveHandle) {
        if (this.swipeVertical) {
            // Center the pages horizontally when narrower than the view, otherwise clamp
            float scaledWidth = this.pdfFile.getMaxPageSize().width * this.zoom;
            // Example: view 1000 wide, content 1500: an offset of 100 clamps to 0, and -700 would
            // leave the right edge at 800, so it becomes -500.
            if (scaledWidth < (float) this.getWidth()) {
                offsetX = (float) (this.getWidth() / 2) - scaledWidth / 2.0F;
            } else if (offsetX > 0.0F) {
                offsetX = 0.0F;
            } else if (offsetX + scaledWidth < (float) this.getWidth()) {
                offsetX = (float) this.getWidth() - scaledWidth;
            }

            float contentLength = this.pdfFile.documentLength * this.zoom;
            if (contentLength < (float) this.getHeight()) {
                offsetY = ((float) this.getHeight() - contentLength) / 2.0F;
            } else if (offsetY > 0.0F) {
                offsetY = 0.0F;
            } else if (offsetY + contentLength < (float) this.getHeight()) {
                offsetY = -contentLength + (float) this.getHeight();
            }
        } else {
            float scaledHeight = this.pdfFile.getMaxPageSize().height * this.zoom;
            if (scaledHeight < (float) this.getHeight()) {
                offsetY = (float) (this.getHeight() / 2) - scaledHeight / 2.0F;
            } else if (offsetY > 0.0F) {
                offsetY = 0.0F;
            } else if (offsetY + scaledHeight < (float) this.getHeight()) {
                offsetY = (float) this.getHeight() - scaledHeight;
            }

            float contentLength = this.pdfFile.documentLength * this.zoom;
            if (contentLength < (float) this.getWidth()) {
                offsetX = ((float) this.getWidth() - contentLength) / 2.0F;
            } else if (offsetX > 0.0F) {
                offsetX = 0.0F;
            } else if (offsetX + contentLength < (float) this.getWidth()) {
                offsetX = -contentLength + (float) this.getWidth();
            }
        }
        this.currentXOffset = offsetX;
        this.currentYOffset = offsetY;
        float positionOffset = this.getPositionOffset();
        // The scroll handle follows only when asked and when the content is longer than the view.
        if (moveHandle && this.scrollHandle != null && !this.isContentSmaller()) {
            ((PdfScrollHandle) this.scrollHandle).setScroll(positionOffset);
        }

        PageCallbacks callbacks = this.callbacks;
        this.getCurrentPage();
        PDFViewActivity viewActivity = (PDFViewActivity) callbacks.activity;
        // Any scroll hides a visible search bar and its keyboard, unless the find bar is showing.
        if (viewActivity != null && !viewActivity.findBarShown) {
            View overlayView = viewActivity.searchBar;
            if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
                viewActivity.searchBar.setVisibility(View.GONE);
                app.storage.AppFolders.hideKeyboard(viewActivity, viewActivity.searchInput);
            }
        }

        // The visible overlay recomputes its path after every move so it stays over its page.
        if (this.signatureOverlay.visible) this.signatureOverlay.refreshPath();
        this.invalidate();
    }

    /**
     * The page is the one under the view center: -(offset - length / 2). Example: Y offset -3000,
     * height 1000 gives document position 3500. If the page is unchanged or out of range, renders
     * are still requeued for the new position.
     */
    public final void updateCurrentPage() {
        if (this.pdfFile != null && this.pdfFile.pageCount != 0) {
            float offset;
            int length;
            if (this.swipeVertical) {
                offset = this.currentYOffset;
                length = this.getHeight();
            } else {
                offset = this.currentXOffset;
                length = this.getWidth();
            }

            int page = this.pdfFile.getPageAtOffset(-(offset - (float) length / 2.0F), this.zoom);
            if (page >= 0 && page <= this.pdfFile.pageCount - 1 && page != this.getCurrentPage()) {
                this.setCurrentPage(page);
            } else {
                this.clearRenders();
            }
        }
    }

    /**
     * The page is clamped before use. Then pending renders are requeued, the handle label shows
     * the page number from 1 with the total, and the page listener gets the zero-based page and
     * count.
     */
    public final void setCurrentPage(int pageNumber) {
        if (!this.detached) {
            PdfFile pdfFile = this.pdfFile;
            if (pageNumber <= 0) {
                pageNumber = 0;
            } else if (pageNumber >= pdfFile.pageCount) {
                pageNumber = pdfFile.pageCount - 1;
            }
            this.currentPage = pageNumber;
            this.clearRenders();
            if (this.scrollHandle != null && !this.isContentSmaller()) {
                int displayedPage = this.currentPage + 1;
                int totalPages = this.getPageCount();
                PdfScrollHandle handle = (PdfScrollHandle) this.scrollHandle;
                String pageText = String.valueOf(displayedPage);
                TextView pageIndicator = handle.textView;
                if (!pageIndicator.getText().equals(pageText)) {
                    pageIndicator.setText(pageText + " / " + totalPages);
                }
            }
            PageIndicator listener = (PageIndicator) this.callbacks.pageChangeListener;
            if (listener != null) {
                listener.onPageChanged(this.currentPage, this.pdfFile.pageCount);
            }
        }
    }

    /**
     * Drops queued render messages (what 1), moves pending tiles back into the cache queue under
     * its lock, resets the render queue and redraws. It does nothing before a document and a
     * render handler exist.
     */
    public final void clearRenders() {
        if (this.pdfFile != null) {
            Handler handler = this.renderHandler;
            if (handler != null) {
                handler.removeMessages(1);
                PageCache cache = this.cache;
                synchronized (cache.lock) {
                    ((PriorityQueue) cache.cache).addAll((PriorityQueue) cache.pending);
                    ((PriorityQueue) cache.pending).clear();
                }
                this.renderQueue.reset();
                this.invalidate();
            }
        }
    }

    /**
     * Snaps to the page found for the current offsets when snapping is on. Fit mode 4 means no
     * snap; other modes scroll to the aligned offset, negated to a view offset.
     */
    public final void performPageSnap() {
        if (this.pageSnap) {
            PdfFile pdfFile = this.pdfFile;
            if (pdfFile != null && pdfFile.pageCount != 0) {
                int page = this.findPageIndex(this.currentXOffset, this.currentYOffset);
                int edge = this.getPageFitMode(page);
                if (edge != 4) {
                    float offset = this.getAlignedOffset(page, edge);
                    ScrollerState state = this.scrollerState;
                    if (this.swipeVertical) {
                        state.scrollVertical(this.currentYOffset, -offset);
                        return;
                    }
                    state.scrollHorizontal(this.currentXOffset, -offset);
                }
            }
        }
    }

    /**
     * Every cached tile of the page is recycled and removed from both cache queues, then the
     * render queue is reset so the page is drawn again.
     */
    public final void removePageTiles(int page, RectF rect) {
        if (this.pdfFile != null && this.renderHandler != null) {
            int crossOffset = (int) this.pdfFile.getSecondaryPageOffset(this.getZoom(), page);
            int pageOffset = (int) this.pdfFile.getPageOffset(this.getZoom(), page);
            SizeF scaledSize = this.pdfFile.getScaledPageSize(this.getZoom(), page);
            float height = scaledSize.height;
            float width = scaledSize.width;
            RectF bounds = this.pdfFile.mapRectToDevice(page, crossOffset, pageOffset, (int) width, (int) height, rect);
            float left = bounds.left / width;
            float top = bounds.top / height;
            float pageIndex = (float) page;
            // Maps the rectangle to device pixels and turns it into page fractions relative to
            // this page.
            bounds.set(left, top - pageIndex, bounds.right / width, bounds.bottom / height - pageIndex);
            PageCache cache = this.cache;
            ArrayList tiles = cache.getAllTiles();
            int tileCount = tiles.size();
            int tileIndex = 0;
            while (tileIndex < tileCount) {
                Object item = tiles.get(tileIndex);
                tileIndex++;
                PageBitmap tile = (PageBitmap) item;
                if (tile.pageIndex == page) {
                    tile.bitmap.recycle();
                    ((PriorityQueue) cache.cache).remove(tile);
                    ((PriorityQueue) cache.pending).remove(tile);
                }
            }

            this.renderQueue.reset();
            this.invalidate();
        }
    }

    public void setSearchHeight(int height) {
    }

    /**
     * Teardown order: stop scrolling and touch, stop the render handler posting results, cancel
     * loading, recycle every bitmap under the cache locks, then release the recorder and the
     * scroll handle. The search handle is closed before the document it belongs to. The fields
     * then return to their unloaded values, with loadState 1 and detached true.
     */
    public final void recycle() {
        Log.e("----4", "Recycle is called");
        this.resultConsumer = null;
        this.scrollerState.stopAll();
        this.gestureController.isTouchEnabled = false;
        PageRenderHandler handler = this.renderHandler;
        if (handler != null) {
            handler.postResult = false;
            handler.removeMessages(1);
        }

        AsyncTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
        }

        PageCache cache = this.cache;
        synchronized (cache.lock) {
            for (PageBitmap tile : (PriorityQueue<PageBitmap>) cache.cache) {
                tile.bitmap.recycle();
            }
            ((PriorityQueue) cache.cache).clear();

            for (PageBitmap tile : (PriorityQueue<PageBitmap>) cache.pending) {
                tile.bitmap.recycle();
            }
            ((PriorityQueue) cache.pending).clear();
        }

        synchronized ((ArrayList) cache.visibleTiles) {
            ArrayList visibleTiles = (ArrayList) cache.visibleTiles;
            int tileCount = visibleTiles.size();
            int tileIndex = 0;
            while (tileIndex < tileCount) {
                Object item = visibleTiles.get(tileIndex);
                tileIndex++;
                ((PageBitmap) item).bitmap.recycle();
            }
            ((ArrayList) cache.visibleTiles).clear();
        }

        this.canvasRecorder.release();
        ScrollHandle handleToRemove = this.scrollHandle;
        if (handleToRemove != null && this.scrollHandleAttached) {
            PdfScrollHandle scrollHandleView = (PdfScrollHandle) handleToRemove;
            scrollHandleView.parentLayout.removeView(scrollHandleView);
        }

        if (this.changesListener != null) {
            this.changesListener = null;
        }

        PdfFile pdfFile = this.pdfFile;
        if (pdfFile != null) {
            this.releaseSearchHandle();
            PdfiumCore core = pdfFile.pdfiumCore;
            if (core != null) {
                PdfDocument document = pdfFile.pdfDocument;
                if (document != null) {
                    core.closeDocument(document);
                }
            }
            pdfFile.pdfDocument = null;
            this.pdfFile = null;
        }

        this.renderHandler = null;
        this.scrollHandle = null;
        this.scrollHandleAttached = false;
        this.currentYOffset = 0.0F;
        this.currentXOffset = 0.0F;
        this.zoom = 1.0F;
        this.detached = true;
        this.callbacks = new PageCallbacks();
        this.loadState = 1;
    }

    /**
     * Returns 2 when the page fits in the view (center it), 1 when the view start is at or before
     * the page start (align starts), 3 when the view's far edge is past the page end (align ends),
     * and 4 for no snap, also when snapping is off or the page is negative.
     */
    public final int getPageFitMode(int page) {
        if (this.pageSnap && page >= 0) {
            float offset;
            if (this.swipeVertical) {
                offset = this.currentYOffset;
            } else {
                offset = this.currentXOffset;
            }

            float pageStart = -this.pdfFile.getPageOffset(this.zoom, page);
            int viewLength = this.swipeVertical ? this.getHeight() : this.getWidth();
            float pageLength = this.pdfFile.getPageLength(this.zoom, page);
            float length = (float) viewLength;
            if (length >= pageLength) {
                return 2;
            }
            if (offset >= pageStart) {
                return 1;
            }
            if (pageStart - pageLength > offset - length) {
                return 3;
            }
        }

        return 4;
    }

    /**
     * An offset within 1 pixel of the start gives page 0, and one within 1 pixel of the end gives
     * the last page. Otherwise it is the page under the view center, as in updateCurrentPage.
     */
    public final int findPageIndex(float x, float y) {
        boolean vertical = this.swipeVertical;
        float offset = vertical ? y : x;
        float length = (float) (vertical ? this.getHeight() : this.getWidth());

        if (offset > -1.0F) {
            return 0;
        }
        PdfFile pdfFile = this.pdfFile;
        float zoom = this.zoom;
        if (offset < -(pdfFile.documentLength * zoom) + length + 1.0F) {
            return pdfFile.pageCount - 1;
        }
        return pdfFile.getPageAtOffset(-(offset - length / 2.0F), zoom);
    }

    /**
     * Streams the loaded document's bytes through its file descriptor into the target path in
     * 4096-byte chunks. Returns null when there is no descriptor or when anything throws; the
     * error is reported to the crash reporter.
     */
    public final File exportDocument(String path) {
        PdfDocument document = this.pdfFile.pdfDocument;
        String absolutePath = new File(path).getAbsolutePath();
        try {
            ParcelFileDescriptor descriptor = document.descriptor;
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
                 FileOutputStream fileOutputStream = new FileOutputStream(absolutePath)) {

                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            return new File(absolutePath);
        } catch (Exception exception) {
            CrashReporter.getInstance().recordException(exception);
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the whole source with a channel transfer. If opening the output fails the input is
     * closed and the error rethrown; a failed transfer closes both before rethrowing.
     */
    public static void copyFile(File source, File destination) throws IOException {
        FileChannel input = new FileInputStream(source).getChannel();
        FileChannel output;
        try {
            output = new FileOutputStream(destination).getChannel();
        } catch (Throwable e) {
            input.close();
            throw e;
        }

        try {
            input.transferTo(0L, input.size(), output);
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            throw e;
        }
        input.close();
        if (output != null) {
            output.close();
        }
    }

    /** The change tracker the document was loaded with. */
    public final Object getTracker() {
        return changesListener;
    }
}
