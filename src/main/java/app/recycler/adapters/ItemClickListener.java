/*
 * Click handler that makes the sticker at the row's position the one the editor's sticker view is
 * handling. It reaches that view through the adapter's secondary listener.
 */
package app.recycler.adapters;

import android.view.View;

import java.util.List;

import app.editor.listeners.EditorListener;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.LayersMenuBinder;

public final class ItemClickListener implements View.OnClickListener {
  public final DocumentListAdapter adapter;
  public final int position;

  public ItemClickListener(DocumentListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    EditorListener listener = (EditorListener) this.adapter.secondary;
    // With no secondary listener set, the click does nothing and the item list is not read.
    if (listener != null) {
      Sticker sticker = ((List<Sticker>) adapter.items).get(position);
      LayersMenuBinder consumer = (LayersMenuBinder) listener.target;
      consumer.activity.stickerView.setHandlingSticker(sticker);
    }
  }
}
