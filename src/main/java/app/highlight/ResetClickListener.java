package app.highlight;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {

    public final TtsSettingsDialog dialog;

    public ResetClickListener(TtsSettingsDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Progress 100 is a factor of 1.0 under SpeechSeekBarListener's progress/100 mapping.
     * setProgress may fire that listener, which writes 1.0 again.
     */
    @Override
    public void onClick(View view) {
        // Resets the speech rate and pitch to default values of 1f and sets them in the TextToSpeech engine.
        dialog.prefs.edit().putFloat("speechRate", 1F).apply();
        // Updates the speedSeekBar with the default value of 100
        dialog.speedSeekBar.setProgress(100);

        // Resets the pitch to the default value of 1F
        dialog.prefs.edit().putFloat("pitch", 1F).apply();
        // Updates the pitchSeekBar with the default value of 100
        dialog.pitchSeekBar.setProgress(100);

        // Sets the speech rate and pitch of the TextToSpeech engine to the reset values
        dialog.tts.setSpeechRate(1F);
        dialog.tts.setPitch(1F);
    }
}
