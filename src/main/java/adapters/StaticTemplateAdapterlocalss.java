package adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

import java.util.List;

import decoration.DecorationItem;
import listeners.TextStyleListener;

/**
 * Grid of the bundled watermark templates (drawable ids) in a bottom sheet. A tap hands the
 * template to the host, which implements TextStyleListener, as an item and as a bitmap, then
 * closes the sheet. square picks the square cell layout instead of the wide one.
 */
public final class StaticTemplateAdapterlocalss extends RecyclerView.Adapter<StaticTemplateAdapterlocalss.TemplateHolder> {
    public final boolean square;
    public final Context context;
    public final List<Integer> templates;
    public final Dialog dialog;
    public final TextStyleListener listener;

    public StaticTemplateAdapterlocalss(boolean square, Context context, List<Integer> templates, Dialog dialog) {
        this.square = square;
        this.context = context;
        this.templates = templates;
        this.dialog = dialog;
        this.listener = (TextStyleListener) context;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                square ? R.layout.item_template_square : R.layout.item_template_wide, parent, false);
        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        int drawableId = templates.get(position);
        holder.imageView.setImageResource(drawableId);
        holder.imageView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            int id = templates.get(at);
            listener.onItemClick(new DecorationItem(id, at));
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap != null) {
                listener.onImageSelected(bitmap);
            }
            dialog.dismiss();
        });
    }

    public static final class TemplateHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public TemplateHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
