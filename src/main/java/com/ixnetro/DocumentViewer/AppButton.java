package com.ixnetro.DocumentViewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The document viewer's button. topInset and bottomInset are the vertical paddings it was laid out with; the
 * helpers that centre an icon in it pull the content up by half of their sum.
 */
public class AppButton extends AppCompatButton {
    public static final int CLASS_INIT = 0;

    public int topInset;
    public int bottomInset;

    public AppButton(Context context) {
        this(context, null);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        topInset = getPaddingTop();
        bottomInset = getPaddingBottom();
    }
}
