/*
 * Click handler that flips the selected flag of the sticker at the row's position. It then sets
 * the row's style icon to one of two drawables matching the new flag.
 */
package app.recycler.adapters;

import android.view.View;

import java.util.List;

public final class StyleToggleListener implements View.OnClickListener {
  public final DocumentListAdapter adapter;
  public final int position;
  public final ItemViewHolder holder;

  public StyleToggleListener(DocumentListAdapter adapter, int position, ItemViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    Sticker sticker = ((List<Sticker>) adapter.items).get(position);
    sticker.selected = !sticker.selected;
    // The choice comes after the flip, so the icon reflects the new state. Only this row's icon
    // changes, and the adapter is not notified.
    int resId = sticker.selected ? 2131231571 : 2131231760;
    holder.styleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
  }
}
