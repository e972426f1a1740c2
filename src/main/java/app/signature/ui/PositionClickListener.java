/*
 * On click, reads source as an int[] and passes the color at the stored position to the
 * StylePanelListener held in the adapter's items.
 */
package app.signature.ui;

import android.view.View;

import app.callbacks.StylePanelListener;

public final class PositionClickListener implements View.OnClickListener {
  public final MultiTypeAdapter adapter;
  public final int position;

  public PositionClickListener(MultiTypeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ((StylePanelListener) adapter.items).onColorSelected(((int[]) adapter.source)[this.position]);
  }
}
