package app.listeners;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.AddPdfPageNumbersActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

/**
 * Resumes holder with null when the dialog is cancelled by back, by an outside touch or by
 * cancel(). The option does not change that.
 */
public final class NullCancelListener implements DialogInterface.OnCancelListener {
    public final int option;
    public final Channel holder;

    public NullCancelListener(Channel continuation, int option) {
        this.option = option;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Every option, including values above 7, sends null, so to holder a cancel looks the same
        // as NullConfirmListener's button.
        switch (this.option) {
            case 0:
                int cameraState = CameraActivity.DEFAULT_STATE;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 1:
                int pdfWatermarkValue = PdfWatermarkActivity1.ZERO_VALUE;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 2:
                int watermarkState = WatermarkActivity.INITIAL_STATE;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 3:
                int cropOrganizeMode = CropOrganizePDFActivity.defaultMode;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 4:
                int pageNumbersValue = AddPdfPageNumbersActivity.INITIAL_VALUE;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 5:
                int splitPageIndex = SplitPdfPagesActivity.DEFAULT_PAGE_INDEX;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 6:
                int compressValue = CompressPDFActivity.defaultValue;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            case 7:
                int organizeValue = OrganizePDFActivity.INITIAL_VALUE;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
            default:
                int rotatePageIndex = RotatePDFPagesActivity.DEFAULT_PAGE_INDEX;
                ChannelsKt.trySendBlocking(this.holder, null);
                return;
        }
    }
}
