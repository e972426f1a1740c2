/*
 * Click handler that opens BatchDocActivity's exit dialog. The kind fixed at construction picks a
 * branch, and both the 0 branch and every other value call showExitDialog.
 */
package app.scanner.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

public final class BatchButtonClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction and read only in onClick.
     */
    public final int kind;
    public final BatchDocActivity batchActivity;

    public BatchButtonClickListener(BatchDocActivity batchDocActivity, int i) {
        this.kind = i;
        this.batchActivity = batchDocActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BatchDocActivity batchDocActivity = this.batchActivity;
        switch (i) {
            case 0:
                batchDocActivity.showExitDialog();
                return;
            default:
                batchDocActivity.showExitDialog();
                return;
        }
    }
}
