/*
 * Opens a popup menu anchored on the tapped view, built with the adapter's context. Menu item
 * clicks go to a type-4 listener that receives this instance, and through it the adapter and
 * holder.
 */
package app.signature.ui;

import android.view.View;
import android.widget.PopupMenu;

public final class ItemMenuClickListener implements View.OnClickListener {
  public final ImageListAdapter adapter;
  public final DocumentViewHolder holder;

  public ItemMenuClickListener(ImageListAdapter adapter, DocumentViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    ImageListAdapter imageListAdapter = adapter;
    PopupMenu popupMenu = new PopupMenu(imageListAdapter.context, view);
    popupMenu.getMenuInflater().inflate(2131689505, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(new app.documents.ui.ItemMenuClickListener(4, this));
    popupMenu.show();
  }
}
