package app.highlight;

import android.widget.SeekBar;

/**
 * Mode 0 controls speech rate; any other mode controls pitch.
 */
public final class SpeechSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final TtsSettingsDialog dialog;
    public final int mode;

    public SpeechSeekBarListener(TtsSettingsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    private void handleSeekStart(SeekBar seekBar) {
    }

    private void handleSeekStop(SeekBar seekBar) {
    }

    private void handleSeekChange(SeekBar seekBar) {
    }

    private void handleSeekEnd(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Worked values: progress 150 gives 1.5, and 0 gives 0.1; with the dialog's max of 400 the
        // top is 4.0. fromUser is ignored, so programmatic setProgress calls also apply and save.
        switch (mode) {
            case 0:
                // If the progress is 0, the value is set to 10, otherwise the value is set to the progress
                float rateValue = (progress == 0) ? 10.0F : progress;

                // Then the value is divided by 100 (100 = normal rate)
                float speechRate = rateValue / 100.0F;
                dialog.tts.setSpeechRate(speechRate);

                dialog.prefs.edit().putFloat("speechRate", speechRate).apply();
                break;
            default:
                // If the progress is 0, the value is set to 10, otherwise the value is set to the progress
                float pitchValue = (progress == 0) ? 10.0F : progress;

                // Then the value is divided by 100 (100 = normal pitch)
                float pitch = pitchValue / 100.0F;
                dialog.tts.setPitch(pitch);

                dialog.prefs.edit().putFloat("pitch", pitch).apply();
                break;
        }
    }

    /**
     * Neither touch-tracking callback does anything in either mode.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                handleSeekStart(seekBar);
                break;
            default:
                handleSeekStop(seekBar);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                handleSeekChange(seekBar);
                break;
            default:
                handleSeekEnd(seekBar);
                break;
        }
    }
}
