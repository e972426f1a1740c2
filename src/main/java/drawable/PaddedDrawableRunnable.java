package drawable;

import android.graphics.drawable.Drawable;

import com.ixnetro.DocumentViewer.AppButton;

/**
 * Puts an icon of size x size pixels at the start of a laid-out AppButton, centred: the left padding is half the
 * free width, and the content is pulled up by half the button's vertical insets.
 */
public final class PaddedDrawableRunnable implements Runnable {
    public final int size;
    public final Drawable drawable;
    public final AppButton button;

    public PaddedDrawableRunnable(int size, Drawable drawable, AppButton button) {
        this.size = size;
        this.drawable = drawable;
        this.button = button;
    }

    @Override
    public void run() {
        drawable.setBounds(0, 0, size, size);
        button.setCompoundDrawables(drawable, null, null, null);
        int left = (button.getMeasuredWidth() - size) / 2;
        button.setPadding(Math.max(left, 0), -(button.bottomInset + button.topInset) / 2, 0, 0);
    }
}
