package app.passcode.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.passcode.callback.PasscodeListener;

import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;

/**
 * Ends the PIN pad's outcome animations (the passcode cases of app.ui.AnimatorCallback, 14 and
 * 15). Kind 14, after a wrong PIN's shake: the dots blink back, the entry is cleared and the
 * listener counts the failed attempt. Kind 15, after the right PIN: the entry is cleared and the
 * listener opens the gallery.
 */
public final class PasscodeResultListener extends AnimatorListenerAdapter {
    public final PasscodeAnimListener target;
    public final int kind;

    public PasscodeResultListener(PasscodeAnimListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        PasscodeView passcodeView = target.passcodeView;
        PasscodeListener listener = passcodeView.listener;
        if (kind == 14) {
            PasscodeView.animateDots(passcodeView, passcodeView.dotsAnimator);
            if (passcodeView.hasFailed && listener != null) {
                PasscodeView.clearInput(passcodeView);
                listener.onFail();
            }
        } else if (listener != null) {
            PasscodeView.clearInput(passcodeView);
            listener.onSuccess();
        }
    }
}
