/*
 * Builds a single-choice AlertDialog for one of two sync settings: the interval when i is 0, and
 * the network type for any other value. Each dialog creates an IntRef that starts at -1.
 * SelectionClickListener writes the tapped row into it, and SyncChoiceConfirmListener receives
 * that same IntRef together with this fragment and the option labels when OK is pressed.
 */
package dialogs;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.IntRef;

public final class SyncDialogFragment extends DialogFragment {

    public final int i;
    /**
     * Stored here but not read by onCreateDialog.
     */
    public final Function2 function;

    public SyncDialogFragment(Function2 function, int i) {
        super();
        this.i = i;
        this.function = function;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        switch (i) {
            default: {
                IntRef selected;
                String[] items = new String[]{"Wifi", "Wifi or cellular"};
                selected = new IntRef();
                // Passing -1 as the checked item shows no row preselected. The IntRef keeps -1 if
                // the user presses OK without tapping a row.
                selected.element = -1;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                builder.setTitle("Sync Over");
                // The same IntRef goes to both listeners; that shared object is the only link
                // between the row selection and the OK handler.
                builder.setSingleChoiceItems((CharSequence[]) items, selected.element, (DialogInterface.OnClickListener) (new SelectionClickListener(selected, 1)));
                builder.setPositiveButton("OK", (DialogInterface.OnClickListener) (new SyncChoiceConfirmListener(selected, this, items, 1)));
                // A null listener means Cancel just dismisses the dialog, without updating any
                // setting.
                builder.setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
                return builder.create();
            }
            case 0: {
                IntRef selected;
                String[] items = new String[]{"Only when I tao Sync Now ", "Daily", "Weekly", "Monthly"};
                selected = new IntRef();
                selected.element = -1;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
                builder.setTitle("Select Sync Interval");
                builder.setSingleChoiceItems((CharSequence[]) items, selected.element, (DialogInterface.OnClickListener) (new SelectionClickListener(selected, 0)));
                builder.setPositiveButton("OK", (DialogInterface.OnClickListener) (new SyncChoiceConfirmListener(selected, this, items, 0)));
                builder.setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
                return builder.create();
            }
        }
    }
}
