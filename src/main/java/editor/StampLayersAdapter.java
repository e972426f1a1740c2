package editor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import java.util.List;

import app.layers.StampAction;
import kotlin.jvm.functions.Function2;
import stamp.Stamp;

/**
 * The stamp maker's layers list: one row per element of the canvas, top of the list = bottom of
 * the drawing. Tapping a row focuses its element, the eye shows or hides it, the bin deletes it;
 * each action goes to actions (the stamp maker's StampAction handler) with the row's position.
 * Rows are reordered by dragging (ReorderCallback). index is the highlighted row, -1 for none.
 */
public final class StampLayersAdapter extends RecyclerView.Adapter<StampLayersAdapter.LayerHolder> {
    public final StampMakerActivity activity;
    public final StampView stampView;
    public final List<Stamp> items;
    public int index;
    public final Object actions;

    public StampLayersAdapter(StampMakerActivity activity, StampView stampView, List<Stamp> items, int index, Object actions) {
        this.activity = activity;
        this.stampView = stampView;
        this.items = items;
        this.index = index;
        this.actions = actions;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Redraws the row at position (after its selection changed). */
    public void updateSelection(int position) {
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stamp_layer, parent, false);
        return new LayerHolder(view);
    }

    @Override
    public void onBindViewHolder(LayerHolder holder, int position) {
        Stamp stamp = items.get(position);
        holder.name.setText(stamp.getName());
        holder.itemView.setBackgroundColor(position == index ? 0xFFBBDEFB : Color.TRANSPARENT);
        holder.visibility.setImageResource(stamp.visible ? R.drawable.layer_visible : R.drawable.layer_hidden);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = index;
            index = at;
            updateSelection(previous);
            updateSelection(at);
            ((Function2) actions).invoke(at, StampAction.Focus);
        });
        holder.visibility.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            ((Function2) actions).invoke(at, items.get(at).visible ? StampAction.Hide : StampAction.Show);
            notifyItemChanged(at);
        });
        holder.delete.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            if (index == at) {
                index = -1;
            }
            ((Function2) actions).invoke(at, StampAction.Delete);
        });
    }

    public static final class LayerHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView visibility;
        public final ImageView delete;

        public LayerHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.layer_name);
            this.visibility = itemView.findViewById(R.id.layer_visibility);
            this.delete = itemView.findViewById(R.id.layer_delete);
        }
    }
}
