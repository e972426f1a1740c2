package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;

/**
 * A yes/no question: "Delete" reports action 1 to the callback, "Cancel" action 3. The dialog
 * stays open until the callback dismisses it or the activity finishes.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public static ActionDialog show(Activity activity, String message, ContentInterface callback) {
        ActionDialog holder = new ActionDialog();
        holder.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.confirm_delete, (d, which) -> callback.onDialogAction(holder, 1))
                .setNegativeButton(R.string.cancel, (d, which) -> callback.onDialogAction(holder, 3))
                .create();
        holder.dialog.show();
        return holder;
    }
}
