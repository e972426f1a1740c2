package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow: set the fields, then apply() inflates the content (contentView, or else
 * layoutId), hands it to onViewListener and creates the window; the caller shows it.
 */
public class PopupBuilder {

    public Context context;
    public View contentView;
    public int layoutId;
    public int animationStyle;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public PopupBinder onViewListener;
    /** Read when the window closes, so it may be set after apply(). */
    public PopupWindow.OnDismissListener onDismissListener;
    /** Set while the popup is to be shown at its anchor view; the callers clear it before showing elsewhere. */
    public boolean atAnchorView;
    public PopupWindow popupWindow;
    public View anchorView;
    public int offsetX;
    public int offsetY;
    /** Where the popup sits against its anchor when shown at it: 0 centred, 1 above, 2 below, 3 top edges, 4 bottom edges. */
    public int verticalGravity;
    /** 0 centred, 1 to the left, 2 to the right, 3 left edges, 4 right edges. */
    public int horizontalGravity;
    /** The content's size in pixels, measured by apply() (the width and height fields may be WRAP_CONTENT). */
    public int popupWidth;
    public int popupHeight;

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
        contentView.measure(measureSpec(width), measureSpec(height));
        popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // A background lets a touch outside the window close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        if (onViewListener != null) {
            onViewListener.onBind(contentView, this);
        }
        return this;
    }

    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * The x offset for showAsDropDown (which starts at the anchor's left edge) that places a popup of width popupWidth
     * by horizontalGravity, plus x.
     */
    public static int computeOffsetX(View anchor, int horizontalGravity, int popupWidth, int x) {
        switch (horizontalGravity) {
            case 0:
                return x + anchor.getWidth() / 2 - popupWidth / 2;
            case 1:
                return x - popupWidth;
            case 2:
                return x + anchor.getWidth();
            case 4:
                return x - (popupWidth - anchor.getWidth());
            default:
                return x;
        }
    }

    /**
     * The y offset for showAsDropDown (which starts below the anchor) that places a popup of height popupHeight by
     * verticalGravity, plus y.
     */
    public static int computeOffsetY(View anchor, int verticalGravity, int popupHeight, int y) {
        switch (verticalGravity) {
            case 0:
                return y - (popupHeight / 2 + anchor.getHeight() / 2);
            case 1:
                return y - (popupHeight + anchor.getHeight());
            case 3:
                return y - anchor.getHeight();
            case 4:
                return y - popupHeight;
            default:
                return y;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
