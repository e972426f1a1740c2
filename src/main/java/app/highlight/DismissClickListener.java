/*
 * Dismisses the text-to-speech settings dialog on click; TtsSettingsDialog attaches it to its
 * close layout.
 */
package app.highlight;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final TtsSettingsDialog dialog;

    public DismissClickListener(TtsSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
