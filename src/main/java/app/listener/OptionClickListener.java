/*
 * Click listener that stores an option code; onClick switches on it, but no branch acts on the
 * view or any other state.
 */
package app.listener;

import android.view.View;


public final class OptionClickListener implements View.OnClickListener {

    public final int option;

    public OptionClickListener(int option) {
        this.option = option;
    }

    private final void handleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                break;

            case 1:
                break;

            default:
                return;
        }
    }
}
