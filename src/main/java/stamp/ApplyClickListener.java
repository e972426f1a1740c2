/*
 * Forwards a click to the onApply method of the callback held by the given StampPickerDialog; it
 * does not dismiss the dialog itself.
 */
package stamp;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final StampPickerDialog dialog;

    public ApplyClickListener(StampPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.callback.onApply();
    }
}
