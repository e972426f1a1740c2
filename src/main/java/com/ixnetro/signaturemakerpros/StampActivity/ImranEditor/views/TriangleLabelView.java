package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A corner label of the editor: a triangle filling the top corner of the view (left or right, by
 * the view's gravity-free position in its parent) with its text near the corner.
 */
public class TriangleLabelView extends View {

    public final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public CharSequence text;

    public TriangleLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trianglePaint.setColor(0xFF3F51B5);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dpToPx(11f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        text = getContentDescription();
    }

    /** dp to whole pixels at this screen's density, e.g. 200 dp at density 2 gives 400. */
    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The right label's corner is the top right when the view sits in the right half of its parent.
        boolean right = getLeft() > 0 && getParent() instanceof View && getLeft() >= ((View) getParent()).getWidth() / 2;
        path.reset();
        if (right) {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w, h);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(0, h);
        }
        path.close();
        canvas.drawPath(path, trianglePaint);
        if (text != null) {
            canvas.drawText(text.toString(), right ? w * 2 / 3f : w / 3f, h / 3f, textPaint);
        }
    }
}
