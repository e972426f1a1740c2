/*
 * Opens the activity's text input dialog filled with the last text kept in ImageEffects.imagePath,
 * or with an empty string.
 */
package app.home;

import android.view.View;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class TextDialogClickListener implements View.OnClickListener {
    public final AutoSignatureActivity activity;

    public TextDialogClickListener(AutoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // imagePath must be non-null here, because isEmpty() is called on it directly.
        if (!ImageEffects.imagePath.isEmpty()) {
            String savedPath = ImageEffects.imagePath;
            activity.showTextInputDialog(savedPath);
        } else {
            activity.showTextInputDialog("");
        }
    }
}
