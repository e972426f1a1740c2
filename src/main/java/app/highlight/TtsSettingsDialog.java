package app.highlight;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public final class TtsSettingsDialog extends Dialog {

    public final LinearLayout closeLayout;
    public final LinearLayout speakLayout;
    public final SharedPreferences prefs;
    public final TextToSpeech tts;
    public final SeekBar speedSeekBar;
    public final SeekBar pitchSeekBar;
    public final LinearLayout resetLayout;
    public String statusText;
    public boolean ttsReady;

    public TtsSettingsDialog(Context context, TextToSpeech textToSpeech) {
        // requestWindowFeature below must run before setContentView, or the platform throws.
        super(context, 2132082996);
        // Set up the basic dialog window properties
        requestWindowFeature(1);
        // Get the default shared preferences
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Text spoken by the speak button
        statusText = context.getString(2132017655);

        // If a text-to-speech engine wasn't passed in, create a new one and initialize it
        if (textToSpeech == null) {
            this.tts = new TextToSpeech(context, new TtsInitListener(this, context));
        } else {
            this.tts = textToSpeech;
            this.ttsReady = true;
        }

        // Inflate the dialog layout and set its properties
        setContentView(2131558886);
        Window window = getWindow();
        // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; gravity 17 centers the window.
        window.setLayout(-1, -2);
        window.setGravity(17);

        // Get references to the various UI elements within the dialog layout
        View rootView = window.getDecorView();
        speakLayout = (LinearLayout) rootView.findViewById(2131363894);
        resetLayout = (LinearLayout) rootView.findViewById(2131364074);
        speedSeekBar = (SeekBar) rootView.findViewById(2131364246);
        pitchSeekBar = (SeekBar) rootView.findViewById(2131364243);
        closeLayout = (LinearLayout) rootView.findViewById(2131362340);

        // Hide the speak layout when an existing engine was passed in
        if (this.ttsReady) {
            speakLayout.setVisibility(View.GONE);
        }

        // Set up event listeners for the various UI elements within the dialog layout
        speakLayout.setOnClickListener(new SpeakClickListener(this));
        resetLayout.setOnClickListener(new ResetClickListener(this));
        // Saved factors become progress at ×100, the inverse of SpeechSeekBarListener: 1.5 becomes
        // 150. Progress is set before the listener is attached, so restoring it neither writes
        // prefs nor touches the engine.
        int progress = (int) (prefs.getFloat("speechRate", 1f) * 100);
        // A max of 400 caps the factor at 4.0.
        speedSeekBar.setMax(400);
        speedSeekBar.setProgress(progress);
        speedSeekBar.setOnSeekBarChangeListener(new SpeechSeekBarListener(this, 0));
        progress = (int) (prefs.getFloat("pitch", 1f) * 100);
        pitchSeekBar.setMax(400);
        pitchSeekBar.setProgress(progress);
        pitchSeekBar.setOnSeekBarChangeListener(new SpeechSeekBarListener(this, 1));
        closeLayout.setOnClickListener(new DismissClickListener(this));
    }
}
