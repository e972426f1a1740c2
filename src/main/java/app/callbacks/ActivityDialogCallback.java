package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action without arguments that closes a dialog and then acts on its activity. Kind 1 (the "add"
 * tile of the saved-stamps sheet) opens the stamp maker to design a new stamp.
 */
public final class ActivityDialogCallback implements Function0<Unit> {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public ActivityDialogCallback(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 1) {
            this.dialog.dismiss();
            this.activity.startActivity(new Intent(this.activity, StampMakerActivity.class));
        }
        return Unit.INSTANCE;
    }
}
