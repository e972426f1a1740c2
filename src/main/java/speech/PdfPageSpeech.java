package speech;

import android.speech.tts.TextToSpeech;

import app.adapter.DelegatingHandler;
import app.pdf.actions.TtsProgressListener;
import app.speech.SentenceStep;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import config.LocaleConsumer;

import java.util.Locale;

/**
 * One sentence of read-aloud: once its language is known (null: undetermined) the engine speaks it
 * in that language, and TtsProgressListener goes on with the next sentence.
 */
public final class PdfPageSpeech implements LocaleConsumer {
    public PDFViewActivity activity;
    public int index;
    public String[] sentences;
    public boolean autoAdvance;
    public DelegatingHandler onComplete;
    public String text;

    @Override
    public void accept(Locale locale) {
        TextToSpeech tts = activity.textToSpeech;
        if (tts == null) {
            return;
        }
        tts.setLanguage(locale != null ? locale : Locale.getDefault());
        SentenceStep step = new SentenceStep();
        step.activity = activity;
        step.sentences = sentences;
        step.index = index;
        step.continuous = autoAdvance;
        step.callback = onComplete;
        tts.setOnUtteranceProgressListener(new TtsProgressListener(step));
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "sentence_" + index);
    }
}
