/*
 * Reacts to the end of an animation with behavior chosen by the kind code given at construction,
 * casting target to the type that kind expects. Kind 5 hides the loading views of an
 * ApplyFilterActivity and reveals its content. Kind 14 finishes a passcode dot animation and, on
 * failure, counts the attempt. Kind 15 finishes a successful entry by opening the gallery. Every
 * other kind, and every other animator callback, defers to the adapter.
 */
package app.ui;









import app.passcode.ui.PasscodeAnimListener;

import app.passcode.callback.PasscodeListener;

import listeners.ForgotPinClickListener;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;


import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;
import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: ApplyFilterActivity for kind 5 and PasscodeAnimListener for kinds 14
     * and 15, or the cast fails when the animation ends. Kind 11, used by DeferredAction, falls
     * through to the default.
     */
    public AnimatorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 5:
                // Kotlin's null check throws if the animator passed in is null.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ApplyFilterActivity applyFilterActivity = (ApplyFilterActivity) this.target;
                applyFilterActivity.getBinding().loadingView.setVisibility(View.GONE);
                applyFilterActivity.getBinding().loadingLabel.setVisibility(View.GONE);
                applyFilterActivity.getBinding().contentView.setVisibility(View.VISIBLE);
                return;
            case 14:
                super.onAnimationEnd(animator);
                PasscodeView passcodeView = ((PasscodeAnimListener) this.target).passcodeView;
                // The dots animation is triggered whether or not the entry failed; the counting
                // below runs only when hasFailed is set and a listener exists.
                PasscodeView.animateDots(passcodeView, passcodeView.dotsAnimator);
                if (passcodeView.hasFailed) {
                    PasscodeListener listener = passcodeView.listener;
                    if (listener != null) {
                        // Input is cleared first, so the next entry starts empty.
                        PasscodeView.clearInput(passcodeView);
                        Sign_InActivity signInActivity = (Sign_InActivity) listener.delegate;
                        // The count lives on the activity, so it grows across animations. On the
                        // third failure, attempts becomes 3 and the view is shown; each later
                        // failure shows it again with a freshly created click listener.
                        int i = signInActivity.attempts + 1;
                        signInActivity.attempts = i;
                        // After three failed attempts the forgot-PIN option is offered
                        if (i >= 3) {
                            signInActivity.forgotPinView.setVisibility(View.VISIBLE);
                            signInActivity.forgotPinView.setOnClickListener(new ForgotPinClickListener(listener));
                        }
                        Log.e("onFail: count value", "" + signInActivity.attempts);
                        Log.e("TAG", "onAnimationEnd:  on fail ");
                        return;
                    }
                    return;
                }
                return;
            case 15:
                super.onAnimationEnd(animator);
                PasscodeView passcodeView2 = ((PasscodeAnimListener) this.target).passcodeView;
                PasscodeListener listener2 = passcodeView2.listener;
                if (listener2 != null) {
                    PasscodeView.clearInput(passcodeView2);
                    Sign_InActivity signInActivity2 = (Sign_InActivity) listener2.delegate;
                    // CLEAR_TOP clears any activities above an existing gallery in the task, and
                    // finish() removes the sign-in screen, so back does not return to it.
                    Intent intent = new Intent(signInActivity2, ActivityGallery.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    signInActivity2.startActivity(intent);
                    signInActivity2.finish();
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
