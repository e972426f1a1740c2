/*
 * Handles taps on the biometric switch during PIN setup. Each tap asks the BiometricManager
 * whether authentication is possible and stores the outcome under the biometric key in the shared
 * preferences given to it. Only a status of 0 keeps what the user chose; statuses 1, 11 and 12
 * uncheck the switch, relabel it and store false, and status 11 also opens system enrollment on
 * newer Android.
 */
package app.security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class BiometricSwitchListener implements View.OnClickListener {
    public final androidx.biometric.BiometricManager biometricManager;
    public final SharedPreferences prefs;
    public final SwitchMaterial biometricSwitch;
    public final SecurityPinFragment fragment;

    public BiometricSwitchListener(SecurityPinFragment fragment, androidx.biometric.BiometricManager biometricManager, SwitchMaterial biometricSwitch, SharedPreferences prefs) {
        this.fragment = fragment;
        this.biometricManager = biometricManager;
        this.biometricSwitch = biometricSwitch;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        // The status is read again on every tap, so a change in the device's state since the
        // screen opened is picked up.
        int canAuthenticate = this.biometricManager.canAuthenticate(15);
        SharedPreferences prefs = this.prefs;
        SwitchMaterial biometricSwitch = this.biometricSwitch;
        if (canAuthenticate != 0) {
            Fragment fragment = this.fragment;
            if (canAuthenticate != 1) {
                if (canAuthenticate != 11) {
                    if (canAuthenticate != 12) {
                        // Any other status leaves the switch, its label and the stored flag as
                        // they are.
                        return;
                    }
                    biometricSwitch.setText(fragment.getString(R.string.nohard));
                    biometricSwitch.setChecked(false);
                    // The label is set first, then the switch is unchecked and false is stored, so
                    // the flag never stays true when this status is reported.
                    prefs.edit().putBoolean("biometric", false).apply();
                    return;
                }
                biometricSwitch.setChecked(false);
                prefs.edit().putBoolean("biometric", false).apply();
                biometricSwitch.setText(fragment.getString(R.string.click_enable_biometric));
                // No biometrics enrolled yet: open the system enrollment screen
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent("android.settings.BIOMETRIC_ENROLL");
                    intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 32783);
                    // The outcome of the enrollment screen comes back to the fragment under
                    // request code 1234.
                    fragment.startActivityForResult(intent, 1234);
                    return;
                }
                return;
            }
            // This status ends the same way as status 12 but with a different label.
            biometricSwitch.setText(fragment.getString(R.string.hardunavailable));
            biometricSwitch.setChecked(false);
            prefs.edit().putBoolean("biometric", false).apply();
            return;
        }
        biometricSwitch.setText(R.string.click_disable_biometric);
        // The switch has already toggled from this tap, so the stored flag matches the state the
        // user just chose.
        if (biometricSwitch.isChecked()) {
            prefs.edit().putBoolean("biometric", true).apply();
        } else {
            prefs.edit().putBoolean("biometric", false).apply();
        }
    }
}
