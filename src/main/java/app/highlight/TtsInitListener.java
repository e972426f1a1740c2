package app.highlight;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Context context;
    public final TtsSettingsDialog dialog;

    public TtsInitListener(TtsSettingsDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    // Overrides the onInit method to handle the initialization of the TTS engine
    @Override
    public final void onInit(int status) {
        // Status 0 is TextToSpeech.SUCCESS. On failure, rate, pitch and language are left unset.
        if (status == 0) {
            // Sets the speech rate and pitch of the TTS engine using the values from the shared preferences
            dialog.tts.setSpeechRate(dialog.prefs.getFloat("speechRate", 1f));
            dialog.tts.setPitch(dialog.prefs.getFloat("pitch", 1f));

            // Checks if the current locale is available for TTS and sets the language accordingly
            int languageAvailable = dialog.tts.isLanguageAvailable(Locale.getDefault());
            // Results 0, 1 and 2 mean the language is available at some level. Any other result,
            // such as the negative missing-data or not-supported codes, falls back to English and
            // replaces the text the speak button reads.
            if (languageAvailable != 2
                    && languageAvailable != 1
                    && languageAvailable != 0) {
                // Language is not available
                dialog.statusText = context.getString(2132018598);
                dialog.tts.setLanguage(Locale.ENGLISH);
            }
        }
    }
}
