/*
 * Handles two profile-screen actions: kind 0 opens SyncHistoryActivity. Any other kind signs the
 * user out by clearing TokenManager, resetting the shared AuthStateHolder and SignedInUser
 * LiveData, showing a toast and finishing the activity.
 */
package app.backup.drive;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.CloudBackUp.SyncHistoryActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Profile_CloudBack_Activity activity;

    public ProfileClickListener(Profile_CloudBack_Activity profile_CloudBack_Activity, int kind) {
        this.kind = kind;
        this.activity = profile_CloudBack_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Profile_CloudBack_Activity profile_CloudBack_Activity = this.activity;
        switch (kind) {
            case 0: {
                int marker = Profile_CloudBack_Activity.initMarker;
                profile_CloudBack_Activity.startActivity(new Intent(profile_CloudBack_Activity, (Class<?>) SyncHistoryActivity.class));
                break;
            }
            default: {
                int marker = Profile_CloudBack_Activity.initMarker;
                new TokenManager(profile_CloudBack_Activity).clearAll();
                // setValue must run on the main thread, where click callbacks are delivered;
                // observers of these flags see the signed-out state before the activity finishes.
                AuthStateHolder.signedIn.setValue(Boolean.FALSE);
                Toast.makeText(profile_CloudBack_Activity, "Signed out successfully", Toast.LENGTH_SHORT).show();
                SignedInUser.userState.setValue(null);
                SignedInUser.signedInState.setValue(Boolean.FALSE);
                // Finishing comes last, after the toast is queued and every shared state is reset.
                profile_CloudBack_Activity.finish();
                break;
            }
        }
    }
}
