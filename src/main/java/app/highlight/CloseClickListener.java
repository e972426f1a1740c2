/*
 * Closes the bottom navigation dialog it was built with whenever the attached view is clicked.
 */
package app.highlight;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final BottomNavFragment dialog;

    public CloseClickListener(BottomNavFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
