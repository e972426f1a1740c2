/*
 * Closes the bottom sheet, then starts BaseAppCompatActivity from the context given at
 * construction. The sheet and context are fixed for the life of the listener, so each tap repeats
 * the same two steps.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.doc2pdf.BaseAppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenActivityClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final  Context context;

    public OpenActivityClickListener(BottomSheetDialog actionSheetDialog, Context context) {
        this.dialog = actionSheetDialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = this.context;
        context.startActivity(new Intent(context, BaseAppCompatActivity.class));
    }
}
