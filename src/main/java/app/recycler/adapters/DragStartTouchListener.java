/*
 * Touch listener that asks the hosting context to begin a drag when a row is pressed. mode decides
 * which holder type the holder is cast to before it is handed to onStartDrag: 0 for
 * ItemViewHolder, any other value for EditorItemViewHolder.
 */
package app.recycler.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import files.ReorderHost;
import app.stamp.editor.EditorItemViewHolder;

/**
 * Reports a touch-down on a row to the owner's context, which must implement
 * ReorderHost. The owner is always cast to DocumentListAdapter.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
  public final RecyclerView.Adapter owner;
  public final RecyclerView.ViewHolder holder;
  public final int mode;

  public DragStartTouchListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (mode) {
      case 0:
        onTouch__(v, event);
        break;
      default:
        onTouch_(v, event);
    }
    // Returning false leaves the event unconsumed, so the row still gets its normal touch and
    // click handling.
    return false;
  }

  private void onTouch__(View v, MotionEvent event) {
    // Only ACTION_DOWN starts a drag. Moves and releases pass through here with no effect.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      DocumentListAdapter ma = (DocumentListAdapter) owner;
      ReorderHost listener = (ReorderHost) ma.context;
      listener.onStartDrag((ItemViewHolder) holder);
    }
  }

  private void onTouch_(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      DocumentListAdapter ma = (DocumentListAdapter) owner;
      ReorderHost listener = (ReorderHost) ma.context;
      listener.onStartDrag((EditorItemViewHolder) holder);
    }
  }
}
