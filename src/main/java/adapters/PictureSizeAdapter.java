package adapters;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.size.Size;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import app.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The picture-size list of the document scanner: each item is a (size, megapixels) pair; a tap (ClickListener kind 9)
 * makes that size the camera's picture size and marks its row (selectedTag, the row's position; -1: none).
 */
public final class PictureSizeAdapter extends RecyclerView.Adapter<PictureSizeAdapter.SizeHolder> {
    public final DocumentScanActivity activity;
    public List items = new ArrayList();
    public int selectedTag = -1;

    public PictureSizeAdapter(DocumentScanActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public SizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return new SizeHolder(text);
    }

    @Override
    public void onBindViewHolder(SizeHolder holder, int position) {
        Pair pair = (Pair) items.get(position);
        Size size = (Size) pair.getFirst();
        holder.text.setText(pair.getSecond() + "M (" + size.getWidth() + "x" + size.getHeight() + ")");
        holder.text.setTypeface(null, position == selectedTag ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTag(position);
        holder.text.setOnClickListener(new ClickListener(9, this, new Pair<>(size, size)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class SizeHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SizeHolder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView;
        }
    }
}
