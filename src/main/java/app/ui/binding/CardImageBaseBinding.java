/*
 * Holds six views of a card item layout (a card, two image views, a title text, a divider and a
 * check image) as final fields. A subclass constructor sets them once and forwards the root to
 * ViewDataBinding with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardImageBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleText;
    public final View dividerView;
    public final ImageView checkView;

    public CardImageBaseBinding(View view, MaterialCardView cardView, ImageView imageView, ImageView iconView, TextView titleText, View dividerView, ImageView checkView) {
        super(null, view, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.checkView = checkView;
    }
}
