package app.home;

import android.view.View;

import androidx.appcompat.app.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the given dialog by cancelling it rather than dismissing it. The clicked view is checked
 * first.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final g_2 dialog;

    public DismissClickListener(g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.dialog.cancel();
    }
}
