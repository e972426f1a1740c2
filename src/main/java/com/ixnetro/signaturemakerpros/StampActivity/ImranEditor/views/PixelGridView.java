/*
 * PixelGridView draws a translucent dashed grid overlay that ignores touches. The column and row
 * counts start as the display size divided by 100 px. Cell size is recomputed from the view's
 * current size whenever a count or the size changes. onDraw then draws each interior line twice,
 * first with the half-transparent fill paint and then with the white dashed stroke.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class PixelGridView extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public int numColumns;
    public int numRows;
    public int cellWidth;
    public int cellHeight;

    public PixelGridView(final Context c, final AttributeSet attrs) {
        super(c, attrs);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAlpha(128);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAlpha(128);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        final Resources res = c.getResources();
        final DisplayMetrics metrics = res.getDisplayMetrics();
        // For example, a 1080×2340 display gives 10 columns and 23 rows. The view has no width yet
        // at this point, so the cell sizes stay 0 until onSizeChanged runs.
        setNumColumns(metrics.widthPixels / 100);
        setNumRows(metrics.heightPixels / 100);
    }

    public final void updateCellSize() {
        // Guards the division below against zero. A count under 1 leaves the previous cell sizes
        // and skips the redraw.
        if (numColumns < 1 || numRows < 1) {
            return;
        }
        // This is integer division: 1080 / 10 gives 108. Pixels that do not divide evenly stay
        // past the last line at the right or bottom edge.
        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;
        this.invalidate();
    }


    public int getNumColumns() {
        return numColumns;
    }

    public int getNumRows() {
        return numRows;
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (numColumns == 0 || numRows == 0) {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        // The loops start at 1 and stop before the count, so the outer border is never drawn; 10
        // columns give 9 vertical lines.
        for (int i = 1; i < numColumns; i++) {
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, height, fillPaint);
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, height, strokePaint);
        }
        for (int i = 1; i < numRows; i++) {
            canvas.drawLine(0, i * cellHeight, width, i * cellHeight, fillPaint);
            canvas.drawLine(0, i * cellHeight, width, i * cellHeight, strokePaint);
        }
    }



    @Override
    public final void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The cell size is recomputed after super stores the new size, so getWidth and getHeight
        // return w and h.
        updateCellSize();
    }

    public void setNumColumns(final int numColumns) {
        this.numColumns = numColumns;
        updateCellSize();
    }

    public void setNumRows(final int numRows) {
        this.numRows = numRows;
        updateCellSize();
    }


    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false lets every touch pass through to the views beneath the grid.
        return false;
    }
}
