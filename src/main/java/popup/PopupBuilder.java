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

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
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

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
