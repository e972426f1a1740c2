/*
 * Click handler for one picker cell: it closes the dialog, decodes the chosen drawable into a
 * bitmap and adds it through the adapter's listener as a stamp or an icon element.
 */
package app.pdf.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.element.ElementType;

public final class StampPickClickListener implements View.OnClickListener {
    public final StampAdapter adapter;
    public final StampViewHolder holder;

    public StampPickClickListener(StampAdapter stampadapter, StampViewHolder stampviewholder) {
        adapter = stampadapter;
        holder = stampviewholder;
    }

    @Override
    public void onClick(View v) {
        // The tag is read at click time, so it holds the position set by the most recent bind of
        // this recycled cell.
        int position = ((Integer) holder.imageView.getTag()).intValue();
        StampAdapter stampAdapter = adapter;
        stampAdapter.dialog.dismiss();
        Bitmap bitmap = BitmapFactory.decodeResource(stampAdapter.context.getResources(), ((Integer) stampAdapter.imageIds.get(position)).intValue());
        if (adapter.stamp) {
            adapter.listener.addBitmapElement(bitmap, ElementType.BitmapStamp);
        } else {
            adapter.listener.addBitmapElement(bitmap, ElementType.BitmapIcon);
        }
    }
}
