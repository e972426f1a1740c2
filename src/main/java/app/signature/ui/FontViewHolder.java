/*
 * Row holder for FontAdapter: it finds the card, name text, content layout, shimmer and star views
 * and listens for taps on the whole row. A tap selects the font only once the content layout is
 * visible, which FontAdapter sets only when the font file exists. Selection checks the card, hands
 * the loaded typeface and slug to the adapter's StylePanelListener, and stores the position under
 * a string-resource key. It then rebinds the list so the earlier selection is unchecked.
 */
package app.signature.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.google.android.material.card.MaterialCardView;

import app.callbacks.StylePanelListener;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FontAdapter adapter;
    public MaterialCardView card;
    public final RelativeLayout contentLayout;
    public final TextView fontNameText;
    public final ShimmerFrameLayout loadingShimmer;
    public final ImageView favoriteButton;

    public FontViewHolder(FontAdapter fontAdapter, View view) {
        super(view);
        this.adapter = fontAdapter;
        this.fontNameText = (TextView) view.findViewById(2131364336);
        this.favoriteButton = (ImageView) view.findViewById(2131362747);
        // The star is made clickable so that the FavoriteClickListener FontAdapter sets on it
        // handles its taps.
        this.favoriteButton.setClickable(true);
        this.card = (MaterialCardView) view.findViewById(2131362272);
        this.card = (MaterialCardView) view.findViewById(2131362272);
        this.contentLayout = (RelativeLayout) view.findViewById(2131363995);
        this.loadingShimmer = (ShimmerFrameLayout) view.findViewById(2131364297);
        view.setOnClickListener(this);
    }

    // Selects the font once it is loaded and remembers the chosen position.
    @Override
    public final void onClick(View view) {
        // A view carrying the star's id is ignored, so favouriting never counts as selecting the
        // font.
        if (view.getId() != 2131362747) {
            int visibility = this.contentLayout.getVisibility();
            MaterialCardView materialCardView = this.card;
            // Visibility 0 is View.VISIBLE. While the shimmer is still shown, a tap only unchecks
            // the card.
            if (visibility != 0) {
                materialCardView.setChecked(false);
                return;
            }
            // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to an adapter
            // position. Such taps do nothing.
            if (getBindingAdapterPosition() != -1) {
                materialCardView.setChecked(true);
                FontAdapter fontAdapter = this.adapter;
                StylePanelListener stylePanelListener = fontAdapter.fontCallback;
                Typeface typeface = this.fontNameText.getTypeface();
                String slug = ((Font) fontAdapter.fonts.get(getBindingAdapterPosition())).getSlug();
                getBindingAdapterPosition();
                stylePanelListener.onFontSelected(typeface, slug);
                Context context = this.itemView.getContext();
                String string = this.itemView.getContext().getString(2132018262);
                com.bumptech.glide.d_2.putInt(context, getBindingAdapterPosition(), string);
                // Rebinding every row lets onBindViewHolder leave only the card at the stored
                // position checked.
                fontAdapter.notifyDataSetChanged();
            }
        }
    }
}
