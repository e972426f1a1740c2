package app.ui.gestures;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

import app.ui.BindingViewHolder;

/**
 * Long press on a card of the page filter strip (kind 2, target a BindingViewHolder): the card's
 * filter is chosen as a tap chooses it, then the adjust panel opens for it, which a tap only does
 * on the card already chosen.
 */
public final class LongClickActionListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        BindingViewHolder holder = (BindingViewHolder) this.target;
        // A card being removed or not yet laid out has no position; the press is left unhandled.
        if (holder.currentPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        view.performClick();
        Object activity = holder.callback.activity;
        if (activity instanceof ApplyFilterActivity) {
            ((ApplyFilterActivity) activity).setPreviewVisible(true);
        }
        return true;
    }
}
