package listeners;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.passcode.callback.PasscodeListener;

import com.ixnetro.signaturemakerpros.Password.Reset_Pin_Activity;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

/**
 * "Forgot PIN?" on the lock screen: opens the PIN reset on its security-question step in reset mode
 * (ImageEffects.isProUser: the stored question is shown and the answer must match before a new PIN
 * can be set), and closes the lock screen.
 */
public final class ForgotPinClickListener implements View.OnClickListener {
    public final Sign_InActivity activity;

    public ForgotPinClickListener(Sign_InActivity activity) {
        this.activity = activity;
    }

    public ForgotPinClickListener(PasscodeListener listener) {
        this((Sign_InActivity) listener.delegate);
    }

    @Override
    public void onClick(View view) {
        ImageEffects.showPinReset = false;
        ImageEffects.isProUser = true;
        activity.startActivity(new Intent(activity, Reset_Pin_Activity.class));
        activity.finish();
    }
}
