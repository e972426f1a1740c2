/*
 * Closes the bottom sheet, then starts BaseAppCompatActivity from the stored context with no
 * extras.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.doc2pdf.BaseAppCompatActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Context context;

    public OpenSettingsClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, Context context) {
        this.dialog = bottomSheetDialog;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        Context context = this.context;

        // context must be able to start activities; a non-activity context would need
        // FLAG_ACTIVITY_NEW_TASK here.
        Intent intent = new Intent(context, BaseAppCompatActivity.class);
        context.startActivity(intent);
    }
}
