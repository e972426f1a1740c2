/*
 * When the select button is pressed, reads the page currently shown in the dialog's PDFView and
 * launches a coroutine that runs executeCropScreenCoroutine for that page. The coroutine runs in
 * the host CameraActivity's lifecycle scope, and the dialog is then dismissed.
 */
package app.listeners;

import android.view.View;

import app.pdf.tools.OnPageSelectedListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

public final class PageSelectClickListener implements View.OnClickListener {
    public final PdfPageSelectDialog dialog;

    public PageSelectClickListener(PdfPageSelectDialog pdfPageSelectDialog) {
        this.dialog = pdfPageSelectDialog;
    }

    @Override
    public void onClick(View view) {
        PdfPageSelectDialog pdfPageSelectDialog = this.dialog;
        OnPageSelectedListener onPageSelectedListener = pdfPageSelectDialog.listener;
        // The page index is read before launch and dismissal, so the coroutine gets a plain int
        // and no longer needs the view.
        int i = pdfPageSelectDialog.pdfView.currentPage;
        // The host must be CameraActivity. onAttach only checks OnPageSelectedListener, so any other
        // host throws ClassCastException here.
        CameraActivity cameraActivity = (CameraActivity) onPageSelectedListener;
        cameraActivity.getClass();
        // Because the coroutine runs in the activity's lifecycleScope, it is cancelled when the
        // activity is destroyed, not when the dialog closes.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(cameraActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CropScreenCoroutineKt.executeCropScreenCoroutine(cameraActivity, i, continuation));
        pdfPageSelectDialog.dismiss();
    }
}
