package app.passcode.callback;

import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

/**
 * The PIN pad's listener on the lock screen (delegate: the Sign_InActivity showing the pad). The pad's outcome
 * animations (app.ui.AnimatorCallback kinds 14 and 15) act on the delegate: a wrong PIN counts an attempt, and
 * from the third on the "forgot PIN" line is offered; the right PIN opens the signature gallery in place of the
 * lock screen.
 */
public final class PasscodeListener {
    public final Object delegate;

    public PasscodeListener(Sign_InActivity activity) {
        this.delegate = activity;
    }
}
