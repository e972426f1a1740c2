package app.color;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of round colour swatches. Tapping one marks it as selected (with a ring) and hands its
 * colour to the listener; selectedPosition -1 means none is marked.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.SwatchHolder> {

    public final ColorListener listener;
    public final int[] colors;
    public int selectedPosition;

    public ColorListAdapter(ColorListener listener, int[] colors, int selectedPosition) {
        this.listener = listener;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        int margin = (int) (4 * density);
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        int color = colors[position];
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        // The selected swatch gets a ring in a colour that stands out against its fill.
        if (position == selectedPosition) {
            boolean light = Color.luminance(color) > 0.5f;
            circle.setStroke((int) (3 * density), light ? Color.BLACK : Color.WHITE);
        } else {
            circle.setStroke((int) density, Color.GRAY);
        }
        holder.itemView.setBackground(circle);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = adapterPosition;
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(adapterPosition);
            listener.onColorSelected(colors[adapterPosition]);
        });
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View itemView) {
            super(itemView);
        }
    }
}
