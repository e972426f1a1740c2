/*
 * Closes the first-signature dialog and records that it was seen: both branches write
 * isfirstsignature as false to the given preferences and then cancel the dialog, whatever the
 * mode.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;


public final class FirstSignatureDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final SharedPreferences preferences;

    public FirstSignatureDismissListener(SharedPreferences sharedPreferences, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.preferences = sharedPreferences;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putBoolean("isfirstsignature", false);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after the click already sees false.
                edit.apply();
                // cancel rather than dismiss, so a cancel listener set on the dialog also fires.
                this.dialog.cancel();
                return;
            default:
                SharedPreferences.Editor edit2 = this.preferences.edit();
                edit2.putBoolean("isfirstsignature", false);
                edit2.apply();
                this.dialog.cancel();
                return;
        }
    }
}
