package app.passcode.callback;

import android.content.Intent;
import android.util.Log;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

import listeners.ForgotPinClickListener;

/**
 * The PIN pad's listener on the lock screen (delegate: the Sign_InActivity showing the pad). A
 * wrong PIN counts an attempt, and from the third on the "forgot PIN" line is offered; the right
 * PIN opens the signature gallery in place of the lock screen.
 */
public final class PasscodeListener {
    public final Object delegate;

    public PasscodeListener(Sign_InActivity activity) {
        this.delegate = activity;
    }

    public void onFail() {
        Sign_InActivity signInActivity = (Sign_InActivity) delegate;
        int attempts = signInActivity.attempts + 1;
        signInActivity.attempts = attempts;
        if (attempts >= 3) {
            signInActivity.forgotPinView.setVisibility(0);
            signInActivity.forgotPinView.setOnClickListener(new ForgotPinClickListener(this));
        }
        Log.e("onFail: count value", "" + signInActivity.attempts);
    }

    public void onSuccess() {
        Sign_InActivity signInActivity = (Sign_InActivity) delegate;
        Intent intent = new Intent(signInActivity, ActivityGallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        signInActivity.startActivity(intent);
        signInActivity.finish();
    }
}
