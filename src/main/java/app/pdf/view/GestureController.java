/*
 * Routes every touch on the PDF view: onTouch is the entry point, and it also feeds the scale and
 * gesture detectors whose callbacks below handle scrolling, flinging, zooming, taps and long
 * presses. Before forwarding, onTouch handles dragging or resizing of the floating signature or
 * text overlay, freehand ink strokes that become free-draw annotations, and text selection with
 * its handles, which creates markup annotations. All paths share dragMode, selectionStart,
 * selectionEnd and page, plus the scroller's flinging flags. Order matters: onFling runs inside
 * the gesture detector's handling of ACTION_UP, so its flags are already set when onTouch later
 * decides whether to snap to a page.
 */
package app.pdf.view;

import app.editor.EditorCallbacks;
import app.callbacks.InkEraseUndo;
import app.comments.CommentList;
import app.drawing.InkState;
import app.handlers.ActionHandler;
import app.database.schema.DatabaseHolder;
import app.highlight.AddCommentClickListener;
import app.highlight.ConfirmCommentClickListener;
import app.highlight.CommentsDialog;
import app.highlight.ShowListener;
import app.highlight.TextInputDialog;
import model.LinkInfo;
import app.LinkHandler;
import app.pdf.scroll.PdfScrollHandle;
import app.pdf.scroll.ScrollHandle;
import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.CancelRemoveListener;
import app.pdf.toolbar.DismissRemoveListener;
import app.pdf.toolbar.TextOffset;
import app.pdf.toolbar.TextStylePanel;
import animation.ScrollerState;
import app.dispatch.TaskRunnable;
import ui.text.TextChangeWatcher;
import app.undo.HighlightUndo;
import app.util.Toasts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.UUID;

import pdf.annotate.ChangesListener;
import pdf.annotate.PageMark;
import pdf.annotate.PdfChangeTracker;
import pdfview.selection.InkSelection;
import pdfview.selection.MarkupUndo;
import pdfview.selection.SelectionHighlighter;
import android.view.WindowManager;

/**
 * One object serves as both detector listeners and the view's touch listener, so it sees raw
 * events first and the detectors' callbacks afterwards. The two detectors it holds get events only
 * from onTouch.
 */
public final class GestureController implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    /**
     * Character index where the text selection ends on page; onTouch keeps it at or above
     * selectionStart, equal values mean nothing is selected, and -1 marks a cleared selection.
     */
    public long selectionEnd;
    /**
     * Selection drag state: 1 moves the start handle, 2 moves the end handle, and 3 means no
     * handle is held, which is the only value that lets onScroll pan; onTouch resets it to 3 on
     * every ACTION_UP.
     */
    public int dragMode;
    /**
     * Finger-to-handle offset captured on ACTION_DOWN over a selection handle, so the handle does
     * not jump under the finger; cleared on ACTION_UP.
     */
    public Point dragOffset;
    /**
     * Fling and animation state; its flinging and pageFlinging flags set by onFling stop onTouch
     * from starting a page snap at the end of a scroll.
     */
    public ScrollerState scroller;
    public GestureDetector gestureDetector;
    public PDFView pdfView;
    public ScaleGestureDetector scaleDetector;
    /**
     * Set by onScroll during a pan and cleared on ACTION_UP, where it triggers re-rendering and
     * the page snap.
     */
    public boolean isScrolling;
    /**
     * True between onScaleBegin and onScaleEnd; onScroll skips updating the current page while it
     * is set.
     */
    public boolean isScaling;
    /**
     * When false, onTouch ignores every event and returns false, so neither detector sees
     * anything.
     */
    public boolean isTouchEnabled;
    /**
     * Page the character-index lookups for text selection use; set by a confirmed single tap and
     * set to -1 when a tap clears the selection.
     */
    public int page;
    /**
     * Character index where the selection starts on page; -1 once cleared, and never above
     * selectionEnd after onTouch's swaps.
     */
    public long selectionStart;

    /**
     * Converts a screen point to page coordinates: it picks the page under the y position, takes
     * that page's cross-axis and main-axis offsets and scaled size at the current zoom, and passes
     * them with the point shifted into document space to PDFium's device-to-page conversion.
     * Returns null when no document is loaded.
     */
    public final Point toPagePoint(float x, float y) {
        PDFView view = pdfView;
        PdfFile file = view.pdfFile;
        if (file == null) {
            return null;
        }
        file.getPageSize(page);
        view.getCurrentXOffset();
        view.getZoom();
        // The page is chosen from the y position alone, so the lookup follows a vertical page
        // layout.
        int pageIndex = view.pdfFile.getPageAtOffset(-view.getCurrentYOffset() + y, view.getZoom());
        view.getCurrentYOffset();
        view.getZoom();
        view.getZoom();
        int pageX = (int) file.getSecondaryPageOffset(view.getZoom(), pageIndex);
        int pageY = (int) file.getPageOffset(view.getZoom(), pageIndex);
        SizeF size = file.getScaledPageSize(view.getZoom(), pageIndex);
        int width = (int) size.width;
        int height = (int) size.height;
        // Removing the current scroll offsets turns a screen point into a point on the zoomed
        // document, the same space as the page offsets above.
        double deviceX = x - view.getCurrentXOffset();
        double deviceY = y - view.getCurrentYOffset();
        return file.pdfiumCore.deviceCoordsToPage(file.pdfDocument, file.findPageIndex(pageIndex), pageX, pageY, width, height, deviceX, deviceY);
    }

    /**
     * Hit test for a selection handle: true when the touch falls strictly inside a square of
     * half-side getSelectedPointerSize centred on the handle. With the handle at (100, 200) and
     * size 30, x must be in (70, 130) and y in (170, 230).
     */
    public final boolean isTouchingHandle(Point point, MotionEvent event) {
        int x = point.x;
        PDFView view = pdfView;
        if (x - view.getSelectedPointerSize() < event.getX()) {
            int x1 = point.x;
            if (view.getSelectedPointerSize() + x1 > event.getX() && point.y - view.getSelectedPointerSize() < event.getY()) {
                int y = point.y;
                if (view.getSelectedPointerSize() + y > event.getY()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Double tap zooms in stages around the tap point: below mid zoom it animates to mid zoom,
     * below max zoom to max zoom, otherwise back to min zoom around the view centre. It does
     * nothing and returns false while the signature overlay is shown or zoom is disabled.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        PDFView view = pdfView;
        if (!view.signatureOverlay.visible) {
            // A task is posted 200 ms later whether or not zooming is enabled.
            new Handler().postDelayed(new TaskRunnable(this, 13), 200L);
            if (view.zoomEnabled) {
                if (view.getZoom() < view.getMidZoom()) {
                    float x = event.getX();
                    float y = event.getY();
                    float midZoom = view.getMidZoom();
                    view.scrollerState.startZoomAnimation(x, y, view.zoom, midZoom);
                    return true;
                }
                if (view.getZoom() < view.getMaxZoom()) {
                    float x = event.getX();
                    float y = event.getY();
                    float maxZoom = view.getMaxZoom();
                    view.scrollerState.startZoomAnimation(x, y, view.zoom, maxZoom);
                    return true;
                }
                // Already at max zoom, so the third tap resets, centred on the view rather than
                // the touch point.
                float minZoom = view.minZoom;
                view.scrollerState.startZoomAnimation(view.getWidth() / 2, view.getHeight() / 2, view.zoom, minZoom);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    /**
     * Any touch stops a running fling at once so the content stays under the finger; returning
     * true lets onTouch report the down as handled and keep receiving the gesture.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        if (pdfView.signatureOverlay.visible) {
            return false;
        }
        ScrollerState state = scroller;
        // Clearing flinging too, not just stopping the scroller, keeps onTouch's page snap check
        // on ACTION_UP working on the new gesture.
        state.flinging = false;
        ((OverScroller) state.scroller).forceFinished(true);
        return true;
    }

    /**
     * With page fling on, a page taller or wider than the screen is flung freely inside that page,
     * otherwise a fast swipe along the scroll axis moves to the neighbouring page; without page
     * fling the whole document is flung. Returns false while the signature overlay shows or
     * swiping is disabled.
     */
    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        PDFView view = pdfView;
        if (!view.signatureOverlay.visible && view.swipeEnabled) {
            if (view.pageFling) {
                PdfFile file = view.pdfFile;
                int currentPage = view.currentPage;
                // Offsets are negative of page positions: pageStart is the offset at which the
                // current page starts, pageEnd the one at which it ends, both at the current zoom.
                float pageStart = -file.getPageOffset(view.zoom, currentPage);
                PdfFile file1 = view.pdfFile;
                int currentPage1 = view.currentPage;
                float pageEnd = pageStart - file1.getPageLength(view.zoom, currentPage1);
                boolean vertical = view.swipeVertical;
                float maxX = 0.0F;
                // A page larger than the screen is flung freely within its own bounds
                insidePage: {
                    // The page is bigger than the viewport only if its start lies before the
                    // current offset and its end lies beyond the far edge of the screen; otherwise
                    // control leaves the block for page-to-page snapping.
                    if (vertical) {
                        float yOffset = view.currentYOffset;
                        if (!(pageStart > yOffset) || !(pageEnd < yOffset - view.getHeight())) {
                            break insidePage;
                        }
                    } else {
                        float xOffset = view.currentXOffset;
                        if (!(pageStart > xOffset) || !(pageEnd < xOffset - view.getWidth())) {
                            break insidePage;
                        }
                    }
                    int startX = (int) view.getCurrentXOffset();
                    int startY = (int) view.getCurrentYOffset();
                    PdfFile file2 = view.pdfFile;
                    int page2 = view.getCurrentPage();
                    float maxY = -file2.getPageOffset(view.getZoom(), page2);
                    int page3 = view.getCurrentPage();
                    float pageBottom = maxY - file2.getPageLength(view.getZoom(), page3);
                    float minX;
                    float minY;
                    // Vertical: x may range over the widest page's extra width, and y stays
                    // between the page's start offset and its end offset plus the screen height,
                    // so the fling cannot leave the page.
                    if (view.swipeVertical) {
                        minX = -(file2.getMaxPageSize().width * view.zoom - view.getWidth());
                        minY = pageBottom + view.getHeight();
                    } else {
                        minX = pageBottom + view.getWidth();
                        minY = -(file2.getMaxPageSize().height * view.zoom - view.getHeight());
                        maxX = maxY;
                        maxY = 0.0F;
                    }
                    ScrollerState state = scroller;
                    state.stopAll();
                    state.flinging = true;
                    ((OverScroller) state.scroller).fling(startX, startY, (int) velocityX, (int) velocityY, (int) minX, (int) maxX, (int) minY, (int) maxY);
                    return true;
                }
                // Only a fling mostly along the scroll axis changes page; a mostly perpendicular
                // fling is consumed without moving.
                float absX = Math.abs(velocityX);
                float absY = Math.abs(velocityY);
                boolean vertical1 = view.swipeVertical;
                if (vertical1 ? absY > absX : absX > absY) {
                    int direction = -1;
                    // Positive velocity, fingers moving down or right, gives -1 and goes back a
                    // page; otherwise +1 goes forward. Flinging up from page 3 targets page 4.
                    if (vertical1 ? !(velocityY > 0.0F) : !(velocityX > 0.0F)) {
                        direction = 1;
                    }
                    float end;
                    float start;
                    if (vertical1) {
                        end = event1.getY();
                        start = event.getY();
                    } else {
                        end = event1.getX();
                        start = event.getX();
                    }
                    // delta is how far the finger travelled between the down event and this one
                    // along the scroll axis; both offsets are shifted by it times the zoom to find
                    // the page the gesture is focused on.
                    float delta = end - start;
                    int focusPage = view.findPageIndex(view.getCurrentXOffset() - view.getZoom() * delta,
                            view.getCurrentYOffset() - view.getZoom() * delta);
                    // The target is clamped to the document: flinging forward on the last page of
                    // 10 stays on index 9, flinging back on page 0 stays on 0.
                    int targetPage = Math.max(0, Math.min(view.getPageCount() - 1, focusPage + direction));
                    // The aligned offset for the target page and its fit mode becomes the
                    // animation end, negated into the view's offset convention.
                    float snapOffset = view.getAlignedOffset(targetPage, view.getPageFitMode(targetPage));
                    ScrollerState state = scroller;
                    float target = -snapOffset;
                    PDFView targetView = state.pdfView;
                    if (targetView.swipeVertical) {
                        state.scrollVertical(targetView.getCurrentYOffset(), target);
                    } else {
                        state.scrollHorizontal(targetView.getCurrentXOffset(), target);
                    }
                    // Marks a page animation so onTouch's ACTION_UP does not start a competing
                    // page snap.
                    state.pageFlinging = true;
                }
                return true;
            }
            // Free fling over the whole document. Vertical: y ranges from -(documentLength·zoom −
            // height) to 0, so with a 5000 px document at zoom 1 and a 1000 px view it stops at
            // -4000; horizontal uses the document length for x and the tallest page for y.
            int startX = (int) view.getCurrentXOffset();
            int startY = (int) view.getCurrentYOffset();
            PdfFile file = view.pdfFile;
            float minX;
            float length;
            int height;
            if (view.swipeVertical) {
                minX = -(file.getMaxPageSize().width * view.zoom - view.getWidth());
                float zoom = view.getZoom();
                length = file.documentLength * zoom;
                height = view.getHeight();
            } else {
                float zoom = view.getZoom();
                minX = -(file.documentLength * zoom - view.getWidth());
                length = file.getMaxPageSize().height * view.zoom;
                height = view.getHeight();
            }
            // Stopping other animations before flinging keeps only one motion driving the offsets;
            // flinging tells onTouch not to snap.
            ScrollerState state = scroller;
            state.stopAll();
            state.flinging = true;
            ((OverScroller) state.scroller).fling(startX, startY, (int) velocityX, (int) velocityY, (int) minX, 0, (int) -(length - height), 0);
            return true;
        }
        return false;
    }

    /**
     * Long press starts a text selection at the touch and opens the text menu, but only in state
     * mode 0 and when no selection handles are present (pointer size not positive).
     */
    @Override
    public final void onLongPress(MotionEvent event) {
        PDFView view = pdfView;
        if (view.getStateMode() == 0 && view.getSelectedPointerSize() <= 0) {
            PDFViewActivity activity = (PDFViewActivity) view.callbacks.longPressListener;
            if (activity != null && activity.pdfView.selectTextAt(event)) {
                TextUtils.isEmpty(activity.pdfView.getMarkedTextValue());
                activity.toggleTextMenu(true);
            }
        }
    }

    /**
     * Pinch zoom: the scale factor is reduced so the new zoom stays between min(1, minZoom) and
     * min(10, maxZoom), then applied about the gesture's focus point.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        PDFView view = pdfView;
        float wantedZoom = view.getZoom() * scaleFactor;
        // Example: at zoom 4 with factor 3 the wanted zoom 12 exceeds a max of 10, so the factor
        // becomes 10 / 4 = 2.5.
        float minZoom = Math.min(1.0F, view.getMinZoom());
        float maxZoom = Math.min(10.0F, view.getMaxZoom());
        if (wantedZoom < minZoom) {
            scaleFactor = minZoom / view.getZoom();
        } else if (wantedZoom > maxZoom) {
            scaleFactor = maxZoom / view.getZoom();
        }
        PointF focus = new PointF(detector.getFocusX(), detector.getFocusY());
        view.zoomWithCenter(view.zoom * scaleFactor, focus);
        return true;
    }

    /**
     * Records the zoom at the start of the pinch on the text editor overlay and marks scaling so
     * onScroll stops updating the current page.
     */
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        isScaling = true;
        TextEditorOverlay editor = pdfView.signatureOverlay.signatureInput;
        editor.lastZoom = editor.host.pdfView.getZoom();
        return true;
    }

    /**
     * After a pinch: drops renders made during the gesture, schedules the scroll handle to hide 1
     * s later if visible, and updates the overlay for the new zoom.
     */
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        PDFView view = pdfView;
        view.clearRenders();
        ScrollHandle scrollHandle = pdfView.getScrollHandle();
        if (scrollHandle != null) {
            PdfScrollHandle handle = (PdfScrollHandle) scrollHandle;
            if (handle.getVisibility() == View.VISIBLE) {
                handle.hideHandler.postDelayed(handle.hideRunnable, 1000L);
            }
        }
        // With an overlay or text editing active, mode 6 rescales the text editor, mode 7 needs
        // nothing, and any other mode refreshes the toolbar.
        if (view.signatureOverlay.visible || view.isEditingText()) {
            SignatureOverlay overlay = view.signatureOverlay;
            int mode = overlay.mode;
            if (mode == 6) {
                overlay.signatureInput.updateZoom();
            } else if (mode != 7) {
                view.activity.toolbarController.refresh();
            }
        }
        // Cleared last, so the refreshes above still see a scale in progress.
        isScaling = false;
    }

    /**
     * Pans only when no selection handle is being dragged (dragMode 3), and not at min zoom with
     * swiping disabled. Always returns true.
     */
    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        PDFView view = pdfView;
        if (dragMode == 3) {
            isScrolling = true;
            if (view.zoom != view.minZoom || view.swipeEnabled) {
                // The detector's distances are previous minus current position, so negating them
                // moves the content with the finger.
                float dx = -distanceX;
                float dy = -distanceY;
                view.moveTo(view.currentXOffset + dx, view.currentYOffset + dy, true);
            }
            // Current page updates only when not pinching; during a pinch zoomWithCenter moves the
            // view instead.
            if (!isScaling) {
                view.updateCurrentPage();
                return true;
            }
        }
        return true;
    }

    /**
     * In text editing, a press held long enough that starts a selection makes later moves drag the
     * end handle (dragMode 2).
     */
    @Override
    public final void onShowPress(MotionEvent event) {
        PDFView view = pdfView;
        if (view.isEditingText() && view.selectTextAt(event)) {
            dragMode = 2;
        }
    }

    /**
     * Confirmed single tap has three outcomes: place a pending signature or text box at the tap;
     * with no overlay shown, erase or open comments, follow links, or toggle UI; with an overlay
     * shown, close it unless the tap belongs to the overlay. Always returns true.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        PDFView view = pdfView;
        SignatureOverlay overlay = view.signatureOverlay;
        PDFView overlayView = overlay.pdfView;
        // pendingFlag means a signature or text box was chosen and waits for a position on the
        // page.
        if (overlay.pendingFlag) {
            // Place the pending signature or text at the tapped position
            float x = event.getX();
            float y = event.getY();
            SignatureOverlay target = overlayView.signatureOverlay;
            target.dragY = 0.0F;
            target.dragX = 0.0F;
            target.isDragging = false;
            target.resizeMode = false;
            PDFView targetView = target.pdfView;
            // Screen to unzoomed document coordinates: with x 500, x offset -200 and zoom 2, pageX
            // is (500 + 200) / 2 = 350.
            target.pageX = (int) ((x - targetView.getCurrentXOffset()) / targetView.getZoom());
            target.pageY = (int) ((y - targetView.getCurrentYOffset()) / targetView.getZoom());
            target.pageIndex = targetView.pdfFile.getPageAtOffset(-targetView.getCurrentYOffset() + y, targetView.getZoom());
            target.pagePoint = targetView.gestureController.toPagePoint(x, y);
            // Drag and resize state was reset above, so the overlay starts unmoved at the tap; its
            // path is rebuilt and kept inside the view before it is made visible.
            target.setMode(target.mode);
            target.refreshPath();
            target.keepInView();
            target.visible = true;
            if (target.mode == 6) {
                TextEditorOverlay editor = target.signatureInput;
                SignatureOverlay host = editor.host;
                // Text mode skips re-initialising when the editor changed less than 250 ms ago.
                if (System.currentTimeMillis() - editor.lastTime >= 250L) {
                    int color;
                    // The text colour comes from one of two preference keys depending on the
                    // toolbar's signColorMode.
                    if (AnnotationToolbar.signColorMode) {
                        color = PreferenceManager.getDefaultSharedPreferences(host.pdfView.getContext())
                                .getInt(String.valueOf(2131361996), -16777216);
                    } else {
                        color = PreferenceManager.getDefaultSharedPreferences(host.pdfView.getContext())
                                .getInt(String.valueOf(2131362015), -16777216);
                    }
                    Log.e("Color", "init: " + color);
                    // Text size unit 0 is pixels, so both fields start at the editor's base size;
                    // the shadow field is moved off to x -1000.
                    editor.editText.setTextSize(0, editor.baseTextSize);
                    editor.shadowEditText.setTextSize(0, editor.baseTextSize);
                    editor.editText.setTextColor(color);
                    editor.shadowEditText.setTextColor(color);
                    // The snapshot is taken while the field holds a single space, and the field is
                    // emptied only after the snapshot and refresh are started.
                    editor.editText.setText(" ");
                    editor.shadowEditText.setX(-1000.0F);
                    editor.shadowEditText.setY(0.0F);
                    editor.shadowEditText.setText("");
                    editor.lastZoom = host.pdfView.getZoom();
                    editor.captureSnapshot();
                    host.refresher.loadAsync();
                    editor.editText.setText("");
                    editor.setEditorVisible(true);
                    editor.editText.requestFocus();
                    PDFView hostView = host.pdfView;
                    // Focus plus the on-screen keyboard lets typing start immediately.
                    app.storage.AppFolders.showKeyboard(hostView.activity, hostView.signatureOverlay.signatureInput.editText);
                }
            } else {
                target.refresher.loadAsync();
            }
            targetView.invalidate();
            overlayView.activity.toolbarController.refresh();
            // Clearing the flag makes the next tap act normally rather than place another box.
            overlayView.signatureOverlay.pendingFlag = false;
            overlayView.toolPanel.enabled = true;
            PDFViewActivity activity = overlayView.activity;
            // Toolbar sections are switched in this order and refreshed last so the final refresh
            // sees the new layout.
            TextStylePanel.initialized = false;
            activity.toolbarController.hide(1);
            activity.toolbarController.show(3);
            activity.toolbarController.show(4);
            activity.toolbarController.refresh();
            return true;
        }
        if (!overlay.visible) {
            // Eraser state: a tap removes the ink stroke or text markup under it, checking
            // comments first, then ink, then markups.
            if (view.getEditState() == 2131362709 && view.getStateMode() == 2) {
                int pageAt = view.getPageUnderTouch(event);
                Point point = view.gestureController.toPagePoint(event.getX(), event.getY());
                // If the tap hits comments they are shown instead of erasing anything.
                CommentList comments = new CommentList(point, pageAt, view);
                if (!comments.items.isEmpty()) {
                    comments.showComments();
                    return true;
                }
                InkSelection ink = new InkSelection();
                ink.points = new ArrayList<>();
                ink.found = false;
                ink.pageIndex = pageAt;
                ink.pdfView = view;
                PdfFile file = view.pdfFile;
                // Every annotation handle taken in this loop is closed on every path: non-matching
                // types, missed strokes and the matched stroke.
                long annotCount = file.pdfiumCore.getAnnotCount(file.pdfDocument, pageAt);
                PdfiumCore core = file.pdfiumCore;
                for (int i = 0; i < annotCount; i++) {
                    long annot = file.getAnnotation(ink.pageIndex, i);
                    if (core.getAnnotType(annot) != 15) {
                        file.closeAnnotation(annot);
                    } else {
                        // Ink paths are stored as "x,y" pairs separated by ':' or ','
                        String path = core.getAnnotFreeDrawPath(annot);
                        ArrayList<Point> list = new ArrayList<>();
                        // Example: "10,20:30,40" splits into 10, 20, 30, 40 and gives points (10,
                        // 20) and (30, 40); empty pieces are skipped.
                        String[] parts = path.split("[:,]");
                        Integer pendingX = null;
                        for (String part : parts) {
                            if (!part.isEmpty()) {
                                // Values alternate x then y; a lone trailing x is never turned
                                // into a point.
                                if (pendingX == null) {
                                    pendingX = Integer.parseInt(part);
                                } else {
                                    int intValue = pendingX;
                                    int parsedY = Integer.parseInt(part);
                                    list.add(new Point(intValue, parsedY));
                                    pendingX = null;
                                }
                            }
                        }
                        ink.points = list;
                        int size = list.size();
                        // The first point seeds all four extremes, then each point widens the
                        // bounding box.
                        int index = 0;
                        int minY = 0;
                        int maxX = 0;
                        int maxY = 0;
                        boolean first = true;
                        int minX = 0;
                        while (index < size) {
                            Point pathPoint = list.get(index);
                            index++;
                            if (first) {
                                maxX = pathPoint.x;
                                maxY = pathPoint.y;
                                first = false;
                                minY = maxY;
                                minX = maxX;
                            }
                            minX = Math.min(pathPoint.x, minX);
                            maxX = Math.max(pathPoint.x, maxX);
                            maxY = Math.max(pathPoint.y, maxY);
                            minY = Math.min(pathPoint.y, minY);
                        }
                        // The box is grown by ink.strokeWidth as it stands before any match; the
                        // stroke's own width is read only after a hit.
                        int padding = ink.strokeWidth;
                        if ((ink.bounds = new RectF(minX - padding, minY - padding, maxX + padding, maxY + padding)).contains(point.x, point.y)) {
                            // The color is packed as ARGB
                            long color = core.getAnnotColor(annot);
                            long shifted = color / 256L;
                            long shifted2 = shifted / 256L;
                            ink.red = (int) (shifted2 % 256L);
                            ink.green = (int) shifted % 256;
                            ink.blue = (int) (color % 256L);
                            ink.alpha = (int) (shifted2 / 256L % 256L);
                            ink.strokeWidth = core.getAnnotFreeDrawWidth(annot);
                            // A stroke without a name gets a fresh UUID written back, because the
                            // removal below finds the annotation by this id.
                            if ((ink.id = core.getAnnotName(annot)).length() <= 0) {
                                String id = ink.id = UUID.randomUUID().toString();
                                view.pdfFile.setAnnotationName(annot, id);
                            }
                            file.closeAnnotation(annot);
                            ink.found = true;
                            break;
                        } else {
                            file.closeAnnotation(annot);
                        }
                    }
                }
                // The removed stroke is recorded with undo and redo actions so it can be restored;
                // cached tiles in its bounds are dropped and the page is reloaded so it
                // disappears.
                if (ink.found) {
                    RectF bounds = ink.bounds;
                    InkEraseUndo undo = new InkEraseUndo(ink, 22);
                    EditorCallbacks redo = new EditorCallbacks(24);
                    int inkPage = ink.pageIndex;
                    PageMark mark = new PageMark(bounds, undo, redo, inkPage);
                    PDFView inkView = ink.pdfView;
                    PdfFile inkFile = inkView.pdfFile;
                    inkFile.removeAnnotation(inkFile.findAnnotationIndex(inkPage, ink.id), inkPage);
                    inkView.removePageTiles(inkPage, bounds);
                    inkView.pdfFile.reloadPage(inkPage);
                    ((PdfChangeTracker) inkView.changesListener).recordChange(mark);
                    return true;
                }
                SelectionHighlighter selection = view.selectionHighlighter;
                PDFView selectionView = selection.view;
                PdfFile selectionFile = selectionView.pdfFile;
                // Markup search covers types 9 to 12, named mark, underline, squiggly and
                // strikeout in the switch below.
                long markupCount = selectionFile.pdfiumCore.getAnnotCount(selectionFile.pdfDocument, pageAt);
                for (int i = 0; i < markupCount; i++) {
                    long annot = selectionView.pdfFile.getAnnotation(pageAt, i);
                    int type = selectionView.pdfFile.pdfiumCore.getAnnotType(annot);
                    if (type >= 9 && type <= 12) {
                        RectF rect = selectionView.pdfFile.pdfiumCore.getAnnotRect(annot);
                        selectionView.pdfFile.getSecondaryPageOffset(selectionView.getZoom(), pageAt);
                        selectionView.pdfFile.getPageOffset(selectionView.getZoom(), pageAt);
                        selectionView.pdfFile.getScaledPageSize(selectionView.getZoom(), pageAt);
                        String contents = selectionView.pdfFile.pdfiumCore.getAnnotText(annot);
                        // The annotation text is kept only up to the last NUL character.
                        String text = contents.substring(0, contents.lastIndexOf(0));
                        String name = selectionView.pdfFile.pdfiumCore.getAnnotName(annot);
                        String typeName;
                        switch (type) {
                            case 9:
                                typeName = "mark";
                                break;
                            case 10:
                                typeName = "underline";
                                break;
                            case 11:
                                typeName = "squiggly";
                                break;
                            case 12:
                                typeName = "strikeout";
                                break;
                            default:
                                typeName = "";
                                break;
                        }
                        // The handle is closed before the hit test; on a hit the annotation is
                        // removed by its loop index i.
                        selectionView.pdfFile.closeAnnotation(annot);
                        float left = rect.left;
                        float bottom = rect.bottom;
                        float right = rect.right;
                        float top = rect.top;
                        if (new RectF(left, bottom, right, top).contains(point.x, point.y)) {
                            // The undo action carries type, page, text, name and type name so the
                            // markup can be recreated.
                            MarkupUndo undo = new MarkupUndo(selection, type, pageAt, text, name, typeName);
                            EditorCallbacks redo = new EditorCallbacks(24);
                            PageMark mark = new PageMark(rect, undo, redo, pageAt);
                            selectionView.pdfFile.removeAnnotation(i, pageAt);
                            selectionView.removePageTiles(pageAt, rect);
                            ((PdfChangeTracker) selectionView.changesListener).recordChange(mark);
                            return true;
                        }
                    } else {
                        selectionView.pdfFile.closeAnnotation(annot);
                    }
                }
            }
            // Normal tap handling: comments at the tapped page point first, then links; if neither
            // applies the tap listener runs, and the scroll handle is toggled.
            float x = event.getX();
            float y = event.getY();
            PdfFile file = view.pdfFile;
            handled: {
                noLink: {
                    if (file != null) {
                        // mappedX and mappedY are the tap on the zoomed document, the space the
                        // link rectangles are mapped into.
                        float mappedX = -view.getCurrentXOffset() + x;
                        float mappedY = -view.getCurrentYOffset() + y;
                        // The page is found along the scroll axis, so horizontal layouts use x.
                        int tappedPage = file.getPageAtOffset(view.swipeVertical ? mappedY : mappedX, view.getZoom());
                        SizeF pageSize = file.getScaledPageSize(view.getZoom(), tappedPage);
                        int pageX;
                        int pageY;
                        // In horizontal layout the main-axis offset is x and the cross-axis offset
                        // is y, hence the swap.
                        if (view.swipeVertical) {
                            pageX = (int) file.getSecondaryPageOffset(view.getZoom(), tappedPage);
                            pageY = (int) file.getPageOffset(view.getZoom(), tappedPage);
                        } else {
                            pageY = (int) file.getSecondaryPageOffset(view.getZoom(), tappedPage);
                            pageX = (int) file.getPageOffset(view.getZoom(), tappedPage);
                        }
                        // Stored for later character lookups in onTouch's selection drags.
                        this.page = tappedPage;
                        Point pagePoint = toPagePoint(x, y);
                        CommentList comments = new CommentList(pagePoint, tappedPage, view);
                        // Comments at the tap open a comments dialog and end the tap without
                        // checking links.
                        if (!comments.items.isEmpty()) {
                            PDFViewActivity commentActivity = (PDFViewActivity) view.callbacks.commentListener;
                            if (commentActivity != null) {
                                CommentsDialog dialog = new CommentsDialog(commentActivity, 2131558538);
                                dialog.formView = null;
                                dialog.authorInput = null;
                                dialog.textInput = null;
                                dialog.container = null;
                                dialog.editing = false;
                                dialog.comments = comments;
                                dialog.activity = commentActivity;
                                dialog.refreshList(commentActivity, comments);
                                commentActivity.commentsDialog = dialog;
                                if (comments.items.isEmpty()) {
                                    CommentsDialog current = commentActivity.commentsDialog;
                                    current.showEditor(new ConfirmCommentClickListener(new AddCommentClickListener(current, commentActivity, comments)), true, "", "");
                                }
                                commentActivity.commentsDialog.show();
                            }
                            break handled;
                        }
                        // The first link whose mapped rectangle contains the tap wins; if none
                        // does the loop leaves through noLink to the tap listener.
                        ArrayList links = file.pdfiumCore.getPageLinks(file.pdfDocument, file.findPageIndex(tappedPage));
                        int size = links.size();
                        int index = 0;
                        LinkInfo link;
                        RectF linkRect;
                        do {
                            if (index >= size) {
                                break noLink;
                            }
                            Object item = links.get(index);
                            index++;
                            link = (LinkInfo) item;
                            linkRect = file.mapRectToDevice(tappedPage, pageX, pageY, (int) pageSize.width, (int) pageSize.height, link.rect);
                            // Sorting orders left/right and top/bottom so contains works whichever
                            // way the page's y axis runs.
                            linkRect.sort();
                        } while (!linkRect.contains(mappedX, mappedY));
                        LinkHandler linkHandler = (LinkHandler) view.callbacks.linkHandler;
                        if (linkHandler != null) {
                            PDFView linkView = (PDFView) linkHandler.payload;
                            String uri = link.uri;
                            Integer destPage = link.destPageIndex;
                            // A link with a URI opens in an external activity, one without a URI
                            // but with a destination jumps inside the document.
                            if (uri != null && !uri.isEmpty()) {
                                // When the handler is not busy only a toast is shown instead of
                                // opening the URI.
                                if (!linkHandler.busy) {
                                    Toasts.show(2132018129, linkView.getContext());
                                } else {
                                    Uri parsed = Uri.parse(uri);
                                    Intent intent = new Intent("android.intent.action.VIEW", parsed);
                                    Context context = linkView.getContext();
                                    // The intent is started only if some activity can handle it,
                                    // which avoids ActivityNotFoundException.
                                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                                        context.startActivity(intent);
                                    }
                                }
                            } else if (destPage != null) {
                                linkView.jumpTo(destPage, false);
                            }
                        }
                        break handled;
                    }
                }
                // Reached when there is no document or no link or comment at the tap.
                PDFViewActivity tapActivity = (PDFViewActivity) view.callbacks.tapListener;
                if (tapActivity != null) {
                    PDFView activityView = tapActivity.pdfView;
                    GestureController controller = activityView.gestureController;
                    // An existing selection is cleared first; the tap does nothing else with the
                    // UI.
                    if (controller.selectionStart != controller.selectionEnd) {
                        // A tap clears the current text selection
                        SelectionHighlighter selection = activityView.selectionHighlighter;
                        GestureController selectionController = selection.view.gestureController;
                        selectionController.page = -1;
                        selectionController.selectionStart = -1L;
                        selectionController.selectionEnd = -1L;
                        selection.selectedRects = null;
                        selection.startHandle = null;
                        selection.endHandle = null;
                        selection.handleSize = 0;
                    } else {
                        // With the toolbar showing, a tap only adds a text note when the last
                        // clicked tool matches the constant below.
                        View barView = tapActivity.toolbarController.rootView;
                        if (barView != null && barView.getVisibility() != View.GONE && barView.getVisibility() != View.INVISIBLE) {
                            AnnotationToolbar toolbar = tapActivity.annotationToolbar;
                            float tapX = event.getX();
                            float tapY = event.getY();
                            View rootView = toolbar.rootView;
                            if (toolbar.lastClickedId == 2131361992) {
                                TextOffset offset = new TextOffset();
                                offset.offsetX = tapX;
                                offset.offsetY = tapY;
                                Context context = rootView.getContext();
                                float offsetX = offset.offsetX;
                                float offsetY = offset.offsetY;
                                Context dotContext = rootView.getContext();
                                ImageView textDot = new ImageView(dotContext);
                                // The marker is 28 dp square; at density 2.75 that is 77 px,
                                // placed at the tap x and one marker height below the tap y.
                                int dotSize = (int) (rootView.getContext().getResources().getDisplayMetrics().density * 28.0F);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                                params.leftMargin = (int) offsetX;
                                params.topMargin = (int) offsetY + dotSize;
                                textDot.setColorFilter(Color.parseColor("#2196F3"));
                                textDot.setImageResource(2131231299);
                                ((ViewGroup) rootView.getParent()).addView(textDot, params);
                                // The holder ties the toolbar, tap offset and marker together for
                                // the dialog's submit.
                                DatabaseHolder handler = new DatabaseHolder(toolbar, offset, textDot);
                                TextInputDialog dialog = new TextInputDialog(context);
                                dialog.mode = 0;
                                dialog.requestWindowFeature(1);
                                dialog.context = context;
                                dialog.setContentView(2131558525);
                                Window window = dialog.getWindow();
                                // Full width, wrap-content height, anchored to the bottom of the
                                // screen.
                                window.setLayout(-1, -2);
                                window.setGravity(80);
                                dialog.setOnShowListener(new ShowListener(dialog, 0));
                                // The submit button starts disabled; the text watcher on the input
                                // field controls it.
                                dialog.holder = handler;
                                (dialog.submitButton = (Button) dialog.findViewById(2131363921)).setOnClickListener(dialog);
                                dialog.submitButton.setEnabled(false);
                                (dialog.inputField = (EditText) dialog.findViewById(2131362381))
                                        .addTextChangedListener(new TextChangeWatcher(dialog, 7));
                                dialog.inputField.requestFocus();
                                ((InputMethodManager) dialog.inputField.getContext().getSystemService("input_method"))
                                        .showSoftInput(dialog.inputField, 1);
                                dialog.setCancelable(true);
                                // Dismiss and cancel listeners both receive the marker so it can
                                // be removed with the dialog.
                                dialog.setOnDismissListener(new DismissRemoveListener(toolbar, textDot));
                                dialog.setOnCancelListener(new CancelRemoveListener(toolbar, textDot));
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                dialog.getWindow().setSoftInputMode(5);
                                dialog.show();
                            }
                        } else if (tapActivity.textMenuShown) {
                            tapActivity.toggleTextMenu(false);
                        } else if (!tapActivity.fullScreen) {
                            tapActivity.toolbar.setVisibility(View.GONE);
                            tapActivity.hideSystemUi();
                            tapActivity.fab.hide();
                            tapActivity.fullScreen = true;
                        } else {
                            tapActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            tapActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                            tapActivity.toolbar.setVisibility(View.VISIBLE);
                            tapActivity.fab.show();
                            tapActivity.fullScreen = false;
                        }
                    }
                }
                // A one-page document always hides the scroll handle; otherwise, when the content
                // is not smaller than the view, the tap toggles it and a shown handle auto-hides
                // after 1 s.
                ScrollHandle scrollHandle = view.getScrollHandle();
                PdfFile loadedFile;
                if (scrollHandle != null && (loadedFile = view.pdfFile) != null && loadedFile.pageCount == 1) {
                    ((PdfScrollHandle) scrollHandle).setVisibility(View.INVISIBLE);
                } else if (scrollHandle != null && !view.isContentSmaller()) {
                    PdfScrollHandle handle = (PdfScrollHandle) scrollHandle;
                    if (handle.getVisibility() == View.VISIBLE) {
                        handle.setVisibility(View.INVISIBLE);
                    } else {
                        handle.setVisibility(View.VISIBLE);
                        handle.hideHandler.postDelayed(handle.hideRunnable, 1000L);
                    }
                }
            }
            // Called on every path through this branch, including after a comment or link was
            // handled.
            view.performClick();
        } else {
            // Taps on the overlay, on its handle, during a drag, or within 250 ms after onTouch's
            // ACTION_UP stamp are swallowed, so the tap that ends a drag or resize does not close
            // the overlay.
            if (overlay.isDragging || overlay.bounds.contains(event.getX(), event.getY()) || overlay.handleRect.contains(event.getX(), event.getY())
                    || System.currentTimeMillis() - overlay.lastUpdateTime <= 250L) {
                return true;
            }
            overlayView.activity.closeSignature();
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    /**
     * Handles the raw event in stages: overlay drag or resize, ink drawing, text selection and
     * markup, then both detectors, then ACTION_UP cleanup and selection handle dragging. Early
     * returns decide whether the detectors see the event at all.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PDFView pdf = pdfView;
        boolean enabled = this.isTouchEnabled;
        int pointIndex = 0;
        if (enabled) {
            SignatureOverlay overlay = pdf.signatureOverlay;
            RectF handleRect = overlay.handleRect;
            TextEditorOverlay editor = overlay.signatureInput;
            // Overlay handling runs only when it is visible and the touch is on it, on its handle,
            // or a drag is already running.
            if (overlay.visible && (overlay.isDragging || overlay.bounds.contains(event.getX(), event.getY()) || handleRect.contains(event.getX(), event.getY()))) {
                float x = event.getX();
                float y = event.getY();
                int action = event.getAction();
                // Action 0 is down, 1 up and 2 move; down resets the flags and falls through, so
                // the detectors also see the down.
                if (action == 0) {
                    overlay.touched = false;
                    overlay.isDragging = false;
                    overlay.resizeMode = false;
                } else if (action != 1) {
                    // Any other action, such as cancel, redraws and returns false without reaching
                    // the detectors.
                    if (action != 2) {
                        overlay.refreshPath();
                        pdf.invalidate();
                        return false;
                    }
                    // First move of a gesture decides between moving and resizing by whether it
                    // starts on the handle.
                    if (!overlay.isDragging) {
                        boolean wasResizing = overlay.resizeMode;
                        overlay.resizeMode = handleRect.contains(event.getX(), event.getY());
                        // A text box with only whitespace cannot be resized; otherwise the editor
                        // hides while the finger is over its field or when a resize starts, and
                        // shows again when resizing ends.
                        if (overlay.mode == 6) {
                            if (editor.editText.getText().toString().trim().isEmpty()) {
                                overlay.resizeMode = false;
                            } else {
                                Rect rect = new Rect();
                                editor.editText.getDrawingRect(rect);
                                if (rect.contains((int) event.getX(), (int) event.getY())) {
                                    editor.setEditorVisible(false);
                                }
                                if (!wasResizing && overlay.resizeMode) {
                                    editor.setEditorVisible(false);
                                }
                                if (wasResizing && !overlay.resizeMode) {
                                    editor.setEditorVisible(true);
                                }
                            }
                        }
                        // spareScale and unusedOffset store the start point; dragX and dragY are
                        // later measured from it.
                        overlay.dragX = 0.0F;
                        overlay.dragY = 0.0F;
                        overlay.spareScale = x;
                        overlay.unusedOffset = y;
                        overlay.isDragging = true;
                        overlay.refreshPath();
                        pdf.invalidate();
                        // Returning false here and below keeps overlay moves away from the
                        // detectors, so the page does not pan with the overlay.
                        return false;
                    }
                    if (!overlay.resizeMode) {
                        // Only the step since the last move is checked: starting at x 100 with
                        // dragX 30, a move to 150 tests 20 and then sets dragX to 50. Leaving the
                        // page ends the touch.
                        if (overlay.isInsidePage(x - overlay.spareScale - overlay.dragX, y - overlay.unusedOffset - overlay.dragY)) {
                            overlay.dragX = x - overlay.spareScale;
                            overlay.dragY = y - overlay.unusedOffset;
                        } else {
                            overlay.endTouch();
                        }
                        overlay.isDragging = true;
                        overlay.refreshPath();
                        pdf.invalidate();
                        return false;
                    }
                    // A resize also needs canFitAt for the new width; if either check fails the
                    // touch ends and the event falls through.
                    if (overlay.canFitAt(x - overlay.spareScale) && overlay.isInsidePage(x - overlay.spareScale - overlay.dragX, y - overlay.unusedOffset - overlay.dragY)) {
                        overlay.dragX = x - overlay.spareScale;
                        overlay.dragY = y - overlay.unusedOffset;
                        overlay.isDragging = true;
                        overlay.refreshPath();
                        pdf.invalidate();
                        return false;
                    }
                    overlay.endTouch();
                } else {
                    // Finger up: finishes the touch, shows the editor again in text mode, keeps
                    // the overlay on screen, and stamps the time that onSingleTapConfirmed checks.
                    overlay.endTouch();
                    if (overlay.mode == 6) {
                        editor.setEditorVisible(true);
                    }
                    overlay.touched = false;
                    overlay.isDragging = false;
                    overlay.resizeMode = false;
                    overlay.keepInView();
                    overlay.pdfView.invalidate();
                    overlay.lastUpdateTime = System.currentTimeMillis();
                }
            }
            // Ink drawing: down, move and up all return true before the detectors, so the page
            // neither pans nor reacts to taps while drawing.
            if (pdf.getStateMode() == 2 && pdf.getEditState() == 2131362866) {
                // On finger up the collected page-space points become a free-draw annotation with
                // an undo entry, and the stroke buffers are reset.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Finish the ink stroke and store it as a free-draw annotation
                    InkSelection ink = new InkSelection();
                    ink.points = new ArrayList<>();
                    ink.found = false;
                    InkState inkState = pdf.inkState;
                    ink.pageIndex = inkState.page;
                    ink.red = inkState.red;
                    ink.green = inkState.green;
                    ink.blue = inkState.blue;
                    ink.alpha = inkState.alpha;
                    ink.strokeWidth = inkState.strokeWidth;
                    ink.pdfView = pdf;
                    // Points were stored in page coordinates on down and move, unlike the path,
                    // which holds screen coordinates for drawing.
                    ArrayList points = (ArrayList) inkState.points;
                    ink.points = points;
                    StringBuilder builder = new StringBuilder();
                    int size = points.size();
                    // Mins start at Integer.MAX_VALUE and maxes at 1, so the max values are never
                    // below 1.
                    int minX = Integer.MAX_VALUE;
                    int minY = Integer.MAX_VALUE;
                    int maxY = 1;
                    int maxX = 1;
                    while (pointIndex < size) {
                        Object item = points.get(pointIndex);
                        pointIndex++;
                        Point point = (Point) item;
                        minX = Math.min(minX, point.x);
                        maxX = Math.max(maxX, point.x);
                        minY = Math.min(minY, point.y);
                        maxY = Math.max(maxY, point.y);
                        // Each point is written as "x,y," so (10, 20) and (30, 40) give
                        // "10,20,30,40,", the format the eraser splits on ':' or ','.
                        builder.append(point.x);
                        builder.append(",");
                        builder.append(point.y);
                        builder.append(",");
                    }
                    float left = minX;
                    float bottom = minY;
                    PdfFile file = pdf.pdfFile;
                    int inkPage = ink.pageIndex;
                    float width = ink.strokeWidth;
                    int red = ink.red;
                    int green = ink.green;
                    int blue = ink.blue;
                    int alpha = ink.alpha;
                    String path = builder.toString();
                    long annot = file.pdfiumCore.createFreeDraw(file.pdfDocument, inkPage, left, bottom, width, red, green, blue, alpha, path);
                    // top holds the larger y and bottom the smaller, the same order
                    // setAnnotationRect receives below.
                    RectF rect = new RectF(left, maxY, maxX, bottom);
                    PdfFile file1 = pdf.pdfFile;
                    float rectLeft = rect.left;
                    float padding = ink.strokeWidth;
                    // Padding by stroke width: points (100, 200) and (150, 260) with width 5 give
                    // left 95, top 265, right 155, bottom 195.
                    file1.setAnnotationRect(annot, rectLeft - padding, rect.top + padding, rect.right + padding, rect.bottom - padding);
                    // The UUID name lets the undo action and the eraser find this annotation
                    // again.
                    String id = UUID.randomUUID().toString();
                    pdf.pdfFile.setAnnotationName(annot, id);
                    ink.id = id;
                    pdf.pdfFile.closeAnnotation(annot);
                    pdf.pdfFile.reloadPage(ink.pageIndex);
                    ChangesListener tracker = pdf.changesListener;
                    ActionHandler undo = new ActionHandler(ink, pdf, id, 16, false);
                    EditorCallbacks redo = new EditorCallbacks(24);
                    int markPage = ink.pageIndex;
                    PageMark mark = new PageMark(rect, undo, redo, markPage);
                    ((PdfChangeTracker) tracker).recordChange(mark);
                    // Dropping cached tiles inside the rectangle makes the new stroke render on
                    // the page.
                    pdf.removePageTiles(ink.pageIndex, rect);
                    // New path and list objects start the next stroke empty.
                    pdf.inkState.path = new Path();
                    pdf.inkState.points = new ArrayList<>();
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A stroke starts with its first point in page space and the path's start in
                    // screen space.
                    pdf.inkState.begin(event);
                    ((ArrayList) pdf.inkState.points).add(toPagePoint(event.getX(), event.getY()));
                    ((Path) pdf.inkState.path).moveTo(event.getX(), event.getY());
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int inkPage = pdf.inkState.page;
                    PdfFile file = pdf.pdfFile;
                    float offset = -pdf.getCurrentYOffset();
                    // Moves over a page other than the stroke's starting page are ignored, so one
                    // stroke stays on one page.
                    if (inkPage != file.getPageAtOffset(event.getY() + offset, pdf.getZoom())) {
                        return true;
                    }
                    InkState state = pdf.inkState;
                    // A missing path, for example after an earlier up reset, is started again from
                    // this event.
                    if ((Path) state.path == null) {
                        state.begin(event);
                    }
                    ((Path) pdf.inkState.path).lineTo(event.getX(), event.getY());
                    ((ArrayList) pdf.inkState.points).add(toPagePoint(event.getX(), event.getY()));
                    pdf.invalidate();
                    return true;
                }
            }
            // Text editing: every event updates the magnifier bounds; up turns the selection into
            // a markup of the active kind, and move drags a selection end.
            if (pdf.isEditingText()) {
                // Radius is 180 / max(3/zoom, 1.3) wide and 85 / max(3/zoom, 1.3) high: at zoom 1
                // about 60 by 28, and from about zoom 2.31 upward it stays at about 138 by 65.
                float radiusX = (float) (180.0 / Math.max(3.0F / pdf.getZoom(), 1.3));
                float radiusY = (float) (85.0 / Math.max(3.0F / pdf.getZoom(), 1.3));
                SelectionHighlighter selection = pdf.selectionHighlighter;
                float left = event.getX() - radiusX;
                float top = event.getY() - radiusY;
                float right = event.getX() + radiusX;
                float bottom = event.getY() + radiusY;
                selection.lensBounds = new RectF(left, top, right, bottom);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int editState = pdf.getEditState();
                    // Three edit states create markups of types 12, 9 and 10, which the eraser
                    // names strikeout, mark and underline.
                    if (editState == 2131363106) {
                        int markPage = pdf.getPageUnderTouch(event);
                        PdfFile file = pdf.pdfFile;
                        long annot = file.pdfiumCore.createComment(markPage, 12, file.pdfDocument);
                        int color = PreferenceManager.getDefaultSharedPreferences(pdf.getContext())
                                .getInt("in_line_container", pdf.getContext().getResources().getColor(2131100793));
                        // The stored colour is split into 8-bit channels: 0xFF336699 gives red 51,
                        // green 102, blue 153.
                        pdf.selectionHighlighter.addMarkup(markPage, color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff, annot, 1);
                    } else if (editState == 2131363540) {
                        int markPage = pdf.getPageUnderTouch(event);
                        PdfFile file = pdf.pdfFile;
                        long annot = file.pdfiumCore.createComment(markPage, 9, file.pdfDocument);
                        int color = PreferenceManager.getDefaultSharedPreferences(pdf.getContext())
                                .getInt(String.valueOf(2131363541), pdf.getContext().getResources().getColor(2131099906));
                        SelectionHighlighter highlight = pdf.selectionHighlighter;
                        int green = color >> 8 & 0xff;
                        int blue = color & 0xff;
                        PDFView highlightView = highlight.view;
                        GestureController controller = highlightView.gestureController;
                        int start = (int) controller.selectionStart;
                        int red = color >> 16 & 0xff;
                        // The selected range from selectionStart with length end minus start is
                        // fetched as character rectangles; nothing more happens when it is empty.
                        if (!(highlight.selectedRects = highlight.getTextRects(markPage, start, (int) controller.selectionEnd - start, false)).isEmpty()) {
                            float firstLeft = ((PdfiumCore.RectangleF) highlight.selectedRects.get(0)).left;
                            float firstTop = ((PdfiumCore.RectangleF) highlight.selectedRects.get(0)).top;
                            float firstRight = ((PdfiumCore.RectangleF) highlight.selectedRects.get(0)).right;
                            float firstBottom = ((PdfiumCore.RectangleF) highlight.selectedRects.get(0)).bottom;
                            RectF bounds = new RectF(firstLeft, firstTop, firstRight, firstBottom);
                            // The first rectangle gives the initial annotation rect and bounds;
                            // the loop widens bounds to cover every rectangle.
                            highlightView.pdfFile.setAnnotationRect(annot, bounds.left, bounds.top, bounds.right, bounds.bottom);
                            int quadCount = highlightView.pdfFile.pdfiumCore.getAnnotQuadPointsCount(annot);
                            ArrayList rects = highlight.selectedRects;
                            int size = rects.size();
                            int index = 0;
                            while (index < size) {
                                Object item = rects.get(index);
                                index++;
                                PdfiumCore.RectangleF charRect = (PdfiumCore.RectangleF) item;
                                float minLeft = Math.min(charRect.left, bounds.left);
                                float maxTop = Math.max(charRect.top, bounds.top);
                                float maxRight = Math.max(charRect.right, bounds.right);
                                float minBottom = Math.min(charRect.bottom, bounds.bottom);
                                // Top keeps the larger value and bottom the smaller, matching the
                                // rectangles' order.
                                bounds = new RectF(minLeft, maxTop, maxRight, minBottom);
                                // quadCount is read once before the loop, so when the annotation
                                // starts without quad points every rectangle is appended as a new
                                // quad.
                                if (quadCount <= 0) {
                                    PdfFile quadFile = highlightView.pdfFile;
                                    float quadLeft = charRect.left;
                                    float quadTop = charRect.top;
                                    float quadRight = charRect.right;
                                    float quadBottom = charRect.bottom;
                                    quadFile.pdfiumCore.appendAnnotQuadPoints(annot, quadLeft, quadTop, quadRight, quadBottom);
                                } else {
                                    PdfFile quadFile = highlightView.pdfFile;
                                    float quadLeft = charRect.left;
                                    float quadTop = charRect.top;
                                    float quadRight = charRect.right;
                                    float quadBottom = charRect.bottom;
                                    quadFile.pdfiumCore.setAnnotQuadPoints(annot, quadLeft, quadTop, quadRight, quadBottom);
                                }
                            }
                            // After naming, colouring and setting the final rect, the page is
                            // reloaded and tiles in the bounds dropped so the markup shows at
                            // once.
                            String id = UUID.randomUUID().toString();
                            highlightView.pdfFile.setAnnotationName(annot, id);
                            highlightView.pdfFile.pdfiumCore.setAnnotColor(red, green, blue, annot);
                            highlightView.pdfFile.setAnnotationRect(annot, bounds.left, bounds.top, bounds.right, bounds.bottom);
                            highlightView.pdfFile.reloadPage(markPage);
                            highlightView.removePageTiles(markPage, bounds);
                            highlightView.activity.toolbarController.refresh();
                            ChangesListener tracker = highlightView.changesListener;
                            // The undo entry finds the highlight by its generated id.
                            HighlightUndo undo = new HighlightUndo(highlight, markPage, id);
                            EditorCallbacks redo = new EditorCallbacks(24);
                            PageMark mark = new PageMark(bounds, undo, redo, markPage);
                            ((PdfChangeTracker) tracker).recordChange(mark);
                        }
                    } else if (editState == 2131364836) {
                        int markPage = pdf.getPageUnderTouch(event);
                        PdfFile file = pdf.pdfFile;
                        long annot = file.pdfiumCore.createComment(markPage, 10, file.pdfDocument);
                        int color = PreferenceManager.getDefaultSharedPreferences(pdf.getContext())
                                .getInt("under_line_container", pdf.getContext().getResources().getColor(2131099693));
                        pdf.selectionHighlighter.addMarkup(markPage, color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff, annot, 2);
                    }
                    // Any finger up in text editing clears the selection and returns to no handle
                    // dragging, whether or not a markup was made.
                    dragMode = 3;
                    pdf.clearSelection();
                    pdf.invalidate();
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Point point = toPagePoint(event.getX(), event.getY());
                    point.set(point.x, point.y);
                    int mode = dragMode;
                    // Dragging the start: off-text positions (-1) return false, and positions
                    // equal to either end are ignored. Start 10, end 20 and a finger at 25 become
                    // start 20, end 25 with the end now dragged.
                    if (mode == 1) {
                        long charIndex = pdf.getCharIndexAt(this.page, point.x, point.y);
                        if (charIndex == -1L) {
                            return false;
                        }
                        if (charIndex != this.selectionStart) {
                            long end = selectionEnd;
                            if (charIndex != end) {
                                this.selectionStart = charIndex;
                                // Dragging the start handle past the end swaps the handles
                                if (charIndex > end) {
                                    selectionEnd = charIndex;
                                    this.selectionStart = end;
                                    dragMode = 2;
                                }
                                pdf.invalidate();
                            }
                        }
                    } else if (mode == 2) {
                        // Dragging the end past the page's text: with a page text of length 100
                        // and end at 98 or more, and the finger not at or below the end
                        // character's bottom while at or left of its left edge, the end snaps to
                        // 99.
                        long charIndex = pdf.getCharIndexAt(this.page, point.x, point.y);
                        if (charIndex == -1L) {
                            PdfFile file = pdf.pdfFile;
                            int selectionPage = this.page;
                            int endIndex = (int) selectionEnd;
                            PdfiumCore.RectangleF charRect = file.pdfiumCore.getCharRect(selectionPage, endIndex, file.pdfDocument);
                            int textPage = this.page;
                            int length = pdf.selectionHighlighter.getPageText(textPage).length();
                            if (selectionEnd + 2L < length || charRect.bottom <= point.y && charRect.left >= point.x) {
                                return false;
                            }
                            charIndex = length - 1;
                        }
                        // Moving the end before the start swaps them and switches to dragging the
                        // start.
                        if (charIndex != selectionEnd) {
                            long start = this.selectionStart;
                            if (charIndex != start) {
                                selectionEnd = charIndex;
                                // Dragging the end handle before the start swaps the handles
                                if (start > charIndex) {
                                    selectionEnd = start;
                                    this.selectionStart = charIndex;
                                    dragMode = 1;
                                }
                                pdf.invalidate();
                            }
                        }
                    }
                }
            }
            // The scale detector is called first and stored, so it always sees the event even when
            // the gesture detector returns true.
            boolean scaleHandled = this.scaleDetector.onTouchEvent(event);
            boolean handled;
            if (!gestureDetector.onTouchEvent(event) && !scaleHandled) {
                handled = false;
            } else {
                handled = true;
            }
            // On finger up any handle drag ends; onFling has already run inside the gesture
            // detector, so its flags are current for the snap check below.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dragMode = 3;
                dragOffset = null;
                // At the end of a pan: re-render, schedule the scroll handle hide, refresh the
                // toolbar except in modes 6 and 7, and snap to a page unless a fling or page
                // animation is running.
                if (this.isScrolling) {
                    this.isScrolling = false;
                    pdf.clearRenders();
                    SignatureOverlay scrollOverlay = pdf.signatureOverlay;
                    ScrollHandle scrollHandle = pdfView.getScrollHandle();
                    if (scrollHandle != null) {
                        PdfScrollHandle handle = (PdfScrollHandle) scrollHandle;
                        if (handle.getVisibility() == View.VISIBLE) {
                            handle.hideHandler.postDelayed(handle.hideRunnable, 1000L);
                        }
                    }
                    if (scrollOverlay.visible || pdf.isEditingText()) {
                        int mode = scrollOverlay.mode;
                        if (mode != 6 && mode != 7) {
                            pdf.activity.toolbarController.refresh();
                        }
                    }
                    ScrollerState state = scroller;
                    if (!state.flinging && !state.pageFlinging) {
                        pdf.performPageSnap();
                    }
                }
            }
            // Selection handles exist: down picks which handle is held, and move drags it without
            // swapping handles.
            if (pdf.getStartSelectPoint() != null && pdf.getEndSelectPoint() != null) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The start handle is tested first, so with overlapping handles the start
                    // wins.
                    if (isTouchingHandle(pdf.getStartSelectPoint(), event)) {
                        dragMode = 1;
                        // For the start handle: size 40, handle (100, 200) and touch (110, 215)
                        // give offset (100 − 110 + 20, 215 − 200 + 20) = (10, 35).
                        int dx = pdf.getStartSelectPoint().x - (int) event.getX();
                        int offsetX = pdf.getSelectedPointerSize() / 2 + dx;
                        int dy = (int) event.getY() - pdf.getStartSelectPoint().y;
                        int offsetY = pdf.getSelectedPointerSize() / 2 + dy;
                        dragOffset = new Point(offsetX, offsetY);
                    } else if (isTouchingHandle(pdf.getEndSelectPoint(), event)) {
                        dragMode = 2;
                        int touchX = (int) event.getX();
                        int offsetX = pdf.getSelectedPointerSize() / 2 + touchX - pdf.getEndSelectPoint().x;
                        int dy = (int) event.getY() - pdf.getEndSelectPoint().y;
                        int offsetY = pdf.getSelectedPointerSize() / 2 + dy;
                        dragOffset = new Point(offsetX, offsetY);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE && dragMode != 3 && dragOffset != null) {
                    // The lookup point is the finger shifted by the offset: x plus offset for the
                    // start handle, x minus offset for the end handle, and y minus offset for
                    // both.
                    Point point = toPagePoint(event.getX() + (dragMode == 1 ? dragOffset.x : -dragOffset.x), event.getY() - dragOffset.y);
                    point.set(point.x, point.y);
                    int mode = dragMode;
                    if (mode == 1) {
                        long charIndex = pdf.getCharIndexAt(this.page, point.x, point.y);
                        // The start moves only to a valid index different from both ends; crossing
                        // past the end is ignored and returns true without change.
                        if (charIndex != -1L && charIndex != this.selectionStart) {
                            long end = selectionEnd;
                            if (charIndex != end) {
                                if (charIndex > end) {
                                    return true;
                                }
                                this.selectionStart = charIndex;
                                pdf.invalidate();
                                return handled;
                            }
                        }
                    } else if (mode == 2) {
                        // Off-text end positions snap to the last character only when the end is
                        // within 2 of the page text length and the finger is above the end
                        // character's bottom, or right of its left edge and less than 5 below its
                        // bottom.
                        long charIndex = pdf.getCharIndexAt(this.page, point.x, point.y);
                        if (charIndex == -1L) {
                            PdfFile file = pdf.pdfFile;
                            int selectionPage = this.page;
                            int endIndex = (int) selectionEnd;
                            PdfiumCore.RectangleF charRect = file.pdfiumCore.getCharRect(selectionPage, endIndex, file.pdfDocument);
                            int textPage = this.page;
                            int length = pdf.selectionHighlighter.getPageText(textPage).length();
                            if (selectionEnd + 2L < length) {
                                return handled;
                            }
                            float bottom = charRect.bottom;
                            float touchY = point.y;
                            if (bottom <= touchY && (charRect.left >= point.x || bottom + 5.0F <= touchY)) {
                                return handled;
                            }
                            charIndex = length - 1;
                        }
                        if (charIndex != selectionEnd) {
                            long start = this.selectionStart;
                            if (charIndex != start) {
                                // Moving the end before the start is ignored, so handles never
                                // swap in this mode.
                                if (start > charIndex) {
                                    return true;
                                }
                                selectionEnd = charIndex;
                                pdf.invalidate();
                            }
                        }
                    }
                }
            }
            // Reports whether either detector consumed the event.
            return handled;
        }
        return false;
    }
}
