package app.toggle;

import android.widget.CompoundButton;

import app.ui.sheet.StampSheetFragment;

/**
 * Switch listener of the stamp save sheet. Kind 1 is the texture switch: it turns the worn texture
 * of the exported stamp on or off on the sheet's stamp view.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public CheckedChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 1) {
            StampSheetFragment sheet = (StampSheetFragment) owner;
            if (sheet.stampView != null) {
                sheet.stampView.backgroundPatternEnabled.setValue(isChecked);
            }
        }
    }
}
