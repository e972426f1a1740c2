/*
 * Builds the PIN setup screen with two PIN fields, a terms checkbox, a confirm button and a
 * biometric switch. On creation it asks the BiometricManager for the device's status and sets the
 * switch's label, checked state and the stored biometric flag to match. Typed PINs flow into the
 * pin and confirmPin fields through PinTextWatcher instances, and PasswordConfirmListener reads
 * them when the button is tapped. Later switch taps are handled by BiometricSwitchListener using
 * the same manager and preferences.
 */
package app.security;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The public fields are shared state: the watchers write pin and confirmPin, and the listeners
 * read them along with termsCheckBox.
 */
public class SecurityPinFragment extends Fragment {
    public Button confirmButton;
    public CheckBox termsCheckBox;
    public PinView pinFirst;
    public PinView pinSecond;

    /**
     * Both start empty, so tapping confirm before typing hits the empty-PIN toast.
     */
    public String pin = "";
    public String confirmPin = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.pin_setup_layout, container, false);
        SwitchMaterial biometricSwitch = inflate.findViewById(R.id.fingerprint_switch);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from(requireContext());
        // Uses the same query value as BiometricSwitchListener, so the switch starts in a state
        // that matches what a tap would show.
        int canAuthenticate = biometricManager.canAuthenticate(15);
        // Only status 0 reads the stored choice; the other handled statuses force the switch off
        // and store false.
        if (canAuthenticate != 0) {
            if (canAuthenticate != 1) {
                if (canAuthenticate != 11) {
                    // Any status other than 0, 1, 11 or 12 leaves the switch label and stored flag
                    // untouched.
                    if (canAuthenticate == 12) {
                        biometricSwitch.setText(getString(R.string.nohard));
                        biometricSwitch.setChecked(false);
                        defaultSharedPreferences.edit().putBoolean("biometric", false).apply();
                    }
                } else {
                    biometricSwitch.setChecked(false);
                    defaultSharedPreferences.edit().putBoolean("biometric", false).apply();
                    biometricSwitch.setText(getString(R.string.click_enable_biometric));
                }
            } else {
                biometricSwitch.setText(getString(R.string.hardunavailable));
                biometricSwitch.setChecked(false);
                defaultSharedPreferences.edit().putBoolean("biometric", false).apply();
            }
        } else {
            biometricSwitch.setText(getString(R.string.biometric));
            // With no stored value the switch starts off, and the write-back below then saves
            // false explicitly.
            biometricSwitch.setChecked(defaultSharedPreferences.getBoolean("biometric", false));
            if (biometricSwitch.isChecked()) {
                defaultSharedPreferences.edit().putBoolean("biometric", true).apply();
            } else {
                defaultSharedPreferences.edit().putBoolean("biometric", false).apply();
            }
        }

        // The switch listener gets the same manager, view and preferences, so taps update the same
        // biometric key.
        biometricSwitch.setOnClickListener(new BiometricSwitchListener(this, biometricManager, biometricSwitch, defaultSharedPreferences));
        pinFirst = inflate.findViewById(R.id.New_PinView);
        pinSecond = inflate.findViewById(R.id.one_time_code);
        termsCheckBox = inflate.findViewById(R.id.terms_agree);
        // Starting checked means the terms check in PasswordConfirmListener only fails if the user
        // clears the box.
        termsCheckBox.setChecked(true);
        confirmButton = inflate.findViewById(R.id.NewPin_Set_Confirm);
        // Index 0 sends the first view's text to pin, and index 1 sends the second view's text to
        // confirmPin.
        pinFirst.addTextChangedListener(new PinTextWatcher(this, 0));
        pinSecond.addTextChangedListener(new PinTextWatcher(this, 1));
        confirmButton.setOnClickListener(new PasswordConfirmListener(this));
        return inflate;
    }
}
