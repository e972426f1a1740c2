/*
 * Single-choice dialog handler that records the tapped row index in a shared IntRef, so a separate
 * confirm handler can read the choice later.
 */
package dialogs;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref.IntRef;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final int i;
    public final IntRef selected;

    public SelectionClickListener(IntRef selected, int i) {
        this.i = i;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index; it overwrites the initial -1 that means no choice yet.
        selected.element = which;
    }
}
