/*
 * Serves two roles for the manual signature screen: it handles bottom-navigation selections and
 * receives Play review task results. A selection opens a background colour picker, clears the
 * canvas, or toggles the signatures panel or the fragment container, and every selection is
 * reported as handled. For task results, actionId 1 keeps a successful ReviewInfo on the activity
 * for later saves. Any other value, such as the 2 the toolbar passes after launching a review
 * flow, opens the signature name dialog when the task ends.
 */
package app.home;

import android.view.MenuItem;


import app.cache.DelegateHolder;
import app.listeners.DialogDismissListener;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ManualMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener, OnCompleteListener {
    public final int actionId;
    public final ManualSignatureActivity activity;

    public ManualMenuListener(ManualSignatureActivity manualSignatureActivity, int actionId) {
        this.actionId = actionId;
        this.activity = manualSignatureActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        ManualSignatureActivity activity = this.activity;
        switch (itemId) {
            case 2131363885: {
                // The picker is seeded with activity.selectedTool as its initial colour, and the OK
                // handler hands the picked colour to the activity through the holder.
                DelegateHolder holder = new DelegateHolder((Object) activity);
                // show() returns at once, so the invalidateRasm call below runs before any colour
                // is chosen, and the holder applies the picked colour later.
                ColorPickerDialogBuilder.with(activity)
                        .setTitle("Select Background Color")
                        .initialColor(activity.selectedTool)
                        .wheelType(ColorPickerView.WHEEL_TYPE.indexOf(1))
                        .density(12)
                        .setOnColorChangedListener(new ManualCallbackListener(0))
                        .setPositiveButton("ok", holder::onColorPicked)
                        .setNegativeButton("cancel", new DialogDismissListener(15))
                        .build().show();
                activity.invalidateRasm();
                break;
            }
            case 2131363886: {
                // The clear is skipped when no drawing context has been set.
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
        // Returning true for every item, unknown ids included, marks each selection as handled.
        return true;
    }

    @Override
    public void onComplete(Task task) {
        ManualSignatureActivity activity = this.activity;
        switch (this.actionId) {
            case 1: {
                // A failed request leaves reviewInfo unchanged, so code that tests it for null
                // goes on to save without a review.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                }
                return;
            }
            default: {
                // This runs whether or not the task succeeded, so the name dialog opens even after
                // a failed review flow.
                activity.showSignatureNameDialog();
                return;
            }
        }
    }
}
