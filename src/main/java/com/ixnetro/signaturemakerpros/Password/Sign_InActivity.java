/*
 * Unlock screen that checks the user against a stored numeric PIN, with optional biometric
 * authentication offered first. onCreate reads the "biometric" preference (default true) and
 * queries BiometricManager, then either starts a BiometricPrompt or shows a toast. It next
 * configures the PasscodeView with the PIN stored under "password_value", or forwards to the
 * gallery when no PIN is stored. Biometric results, fingerprint-button taps, forgot-PIN taps and
 * passcode entry are each handled by a separate listener object that receives this activity.
 */
package com.ixnetro.signaturemakerpros.Password;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.biometric.BiometricManager;


import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;

import androidx.core.content.ContextCompat;

import app.passcode.callback.PasscodeListener;


import androidx.activity.EdgeToEdge;


import insets.InsetsHelper;

import java.util.concurrent.Executor;

import listeners.BiometricAuthCallback;
import listeners.FingerprintClickListener;
import listeners.ForgotPinClickListener;

import androidx.biometric.BiometricPrompt;
import android.view.View;




public class Sign_InActivity extends AppCompatActivity {
    public static final int authenticatorType = 0;
    public Executor executor;
    public BiometricPrompt biometricPrompt;
    public int attempts = 0;
    public TextView forgotPinView;
    public PasscodeView passcodeView;

    /**
     * Builds a new prompt on each call and stores the main-thread executor and the prompt in
     * fields. Results go to BiometricAuthCallback. The builder requires the negative button text
     * because no device-credential fallback is requested.
     */
    public final void startBiometricPrompt() {
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        executor = mainExecutor;
        BiometricAuthCallback authCallback = new BiometricAuthCallback(this);
        String title = getString(2132017311);
        String subtitle = getString(2132017903);
        String negativeText = getString(2132018675);
        biometricPrompt = new BiometricPrompt(this, mainExecutor, authCallback);
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(negativeText)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.layout_passcode_kits);
        InsetsHelper.apply((PasscodeView) findViewById(2131363833), getWindow());
        boolean biometricEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("biometric", true);
        BiometricManager biometricChecker = BiometricManager.from(this);
        if (biometricEnabled) {
            // Status 0 launches the prompt immediately. Statuses 1 and 12 show the same toast and
            // 11 shows a different one. Any other status shows nothing, which leaves the PIN pad
            // as the only way in.
            int status = biometricChecker.canAuthenticate(255);
            if (status != 0) {
                if (status != 1) {
                    if (status != 11) {
                        if (status == 12) {
                            Toast.makeText(this, getString(2132017313), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, getString(2132017312), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(2132017313), Toast.LENGTH_SHORT).show();
                }
            } else {
                startBiometricPrompt();
            }
        }
        PasscodeView view = (PasscodeView) findViewById(2131363833);
        this.passcodeView = view;
        // The entry pad is fixed at five digits, whatever the length of the stored PIN.
        view.passcodeLength = 5;
        view.setBackgroundColor(getResources().getColor(2131100772));
        String storedPassword = PreferenceManager.getDefaultSharedPreferences(this).getString("password_value", "");
        // A non-blank stored PIN has each character checked against 0–9, and a non-digit throws
        // out of onCreate; for example, "12a45" fails at index 2. A blank or missing value (which
        // defaults to empty) sends the user to the gallery with CLEAR_TOP and finishes this
        // activity.
        if (!Strings.isEmptyOrWhitespace(storedPassword)) {
            PasscodeView targetView = this.passcodeView;
            // The stored PIN may only contain digits
            for (int index = 0; index < storedPassword.length(); index++) {
                char charAt = storedPassword.charAt(index);
                if (charAt < '0' || charAt > '9') {
                    throw new RuntimeException("must be number digit");
                }
            }
            targetView.localPasscode = storedPassword;
            targetView.passcodeType = 1;
        } else {
            Intent intent = new Intent(this, ActivityGallery.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // The fingerprint button's visibility follows the preference. Its listener receives the
        // same flag and BiometricManager that this method used.
        if (!biometricEnabled) {
            passcodeView.setOnClickFingerPrintVisibilty(8);
        } else {
            passcodeView.setOnClickFingerPrintVisibilty(0);
        }
        passcodeView.setOnClickFingerPrintListener(new FingerprintClickListener(this, biometricEnabled, biometricChecker));
        forgotPinView = passcodeView.findViewById(R.id.background);
        forgotPinView.setOnClickListener(new ForgotPinClickListener(this));
        forgotPinView.setVisibility(View.GONE);
        // Entered passcodes are handed to a PasscodeListener that is built with this activity.
        passcodeView.listener = new PasscodeListener(this);
    }

}
