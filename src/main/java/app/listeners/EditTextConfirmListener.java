package app.listeners;

import android.content.DialogInterface;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import android.widget.EditText;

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
 * Button handler that passes the field's text to holder. The option picks a case, and every case
 * ends in the same call.
 */
public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
    public final int option;
    public final EditText editText;
    public final Channel holder;

    public EditTextConfirmListener(EditText editText, Channel continuation, int option) {
        this.option = option;
        this.editText = editText;
        this.holder = continuation;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every option, and any value outside 0 to 7 through default, sends the text to holder.e.
        switch (this.option) {
            case 0:
                int cameraState = CameraActivity.DEFAULT_STATE;
                // The text is read when the button is pressed, not when the listener is built, so
                // later edits are included.
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 1:
                int pdfWatermarkValue = PdfWatermarkActivity1.ZERO_VALUE;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 2:
                int watermarkState = WatermarkActivity.INITIAL_STATE;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 3:
                int cropOrganizeMode = CropOrganizePDFActivity.defaultMode;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 4:
                int pageNumbersValue = AddPdfPageNumbersActivity.INITIAL_VALUE;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 5:
                int splitPageIndex = SplitPdfPagesActivity.DEFAULT_PAGE_INDEX;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 6:
                int compressValue = CompressPDFActivity.defaultValue;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            case 7:
                int organizeValue = OrganizePDFActivity.INITIAL_VALUE;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
            default:
                int rotatePageIndex = RotatePDFPagesActivity.DEFAULT_PAGE_INDEX;
                ChannelsKt.trySendBlocking(this.holder, this.editText.getText().toString());
                return;
        }
    }
}
