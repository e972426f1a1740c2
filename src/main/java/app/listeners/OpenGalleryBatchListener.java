/*
 * Dismisses the bottom sheet, then starts BatchDocActivity from the stored context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

public final class OpenGalleryBatchListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final  Context context;

    public OpenGalleryBatchListener(BottomSheetDialog actionSheetDialog, Context context) {
        this.dialog = actionSheetDialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.context, BatchDocActivity.class);
        // true here is the only difference from OpenBatchCameraListener, which sends false under
        // the same key.
        intent.putExtra("openGalleryOnStart", true);
        this.context.startActivity(intent);
    }
}
