/*
 * Groups fifteen views of one overlay layout into final fields: frames, buttons, three Lottie
 * animation views, image views, a progress bar, a bottom bar and a message text. It holds no logic
 * and no state beyond these references. The caller finds the views and passes them in constructor
 * order.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Unlike the other bindings in this package, it does not extend ViewDataBinding, so it has no
 * dirty flags, no rebind scheduling and no root tag.
 */
public final class LottieOverlayBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;
    public final Button actionButton;
    public final LottieAnimationView primaryAnimation;
    public final ImageView iconView;
    public final ImageView thumbView;
    public final ImageView closeView;
    public final FrameLayout overlayFrame;
    public final ImageView badgeView;
    public final LottieAnimationView loadingAnimation;
    public final ProgressBar progressBar;
    public final LottieAnimationView successAnimation;
    public final RelativeLayout bottomBar;
    public final Button retryButton;
    public final TextView messageText;

    /**
     * Each parameter is assigned to the field declared in the same position. No argument is
     * checked for null, so a missing view surfaces only when its field is used.
     */
    public LottieOverlayBinding(LinearLayout linearLayout, FrameLayout frameLayout, Button button, LottieAnimationView primary, ImageView iconView, ImageView thumbView, ImageView closeView,
            FrameLayout overlayFrame, ImageView badgeView, LottieAnimationView loading, ProgressBar progressBar, LottieAnimationView success, RelativeLayout bottomBar,
            Button retryButton, TextView messageText) {
        this.rootLayout = linearLayout;
        this.contentFrame = frameLayout;
        this.actionButton = button;
        this.primaryAnimation = primary;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.closeView = closeView;
        this.overlayFrame = overlayFrame;
        this.badgeView = badgeView;
        this.loadingAnimation = loading;
        this.progressBar = progressBar;
        this.successAnimation = success;
        this.bottomBar = bottomBar;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }
}
