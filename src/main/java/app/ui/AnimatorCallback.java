package app.ui;














import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;


import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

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
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 5:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ApplyFilterActivity applyFilterActivity = (ApplyFilterActivity) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE. The loading views are hidden before the
                // content is shown.
                applyFilterActivity.getBinding().loadingView.setVisibility(8);
                applyFilterActivity.getBinding().loadingLabel.setVisibility(8);
                applyFilterActivity.getBinding().contentView.setVisibility(0);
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
