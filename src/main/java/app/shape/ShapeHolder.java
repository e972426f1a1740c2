package app.shape;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gradients.ShapeItem;
import app.recycler.adapters.DocumentListAdapter;
import com.ixnetro.signaturemakerpros.R;
import shapes.ShapeListener;

import java.util.ArrayList;

/**
 * A gradient row (list type 12, layout shape_template): the swatch, its selection backing and its name.
 * A tap on the swatch selects that gradient alone and reports it to the adapter's listener (its context).
 */
public final class ShapeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final TextView labelView;
    public final View backgroundView;
    public final View shapeView;

    public ShapeHolder(DocumentListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.labelView = (TextView) view.findViewById(R.id.shape_name);
        this.backgroundView = view.findViewById(R.id.shape_selection);
        this.shapeView = view.findViewById(R.id.shape_swatch);
        this.shapeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The swatch's tag is the position it was last bound at.
        int position = (Integer) view.getTag();
        ArrayList<ShapeItem> items = (ArrayList<ShapeItem>) adapter.items;
        for (ShapeItem item : items) {
            item.selected = false;
        }
        ShapeItem picked = items.get(position);
        picked.selected = true;
        adapter.notifyDataSetChanged();
        if (adapter.context instanceof ShapeListener) {
            ((ShapeListener) adapter.context).onShape(picked);
        }
    }
}
