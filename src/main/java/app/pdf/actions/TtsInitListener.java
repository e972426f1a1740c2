/*
 * Listener that starts reading text aloud once the TextToSpeech engine reports its setup result.
 * If setup fails, it resets the activity's view state.
 */
package app.pdf.actions;

import android.speech.tts.TextToSpeech;

import app.adapter.DelegatingHandler;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final PDFViewActivity activity;
    public final String[] strings;
    public final int index;
    public final boolean flag;

    public TtsInitListener(PDFViewActivity pdfActivity, String[] strings, int index, boolean flag) {
        this.activity = pdfActivity;
        this.strings = strings;
        this.index = index;
        this.flag = flag;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        PDFViewActivity pdfActivity = this.activity;
        // Status 0 is TextToSpeech.SUCCESS. Any other status stops here without speaking.
        if (i != 0) {
            pdfActivity.resetViewState();
            return;
        }
        // Mode 13 of DelegatingHandler receives this listener and is passed to speakChunks with
        // the text chunks, the start index and the flag.
        DelegatingHandler delegatingHandler = new DelegatingHandler(this, 13);
        pdfActivity.speakChunks(this.strings, this.index, this.flag, delegatingHandler);
    }
}
