package dialogs;

import app.image.MultiPurposeHolder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.d_2;
import androidx.fragment.app.DialogFragment;

import functions.Function2;
import refs.IntRef;

public final class SyncDialogFragment extends DialogFragment {

    public final int i;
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
                selected.element = -1;
                MultiPurposeHolder builder = new MultiPurposeHolder(this.requireContext());
                d_2 alertDialog = (d_2) builder.target;
                alertDialog.e = "Sync Over";
                builder.setSingleChoiceItems((CharSequence[]) items, selected.element, (DialogInterface.OnClickListener) (new SelectionClickListener(selected, 1)));
                builder.setPositiveButton("OK", (DialogInterface.OnClickListener) (new ConfirmClickListener(selected, this, items, 1)));
                builder.setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
                return builder.buildDialog();
            }
            case 0: {
                IntRef selected;
                String[] items = new String[]{"Only when I tao Sync Now ", "Daily", "Weekly", "Monthly"};
                selected = new IntRef();
                selected.element = -1;
                MultiPurposeHolder builder = new MultiPurposeHolder(this.requireContext());
                d_2 alertDialog = (d_2) builder.target;
                alertDialog.e = "Select Sync Interval";
                builder.setSingleChoiceItems((CharSequence[]) items, selected.element, (DialogInterface.OnClickListener) (new SelectionClickListener(selected, 0)));
                builder.setPositiveButton("OK", (DialogInterface.OnClickListener) (new ConfirmClickListener(selected, this, items, 0)));
                builder.setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
                return builder.buildDialog();
            }
        }
    }
}
