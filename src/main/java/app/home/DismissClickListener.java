/*
 * Cancels the given AlertDialog on click, after a null check on the clicked view. It calls cancel,
 * not dismiss, so any cancel listener also fires.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.dialog.cancel();
    }
}
