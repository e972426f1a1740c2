/*
 * Works out, draws and stores text selections on a PDF page and turns them into markup
 * annotations. getTextRects reads the character boxes for a run of character indexes and joins
 * them into one rect per text line, using isLineBreak to find line changes and mergeRects to join
 * boxes. drawSelection maps those rects to screen coordinates and paints them. It then paints
 * either a magnifier lens or the two drag handles. addMarkup builds a PDF appearance stream and
 * quad points from the same rects, writes them to an annotation and records the change. Every
 * method reads the selection state in view.gestureController (page, selectionStart, selectionEnd),
 * and page text is cached in view.pageMap.
 */
package pdfview.selection;

import markup.MarkupRecord;

import pdf.annotate.PdfChangeTracker;
import pdf.annotate.PageMark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.SizeF;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import app.editor.EditorCallbacks;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public final class SelectionHighlighter {

    public final PDFView view;
    public final SharedPreferences preferences;
    /**
     * Null until drawSelection draws handles. After that it holds the centre of the end handle's
     * drawable box, in canvas coordinates.
     */
    public Point endHandle = null;
    /**
     * Area of the recorded page bitmap that the magnifier enlarges. It starts empty, and
     * drawSelection only reads it.
     */
    public RectF lensBounds = new RectF(0, 0, 0, 0);

    /**
     * One paint is shared by every rect in a drawSelection pass and by the lens overlay. Its color
     * is set only for the cases drawSelection checks; otherwise it keeps the color from the
     * previous pass.
     */
    public final Paint highlightPaint = new Paint();
    /**
     * Line rects from the most recent addMarkup call; null before the first call.
     */
    public ArrayList<PdfiumCore.RectangleF> selectedRects;
    /**
     * Side length of the square handle drawables, 40 px times zoom, refreshed each time the
     * handles are drawn.
     */
    public int handleSize = 0;
    /**
     * Null until handles are drawn, then the centre of the start handle's drawable box.
     */
    public Point startHandle = null;

    public SelectionHighlighter(PDFView view) {
        this.view = view;
        // The magnifier color choices in drawSelection are read from these default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
    }

    /**
     * Joins two boxes into one. The horizontal span is their union, or a's span alone when ignoreX
     * is set. The vertical span follows the line rule below or falls back to a plain union.
     */
    public static PdfiumCore.RectangleF mergeRects(PdfiumCore.RectangleF a, PdfiumCore.RectangleF b, boolean isLine, boolean ignoreX) {
        PdfiumCore.RectangleF rect = new PdfiumCore.RectangleF();
        if (!ignoreX) {
            rect.left = Math.min(b.left, a.left);
            rect.right = Math.max(a.right, b.right);
        }
        else {
            rect.left = a.left;
            rect.right = a.right;
        }
        // Height is top minus bottom, so in these rects top is the greater y value.
        float hA = a.top - a.bottom;
        float hB = b.top - b.bottom;
        // The line rule applies only if both heights are at least 1 and neither is under 0.45 of
        // the other. For example, heights 10 and 4 give 0.4, so the union branch is taken.
        if (isLine && !(hB < 1) && !(hA < 1) && !(hB / hA < 0.45) && !(hA / hB < 0.45)) {
            // The bottoms count as offset when their gap is over 0.6 of either height. For
            // example, a spans 100..110 and b spans 107..118: the gap of 7 over 10 is 0.7, so the
            // result spans 100..110.
            if (Math.abs(a.bottom - b.bottom) / hA > 0.6 || Math.abs(a.bottom - b.bottom) / hB > 0.6) {
                rect.bottom = Math.min(a.bottom, b.bottom);
                rect.top = Math.min(a.top, b.top);
            }
            else {
                // Bottoms close together give the overlap of the two spans. For a 100..110 and b
                // 101..112 the result is 101..110, which trims taller neighbours down to the
                // shared band.
                rect.top = Math.min(a.top, b.top);
                rect.bottom = Math.max(a.bottom, b.bottom);
            }
        }
        else {
            // Plain union. The same 100..110 and 101..112 give 100..112.
            rect.top = Math.max(a.top, b.top);
            rect.bottom = Math.min(a.bottom, b.bottom);
        }
        return rect;
    }

    /**
     * Checks isBelowLine in both orders, so the result does not depend on argument order.
     */
    public static boolean isLineBreak(PdfiumCore.RectangleF a, PdfiumCore.RectangleF b) {
        boolean isBelowSelected = isBelowLine(a, b);
        boolean isBelowFirst = isBelowLine(b, a);
        return isBelowSelected || isBelowFirst;
    }

    /**
     * True when rectF's bottom sits higher than rectF2's bottom by more than 0.6 of the taller
     * height, or lies above rectF2's top altogether.
     */
    public static boolean isBelowLine(PdfiumCore.RectangleF rectF, PdfiumCore.RectangleF rectF2) {
        float rectBottom = rectF.bottom;
        float rect2Bottom = rectF2.bottom;
        if (rectBottom > rect2Bottom) {
            // A box whose bottom is higher but whose top is lower lies inside the other's vertical
            // span. An example is 82..88 inside 80..90. It counts as the same line.
            if (rectF.top < rectF2.top) return false;
        }
        float verticalDistance = Math.abs(rectBottom - rect2Bottom);
        float rectHeight = rectF.top - rectF.bottom;
        float rect2Height = rectF2.top - rectF2.bottom;
        float distanceThreshold = 0.6f;
        float maxHeight = Math.max(rectHeight, rect2Height);
        // Example: rectF 100..110 and rectF2 80..90 give a gap of 20 over a max height of 10,
        // which is 2 > 0.6, so the result is true.
        return (verticalDistance / maxHeight > distanceThreshold && rectF.bottom > rectF2.bottom) || rectF.bottom > rectF2.top;
    }

    /**
     * Writes the selected range as quad points plus a stroked appearance on the annotation
     * addressed by firstChar. firstChar is passed as the handle to every annotation call here. r,
     * g and b are 0..255 channel values.
     */
    public void addMarkup(int page, int r, int g, int b, long firstChar, int type) {
        // PDF content operators: "gs" applies the named graphics state and "RG" sets the stroke
        // color from 0..1 components. For example, r = 255 becomes 1.0.
        String color = "/GS gs " + r / 255F + " " + g / 255F + " " + b / 255F + " RG";
        StringBuilder appearance = new StringBuilder(color);
        int startIndex = (int) view.gestureController.selectionStart;
        // The length is selectionEnd minus selectionStart. isEdit true makes mergeRects use the
        // line rule.
        ArrayList<PdfiumCore.RectangleF> rects = getTextRects(page, startIndex, (int) view.gestureController.selectionEnd - startIndex, true);
        selectedRects = rects;
        if (!rects.isEmpty()) {
            RectF rect = new RectF(rects.get(0).left, rects.get(0).top, rects.get(0).right, rects.get(0).bottom);
            // The quad point count is read once, before the loop. One branch is then taken for
            // every rect.
            int is_exist = view.pdfFile.pdfiumCore.getAnnotQuadPointsCount(firstChar);
            float lineWidth = 0;
            for (PdfiumCore.RectangleF rectOfRects:rects) {
                // Stroke width is 15% of the rect height with a floor of 0.7. A 12-unit line gives
                // 1.8, and a 4-unit line gives 0.6, raised to 0.7.
                lineWidth = Math.max(0.7f, 0.15f * (rectOfRects.top - rectOfRects.bottom));
                String line_width = String.format(Locale.US, "%.3f", lineWidth);
                // Grows the bounding rect, seeded from the first rect, so it ends as the union of
                // all line rects.
                rect = new RectF(Math.min(rectOfRects.left, rect.left), Math.max(rectOfRects.top, rect.top), Math.max(rectOfRects.right, rect.right), Math.min(rectOfRects.bottom, rect.bottom));
                // move point to (left, down center(top, bottom) m
                String strUnderLine = "";
                // Type 1 adds a move/line/stroke ("m", "l", "S") at the vertical middle of each
                // rect. Other types than 1 and 2 leave only the color prefix.
                if (type == 1) {
                    String midHeight = String.format(Locale.US, "%.3f", ((rectOfRects.top + rectOfRects.bottom) / 2));
                    strUnderLine = "\n" + lineWidth + " w " + String.format(Locale.US, "%.3f", rectOfRects.left) + " " + midHeight + " m " + String.format(Locale.US, "%.3f", rectOfRects.right) + " " + midHeight + " l S";
                }
                // Type 2 strokes one lineWidth below the rect's bottom.
                if (type == 2) {
                    String bottom = String.format(Locale.US, "%.3f", rectOfRects.bottom - lineWidth);
                    strUnderLine = "\n" + line_width + " w " + String.format(Locale.US, "%.3f", rectOfRects.left) + " " + bottom + " m " + String.format(Locale.US, "%.3f", rectOfRects.right) + " " + bottom + " l S";
                }
                appearance.append(strUnderLine);
                // With no existing quad points each rect is appended; otherwise setAnnotQuadPoints
                // is called for each rect instead.
                if (is_exist <= 0) { // if not exist, add it
                        view.pdfFile.pdfiumCore.appendAnnotQuadPoints(firstChar, rectOfRects.left, rectOfRects.top, rectOfRects.right, rectOfRects.bottom);
                }
                else { // if exists, append to previous rect
                        view.pdfFile.pdfiumCore.setAnnotQuadPoints(firstChar, rectOfRects.left, rectOfRects.top, rectOfRects.right, rectOfRects.bottom);
                }
            }

            if (type == 2) {
                // Lowers the bounding rect by twice the last lineWidth so it covers the stroke
                // drawn below the text.
                rect.bottom = rect.bottom - (lineWidth*2);
            }
            // A fresh random id names the annotation and is stored in the MarkupRecord, linking
            // the recorded change to it.
            String id = UUID.randomUUID().toString();

            view.pdfFile.setAnnotationName(firstChar, id);
            view.pdfFile.pdfiumCore.setAnnotColor(r, g, b, firstChar);
            view.pdfFile.setAnnotationRect(firstChar, rect.left, rect.top, rect.right, rect.bottom);

            view.pdfFile.pdfiumCore.setAp(firstChar, appearance.toString());

            // The page is reloaded and the tiles under rect are dropped only after name, color,
            // rect and appearance are set, so redrawing picks them up.
            view.pdfFile.reloadPage(page);
            view.removePageTiles(page, rect);
            view.canvasRecorder.refresh();
            // The record carries this highlighter, the page, the id and the type. It goes into the
            // PageMark passed to the change tracker together with the bounding rect.
            MarkupRecord record = new MarkupRecord();
            record.highlighter = this;
            record.page = page;
            record.annotationId = id;
            record.type = type;
            ((PdfChangeTracker) view.changesListener).recordChange(new PageMark(
                rect,
                record,
                new EditorCallbacks(24),
                page));
        }
    }


    /**
     * Caches the page's full text in view.pageMap on first request. An empty string stored while
     * pdfFile is null is returned on later calls too.
     */
    public String getPageText(int page) {
        if (!view.pageMap.containsKey(page)) {
            String text = "";
            if (view.pdfFile != null) {
                // Reads the page's character count first, then reads that many characters from
                // index 0.
                int count = (int) view.pdfFile.pdfiumCore.countTextChars(view.pdfFile.pdfDocument, page);
                text = view.pdfFile.pdfiumCore.getText(view.pdfFile.pdfDocument, page, 0, count);
            }
            view.pageMap.put(page, text);
        }
        return (String) view.pageMap.get(page);
    }

    public String getSelectedText() {
        String selectedText = "";
        // Any negative page or index means there is no selection, and an empty string is returned.
        if (view.gestureController.page < 0 || view.gestureController.selectionStart < 0 || view.gestureController.selectionEnd < 0) return selectedText;
        try {
            String pageText = getPageText(view.gestureController.page);
            // Slices the cached text as [selectionStart, selectionEnd).
            selectedText = pageText.substring((int) view.gestureController.selectionStart, (int) view.gestureController.selectionEnd);
        } catch (Exception e) {
            try {
                String pageText = getPageText(view.gestureController.page);
                // If the slice fails, for example because the end is past the text length, it
                // falls back to everything from selectionStart onward.
                selectedText = pageText.substring((int) view.gestureController.selectionStart);
            } catch (Exception ex) {
                // If selectionStart is also out of range, it asks pdfium directly for end minus
                // start characters.
                selectedText = view.pdfFile.pdfiumCore.getText(view.pdfFile.pdfDocument, view.gestureController.page, (int) view.gestureController.selectionStart, (int) view.gestureController.selectionEnd - (int) view.gestureController.selectionStart);
            }
        }
        return selectedText;
    }

    /**
     * Returns one rect per text line for characters start to start+len-1. Then it stretches the
     * vertical bounds of the first and last rect to match neighbouring characters on the same
     * line.
     */
    public ArrayList<PdfiumCore.RectangleF> getTextRects(int page, int start, int len, boolean isEdit) {
        ArrayList<PdfiumCore.RectangleF> rects = new ArrayList<>();
        float maxHeight = 0;
        try {
            for (int i = start; i < start + len; i++) {
                PdfiumCore.RectangleF rect = view.pdfFile.pdfiumCore.getCharRect(page, i, view.pdfFile.pdfDocument);
                if (rect == null) continue;
                float rectHeight = rect.top - rect.bottom;
                // Tracks the tallest character box seen, which is used below to give every line
                // the same height.
                float maxHeightclipped = Math.max(maxHeight, rectHeight);
                if (maxHeightclipped > maxHeight) {
                    maxHeight = maxHeightclipped;
                }
                // A character on the same line as the previous rect is merged into it; a line
                // change opens a new rect.
                if (!rects.isEmpty() && !isLineBreak(rects.get(rects.size() - 1), rect)) {
                    // merge with previous rect
                    PdfiumCore.RectangleF mergedRect = mergeRects(rects.get(rects.size() - 1), rect, isEdit, false);
                    rects.set(rects.size() - 1, mergedRect);
                } else {
                    // add new rect
                    rects.add(rect);
                }
            }

            // for each rect overwrite bottom with top-maxHeight
            for (int i = 0; i < rects.size(); i++) {
                // Every rect keeps its top, and its bottom becomes top minus the tallest height.
                // For example, a tallest height of 12 and a top of 700 give a bottom of 688.
                PdfiumCore.RectangleF rect = rects.get(i);
                rect.bottom = rect.top - maxHeight;
                rects.set(i, rect);
            }
        } catch (Exception e) {}
        // An exception in the loops above keeps the rects gathered so far. With no rects, no
        // extension is done.
        if (rects.isEmpty()) return rects;
        float topSelected = rects.get(0).top;
        float bottomSelected = rects.get(0).bottom;


        // -------------------------------------------
        // extending selected rects to merge with text
        int seed = start + len - 1;
        new ArrayList<>();
        // Scans forward from the last selected character to build lastRect.
        PdfiumCore.RectangleF lastRect = null;
        int idx = seed;
        // The first non-null box sets lastRect. On the next pass the following box is merged if it
        // is on the same line, and the loop then exits either way. lastRect therefore covers at
        // most two character boxes.
        while (true) {
            if (idx < getPageText(page).length()) {
                try {
                    PdfiumCore badRect = new PdfiumCore(view.getContext());
                    PdfiumCore.RectangleF rect = new PdfiumCore.RectangleF();
                    rect = view.pdfFile.pdfiumCore.getCharRect(page, idx, view.pdfFile.pdfDocument);
                    // Characters without a box are skipped.
                    if (rect == null) {
                        idx += 1;
                        continue;
                    }
                    PdfiumCore brgoodRect = new PdfiumCore(view.getContext());
                    PdfiumCore.RectangleF goodRect = new PdfiumCore.RectangleF();
                    goodRect.left = rect.left;
                    goodRect.top = rect.top;
                    goodRect.right = rect.right;
                    goodRect.bottom = rect.bottom;
                    if (lastRect != null && !isLineBreak(lastRect, rect)) {
                        lastRect = mergeRects(lastRect, rect, isEdit, false);
                        idx += 1;
                    }
                    if (lastRect == null) {
                        lastRect = goodRect;
                        idx += 1;
                    } else {
                        break;
                    }
                } catch (Exception e) {}
            } else {
                // Running past the page text with nothing found leaves a fresh RectangleF in
                // lastRect.
                if (lastRect == null) {
                    lastRect = new PdfiumCore.RectangleF();
                }
                break;
            }
        }
        // Mirror scan backwards from start+1 to build firstRect, reading at most two boxes.
        seed = start + 1;
        new ArrayList<>();
        PdfiumCore.RectangleF firstRect = null;
        idx = seed;
        while (true) {
            // Index 0 is never read. Reaching it with nothing found leaves a fresh RectangleF.
            if (idx > 0) {
                try {
                    PdfiumCore.RectangleF rect = new PdfiumCore.RectangleF();
                    rect = view.pdfFile.pdfiumCore.getCharRect(page, idx, view.pdfFile.pdfDocument);
                    if (rect == null) {
                        idx -= 1;
                        continue;
                    }
                    PdfiumCore.RectangleF goodRect = new PdfiumCore.RectangleF();
                    goodRect.left = rect.left;
                    goodRect.top = rect.top;
                    goodRect.right = rect.right;
                    goodRect.bottom = rect.bottom;
                    if (firstRect != null && !isLineBreak(rect, firstRect)) {
                        firstRect = mergeRects(rect, firstRect, isEdit, false);
                        idx -= 1;
                    }
                    if (firstRect == null) {
                        firstRect = goodRect;
                        idx -= 1;
                    } else {
                        break;
                    }
                } catch (Exception e) {}
            } else {
                if (firstRect == null) {
                    firstRect = new PdfiumCore.RectangleF();
                }
                break;
            }
        }


        // With ignoreX true only the vertical bounds change, so the first rect keeps its selected
        // width but takes the neighbour's band.
        boolean isSelectedRectBreak = isLineBreak(firstRect, rects.get(0));
        if (!isSelectedRectBreak) {
            rects.set(0, mergeRects(rects.get(0), firstRect, isEdit, true));
        }
        topSelected = rects.get(rects.size() - 1).top;
        bottomSelected = rects.get(rects.size() - 1).bottom;
        // The same vertical adjustment is applied to the last rect using lastRect.
        isSelectedRectBreak = isLineBreak(rects.get(rects.size() - 1), lastRect);
        if (!isSelectedRectBreak) {
            rects.set(rects.size() - 1, mergeRects(rects.get(rects.size() - 1), lastRect, isEdit, true));
        }
        return rects;
    }

    /**
     * Paints the current selection onto canvas. Then it draws either the magnifier lens or the two
     * drag handles, depending on isMagnifierShown.
     */
    public void drawSelection(Canvas canvas) {
        if (view.gestureController.page < 0 || view.gestureController.selectionStart < 0 || view.gestureController.selectionEnd < 0) return;
        String selectedText = getSelectedText();

        // Only strike-out and underline in mode 2 (annotate) use the line rule of mergeRects (see the ids
        // listed below).
        boolean isEdit = (view.getStateMode() == 2 && (view.getEditState() == 2131363106 || view.getEditState() == 2131364836));

        // The rects come back in page units and are converted to screen pixels below.
        ArrayList<PdfiumCore.RectangleF> rects = getTextRects(view.gestureController.page, (int) view.gestureController.selectionStart, (int) (view.gestureController.selectionEnd - (int) view.gestureController.selectionStart), isEdit);

        canvas.save();
        // Sum of the heights of the pages before the selected page
        int charPosition = 0;
        // Adds up the heights of the pages before the selected one. Each += truncates to int.
        for (int i = 0; i < view.gestureController.page; i++) {
            SizeF pageSize = view.pdfFile.getPageSize(i);
            charPosition += pageSize.height; // pages height
        }

        float pageHeight2 = 0;
        pageHeight2 = charPosition;
        // Page spacing is added only when earlier pages exist, one gap per earlier page.
        if (pageHeight2 > 0) {
            pageHeight2 += view.getSpacingPx() * view.gestureController.page;
        }
        // Offset in pixels at the current zoom, passed to convertRect below.
        int pageHeight = (int) (pageHeight2 * view.getZoom());
        Rect correctedRect = new Rect();

        Point handle1 = null;
        Point handle2 = null;
        ArrayList<RectF> oldLensRects = new ArrayList<>();
        // Arabic and Hebrew selections run right to left
        boolean isArabic = false;
        // One Arabic or Hebrew character is enough to treat the whole selection as right to left,
        // which flips handle sides and drawables.
        for (char ch : selectedText.toCharArray()) {
            if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.ARABIC
                    || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.HEBREW) {
                isArabic = true;
                break;
            }
        }
        for (PdfiumCore.RectangleF rect : rects) {
            float mxy = view.getPageRatio(view.currentPage);
            float pleftx = view.pdfFile.getPageSize(view.gestureController.page).height / mxy;
            // convertRect receives the rect itself, and the next lines read rect's fields again
            // when mapping.
            view.convertRect(rect, (int) view.currentYOffset + pageHeight, pleftx, view.getZoom() * mxy, false);
            int top_position = 0;
            int left_position = 0;
            SizeF pageSize = null;
            // In vertical swipe the primary page offset is the y offset; otherwise the primary and
            // secondary offsets swap axes.
            if (view.swipeVertical) {
                left_position = (int) view.pdfFile.getSecondaryPageOffset(view.getZoom(), view.gestureController.page);
                top_position = (int) view.pdfFile.getPageOffset(view.getZoom(), view.gestureController.page);
                pageSize = view.pdfFile.getScaledPageSize(view.getZoom(), view.gestureController.page);
            }
            else {
                top_position = (int) view.pdfFile.getSecondaryPageOffset(view.getZoom(), view.gestureController.page);
                left_position = (int) view.pdfFile.getPageOffset(view.getZoom(), view.gestureController.page);
                pageSize = view.pdfFile.getScaledPageSize(view.getZoom(), view.gestureController.page);
            }

            // Maps the rect through the page's device transform at its scaled size and current
            // scroll offset, giving canvas pixels.
            RectF mapped = view.pdfFile.mapRectToDevice(view.gestureController.page, left_position + (int) view.getCurrentXOffset(), top_position + (int) view.getCurrentYOffset(), (int) pageSize.width, (int) pageSize.height, new RectF(rect.left, rect.top, rect.right, rect.bottom));
            correctedRect = new Rect((int)mapped.left, (int)mapped.top, (int)mapped.right, (int)mapped.bottom);

            // Start handle sits at the leading edge of the first rect
            if (handle1 == null) {
                // Only the first rect sets the start handle: its left edge for left-to-right text,
                // its right edge for right-to-left.
                int handleX = isArabic ? correctedRect.right : correctedRect.left;
                handle1 = new Point(handleX, correctedRect.bottom);
            }



            // End handle sits at the trailing edge of the last rect
            int handleX = isArabic ? correctedRect.left : correctedRect.right;
            // Overwritten for every rect, so it ends at the trailing edge of the last line.
            handle2 = new Point(handleX, correctedRect.bottom);

            // While the magnifier is up, the color and band depend on the edit state.
            if (view.isMagnifierShown()) {
                // 2131363540 - Highlight Text
                // 2131364836 - Under line Text
                // 2131363106 - Strike Out Text
                if (view.getEditState() == 2131363540) {
                    int defaultColor = view.getContext().getResources().getColor(2131099906);
                    defaultColor = preferences.getInt(String.valueOf(2131363541), defaultColor);
                    if (defaultColor != Color.BLACK) {
                        // Taking 0x80000000 off an opaque color halves its alpha. For example,
                        // 0xFFFFEB3B becomes 0x7FFFEB3B.
                        defaultColor -= 0x80000000;
                    }
                    highlightPaint.setColor(defaultColor);
                }

                int lineWidth2 = (int) Math.max(correctedRect.left / rect.left * 0.7f, Math.abs(correctedRect.top - correctedRect.bottom) * 0.15f);
                // Line thickness in pixels, never below 3.
                lineWidth2 = Math.max(lineWidth2, 3);
                if (view.getEditState() == 2131364836) {
                    highlightPaint.setColor(preferences.getInt(String.valueOf(2131364837), view.getContext().getResources().getColor(2131099693)));
                    // Replaces the rect with a band one to two thicknesses below the text. For
                    // example, a bottom of 130 and thickness 4 give 134..138.
                    correctedRect.set(correctedRect.left, correctedRect.bottom + lineWidth2, correctedRect.right, correctedRect.bottom + (lineWidth2 * 2));
                }
                if (view.getEditState() == 2131363106) {
                    highlightPaint.setColor(preferences.getInt(String.valueOf(2131363107), view.getContext().getResources().getColor(2131100793)));
                    int correctedRectY = (correctedRect.bottom + correctedRect.top) / 2;
                    // A band centred on the line's middle. For example, top 100 and bottom 130
                    // with thickness 4 give 113..117, using integer halves.
                    correctedRect.set(correctedRect.left, correctedRectY - lineWidth2 / 2, correctedRect.right, correctedRectY + lineWidth2 / 2);
                }
                float f4 = correctedRect.left;
                float f5 = correctedRect.top;
                float f6 = correctedRect.right;
                float f7 = correctedRect.bottom;
                // Keeps the screen rects so the lens can paint them over the page snapshot.
                oldLensRects.add(new RectF(f4, f5, f6, f7));
            }
            else {
                // Outside the magnifier, every rect uses one fixed color resource.
                highlightPaint.setColor(view.getContext().getResources().getColor(2131100367));
            }
            // Draws the selected band or the full line rect.
            canvas.drawRect(correctedRect, highlightPaint);
        }
        if (view.isMagnifierShown()) {
            final float SCALE = 3.0f;
            CanvasRecorder contentView = view.canvasRecorder;
            RectF lensBounds = this.lensBounds;
            Paint paintHighlight = highlightPaint;
            // Magnification is 3 divided by zoom, but never below 1.3. At zoom 1 that gives 3, and
            // at zoom 4 it gives 1.3.
            float scale = (float) Math.max(SCALE / view.getZoom(), 1.3);
            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.FILL);

            // Define the text view's content box in text view coordinates
            int left = (int) lensBounds.left;
            int top = (int) (lensBounds.top);
            int right = left + (int) (lensBounds.width());
            int bottom = top + (int) (lensBounds.height());
            Rect src = new Rect(left, top, right, bottom);

            // Define lens region (where to draw inside the lens)
            int diff = 60;
            // Lens destination example: lensBounds (200,400,300,440) at scale 3 give a left of
            // 200-150 = 50, a top of 400-120-60 = 220 and a size of 300 x 120.
            int dst_left = (int) lensBounds.left - (int) (((int) (lensBounds.width() / 2)) * scale);
            int dst_top = (int) (lensBounds.top - ((int) lensBounds.height() * scale) - diff);
            // If the 60 px gap would push the lens above the canvas top, the gap is dropped.
            if (dst_top < 0) {
                dst_top = (int) (lensBounds.top - ((int) lensBounds.height() * scale));
            }
            int dst_right = dst_left + (int) (((int) lensBounds.width()) * scale);
            int dst_bottom = dst_top + (int) (((int) lensBounds.height()) * scale);
            Rect dst = new Rect(dst_left, dst_top, dst_right, dst_bottom);

            // Holds the recorder lock while reading snapshot and overlayBitmap. A null or recycled
            // snapshot skips the lens.
            synchronized (contentView.lock) {
                // Defensive checks
                if (contentView.snapshot != null && !contentView.snapshot.isRecycled()) {
                    float radius = 10;
                    // Create a temporary bitmap for scaling
                    Bitmap tempBmp = Bitmap.createBitmap((int) lensBounds.width(), (int) lensBounds.height(), Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(tempBmp);
                    Rect tempSrc = new Rect(0, 0, (int) lensBounds.width(), (int) lensBounds.height());
                    // Copy the page bitmap and draw the selection rects on it, then crop it to the src rect
                    Canvas drawCanvas = new Canvas(contentView.overlayBitmap);
                    // The overlay is repainted from the snapshot every frame, and the selection
                    // bands are painted on top.
                    drawCanvas.drawBitmap(contentView.snapshot, 0, 0, null);
                    for (RectF rectA: oldLensRects) {
                        drawCanvas.drawRect(rectA, paintHighlight);
                    }
                    // Copies the lensBounds area of the overlay into a bitmap of the same size.
                    tempCanvas.drawBitmap(contentView.overlayBitmap, src, tempSrc, paint);
                    // Scales that crop into dst, which enlarges it by the scale factor.
                    canvas.drawBitmap(tempBmp, tempSrc, dst, paint);
                    // The temporary bitmap is freed right away because a new one is created on
                    // every pass.
                    tempBmp.recycle();
                    float left_r = (float) dst.left;
                    float top_r = (float) dst.top;
                    float right_r = (float) dst.right;
                    float bottom_r = (float) dst.bottom;
                    RectF rect_r = new RectF(left_r, top_r, right_r, bottom_r);
                    contentView.borderPath.reset();
                    // Border outline with radius 10 on all four corners.
                    contentView.borderPath.addRoundRect(rect_r, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, Path.Direction.CW);
                    canvas.drawPath(contentView.borderPath, contentView.borderPaint);
                }
            }
        }

        // Handles are drawn only when a rect produced handle1 and the magnifier is hidden.
        if (handle1 != null && !view.isMagnifierShown()) {
            handleSize = (int) (40 * view.getZoom());
            int x, y;

            // START HANDLE
            x = isArabic ? handle1.x + handleSize : handle1.x;
            y = handle1.y;
            int x2 = isArabic ? handle1.x : handle1.x - handleSize;
            Drawable drawable = view.getResources().getDrawable(isArabic ? 2131231076 : 2131231074, null);
            // The start drawable hangs below the line end. For example, handle1 (100,200) at zoom
            // 1 gives size 40 and bounds (60,200,100,240), or (100,200,140,240) for right-to-left
            // text.
            drawable.setBounds(x2, y, x, y + handleSize);
            drawable.draw(canvas);
            x = isArabic ? handle2.x - handleSize : handle2.x;
            int x2b = isArabic ? handle2.x : handle2.x + handleSize;
            // The two drawables swap when isArabic.
            Drawable drawable2 = view.getResources().getDrawable(isArabic ? 2131231074 : 2131231076, null);
            drawable2.setBounds(x, handle2.y, x2b, handle2.y + handleSize);
            drawable2.draw(canvas);
            // Stores each drawn box's centre. For example, bounds (60,200,100,240) give a
            // startHandle of (80,220).
            int x_final = isArabic ? handle1.x + handleSize / 2 : handle1.x - handleSize / 2;
            startHandle = new Point(x_final, handle1.y + handleSize / 2);
            int x_b = isArabic ? handle2.x - handleSize / 2 : handle2.x + handleSize / 2;
            endHandle = new Point(x_b, handle2.y + handleSize / 2);
        }
        // Matches the save() at the start of the pass.
        canvas.restore();
    }

}
