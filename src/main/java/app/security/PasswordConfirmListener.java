/*
 * Checks the two PIN entries when the confirm button is tapped and saves the PIN once every check
 * passes. It reads the pin and confirmPin strings that the fragment's text watchers keep up to
 * date. The checks run in a fixed order and the first one that fails shows its toast and stops. On
 * success it stores the PIN, turns the password flag on, opens the gallery and finishes the
 * hosting activity.
 */
package app.security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.R;

public final class PasswordConfirmListener implements View.OnClickListener {
    public final SecurityPinFragment fragment;

    public PasswordConfirmListener(SecurityPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SecurityPinFragment fragment = this.fragment;
        // An empty field is reported before the length check, so this case gets its own message.
        if (fragment.pin.equals("") || fragment.confirmPin.equals("")) {
            Toast.makeText(fragment.getActivity(), R.string.enterValidPin, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both entries must be exactly 5 characters; for example, "1234" fails here even if the
        // two entries match.
        if (fragment.pin.length() != 5 || fragment.confirmPin.length() != 5) {
            Toast.makeText(fragment.getActivity(), R.string.otherPassword, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked only after both lengths are 5, so this message only appears for two 5-character
        // PINs that differ.
        if (!fragment.pin.contentEquals(fragment.confirmPin)) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.password_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The terms box starts checked in the fragment, so this stops the user only if they
        // cleared it.
        if (!fragment.termsCheckBox.isChecked()) {
            Toast.makeText(fragment.getActivity(), R.string.please_agree_terms_and_conditions, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fragment.pin.contentEquals(fragment.confirmPin) || !fragment.termsCheckBox.isChecked()) {
            return;
        }
        // Both values go to the default shared preferences; password_value holds the PIN as plain
        // text and EnablePassword marks it active.
        SharedPreferences.Editor editorEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
        editorEdit.putString("password_value", fragment.pin).apply();
        editorEdit.putBoolean("EnablePassword", true).apply();
        fragment.startActivity(new Intent(fragment.getActivity(), ActivityGallery.class));
        // Finishing the host activity means going back does not return to the setup screen.
        fragment.getActivity().finish();
    }
}
