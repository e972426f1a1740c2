package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;

/**
 * Runs the step that follows an animation: kind 2 hides the organize screen's tip banner once it
 * has slid away.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2 && ((OrganizePDFActivity) target).rLayInfoTapMoreOptions != null) {
            ((OrganizePDFActivity) target).rLayInfoTapMoreOptions.setVisibility(android.view.View.GONE);
        }
    }
}
