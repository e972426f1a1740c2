/*
 * Handles a click on a dialog button for StampMakerActivity. Action 0 opens the stamp template
 * dialog, and any other action finishes the activity. The clicked button index i is never read.
 */
package stamp;

import android.content.DialogInterface;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

public final class StampDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StampMakerActivity activity;

    public StampDialogClickListener(int i, StampMakerActivity stampMakerActivity) {
        this.action = i;
        this.activity = stampMakerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                this.activity.openStampTemplateDialog();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
