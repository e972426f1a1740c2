/*
 * Abstract data-binding base for a card layout: the constructor passes the root view to
 * ViewDataBinding and keeps eight child views, supplied by a subclass, in public final fields.
 * DEFAULT_VALUE is fixed at 0 by a static initializer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.i2hammad.admanagekit.admob.NativeBannerSmall;

public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FrameLayout frameContainer;
    public final CardView card;
    public final NativeBannerSmall ad_container;
    public final CardView cardShadow;
    public final ImageView icon;
    public final CardView cardView;
    public final CardView cardContainer;
    public final EditText etText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseCardBinding(
            android.view.View root,
            FrameLayout container,
            CardView card,
            NativeBannerSmall adContainer,
            CardView cardShadow,
            ImageView icon,
            CardView cardView,
            CardView cardContainer,
            EditText etText) {
        // No DataBindingComponent and a local field count of 0, so ViewDataBinding tracks no
        // observable fields for this binding.
        super(null, root, 0);
        this.frameContainer = container;
        this.card = card;
        this.ad_container = adContainer;
        this.cardShadow = cardShadow;
        this.icon = icon;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.etText = etText;
    }
}
