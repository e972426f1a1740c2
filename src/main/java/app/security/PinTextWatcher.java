/*
 * Copies what is typed into one of the two PIN fields into the owning fragment, which the confirm
 * listener later checks. The index given at construction chooses the target field: 0 writes pin
 * and any other value writes confirmPin.
 */
package app.security;

import android.text.Editable;
import android.text.TextWatcher;

public final class PinTextWatcher implements TextWatcher {
    public final SecurityPinFragment owner;
    /**
     * The fragment creates watchers with 0 for the first PIN view and 1 for the confirmation view.
     */
    public final int index;

    public PinTextWatcher(SecurityPinFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    private void afterEditHook(Editable editable) {
    }

    private void afterEditHookAlt(Editable editable) {
    }

    private void beforeEditHook(int start, int before, int count, CharSequence input) {
    }

    private void beforeEditHookAlt(int start, int before, int count, CharSequence input) {
    }

    /**
     * Only onTextChanged updates anything; these two callbacks are required by TextWatcher and do
     * nothing.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence input, int start, int before, int count) {
    }

    // Index 0 tracks the first PIN field, any other index the confirmation field
    @Override
    public final void onTextChanged(CharSequence input, int start, int before, int count) {
        switch (this.index) {
            case 0:
                // A null input keeps the last value, so the fragment field never becomes null.
                if (input != null) {
                    this.owner.pin = String.valueOf(input);
                    return;
                }
                return;
            default:
                if (input != null) {
                    this.owner.confirmPin = String.valueOf(input);
                    return;
                }
                return;
        }
    }
}
