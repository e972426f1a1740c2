package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import java.util.ArrayList;
import java.util.Iterator;
import app.transition.TransitionHost;
import app.database.schema.TaggedHolder;
import app.pdf.bridge.DelegatingWrapper;
import app.taptarget.CropAction;
import app.data.SharedDelegate;
import app.overlay.OverlayDrawable;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.o_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.d_2;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import java.lang.ref.Reference;
import app.graphics.StampElement;
import app.animation.SpinnerState;
import app.animation.TransitionListener;
import app.panel.SlidePanel;
import camera.zoom.ZoomAnimator;

/**
 * AnimatorCallback cases moved here verbatim and left out of the build: the library listeners the shrinker
 * had merged into it. Kinds 0 (Material HideBottomViewOnScrollBehavior), 1 (Material BottomSheetBehavior hide),
 * 2 (androidx.transition Transition end), 4 (appcompat ActionBarOverlayLayout hide/show), 6 (a value animator
 * slot of the merged TaggedHolder), 7 (Material Slider label overlay), 8 (Material text field end icon),
 * 12 (Material SideSheetBehavior hide), 13 (Material ExpandableTransformationBehavior), 16 (a crop animation of
 * SharedDelegate's library copies); and, moved here from AnimatorCallbackOrphanCases, 3 (androidx.vectordrawable
 * AnimatedVectorDrawableCompat: its Animatable2Compat callbacks told of start and end over a copied list),
 * 9 (Material MaterialBottomContainerBackHelper: the back-cancel animation resets translation and back progress),
 * 10 (Material LinearIndeterminateContiguousAnimatorDelegate: the next indicator colour on each repeat) and 11
 * (otaliastudios CameraView DefaultAutoFocusMarker: the focus marker fades after the focus ends; only the left-out
 * DeferredAction builds it). The callers use the real classes.
 */
final class AnimatorCallbackLibraryCopies extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    AnimatorCallbackLibraryCopies(Object target, int kind) {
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
            case 4:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.B0 = null;
                actionBarOverlayLayout.o0 = false;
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
            case 16:
                ((CropAction) ((SharedDelegate) this.target).secondary).finishCrop();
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
