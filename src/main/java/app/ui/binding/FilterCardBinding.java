package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixnetro.signaturemakerpros.R;

/**
 * The views of one card of the page filter strip (layout item_filter_card), under the names of
 * the card binding the strip's adapter reads: the card, the page copy, the filter icon, the title,
 * the divider and the check mark of the chosen card.
 */
public final class FilterCardBinding {
    public final View root;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleText;
    public final View dividerView;
    public final ImageView checkView;

    private FilterCardBinding(View root) {
        this.root = root;
        this.cardView = root.findViewById(R.id.filter_card);
        this.imageView = root.findViewById(R.id.filter_card_image);
        this.iconView = root.findViewById(R.id.filter_card_icon);
        this.titleText = root.findViewById(R.id.filter_card_title);
        this.dividerView = root.findViewById(R.id.filter_card_divider);
        this.checkView = root.findViewById(R.id.filter_card_check);
    }

    /** The card's views; root is the inflated item_filter_card (the card itself). */
    public static FilterCardBinding bind(View root) {
        return new FilterCardBinding(root);
    }
}
