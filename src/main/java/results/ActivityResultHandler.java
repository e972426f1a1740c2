package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.imagefilter.ImageEffects;
import app.imaging.ImageFileUtils;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Result of a screen started for the viewer. Kind 20: a signature screen; the signature it made
 * (ImageEffects.processedBitmap) goes on the overlay, ready to be placed with a tap.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final PDFViewActivity activity;
    public final int kind;

    public ActivityResultHandler(PDFViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || ImageEffects.processedBitmap == null) {
            return;
        }
        ImageFileUtils.showToast(R.string.message_image_added, activity.getApplicationContext());
        activity.pdfView.signatureOverlay.setBitmap(ImageEffects.processedBitmap);
        activity.pdfView.signatureOverlay.pendingFlag = true;
        activity.pdfView.setEditState(R.id.btnSign);
    }
}
