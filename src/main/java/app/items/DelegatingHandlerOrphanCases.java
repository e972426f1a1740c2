// App cases of app.items.DelegatingHandler that nothing reaches: the organize screen's document pick (the screen's
// own picker, OrganizePDFActivity.pickerLauncher, does this) and a colour-picker result for the manual signature
// screen (which sets its brush colour itself). Kept verbatim; this file stays out of the build (build/left-out.txt).
package app.items;

import app.callbacks.CanvasContext;
import app.pdf.tools.OrganizeLoadCheckSuspend;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import actions.ActionListener;
import coroutines.core.CoroutineDispatcher;
import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;
import coroutines.main.IoDispatcherHolder;

final class DelegatingHandlerOrphanCases {
    public Object target;

    public void onResult(Object obj) {
        switch (0) {
            default:
                Uri pickedUri = (Uri) obj;
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) this.target;
                if (pickedUri != null) {
                    organizePDFActivity.selectedUri = pickedUri;
                    CoroutineDispatcher coroutineDispatcher = AppDispatchers.defaultDispatcher;
                    CoroutineBuilders.launch(CoroutineBuilders.scope(IoDispatcherHolder.dispatcher), null, new OrganizeLoadCheckSuspend(organizePDFActivity, null), 3);
                    return;
                }
                organizePDFActivity.finish();
                return;
        }
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int color, Integer[] allColors) {
        ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) this.target;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Intrinsics.checkNotNullParameter(allColors, "allColors");
        CanvasContext canvasContext = scanManualSignatureActivity.drawingContext;
        Intrinsics.checkNotNull(canvasContext);
        canvasContext.setColor(color);
        scanManualSignatureActivity.brushColor = color;
    }
}
