/*
 * Handles the preview button of the action_tts row: it opens a cancelable TtsSettingsDialog on the
 * adapter's host context and closes the actions popup.
 */
package app.highlight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class OpenDialogClickListener implements View.OnClickListener {

    public final MenuItemAdapter adapter;

    public OpenDialogClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MenuItemAdapter tts = this.adapter;
        // host must be a Context, or this cast throws.
        Context context = (Context) tts.host;
        Dialog dialog = new TtsSettingsDialog(context, null);
        dialog.setCancelable(true);
        dialog.show();
        ((PdfActionsPopup) tts.owner).dismiss();
    }
}
