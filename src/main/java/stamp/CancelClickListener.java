/*
 * Dismisses the given StampPickerDialog when clicked, without calling any PickerCallback method,
 * so nothing is applied.
 */
package stamp;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final StampPickerDialog dialog;

    public CancelClickListener(StampPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
