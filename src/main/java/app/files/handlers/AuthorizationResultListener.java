/*
 * Receives the outcome of the authorization UI and the failure of an authorization request, both
 * for one FilesFragment. onActivityResult accepts only RESULT_OK with a non-null Intent, asks the
 * Identity authorization client to parse that intent, and when an access token comes back stores
 * it with TokenManager and shows a success toast. Every other outcome (cancelled or denied,
 * missing data, no extras, no token, or an exception while parsing or saving) ends in a log line
 * and a failure or cancel toast. onFailure reports a failed request with its exception message.
 */
package app.files.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import com.google.android.gms.auth.api.identity.Identity;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.FilesFragment;
import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import androidx.activity.result.ActivityResultCallback;
import android.app.Activity;

public final class AuthorizationResultListener implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final FilesFragment fragment;

    public AuthorizationResultListener(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }

    @Override
    public void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        // A null result fails fast here with an exception before any branch runs.
        Intrinsics.checkNotNullParameter(result, "result");
        FilesFragment filesFragment = this.fragment;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                try {
                    Bundle extras = data.getExtras();
                    String accessToken = null;
                    // Parsing is tried only when the intent carries extras; with none, fromBundle
                    // and the token stay null and the failure toast below is shown.
                    AuthorizationResult fromBundle = extras != null ? Identity.getAuthorizationClient(filesFragment.requireContext()).getAuthorizationResultFromIntent(data) : null;
                    if (fromBundle != null) {
                        accessToken = fromBundle.getAccessToken();
                    }
                    Log.e("SettingsFragment", "New Authorization Access Token: " + (accessToken == null ? "null" : "<redacted>"));
                    Context requireContext = filesFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // Only a non-null token is saved and reported as a success.
                    if (accessToken != null) {
                        new TokenManager(requireContext).saveAccessToken(accessToken);
                        Toast.makeText(filesFragment.requireContext(), "Authorization successful", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(filesFragment.requireContext(), "Authorization failed", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SettingsFragment", "Authorization failed: " + e.getMessage());
                    Toast.makeText(filesFragment.requireContext(), "Authorization failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("SettingsFragment", "Authorization result data is null");
                Toast.makeText(filesFragment.requireContext(), "Authorization failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any result code other than RESULT_OK, including a cancel, is reported as cancelled.
            Log.e("SettingsFragment", "Authorization was canceled or denied");
            Toast.makeText(filesFragment.requireContext(), "Authorization canceled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("SettingsFragment", "Authorization failed: " + e.getMessage());
        FilesFragment filesFragment = this.fragment;
        // Unlike onActivityResult, the toast shows the exception message, which reads "null" when
        // the exception carries none.
        Toast.makeText(filesFragment.requireContext(), "Authorization failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
