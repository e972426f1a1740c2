/*
 * Finishes the authorization step of the cloud-backup screen. onActivityResult takes the result of
 * a launched consent flow, turns its data intent into an AuthorizationResult through the Identity
 * authorization client, and stores any access token with TokenManager. onFailure handles an
 * authorization task that failed outright. Each branch of both methods ends by calling
 * hideLoadingIndicator on the shared activity, so the indicator clears whether authorization
 * succeeds, is cancelled, returns no data or throws.
 */
package app.backup.drive;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnFailureListener;
import android.app.Activity;

public final class AuthResultHandler implements OnFailureListener, androidx.activity.result.ActivityResultCallback {
    public final Profile_CloudBack_Activity activity;

    public AuthResultHandler(Profile_CloudBack_Activity profile_CloudBack_Activity) {
        this.activity = profile_CloudBack_Activity;
    }

    @Override // g.a_2
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int marker = Profile_CloudBack_Activity.initMarker;
        // Throws before any branch runs if the callback delivers null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult, "result");
        int resultCode = activityResult.getResultCode();
        Profile_CloudBack_Activity profile_CloudBack_Activity = this.activity;
        // Only RESULT_OK reads the data; a cancelled or denied flow, or any other result code,
        // goes to the last else.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                try {
                    // getAuthorizationResultFromIntent throws when the intent carries an error
                    // status; the catch below logs that and still hides the indicator.
                    AuthorizationResult authorization = Identity.getAuthorizationClient(profile_CloudBack_Activity).getAuthorizationResultFromIntent(intent);
                    // str stays null when the result carries no access token, and nothing is
                    // then saved.
                    String str = authorization.getAccessToken();
                    // The token itself is kept out of the log.
                    Log.e("SettingsFragment", "New Authorization Access Token: [redacted]");
                    if (str != null) {
                        new TokenManager(profile_CloudBack_Activity).saveAccessToken(str);
                    } else {
                        Log.e("SettingsFragment", "Authorization result has no access token");
                    }
                    profile_CloudBack_Activity.hideLoadingIndicator();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SettingsFragment", "Authorization failed: " + e.getMessage());
                    profile_CloudBack_Activity.hideLoadingIndicator();
                }
            } else {
                Log.e("SettingsFragment", "Authorization result data is null");
                profile_CloudBack_Activity.hideLoadingIndicator();
            }
        } else {
            Log.e("SettingsFragment", "Authorization was canceled or denied");
            profile_CloudBack_Activity.hideLoadingIndicator();
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        int marker = Profile_CloudBack_Activity.initMarker;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "error");
        Log.e("SettingsFragment", "Authorization failed: " + exc.getMessage());
        this.activity.hideLoadingIndicator();
    }
}
