package app.listeners;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;

/**
 * kind only chooses between dismiss and cancel on the same dialog. Kinds 4, 6, 7, 9 and 11
 * dismiss; 0 to 3, 5, 8, 10 and every value above 11 cancel.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCancelListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                boolean ready = ScanSignActivity.previewEnabled;
                dialog.cancel();
                break;
            }
            case 1: {
                int value = ImageWatermarkActivity.DEFAULT_ZERO;
                dialog.cancel();
                break;
            }
            case 2: {
                int value = ImageWatermarkActivity.DEFAULT_ZERO;
                dialog.cancel();
                break;
            }
            case 3: {
                int value = AutoSignatureActivity.DEFAULT_VALUE;
                dialog.cancel();
                break;
            }
            case 4: {
                int value = ManualSignatureActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }
            case 5: {
                int value = ManualSignatureActivity.DEFAULT_MODE;
                dialog.cancel();
                break;
            }
            case 6: {
                int value = ManualSignatureActivity.DEFAULT_MODE;
                dialog.dismiss();
                break;
            }
            case 7: {
                int value = ScanManualSignatureActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 8: {
                int value = ScanManualSignatureActivity.DEFAULT_CODE;
                dialog.cancel();
                break;
            }
            case 9: {
                int value = ScanManualSignatureActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            case 10: {
                int[] icons = Scanner_Activity.flashIcons;
                dialog.cancel();
                break;
            }
            case 11: {
                int value = OrganizePDFActivity.INITIAL_VALUE;
                dialog.dismiss();
                break;
            }
            default: {
                int value = OrganizePDFActivity.INITIAL_VALUE;
                dialog.cancel();
                break;
            }
        }
    }
}
