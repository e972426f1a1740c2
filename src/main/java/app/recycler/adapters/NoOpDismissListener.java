/*
 * Dialog dismiss listener whose callback does nothing.
 */
package app.recycler.adapters;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
  @Override public final void onDismiss(DialogInterface dialog) { }
}
