package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;

/**
 * Runs the step that follows an animation: kind 2 hides the organize screen's tip banner once it
 * has slid away, kind 1 the crop-and-organize screen's (CropOptionsClickListener's close-tips action).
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
        if (kind == 1) {
            ((CropOrganizePDFActivity) target).rLayInfoTapMoreOptions.setVisibility(android.view.View.GONE);
        }
        if (kind == 2 && ((OrganizePDFActivity) target).rLayInfoTapMoreOptions != null) {
            ((OrganizePDFActivity) target).rLayInfoTapMoreOptions.setVisibility(android.view.View.GONE);
        }
    }
}
