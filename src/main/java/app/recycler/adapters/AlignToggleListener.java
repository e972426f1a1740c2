/*
 * Click handler for a layer row that flips the visible flag of the sticker at the row's position.
 * When the adapter's secondary listener is set, it also clears the sticker view's handled sticker.
 * It then swaps the row's center icon to one of two drawables matching the new flag.
 */
package app.recycler.adapters;

import android.view.View;

import java.util.List;

import app.editor.listeners.EditorListener;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.LayersMenuBinder;

public final class AlignToggleListener implements View.OnClickListener {
  public final DocumentListAdapter adapter;
  public final int position;
  public final ItemViewHolder holder;

  public AlignToggleListener(DocumentListAdapter adapter, int position, ItemViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    Sticker sticker = ((List<Sticker>) adapter.items).get(position);
    sticker.visible = !sticker.visible;
    EditorListener listener = (EditorListener) adapter.secondary;
    if (listener != null) {
      ((LayersMenuBinder) listener.target).activity.stickerView.setHandlingSticker(null);
    }
    // The icon is picked after the flip, so it shows the new state rather than the old one.
    int resId = sticker.visible ? 2131231768 : 2131231594;
    holder.centerView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
  }
}
