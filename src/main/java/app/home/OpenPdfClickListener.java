/*
 * Captures the auto-signature canvas as a bitmap and opens the PDF viewer. On click it consumes a
 * credit, makes the sticker view background transparent, and copies the canvas drawing cache into
 * the static ImageEffects.cachedBitmap. It then turns the cache off, starts the viewer and closes
 * the sheet.
 */
package app.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.imagefilter.ImageEffects;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.graphics.Color;

public final class OpenPdfClickListener implements View.OnClickListener {

    public final AutoSignatureActivity activity;

    public final BottomSheetDialog dialog;

    public OpenPdfClickListener(AutoSignatureActivity autoSignatureActivity, BottomSheetDialog dialog) {
        this.activity = autoSignatureActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AutoSignatureActivity autoSignatureActivity = this.activity;
        CreditUtils.consumeCredit(0, autoSignatureActivity);
        // Set before the capture, so the copy is taken with a transparent sticker background.
        autoSignatureActivity.stickerView.setBackgroundColor(Color.TRANSPARENT);
        // The drawing cache is read before it is disabled on the next line. If the cache is
        // unavailable, getDrawingCache returns null and createBitmap throws.
        ImageEffects.cachedBitmap = Bitmap.createBitmap(autoSignatureActivity.canvasLayout.getDrawingCache());
        autoSignatureActivity.canvasLayout.setDrawingCacheEnabled(false);
        autoSignatureActivity.startActivity(new Intent(autoSignatureActivity, PDFViewActivity.class));
        this.dialog.dismiss();
    }
}
