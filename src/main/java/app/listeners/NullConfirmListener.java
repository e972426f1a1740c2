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
 * Button handler that always resumes holder with null, whatever the option; unlike
 * EditTextConfirmListener it carries no value.
 */
public final class NullConfirmListener implements DialogInterface.OnClickListener {
    public final int option;
    public final Channel holder;

    public NullConfirmListener(Channel continuation, int option) {
        this.option = option;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // All options, and any value above 7, reach the same holder.e(null). Callers therefore see
        // only null as the answer for this button.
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
