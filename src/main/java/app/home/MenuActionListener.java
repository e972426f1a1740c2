package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.GetStarted_1Activity;
import com.ixnetro.signaturemakerpros.NewDashboard.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Menu action listener.
 */
public final class MenuActionListener implements View.OnClickListener {

    /**
     * Activity.
     */
    public final GetStarted_1Activity activity;

    /**
     * Action.
     */
    public final int action;

    /**
     * Action codes: 0 starts Google sign-in, 2 and 3 open the dashboard, and 1, 4 and any other
     * code call saveAndContinue.
     */
    public MenuActionListener(GetStarted_1Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Request Google sign-in
                Log.e("TAG", "requestSignIn: sign option is here ");
                String serverClientId = activity.getString(2132018433);
                Intrinsics.checkNotNullExpressionValue(serverClientId, "getString(...)");

                // An empty server client id is rejected before any credential request is built.
                if (serverClientId.length() <= 0) {
                    throw new IllegalArgumentException("serverClientId should not be empty");
                }

                GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder().setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).build();
                ArrayList list = new ArrayList();

                list.add(googleIdOption);
                GetCredentialRequest request;
                request = new GetCredentialRequest(list);
                CredentialManager valueFactory = CredentialManager.Companion.create(activity);

                // Launches the credential request in the activity's lifecycle scope, which cancels it
                // when the activity is destroyed; the click returns without waiting for the result.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, new CredentialRequestCoroutine(valueFactory, activity, request, null));
                break;
            }
            case 1: {
                // Save and continue
                activity.saveAndContinue();
                break;
            }
            case 2: {
                // Direct navigation to MainActivity
                // Finishing right after starting MainActivity keeps Back from returning to this
                // screen.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case 3: {
                // Store the first time flag and navigate to MainActivity
                SharedPreferences sharedPreferences = activity.preferences;
                // Throws if preferences were not set before this click.
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("is_first_time", true);
                // commit writes synchronously, so the flag is stored before the activity finishes.
                edit.commit();

                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case 4: {
                // Save and continue
                activity.saveAndContinue();
                break;
            }
            default: {
                // Save and continue if none of the above cases match
                activity.saveAndContinue();
            }
        }
    }
}
