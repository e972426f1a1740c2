/*
 * Works out one dimension of an ImageView for image loading. It prefers the layout-param size and
 * falls back to the measured view size, each minus padding. A wrap-content view that is already
 * laid out gets the display's longer side, which is cached in a static field after the first
 * lookup.
 */
package app.target;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class SizeDeterminer {

    /**
     * Shared across instances and filled once from the first Context, after which later calls
     * reuse it.
     */
    public static Integer maxDisplayLength;

    public final View view;
    public final java.util.ArrayList callbacks = new ArrayList();
    public b7.f_2 callback;

    public SizeDeterminer(ImageView view) {
        this.view = view;
    }

    private static int getMaxDisplayLength(Context context) {
        if (maxDisplayLength == null) {
            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            w3.e_2.c(windowManager, "Argument must not be null");
            Display display = windowManager.getDefaultDisplay();
            Point displayDimensions = new Point();
            display.getSize(displayDimensions);
            // A 1080 x 2340 display stores 2340.
            maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
        }
        return maxDisplayLength;
    }

    public final int getDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        // For example, paramSize 300 with 20 padding returns 280, while WRAP_CONTENT (-2) goes
        // negative and falls through to the view size.
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }

        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }

        // A wrap-content view that is already laid out falls back to the larger display side.
        boolean isWrapContent = !view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT;
        if (isWrapContent) {
            return getMaxDisplayLength(view.getContext());
        }

        // Returns zero when no size is known yet, such as for a wrap-content view that is still
        // awaiting layout.
        return 0;
    }
}
