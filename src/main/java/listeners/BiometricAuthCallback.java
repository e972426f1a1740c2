package listeners;

import android.content.Intent;
import android.util.Log;

import androidx.biometric.BiometricPrompt;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

/**
 * The lock screen's biometric prompt outcome: a recognised fingerprint or face opens the signature
 * gallery in place of the lock screen; an error or a cancel (the "Use PIN" button) leaves the PIN
 * pad in front.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final Sign_InActivity activity;

    public BiometricAuthCallback(Sign_InActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        Intent intent = new Intent(activity, ActivityGallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Log.e("BiometricAuthCallback", "onAuthenticationError: " + errorCode + " " + errString);
    }
}
