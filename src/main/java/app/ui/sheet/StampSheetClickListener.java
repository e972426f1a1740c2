/*
 * Reacts to taps on the action rows of a StampSheetFragment, which registers one instance per row
 * with modes 0 to 3. Renaming goes through an input dialog whose OK button is handled by
 * DialogClickListener in mode 0. The save paths call whichever exporter was assigned to the sheet
 * and then close the sheet.
 */
package app.ui.sheet;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import app.listeners.DialogButtonListener;
import stamp.StampExporter;

public final class StampSheetClickListener implements View.OnClickListener {

    public final int mode;
    public final StampSheetFragment sheet;

    public StampSheetClickListener(StampSheetFragment stampSheetFragment, int i) {
        this.mode = i;
        this.sheet = stampSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        StampSheetFragment stampSheetFragment;
        // 0: rename, 1: save, 2: save as PDF, otherwise: cancel
        switch (this.mode) {
            case 0:
                stampSheetFragment = this.sheet;
                AlertDialog.Builder multiPurposeHolder = new AlertDialog.Builder(stampSheetFragment.requireContext());
                multiPurposeHolder.setTitle("Edit File Name");
                EditText editText = new EditText(stampSheetFragment.getContext());
                // The dialog opens filled with the current signName, which DialogClickListener
                // replaces when OK is pressed.
                editText.setText(stampSheetFragment.signName);
                multiPurposeHolder.setView(editText);
                multiPurposeHolder.setPositiveButton("OK", new DialogClickListener(editText, stampSheetFragment, 0));
                multiPurposeHolder.setNegativeButton("Cancel", new DialogButtonListener(6));
                multiPurposeHolder.show();
                return;
            case 1:
                stampSheetFragment = this.sheet;
                StampExporter saveCallback = stampSheetFragment.onSaveSign;
                // The exporter is optional, so when none was set the tap just closes the sheet
                // without saving.
                if (saveCallback != null) {
                    saveCallback.invoke();
                }
                // dismiss runs after the callback, so the exporter is invoked while the sheet is
                // still showing.
                stampSheetFragment.dismiss();
                return;
            case 2:
                stampSheetFragment = this.sheet;
                StampExporter savePdfCallback = stampSheetFragment.onSaveSignPdf;
                if (savePdfCallback != null) {
                    savePdfCallback.invoke();
                }
                stampSheetFragment.dismiss();
                return;
            default:
                stampSheetFragment = this.sheet;
                stampSheetFragment.dismiss();
                return;
        }
    }
}
