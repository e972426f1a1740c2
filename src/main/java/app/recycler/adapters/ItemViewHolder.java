/*
 * Row holder whose view fields all start null. The click listeners here read styleView and
 * centerView, and the reorder callback reads background, so these must be assigned before those
 * handlers run.
 */
package app.recycler.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public FrameLayout container;
  public View background;
  public TextView titleView;
  public ImageView iconView;
  public TextView styleView;
  public TextView centerView;
  public TextView leftView;

  public ItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
