package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import androidx.appcompat.app.AlertDialog;

/**
 * A shown confirmation dialog, handed to its ContentInterface so the callback can close it.
 */
public final class ActionDialog {
    public AlertDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
