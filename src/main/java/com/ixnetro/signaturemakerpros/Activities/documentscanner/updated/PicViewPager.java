package com.ixnetro.signaturemakerpros.Activities.documentscanner.updated;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The corner editor's page pager (PolygonViewScreen's layout): one scanned page per screen. */
public class PicViewPager extends ViewPager {
    public PicViewPager(Context context) {
        super(context);
    }

    public PicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
