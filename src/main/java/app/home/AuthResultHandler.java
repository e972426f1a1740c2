/*
 * Handles the outcome of a Google authorization request for the get-started screen. It serves as
 * the activity-result callback for the consent screen and as the failure listener on the
 * authorization task that SignInCoroutine starts. onActivityResult checks the result code, then
 * whether the intent carries data, then whether an access token came back. Only a non-null token
 * is stored through TokenManager, and every branch ends with a short toast. onFailure only logs
 * and toasts the exception message, and both methods log under the "SettingsFragment" tag.
 */
package app.home;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnFailureListener;
import android.app.Activity;

/**
 * Auth result handler.
 */
public final class AuthResultHandler
        implements ActivityResultCallback, OnFailureListener {

    /**
     * Activity.
     */
    public final GetStarted_1Activity activity;

    public AuthResultHandler(GetStarted_1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The callback is implemented raw, so the cast assumes it is registered with a launcher
        // that delivers ActivityResult; any other object type would throw ClassCastException here.
        ActivityResult result = (ActivityResult) obj;

        // Any code other than RESULT_OK, such as RESULT_CANCELED when the user backs out of the
        // consent screen, is reported as canceled rather than failed.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                try {
                    // The consent screen's data holds the authorization; a result without an
                    // access token leaves accessToken null, and a null token is not saved.
                    AuthorizationResult authorization =
                            Identity.getAuthorizationClient(activity).getAuthorizationResultFromIntent(data);
                    String accessToken = authorization.getAccessToken();

                    // Log whether an authorization token was received
                    Log.e("SettingsFragment",
                            "New Authorization Access Token received: " + (accessToken != null));
                    // Use TokenManager to handle token storage
                    TokenManager tokenManager = new TokenManager(activity);
                    // Only a non-null token is saved and reported as a success.
                    if (accessToken != null) {
                        tokenManager.saveAccessToken(accessToken);
                        Toast.makeText(
                                activity, "Authorization successful", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(
                                activity, "Authorization failed", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the authorization from the intent lands
                    // here, so a bad result never crashes the screen: it prints the stack trace,
                    // logs the message and shows the same failure toast as a missing token.
                    e.printStackTrace();
                    Log.e("SettingsFragment", "Authorization failed: " + e.getMessage());
                    Toast.makeText(
                            activity, "Authorization failed", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                // A RESULT_OK with no intent data cannot be parsed, so it is treated as a failure
                // rather than a cancel.
                Log.e(
                        "SettingsFragment", "Authorization result data is null");
                Toast.makeText(
                        activity, "Authorization failed", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Log.e("SettingsFragment",
                    "Authorization was canceled or denied");
            Toast.makeText(
                    activity, "Authorization canceled", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The message is joined by string concatenation, so an exception with no message shows as
        // "Authorization failed: null" in both the log and the toast.
        Log.e("SettingsFragment", "Authorization failed: " + e.getMessage());
        Toast.makeText(
                activity, "Authorization failed: " + e.getMessage(),
                Toast.LENGTH_SHORT)
                .show();
    }

}
