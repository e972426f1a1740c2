package app.listeners;

import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

/**
 * A screen's back-press handler (picked by mode), with one optional change callback. The
 * listeners list is copy-on-write, so it can be iterated while entries are added.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public boolean active;

    public Function0 listener;

    public int mode;

    public Object owner;

    public BackPressHandler(boolean flag) {
        super(flag);
        this.active = flag;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * The callback runs on every call, even when the value does not change.
     */
    public final void setActive(boolean active) {
        this.active = active;
        Function0 listener = this.listener;
        setEnabled(active);
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * This constructor starts active.
     */
    public BackPressHandler(Object owner, int mode) {
        this(true);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * This constructor starts inactive.
     */
    public BackPressHandler(int mode, Object owner, boolean flag) {
        this(false);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * What a back press does depends on mode: 3 (watermark screen) closes the full-screen preview
     * when it is shown and leaves the screen otherwise; 5 hands the press to the function in owner
     * (the stamp maker's back handler); any other mode closes the owner activity.
     */
    @Override
    public void handleOnBackPressed() {
        switch (this.mode) {
            case 3: {
                WatermarkActivity activity = (WatermarkActivity) this.owner;
                if (activity.binding.frameContainer.getVisibility() == android.view.View.VISIBLE) {
                    activity.binding.frameContainer.removeAllViews();
                    activity.binding.frameContainer.setVisibility(android.view.View.GONE);
                } else {
                    activity.finish();
                }
                return;
            }
            case 5:
                ((Function1) this.owner).invoke(this);
                return;
            default:
                ((android.app.Activity) this.owner).finish();
        }
    }
}
