/*
 * Handles buttons of confirm dialogs on the manual signature screen, with the mode fixed by which
 * constructor is used. The (dialog, activity) constructor sets mode 1, which hands both to
 * dismissAndExit. The (activity, dialog) constructor sets mode 0, which stops drawing, clears the
 * drawing context and dismisses the dialog.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.raed.rasmview.RasmContext;
import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;

public final class ManualSignatureClickListener implements View.OnClickListener {

    // 0 stops drawing and resets the canvas, anything else asks to discard the signature
    public final int mode;

    public final AlertDialog dialog;

    public final ScanManualSignatureActivity activity;

    public ManualSignatureClickListener(AlertDialog dialog, ScanManualSignatureActivity activity) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ScanManualSignatureActivity scanManualSignatureActivity = this.activity;
        AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    // Drawing is switched off before the context is cleared.
                    scanManualSignatureActivity.getDrawingView().setStartDrawing(false);
                    RasmContext drawingContext = scanManualSignatureActivity.drawingContext;
                    // drawingContext must have been created before this click; if it is null, this
                    // line throws.
                    Intrinsics.checkNotNull(drawingContext);
                    drawingContext.clear();
                    dialog.dismiss();
                    return;
                }
            default:
                ScanManualSignatureActivity.dismissAndExit(dialog, scanManualSignatureActivity);
                return;
        }
    }

    public ManualSignatureClickListener(ScanManualSignatureActivity activity, AlertDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }
}
