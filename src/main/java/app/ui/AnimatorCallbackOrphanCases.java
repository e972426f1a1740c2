package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import java.util.ArrayList;
import java.util.Iterator;
import app.graphics.StampElement;
import app.passcode.ui.PasscodeAnimListener;
import app.passcode.callback.PasscodeListener;
import app.passcode.pin.ForgotPinClickListener;
import app.animation.SpinnerState;
import app.animation.TransitionListener;
import app.panel.SlidePanel;
import camera.zoom.ZoomAnimator;
import android.content.Intent;
import android.util.Log;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;

/**
 * AnimatorCallback cases moved here verbatim and left out of the build: kinds whose targets are not in the tree
 * and that no call site in the build creates. Kind 3 (a StampElement's transition listeners), 9 (a SlidePanel
 * reset), 10 (a SpinnerState colour cycle), 11 (the camera preview zoom of DeferredAction, itself left out),
 * 14 and 15 (the PIN pad outcomes, now done by app.passcode.ui.PasscodeResultListener).
 */
final class AnimatorCallbackOrphanCases extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    AnimatorCallbackOrphanCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 3:
                StampElement stampElement = (StampElement) this.target;
                // Listeners are copied first, so one that adds or removes listeners during the
                // callback cannot cause a ConcurrentModificationException.
                Iterator it = new ArrayList(stampElement.listeners).iterator();
                while (it.hasNext()) {
                    ((TransitionListener) it.next()).onTransitionEnd(stampElement);
                }
                return;
            case 9:
                SlidePanel panel = (SlidePanel) this.target;
                panel.view.setTranslationY(0f);
                panel.setOffset(0f);
                return;
            case 11:
                super.onAnimationEnd(animator);
                // DeferredAction attaches kind 11 to the preview zoom, so this starts a follow-up
                // animation of the same preview when that zoom ends.
                ZoomAnimator.animate(((ZoomAnimator) this.target).previewView, 1.36f, 0f, 200L, 1000L, null);
                return;
            case 14:
                super.onAnimationEnd(animator);
                PasscodeView passcodeView = ((PasscodeAnimListener) this.target).passcodeView;
                PasscodeView.animateDots(passcodeView, passcodeView.dotsAnimator);
                // A failed attempt is counted only when the dots animation ends with hasFailed set
                // and a listener is attached.
                if (passcodeView.hasFailed) {
                    PasscodeListener listener = passcodeView.listener;
                    if (listener != null) {
                        PasscodeView.clearInput(passcodeView);
                        Sign_InActivity signInActivity = (Sign_InActivity) listener.delegate;
                        // attempts lives on the activity and is never reset here. Every failure
                        // after the third sets up the forgot-PIN view again.
                        int i = signInActivity.attempts + 1;
                        signInActivity.attempts = i;
                        // After three failed attempts the forgot-PIN option is offered
                        if (i >= 3) {
                            signInActivity.forgotPinView.setVisibility(0);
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
                    Intent intent = new Intent(signInActivity2, ActivityGallery.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Sign-in finishes afterwards, so
                    // Back does not return to it.
                    intent.setFlags(67108864);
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
            case 10:
                super.onAnimationRepeat(animator);
                SpinnerState spinnerState = (SpinnerState) this.target;
                // frameIndex wraps around the color list. With 3 colors it cycles 0, 1, 2, 0. An
                // empty colors array would throw ArithmeticException.
                spinnerState.frameIndex = (spinnerState.frameIndex + 1) % spinnerState.config.colors.length;
                spinnerState.dirty = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 3:
                StampElement stampElement = (StampElement) this.target;
                Iterator it = new ArrayList(stampElement.listeners).iterator();
                while (it.hasNext()) {
                    ((TransitionListener) it.next()).onTransitionStart(stampElement);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

}
