package app.backup.drive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ItemFormatter;

import com.ixnetro.signaturemakerpros.R;

import java.util.List;

/**
 * The rows of the sync history screen: one SyncEventViewHolder per history entry, titled by the
 * formatter (what ran, how it ended, when), with the entry's details one per line. It is the sync
 * history view type of app.signature.ui.MultiTypeAdapter (type 3), on its own so that the history
 * screen does not wait for the other screens that adapter serves.
 */
public final class SyncHistoryAdapter extends RecyclerView.Adapter<SyncEventViewHolder> {
    private final List<SyncEvent> items;
    private final ItemFormatter formatter;

    public SyncHistoryAdapter(List<SyncEvent> items, ItemFormatter formatter) {
        this.items = items;
        this.formatter = formatter;
    }

    @Override
    public SyncEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SyncEventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sync_event, parent, false));
    }

    @Override
    public void onBindViewHolder(SyncEventViewHolder holder, int position) {
        SyncEvent item = items.get(position);
        holder.title.setText(formatter.format(item));
        if (item.details != null) {
            holder.subtitle.setText(item.details.replace(", ", "\n"));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        holder.icon.setColorFilter(holder.itemView.getContext().getColor(item.status == SyncStatus.SUCCESS ? R.color.shb_dot_right : R.color.shb_dot_wrong));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
