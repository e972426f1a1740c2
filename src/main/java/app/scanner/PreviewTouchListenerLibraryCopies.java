package app.scanner;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.A0_2;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * Left out of the build: appcompat ListPopupWindow's PopupTouchInterceptor (mode 2 of the merged PreviewTouchListener).
 * Lines moved verbatim from PreviewTouchListener.
 */
public final class PreviewTouchListenerLibraryCopies implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PreviewTouchListenerLibraryCopies(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 2:
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                A0_2 popupRunnable = listPopupWindow.t0;
                Handler handler = listPopupWindow.x0;
                int popupAction = motionEvent.getAction();
                int popupX = (int) motionEvent.getX();
                int popupY = (int) motionEvent.getY();
                PopupWindow popupWindow;
                // A press inside a showing popup's bounds posts popupRunnable after 250 ms. A
                // release before then removes it.
                if (popupAction == 0 && (popupWindow = listPopupWindow.B0) != null && popupWindow.isShowing() && popupX >= 0 && popupX < listPopupWindow.B0.getWidth() && popupY >= 0 && popupY < listPopupWindow.B0.getHeight()) {
                    handler.postDelayed(popupRunnable, 250);
                } else if (popupAction == 1) {
                    handler.removeCallbacks(popupRunnable);
                }
                // Always false, so the event still reaches normal view handling.
                return false;
            default:
                return false;
        }
    }
}
