/*
 * Holds the small-banner layout's views as final public fields, assigned once from the casts made
 * in BannerSmallBinding. The class binds no data and leaves the dirty-flag methods to that
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.databinding.ViewDataBinding;

public abstract class BannerSmallBindingBase extends ViewDataBinding {

    public static final int ZERO;
    /**
     * The annotation is not checked at runtime; each field holds exactly what the subclass cast
     * passed in.
     */
    @NonNull
    public final TextView
            actionText,
            bodyText,
            priceText,
            subtitleText,
            titleText;
    @NonNull
    public final FrameLayout
            adContainer,
            mediaContainer;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final NativeBannerSmall bannerAd;
    @NonNull
    public final LinearProgressIndicator progressBar;
    /**
     * itemLayout comes from slot 8 and rootLayout from slot 10 in BannerSmallBinding, not from the
     * root slot 0.
     */
    @NonNull
    public final RelativeLayout
            itemLayout,
            rootLayout;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order does not follow field or slot order. BannerSmallBinding passes its casts in
     * this exact order, so reordering parameters means reordering those casts too.
     */
    public BannerSmallBindingBase(
            View vieww,
            TextView titleText,
            FrameLayout mediaContainer,
            NativeBannerSmall bannerAd,
            FrameLayout adContainer,
            TextView subtitleText,
            TextView bodyText,
            LottieAnimationView animationView,
            TextView actionText,
            TextView priceText,
            LinearProgressIndicator progressBar,
            RelativeLayout rootLayout,
            RelativeLayout itemLayout
    ) {

        // There is no binding component, and the local field count is 0, so ViewDataBinding
        // observes no fields for this layout.
        super(null, vieww, 0);
        this.titleText = titleText;
        this.mediaContainer = mediaContainer;
        this.bannerAd = bannerAd;
        this.adContainer = adContainer;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.animationView = animationView;
        this.actionText = actionText;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
    }
}
