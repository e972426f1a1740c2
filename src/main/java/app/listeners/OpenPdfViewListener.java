/*
 * Charges one usage, closes the bottom sheet, and opens the PDF viewer with the given bitmap. It
 * then finishes the scan screen, so back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenPdfViewListener implements View.OnClickListener {
    public final ScanSignActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Bitmap bitmap;

    public OpenPdfViewListener(ScanSignActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        CreditUtils.incrementUsage(2, activity);
        dialog.dismiss();
        // The viewer gets the image from these two static fields rather than the intent, so both
        // must hold the bitmap before startActivity.
        ImageEffects.processedBitmap = ImageEffects.cachedBitmap = this.bitmap;
        Intent intent = new Intent(activity, PDFViewActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
