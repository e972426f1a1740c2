package com.ixnetro.signaturemakerpros.Activities.documentscanner.updated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The corner editor's page pager (PolygonViewScreen's layout): one scanned page per screen. */
public class PicViewPager extends ViewPager {
    /** Set by PolygonView while a corner is dragged: the pager then leaves the touch to the corner. */
    public boolean movingPoints;

    public PicViewPager(Context context) {
        super(context);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !movingPoints && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !movingPoints && super.onTouchEvent(ev);
    }
}
