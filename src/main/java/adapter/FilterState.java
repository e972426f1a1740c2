package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.scanner.ui.TextCode;
import app.ui.BindingViewHolder;

import com.ixnetro.signaturemakerpros.R;

import java.util.List;

/**
 * The filter strip of the page filter screen: one card per filter (its name over a small copy of the page), the
 * selected one marked. Tapping a card is handled by the holder's click listener (ActionClickListener case 19), which
 * moves {@link #index} and applies the filter through {@link #activity}.
 */
public final class FilterState extends RecyclerView.Adapter<BindingViewHolder> {
    /** The kind of strip; the filter screen uses 3. */
    public int type;
    public Context context;
    public List<TextCode> items;
    /** The screen that applies a tapped filter (an ApplyFilterActivity). */
    public Object activity;
    /** The page whose small copy each card shows. */
    public Bitmap bitmap;
    /** Position of the selected filter. */
    public int index;
    private Bitmap thumbnail;

    /** Redraws the card at this position, e.g. after the selection moved to or from it. */
    public void updateSelection(int position) {
        notifyItemChanged(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_card, parent, false);
        return new BindingViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TextCode item = items.get(position);
        holder.binding.titleText.setText(item.text);
        Bitmap small = thumbnail();
        if (small != null) {
            holder.binding.imageView.setImageBitmap(small);
        }
        holder.binding.checkView.setVisibility(position == index ? View.VISIBLE : View.GONE);
        holder.binding.cardView.setStrokeWidth(position == index ? 4 : 0);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private Bitmap thumbnail() {
        if (thumbnail == null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            int height = 160;
            int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
            thumbnail = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return thumbnail;
    }
}
