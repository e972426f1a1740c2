package app.home;

import android.view.MenuItem;

import androidx.appcompat.app.d_2;

import app.cache.DelegateHolder;
import app.image.MultiPurposeHolder;
import app.listeners.DialogDismissListener;
import app.pdf.actions.DialogClickHandler;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import navigation.MenuItemSelectedListener;
import picker.WatermarkTask;
import pickerview.WatermarkView;
import rendering.WheelRenderer;
import views.ViewFinder;

/**
 * This class works both as a menu item listener and as a Task completion listener; actionId is
 * read only by onComplete.
 */
public final class ManualMenuListener implements MenuItemSelectedListener, OnCompleteListener {
    public final int actionId;
    public final ManualSignatureActivity activity;

    public ManualMenuListener(ManualSignatureActivity manualSignatureActivity, int actionId) {
        this.actionId = actionId;
        this.activity = manualSignatureActivity;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
        int itemId = item.getItemId();
        ManualSignatureActivity activity = this.activity;
        switch (itemId) {
            case 2131363885: {
                WatermarkTask dialogBuilder = WatermarkTask.create(activity);
                ((d_2) ((MultiPurposeHolder) dialogBuilder.builder).params).e = "Select Background Color";
                // The picker dialog is seeded with activity.selectedTool as its initial colour,
                // and the OK handler receives the activity through the holder.
                int initialColor = activity.selectedTool;
                ((Integer[]) dialogBuilder.initialColor)[0] = initialColor;
                WheelRenderer renderer = ViewFinder.createRenderer(1);
                WatermarkView pickerView = (WatermarkView) dialogBuilder.pickerView;
                pickerView.setRenderer(renderer);
                pickerView.setDensity(12);
                ManualCallbackListener callback = new ManualCallbackListener(0);
                ((WatermarkView) dialogBuilder.pickerView).colorChangeListeners.add(callback);
                DelegateHolder holder = new DelegateHolder((Object) activity);
                ((MultiPurposeHolder) dialogBuilder.builder).setPositiveButton("ok", new DialogClickHandler(5, dialogBuilder, holder));
                DialogDismissListener dismissListener = new DialogDismissListener(15);
                ((MultiPurposeHolder) dialogBuilder.builder).setNegativeButton("cancel", dismissListener);
                dialogBuilder.build().show();
                // The canvas is redrawn right after the dialog is shown, not after a colour is
                // picked.
                activity.invalidateRasm();
                break;
            }
            case 2131363886: {
                // drawingContext is null-checked here before clearing.
                if (activity.drawingContext != null) {
                    activity.drawingContext.clear();
                }
                break;
            }
            case 2131363887:
                activity.toggleSignaturesPanel(activity.fadeInAnimation);
                break;
            case 2131363888:
                activity.toggleFragmentContainer(activity.fadeInAnimation);
                break;
            default:
                break;
        }
        // Every item, including unknown ids, is reported as handled.
        return true;
    }

    @Override
    public void onComplete(Task task) {
        ManualSignatureActivity activity = this.activity;
        switch (this.actionId) {
            case 1: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                // On failure reviewInfo keeps its previous value, so callers that test it for null
                // skip the review flow.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                return;
            }
            default: {
                int defaultMode = ManualSignatureActivity.DEFAULT_MODE;
                // Any other action, such as 2 from the toolbar, opens the name dialog regardless
                // of whether the task succeeded.
                activity.showSignatureNameDialog();
                return;
            }
        }
    }
}
