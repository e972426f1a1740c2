package dialogs;

import app.backup.drive.SyncOptionCallback;

import android.content.DialogInterface;

import java.io.Serializable;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The OK button of the sync dialogs (SyncDialogFragment): hands the checked option, if any, to the
 * dialog's SyncOptionCallback. Kind 0 is the interval dialog, 1 the network dialog. These cases
 * were merged into ConfirmClickListener with the manual-signature password dialog's OK button,
 * which stays there with its screen.
 */
public final class SyncChoiceConfirmListener implements DialogInterface.OnClickListener {
    public final Object selected;
    public final Object function2;
    public final Serializable items;
    public final int i;

    public SyncChoiceConfirmListener(Object selected, Object function2, Serializable items, int i) {
        this.i = i;
        this.selected = selected;
        this.function2 = function2;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (i) {
            case 0: {
                IntRef selected = (IntRef) this.selected;
                SyncDialogFragment function = (SyncDialogFragment) function2;
                String[] items = (String[]) this.items;
                if (selected.element != -1) {
                    ((SyncOptionCallback) function.function).onSyncOptionSelected(items[selected.element], selected.element);
                }
                break;
            }
            case 1: {
                IntRef selected = (IntRef) this.selected;
                SyncDialogFragment function = (SyncDialogFragment) function2;
                String[] items = (String[]) this.items;
                if (selected.element != -1) {
                    ((SyncOptionCallback) function.function).onSyncOptionSelected(items[selected.element], selected.element);
                }
                break;
            }
        }
    }
}
