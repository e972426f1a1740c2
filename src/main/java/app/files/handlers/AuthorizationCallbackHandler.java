/*
 * Implements a Kotlin one-argument function whose behaviour is set by the mode given at
 * construction, and every branch acts on one FilesFragment. Mode 0 ignores its argument and
 * refreshes the fragment's profile UI. Mode 1 treats the argument as a message string and shows it
 * through DateFormats.showMessage. Every other mode expects an AuthorizationResult: when the
 * result still needs user consent, its pending intent is started through the fragment's
 * activityLauncher; otherwise the granted access token is stored with TokenManager and a success
 * toast is shown. Each branch returns Unit.INSTANCE, the value Function1 callers from Kotlin
 * expect for a lambda with no result.
 */
package app.files.handlers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;

import app.image.DateFormats;

import kotlin.jvm.internal.Intrinsics;


import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;
import com.google.android.gms.auth.api.identity.AuthorizationResult;

import androidx.activity.result.ActivityResultLauncher;

public final class AuthorizationCallbackHandler implements Function1 {
    /**
     * Picks the branch in invoke. Only 0 and 1 are matched, so any other value, negative ones
     * included, takes the authorization-result branch, which casts its argument and throws
     * ClassCastException for anything else.
     */
    public final int mode;
    public final FilesFragment fragment;

    public AuthorizationCallbackHandler(FilesFragment filesFragment, int mode) {
        this.mode = mode;
        this.fragment = filesFragment;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean it = (Boolean) obj;
                Log.e("TAG", "onCreateView:  change call here ");
                this.fragment.updateProfileUi();
                return Unit.INSTANCE;
            case 1:
                String message = (String) obj;
                Fragment fragment = this.fragment;
                DateFormats.showMessage(fragment.requireContext(), message, fragment.getString(2132017526));
                return Unit.INSTANCE;
            default:
                AuthorizationResult authResult = (AuthorizationResult) obj;
                // When a resolution is needed, no token is read or stored here; this path only
                // starts the consent UI.
                if (authResult.hasResolution()) {
                    try {
                        PendingIntent pendingIntent = authResult.getPendingIntent();
                        if (pendingIntent != null) {
                            // launch() can raise SendIntentException without declaring it
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(pendingIntent.getIntentSender(), null, 0, 0);
                            ActivityResultLauncher authorizationLauncher = this.fragment.activityLauncher;
                            if (authorizationLauncher != null) {
                                authorizationLauncher.launch(intentSenderRequest);
                            } else {
                                // If the fragment's launcher was never assigned, this throws
                                // UninitializedPropertyAccessException, which the
                                // SendIntentException catch below does not handle, so it reaches
                                // the caller.
                                Intrinsics.throwUninitializedPropertyAccessException("authorizationLauncher");
                                throw null;
                            }
                        } else {
                            Log.e("SettingsFragment", "PendingIntent is null, cannot start the authorization flow.");
                            Toast.makeText(this.fragment.requireContext(), "Authorization failed.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IntentSender.SendIntentException e) {
                        Log.e("SettingsFragment", "Couldn't start Authorization UI: " + e.getLocalizedMessage());
                    }
                } else {
                    String token = authResult.getAccessToken();
                    if (token != null) {
                        String.join("", token.substring(0, 5), "...", token.substring(token.length() - 5));
                    }
                    // The token is passed to saveAccessToken as is, null included, and the log
                    // line prints only null or a placeholder, never the token text.
                    String accessToken = authResult.getAccessToken();
                    Log.e("SettingsFragment", "Already have Access to it Authorization Access Token: " + (accessToken == null ? "null" : "<redacted>"));
                    TokenManager tokenManager = new TokenManager(this.fragment.requireContext());
                    tokenManager.saveAccessToken(accessToken);
                    Toast.makeText(this.fragment.requireContext(), "Authorization successful", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
        }
    }
}
