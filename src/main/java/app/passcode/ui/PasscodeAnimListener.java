/*
 * Listens for the end of an animation and then switches a PasscodeView between two modes. Type 0
 * hides the overlay, shows the edit-mode title and state, and then starts the animator built for
 * codeLayout. Any other type restores the default title and state and cross-fades the two mode
 * views. Each path passes control to an AnimatorCallback so that a further step can follow.
 */
package app.passcode.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.AnimatorCallback;

import com.ixnetro.signaturemakerpros.Password.PasswordLib.PasscodeView;
import android.view.View;

public final class PasscodeAnimListener extends AnimatorListenerAdapter{
    /**
     * Chooses the branch in onAnimationEnd: 0 selects edit mode, and every other value selects
     * default mode.
     */
    public final int type;
    public final PasscodeView passcodeView;



    public PasscodeAnimListener(PasscodeView passcodeView, int type) {
        super();
        this.type = type;
        this.passcodeView = passcodeView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0: {
                super.onAnimationEnd(animation);
                PasscodeView view = this.passcodeView;
                view.overlayView.setVisibility(View.INVISIBLE);
                view.titleView.setText(view.editModeTitle);
                PasscodeView.applyState(view, view.editModeState);
                Animator animator = PasscodeView.buildAnimator(view.codeLayout);
                animator.addListener(new AnimatorCallback(this, 14));
                animator.start();
                return;
            }
            default: {
                super.onAnimationEnd(animation);
                PasscodeView view = this.passcodeView;
                view.overlayView.setVisibility(View.INVISIBLE);
                PasscodeView.applyState(view, view.defaultModeState);
                view.titleView.setText(view.defaultModeTitle);
                // Both views animate for 500 ms, and only the default-mode animation carries the
                // follow-up listener.
                view.editModeView.animate().alpha(0.0F).scaleX(0.0F).scaleY(0.0F).setDuration(500L).start();
                view.defaultModeView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(500L)
                        .setListener(new AnimatorCallback(this, 15)).start();
                return;
            }
        }


    }
}
