/*
 * Click handler for a NumberPickerView's step buttons: action 0 increments the chunk size by one,
 * and any other value decrements it by one.
 */
package app.split;

import android.view.View;

public final class NumberStepListener implements View.OnClickListener {

    public final int action;

    public final NumberPickerView picker;

    public NumberStepListener(NumberPickerView picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // Bounds are enforced by the picker's static step methods, so clicks at a limit do
        // nothing.
        switch (action){
            case 0:
                NumberPickerView.increment(picker);
                break;

            default:
                NumberPickerView.decrement(picker);
        }
    }
}
