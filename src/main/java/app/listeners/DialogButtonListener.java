package app.listeners;

import android.content.DialogInterface;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ImageOcrActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

/**
 * One dialog button handler keyed by kind. Kinds 0, 6, 10 and 11 cancel the dialog, and the other
 * closing kinds dismiss it.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // cancel() runs the dialog's cancel listener as well as its dismiss listener, while
        // dismiss() runs only the dismiss listener. Swapping them changes which callbacks fire.
        switch (this.kind) {
            case 0:
                int cameraIndex = CameraActivity.DEFAULT_STATE;
                dialogInterface.cancel();
                return;
            case 1:
                int watermarkDefault = ImageWatermarkActivity.DEFAULT_ZERO;
                dialogInterface.dismiss();
                return;
            case 2:
                int rotateRequest = RotateAndCropActivity.REQUEST_NONE;
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                // Kind 4 and the default make no call on the dialog, so it closes only if the
                // dialog does so itself after a button press.
                int processorIndex = TextProcessorActivity.DEFAULT_INDEX;
                return;
            case 5:
                int stampInitial = StampMakerActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.cancel();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                int signatureMode = AutoSignatureActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            case 9:
                int defaultSignatureMode = AutoSignatureActivity.defaultMode;
                dialogInterface.dismiss();
                return;
            case 10:
                int viewIndex = ViewActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            case 11:
                int viewDefaultIndex = ViewActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                return;
            case 12:
                int pageNumberInitial = AddPdfPageNumbersActivity.INITIAL_VALUE;
                dialogInterface.dismiss();
                return;
            default:
                int ocrIndex = ImageOcrActivity.DEFAULT_CODE;
                return;
        }
    }
}
