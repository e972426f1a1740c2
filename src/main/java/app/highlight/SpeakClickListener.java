/*
 * Speaks the dialog's statusText through its TextToSpeech engine on click; queue mode 0 replaces
 * any speech already queued.
 */
package app.highlight;

import android.view.View;

public final class SpeakClickListener implements View.OnClickListener {

    public final TtsSettingsDialog dialog;

    public SpeakClickListener(TtsSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Speak the dialog's status text
        dialog.tts.speak(dialog.statusText, 0, null, null);
    }
}
