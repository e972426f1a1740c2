package com.ixnetro.DocumentViewer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixnetro.signaturemakerpros.R;

/** A text view whose text is painted with a horizontal gradient from disc_color1 to disc_color2. */
public class AppGradientTextView extends AppTextView {
    public AppGradientTextView(Context context) {
        super(context);
    }

    public AppGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0,
                    ContextCompat.getColor(getContext(), R.color.disc_color1),
                    ContextCompat.getColor(getContext(), R.color.disc_color2), Shader.TileMode.CLAMP));
        }
    }
}
