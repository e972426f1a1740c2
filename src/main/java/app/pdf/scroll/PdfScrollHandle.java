/*
 * Draws a draggable handle over a PDFView that marks the reading position and scrolls the document
 * when dragged. setupLayout must run first: it sizes and aligns the handle for the swipe
 * direction, adds it to the view and stores the view. Before that, setScroll only shows the handle
 * and touches go to the superclass. Both setScroll and touch moves pass through setPosition, which
 * clamps the handle and recomputes scrollPosition. Releasing snaps to a page and posts
 * hideRunnable one second later.
 */
package app.pdf.scroll;

import app.dispatch.TaskRunnable;

import animation.ScrollerState;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public final class PdfScrollHandle extends RelativeLayout implements ScrollHandle {
    public final TextView textView;

    public final Context context;
    public PDFView pdfView;
    /** The view the handle is added to (the PDFView), set by setupLayout. */
    public ViewGroup parentLayout;

    /**
     * Distance from the finger to the handle's top or left edge at touch down, so the grip point
     * stays under the finger instead of the edge jumping to it.
     */
    public float dragOffset;

    /**
     * The handle offset, rescaled from the view's length to the handle's own length. onTouchEvent
     * divides it by the handle length to get the fraction passed to moveToOffset.
     */
    public float scrollPosition = 0f;

    public final Handler hideHandler = new Handler();

    public final TaskRunnable hideRunnable = new TaskRunnable(this, 23);

    public PdfScrollHandle(Context context) {
        super(context);
        this.context = context;
        this.textView = new TextView(context);

        // Hidden until the first setScroll; the black text colour set next is replaced by a colour
        // resource in setupLayout.
        this.setVisibility(INVISIBLE);

        this.setTextColor(Color.BLACK);
        this.setTextSize(16);
    }

    public void setScroll(float position) {
        if (this.getVisibility() == View.VISIBLE) {
            hideHandler.removeCallbacks(hideRunnable);
        } else {
            this.setVisibility(VISIBLE);
        }
        if (this.pdfView != null) {
            // Turns the fraction into pixels along the swipe axis: 0.3 of a 1000 px tall view
            // gives 300.
            setPosition((this.pdfView.swipeVertical ? this.pdfView.getHeight() : this.pdfView.getWidth()) * position);
        }
    }

    private void setPosition(float pos) {
        // A NaN or infinite position leaves the handle and scrollPosition unchanged.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }

        float pdfViewSize;
        if (pdfView.swipeVertical) {
            pdfViewSize = pdfView.getHeight();
        } else {
            pdfViewSize = pdfView.getWidth();
        }

        // onTouchEvent adds scrollPosition before calling, so this subtraction leaves just rawY −
        // dragOffset (or the X equivalent).
        pos -= scrollPosition;

        // Keeps the handle between 0 and the view size minus the same b_2.j(85, ...) value used
        // for the handle's 85 side in setupLayout.
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - dp(85)) {
            pos = pdfViewSize - dp(85);
        }

        if (this.pdfView.swipeVertical) {
            this.setY(pos);
        } else {
            this.setX(pos);
        }

        float current;
        float scrollHandleSize;
        float pdfSize;
        if (this.pdfView.swipeVertical) {
            current = getY();
            scrollHandleSize = getHeight();
            pdfSize = pdfView.getHeight();
        } else {
            current = getX();
            scrollHandleSize = getWidth();
            pdfSize = pdfView.getWidth();
        }
        // For example, with an old scrollPosition of 0, moving the handle to 500 in a 1000 px view
        // with an 85 px handle gives 500 / 1000 × 85 = 42.5. onTouchEvent then passes 42.5 / 85 =
        // 0.5 to moveToOffset.
        scrollPosition = (current + scrollPosition) / pdfSize * scrollHandleSize;

        invalidate();
    }

    public void setupLayout(PDFView pdfView) {
        Drawable background;
        int align;
        int width;
        int height;

        if (pdfView.swipeVertical) {
            background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_vertical);
            align = RelativeLayout.ALIGN_PARENT_RIGHT;
            width = 40;
            height = 85;
        } else {
            background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_horizontal);
            align = RelativeLayout.ALIGN_PARENT_BOTTOM;
            width = 85;
            height = 40;
        }

        setBackground(background);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(width), dp(height));
        lp.setMargins(0, 0, 0, 0);

        // Pins the handle to the PDFView's right edge when swiping vertically, or to its bottom
        // when swiping horizontally.
        lp.addRule(align);

        LayoutParams tvlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        textView.setTextColor(getResources().getColor(R.color.avalasticviewcolor));

        this.addView(textView, tvlp);

        // Starts the handle 150 px from the top or left rather than at 0.
        if (pdfView.swipeVertical) {
            setY(150);
        } else {
            setX(150);
        }

        pdfView.addView(this, lp);
        this.parentLayout = pdfView;
        this.pdfView = pdfView;
    }

    /** dp to pixels on this screen. */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pdfView == null) {
            return super.onTouchEvent(event);
        }

        // With no pages, or content that fits inside the view, there is nothing to scroll, so
        // touches are left to the superclass.
        if (pdfView.getPageCount() <= 0 || pdfView.isContentSmaller()) {
            return super.onTouchEvent(event);
        }


        int i = event.getAction();
        // Releasing, whether UP, CANCEL or a second pointer lifting, snaps to a page and schedules
        // the hide after 1000 ms.
        if (i == MotionEvent.ACTION_UP) {
            hideHandler.postDelayed(hideRunnable, 1000);
            this.pdfView.performPageSnap();
            return true;
        }

        if (i == MotionEvent.ACTION_CANCEL) {
            hideHandler.postDelayed(hideRunnable, 1000);
            this.pdfView.performPageSnap();
            return true;
        }

        if (i != MotionEvent.ACTION_MOVE) {
            if (i == MotionEvent.ACTION_POINTER_UP) {
                hideHandler.postDelayed(hideRunnable, 1000);
                this.pdfView.performPageSnap();
                return true;
            }
            // Only DOWN and POINTER_DOWN reach the setup below. MOVE skips it and goes straight to
            // positioning, and any other action goes to the superclass.
            if (i != MotionEvent.ACTION_POINTER_DOWN) {
                if (i != MotionEvent.ACTION_DOWN) {
                    return super.onTouchEvent(event);
                }
            }
            // Stop any running fling before the handle is dragged
            ScrollerState scrollerState = this.pdfView.scrollerState;
            scrollerState.flinging = false;
            ((OverScroller) scrollerState.scroller).forceFinished(true);
            // Cancels a pending hide so the handle stays visible while held.
            hideHandler.removeCallbacks(hideRunnable);
            if (this.pdfView.swipeVertical) {
                dragOffset = event.getRawY() - getY();
            } else {
                dragOffset = event.getRawX() - getX();
            }
        }
        if (this.pdfView.swipeVertical) {
            setPosition(event.getRawY() - dragOffset + scrollPosition);
            this.pdfView.moveToOffset(scrollPosition / (float) getHeight(), false);
            return true;
        }
        setPosition(event.getRawX() - dragOffset + scrollPosition);
        this.pdfView.moveToOffset(scrollPosition / (float) getWidth(), false);
        return true;
    }

}
