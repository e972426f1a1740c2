/*
 * Routes the action clicks of the view-all screen. Action 0 opens the auto-signature screen, and
 * every other action opens the PDF viewer through the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;

import app.items.AppSettings;

public final class ViewAllActionClickListener implements View.OnClickListener {

    public final ViewALLActivity activity;

    // Selects which action of the screen this instance handles.
    public final int action;

    public ViewAllActionClickListener(ViewALLActivity viewALLActivity, int action) {
        this.action = action;
        this.activity = viewALLActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ViewALLActivity activity = this.activity;
                int requestCode = ViewALLActivity.defaultRequestCode;
                Intent intent = new Intent(activity, AutoSignatureActivity.class);
                // Premium and free users take the same path: both branches start the
                // auto-signature screen without asking for a result.
                if (AppSettings.getInstance().isPremium) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(intent);
                }
                break;
            // Actions 1 and 2 and any other value all call openPdfViewer, so action 5, for
            // example, behaves like action 1.
            case 1:
                ViewALLActivity activity2 = this.activity;
                int requestCode2 = ViewALLActivity.defaultRequestCode;
                activity2.openPdfViewer();
                break;
            case 2:
                ViewALLActivity activity3 = this.activity;
                int requestCode3 = ViewALLActivity.defaultRequestCode;
                activity3.openPdfViewer();
                break;
            default:
                ViewALLActivity activity4 = this.activity;
                int requestCode4 = ViewALLActivity.defaultRequestCode;
                activity4.openPdfViewer();
                break;
        }
    }
}
