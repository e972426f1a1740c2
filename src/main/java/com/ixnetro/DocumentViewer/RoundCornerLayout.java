/*
 * Hosts children in a FrameLayout whose touch area is limited to its padded interior. The
 * constructor reads styled attributes and, when a layout resource is given, inflates that layout
 * as a child. onSizeChanged then recomputes clipBounds from the new size minus padding, and
 * dispatchTouchEvent checks that rectangle before letting touches reach children. clipBounds is
 * shared through getAras, so anyone holding it sees every later resize.
 */
package com.ixnetro.DocumentViewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.resources.AttrIds;
import android.graphics.Color;

public final class RoundCornerLayout extends FrameLayout
{
    /**
     * Padded interior in view coordinates; it starts empty, so until the first onSizeChanged
     * RectF.contains is false for every point and all touches are refused.
     */
    public final RectF clipBounds;
    
    public RoundCornerLayout(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.clipBounds = new RectF();
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, com.ixnetro.signaturemakerpros.R.styleable.RoundCornerLayout);
        obtainStyledAttributes.getBoolean(7, false);
        obtainStyledAttributes.getColor(9, -1);
        obtainStyledAttributes.getDimensionPixelOffset(10, 0);
        final int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        obtainStyledAttributes.getDimensionPixelOffset(5, dimensionPixelOffset);
        obtainStyledAttributes.getDimensionPixelOffset(6, dimensionPixelOffset);
        obtainStyledAttributes.getDimensionPixelOffset(2, dimensionPixelOffset);
        obtainStyledAttributes.getDimensionPixelOffset(3, dimensionPixelOffset);
        obtainStyledAttributes.getDimensionPixelOffset(4, 0);
        obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        new Path();
        new Path();
        new Region();
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // Read before recycle, since the TypedArray must not be used afterwards; 0 means no layout
        // was given and nothing is inflated.
        final int resourceId = obtainStyledAttributes.getResourceId(8, 0);
        obtainStyledAttributes.recycle();
        if (resourceId > 0) {
            // Inflated with no root, so the child gets FrameLayout's default layout parameters
            // from addView rather than any declared on its XML root.
            this.addView(LayoutInflater.from(this.getContext()).inflate(resourceId, null));
        }
    }
    
    @Override
    public final void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
    }
    
    // Touches outside the padded area are not dispatched to children.
    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        if (!this.clipBounds.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    
    public final RectF getAras() {
        return this.clipBounds;
    }
    
    @Override
    public final void onSizeChanged(final int right, final int bottom, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(right, bottom, oldWidth, oldHeight);
        final float left = this.getPaddingLeft();
        final RectF clipBounds = this.clipBounds;
        clipBounds.left = left;
        clipBounds.top = this.getPaddingTop();
        clipBounds.right = right - this.getPaddingRight();
        clipBounds.bottom = bottom - this.getPaddingBottom();
        final ViewParent parent = this.getParent();
        View view;
        if (parent instanceof View) {
            view = (View)parent;
        }
        else {
            view = null;
        }
        if (view != null) {
            // Only applied when the parent is a View; a parent that is just a ViewParent is left
            // untouched.
            view.setBackgroundColor(Color.BLACK);
        }
        this.setClipToOutline(true);
    }
}
