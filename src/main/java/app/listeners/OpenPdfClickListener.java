/*
 * Closes the bottom sheet, then opens the PDF viewer with the boolean extra DisplayButtonsOnStart
 * set to true. Dismissing first keeps the sheet from staying up over the next screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Context context;

    public OpenPdfClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, Context context) {
        this.dialog = bottomSheetDialog;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        Context context = this.context;

        // context must be able to start activities; a non-activity context would need
        // FLAG_ACTIVITY_NEW_TASK to launch this intent.
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("DisplayButtonsOnStart", true);
        context.startActivity(intent);
    }
}
