/*
 * Turns WorkManager updates and authorization results into UI changes on the cloud-backup screen,
 * with one behaviour per kind. Kinds 0, 1, 3 and the default take a WorkInfo and act only once its
 * state is finished, whether it succeeded, failed or was cancelled. They hide the matching
 * animation, bring back the idle view and button where they have one, swap the animation container
 * for the profile container and prune finished work. Kind 2 takes an AuthorizationResult and
 * either launches the consent UI or saves the granted token. BackupClickListener observes backups
 * with kind 1 and restores with kind 3.
 */
package app.backup.drive;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;
import androidx.work.WorkInfo;

import app.ui.binding.LottieOverlayBinding;
import com.ixnetro.signaturemakerpros.CloudBackUp.Profile_CloudBack_Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.Files.TokenManager;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import app.debug.DebugLogger;

public final class ProfileWorkCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Also fixes what invoke casts obj to, so pairing a kind with the wrong argument type throws
     * ClassCastException.
     */
    public final int kind;
    public final Profile_CloudBack_Activity activity;

    public ProfileWorkCallback(Profile_CloudBack_Activity profile_CloudBack_Activity, int kind) {
        this.kind = kind;
        this.activity = profile_CloudBack_Activity;
    }

    @Override // ad.l_2
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Profile_CloudBack_Activity profile_CloudBack_Activity = this.activity;
        switch (kind) {
            case 0: {
                WorkInfo workInfo = (WorkInfo) obj;
                int marker = Profile_CloudBack_Activity.initMarker;
                // A null WorkInfo, which can arrive before the work is known, and any unfinished
                // state both leave the UI as it is.
                if (workInfo != null && workInfo.getState().isFinished()) {
                    View view = profile_CloudBack_Activity.cloudAnimation;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("syncAnimation");
                        throw null;
                    }
                    view.setVisibility(View.INVISIBLE);
                    profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.GONE);
                    // Puts back the idle header text and the sync button label from resources.
                    View viewFindViewById = profile_CloudBack_Activity.findViewById(R.id.tv_back_up);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                    ((TextView) viewFindViewById).setText(profile_CloudBack_Activity.getString(R.string.sync_all_changes));
                    profile_CloudBack_Activity.getProfileContainer().setVisibility(View.VISIBLE);
                    CloudProfileBinding binding = profile_CloudBack_Activity.getBinding();
                    Button syncButton = binding.syncButton;
                    binding.syncIdleView.setVisibility(View.VISIBLE);
                    syncButton.setEnabled(true);
                    syncButton.setText(profile_CloudBack_Activity.getString(R.string.sync_now));
                    // Clears finished work records now that this run's outcome has been handled.
                    androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                }
                return unit;
            }
            case 1: {
                WorkInfo workInfo = (WorkInfo) obj;
                int marker = Profile_CloudBack_Activity.initMarker;
                if (workInfo != null && workInfo.getState().isFinished()) {
                    View animationView = profile_CloudBack_Activity.backupAnimation;
                    if (animationView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backupAnimation");
                        throw null;
                    }
                    // Undoes each change the backup branch of BackupClickListener made: the
                    // animation is hidden, the idle view shown, the button enabled and the
                    // containers swapped back.
                    animationView.setVisibility(View.INVISIBLE);
                    profile_CloudBack_Activity.getBinding().backupIdleView.setVisibility(View.VISIBLE);
                    View buttonView = profile_CloudBack_Activity.backupButton;
                    if (buttonView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backupButton");
                        throw null;
                    }
                    buttonView.setEnabled(true);
                    profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.GONE);
                    profile_CloudBack_Activity.getProfileContainer().setVisibility(View.VISIBLE);
                    androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                }
                return unit;
            }
            case 2: {
                AuthorizationResult authorizationResult = (AuthorizationResult) obj;
                int marker = Profile_CloudBack_Activity.initMarker;
                // A resolution means the user still has to grant access through the PendingIntent;
                // without one, access is already granted and the token is in the result.
                if (authorizationResult.hasResolution()) {
                    try {
                        PendingIntent pendingIntent = authorizationResult.getPendingIntent();
                        if (pendingIntent != null) {
                            // the launcher does not declare SendIntentException; this keeps the catch below legal
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            IntentSender intentSender = pendingIntent.getIntentSender();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                            // No fill-in intent and no flag changes, so the PendingIntent's
                            // IntentSender is launched as is.
                            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
                            // The loading indicator stays on here; AuthResultHandler, when
                            // registered as this launcher's callback, hides it on every outcome.
                            androidx.activity.result.ActivityResultLauncher launcher = profile_CloudBack_Activity.activityLauncher;
                            if (launcher != null) {
                                launcher.launch(intentSenderRequest);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authLauncher");
                                throw null;
                            }
                        } else {
                            // Without a PendingIntent no UI can be shown, so the indicator is
                            // cleared straight away.
                            profile_CloudBack_Activity.hideLoadingIndicator();
                            Log.e("SettingsFragment", "PendingIntent is null, cannot start the authorization flow.");
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // Logs the failure to start the consent UI with its localized message.
                        DebugLogger.log("Couldn't start Authorization UI: ", e.getLocalizedMessage(), "SettingsFragment");
                    }
                } else {
                    String accessToken = authorizationResult.getAccessToken();
                    Log.e("SettingsFragment", "Already have Access to it Authorization Access Token: [redacted]");
                    // Saves the token from the result without showing any UI, then clears the
                    // indicator.
                    new TokenManager(profile_CloudBack_Activity).saveAccessToken(accessToken);
                    profile_CloudBack_Activity.hideLoadingIndicator();
                }
                return unit;
            }
            case 3: {
                WorkInfo workInfo = (WorkInfo) obj;
                int marker = Profile_CloudBack_Activity.initMarker;
                if (workInfo != null && workInfo.getState().isFinished()) {
                    View animationView = profile_CloudBack_Activity.restoreAnimation;
                    if (animationView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restoreAnimation");
                        throw null;
                    }
                    // Undoes the restore branch of BackupClickListener: the animation is hidden,
                    // the idle view shown, the restore button enabled and the containers swapped
                    // back.
                    animationView.setVisibility(View.INVISIBLE);
                    profile_CloudBack_Activity.getBinding().restoreIdleView.setVisibility(View.VISIBLE);
                    View buttonView = profile_CloudBack_Activity.restoreBackupButton;
                    if (buttonView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restoreBackupButton");
                        throw null;
                    }
                    buttonView.setEnabled(true);
                    profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.GONE);
                    profile_CloudBack_Activity.getProfileContainer().setVisibility(View.VISIBLE);
                    androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                }
                return unit;
            }
            default: {
                WorkInfo workInfo = (WorkInfo) obj;
                int marker = Profile_CloudBack_Activity.initMarker;
                if (workInfo != null && workInfo.getState().isFinished()) {
                    View animationView = profile_CloudBack_Activity.cloudAnimation;
                    if (animationView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("syncAnimation");
                        throw null;
                    }
                    // Unlike kind 0, resets only the animation and the two containers, leaving the
                    // sync button, idle view and texts as they are.
                    animationView.setVisibility(View.INVISIBLE);
                    profile_CloudBack_Activity.getAnimationContainer().setVisibility(View.GONE);
                    profile_CloudBack_Activity.getProfileContainer().setVisibility(View.VISIBLE);
                    androidx.work.WorkManager.getInstance(profile_CloudBack_Activity).pruneWork();
                }
                return unit;
            }
        }
    }
}
