package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

/**
 * The fingerprint key of the lock screen's PIN pad: shows the biometric prompt again when biometric
 * unlock is on and the device can use it; otherwise says why not.
 */
public final class FingerprintClickListener implements View.OnClickListener {
    public final Sign_InActivity activity;
    public final boolean biometricEnabled;
    public final BiometricManager biometricManager;

    public FingerprintClickListener(Sign_InActivity activity, boolean biometricEnabled, BiometricManager biometricManager) {
        this.activity = activity;
        this.biometricEnabled = biometricEnabled;
        this.biometricManager = biometricManager;
    }

    @Override
    public void onClick(View view) {
        if (!biometricEnabled) {
            return;
        }
        int status = biometricManager.canAuthenticate(255);
        if (status == BiometricManager.BIOMETRIC_SUCCESS) {
            activity.startBiometricPrompt();
        } else if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            Toast.makeText(activity, activity.getString(2132017312), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(2132017313), Toast.LENGTH_SHORT).show();
        }
    }
}
