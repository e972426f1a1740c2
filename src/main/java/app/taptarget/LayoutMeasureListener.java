/*
 * Waits until the overlay view has a width, then lays out its title and optional subtitle so they
 * fit the view's width, capped at maxWidth, less padding on both sides. After that it runs a
 * follow-up step for the overlay item, either at once if the item's view is already measured or on
 * that view's next layout pass. Once view.layoutDone is set, every later layout pass returns at
 * the top and does nothing.
 */
package app.taptarget;

import A0.c0_2;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.B_2;

import c2.s_2;

import java.util.WeakHashMap;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OverlayView view;
    public final OverlayItem overlay;
    public final ViewGroup parent;
    public final Context context;
    public final boolean fitWidth;
    public final boolean fitHeight;
    public final boolean animate;

    public LayoutMeasureListener(OverlayView overlayView, OverlayItem overlayItem, ViewGroup viewGroup, Context context, boolean fitWidth, boolean fitHeight, boolean animate) {
        this.view = overlayView;
        this.overlay = overlayItem;
        this.parent = viewGroup;
        this.context = context;
        this.fitWidth = fitWidth;
        this.fitHeight = fitHeight;
        this.animate = animate;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        if (this.view.layoutDone) {
            return;
        }
        int measuredWidth = this.view.getWidth();
        int maxWidth = this.view.maxWidth;
        // Example: with a width of 1080, a maxWidth of 800 and padding of 40, the text width is
        // 800 − 80 = 720.
        int textWidth = Math.min(measuredWidth, maxWidth) - (this.view.padding * 2);
        // A width of zero or less, which happens before sizing or when padding is too large, keeps
        // the previous text layouts.
        if (textWidth > 0) {
            this.view.titleLayout = new StaticLayout(this.view.titleText, this.view.titlePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            if (this.view.subtitleText != null) {
                this.view.subtitleLayout = new StaticLayout(this.view.subtitleText, this.view.subtitlePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            } else {
                // Clears any earlier subtitle layout so that a removed subtitle is not drawn.
                this.view.subtitleLayout = null;
            }
        }
        // The follow-up work gets this listener and is combined with the overlay item into a
        // single runnable.
        B_2 layoutCallback = new B_2(this, 28);
        OverlayItem overlayItem = this.overlay;
        View view = overlayItem.itemView;
        s_2 pendingRun = new s_2(25, overlayItem, layoutCallback);
        WeakHashMap weakHashMap = c0_2.a;
        // run now if the item view is already measured, otherwise once it is
        if (!view.isLaidOut() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // The pending listener receives the observer and view it is registered on, along with
            // the runnable to run.
            viewTreeObserver.addOnGlobalLayoutListener(new PendingLayoutListener(viewTreeObserver, view, pendingRun));
            return;
        }
        pendingRun.run();
    }
}
