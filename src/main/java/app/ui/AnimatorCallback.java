package app.ui;

import app.transition.TransitionHost;

import app.graphics.StampElement;

import app.database.schema.TaggedHolder;

import app.pdf.bridge.DelegatingWrapper;

import app.passcode.ui.PasscodeAnimListener;

import app.passcode.callback.PasscodeListener;

import app.passcode.pin.ForgotPinClickListener;

import app.crop2.CropAction;

import app.data.SharedDelegate;

import app.animation.SpinnerState;
import app.animation.TransitionListener;

import app.panel.SlidePanel;

import app.overlay.OverlayDrawable;

import camera.zoom.ZoomAnimator;

import bd.i_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;
import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import com.ixnetro.signaturemakerpros.Password.Sign_InActivity;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.o_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.d_2;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One listener class serving many unrelated targets. kind decides how target is cast, so a kind
 * paired with the wrong target type throws ClassCastException when the callback fires.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 4:
                // Cancel and end both clear the same two fields, so the state is reset however the
                // animation stops.
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B0 = null;
                actionBarOverlayLayout.o0 = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.P(5);
                Reference reference = bottomSheetBehavior.U;
                // The Reference may be null or already cleared. A layout is requested only while
                // the view still exists.
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                    return;
                }
                return;
            case 2:
                ((TransitionHost) this.target).finish();
                // Removing this listener after finish stops a reused animator from finishing the
                // host again.
                animator.removeListener(this);
                return;
            case 3:
                StampElement stampElement = (StampElement) this.target;
                // Listeners are copied first, so one that adds or removes listeners during the
                // callback cannot cause a ConcurrentModificationException.
                Iterator it = new ArrayList(stampElement.listeners).iterator();
                while (it.hasNext()) {
                    ((TransitionListener) it.next()).onTransitionEnd(stampElement);
                }
                return;
            case 4:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B0 = null;
                actionBarOverlayLayout.o0 = false;
                return;
            case 5:
                i_2.f(animator, "animation");
                ApplyFilterActivity applyFilterActivity = (ApplyFilterActivity) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE. The loading views are hidden before the
                // content is shown.
                applyFilterActivity.getBinding().loadingView.setVisibility(8);
                applyFilterActivity.getBinding().loadingLabel.setVisibility(8);
                applyFilterActivity.getBinding().contentView.setVisibility(0);
                return;
            case 6:
                TaggedHolder taggedHolder = (TaggedHolder) this.target;
                // The field is cleared only if it still holds this animator, so a newer animator
                // stored meanwhile is kept.
                if (((ValueAnimator) taggedHolder.second) == animator) {
                    taggedHolder.second = null;
                    return;
                }
                return;
            case 7:
                super.onAnimationEnd(animator);
                d_2 slider = (d_2) this.target;
                ViewGroup group = o_2.f(slider);
                DelegatingWrapper delegatingWrapper = group == null ? null : new DelegatingWrapper(group);
                Iterator it2 = slider.q0.iterator();
                while (it2.hasNext()) {
                    ((ViewOverlay) delegatingWrapper.target).remove((OverlayDrawable) it2.next());
                }
                return;
            case 8:
                com.google.android.material.textfield.i_2 textFieldHelper = (com.google.android.material.textfield.i_2) this.target;
                textFieldHelper.q();
                textFieldHelper.r.start();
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
            case 12:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.B(5);
                Reference reference2 = sideSheetBehavior.p;
                // Same guard as for the bottom sheet: requestLayout only while the referenced view
                // is alive.
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 13:
                ((ExpandableTransformationBehavior) this.target).b = null;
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
            case 16:
                ((CropAction) ((SharedDelegate) this.target).secondary).finishCrop();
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
