/*
 * Drives sentence-by-sentence reading aloud of a PDF, with each listener tied to one SentenceStep
 * holding the activity, the page's sentences, the current index and a continuous flag. When an
 * utterance ends, it asks the activity to speak the next sentence of the same page, or it advances
 * the activity's page index and, in continuous mode, speaks the next page from its first sentence.
 * Reading ends by releasing the callback's resources after the last page, or after one page when
 * continuous mode is off. Errors take the same path, but the failed sentence is not counted.
 */
package app.pdf.actions;

import android.speech.tts.UtteranceProgressListener;

import app.adapter.DelegatingHandler;
import app.dispatch.TaskRunnable;
import app.speech.SentenceStep;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final SentenceStep state;

    public TtsProgressListener(SentenceStep state) {
        super();
        this.state = state;
    }

    @Override
    public final void onDone(String utteranceId) {
        SentenceStep step = state;
        // Count the sentence that has just been spoken
        PDFViewActivity pageCls = (PDFViewActivity) step.activity;
        pageCls.spokenSentenceCount = pageCls.spokenSentenceCount.intValue() + 1;

        // Example: with three sentences and index 2, nextPhraseIndex is 3, which equals the
        // length, so the page is finished.
        int nextPhraseIndex = step.index + 1;
        String[] sentencesList = (String[]) step.sentences;

        if (nextPhraseIndex != sentencesList.length) {
            // Still reading sentences on the current page
            ((PDFViewActivity) step.activity).speakChunks(sentencesList,
                    nextPhraseIndex, step.continuous, (DelegatingHandler) step.callback);
            return;
        }
        // Reached end of page; advance to the next page
        ((PDFViewActivity) step.activity).currentPageIndex = ((PDFViewActivity) step.activity).currentPageIndex.intValue() + 1;
        // The page index has already been incremented, so reaching getPageCount means the last
        // page was just read; without continuous mode, reading stops even if pages remain.
        if (((PDFViewActivity) step.activity).currentPageIndex.intValue() != ((PDFViewActivity) step.activity).pdfView.getPageCount() && step.continuous) {
            // The page text is split at a period or ideographic full stop followed by whitespace,
            // so "One. Two。 Three" gives three sentences; the marks are dropped, and "3.5" is not
            // split because no whitespace follows its period.
            PDFViewActivity homeCls = (PDFViewActivity) step.activity;
            PDFView pdfView = homeCls.pdfView;
            int activePageNum = homeCls.currentPageIndex;

            // Load sentence strings of new page into reader routine
            homeCls.speakChunks(
                    pdfView.selectionHighlighter.getPageText(activePageNum).split("[.\u3002][\\s]"),
                    0, step.continuous, (DelegatingHandler) step.callback);
        } else {
            ((DelegatingHandler) step.callback).releaseResources();
        }
    }

    @Override
    public final void onError(String utteranceId) {
        SentenceStep step = state;
        // Unlike onDone, spokenSentenceCount is not increased here, so reading moves past the
        // failed sentence without counting it.
        int nextPhraseIndex = step.index + 1;
        String[] sentencesList = (String[]) step.sentences;

        if (nextPhraseIndex != sentencesList.length) {
            ((PDFViewActivity) step.activity).speakChunks(sentencesList,
                    nextPhraseIndex, step.continuous, (DelegatingHandler) step.callback);
            return;
        }
        ((PDFViewActivity) step.activity).currentPageIndex = ((PDFViewActivity) step.activity).currentPageIndex.intValue() + 1;
        if (((PDFViewActivity) step.activity).currentPageIndex.intValue() != ((PDFViewActivity) step.activity).pdfView.getPageCount() && step.continuous) {
            PDFViewActivity pageCls = (PDFViewActivity) step.activity;
            PDFView pdfView = pageCls.pdfView;
            int pageNum = pageCls.currentPageIndex;

            pageCls.speakChunks(
                    pdfView.selectionHighlighter.getPageText(pageNum).split("[.\u3002][\\s]"),
                    0, step.continuous, (DelegatingHandler) step.callback);
        } else {
            ((DelegatingHandler) step.callback).releaseResources();
        }
    }

    @Override
    public final void onStart(String utteranceId) {
        SentenceStep step = state;
        PDFViewActivity activityCls = (PDFViewActivity) step.activity;
        // Text-to-speech progress callbacks do not arrive on the main thread, so the start work is
        // posted to the UI thread through TaskRunnable with the constant 8.
        activityCls.runOnUiThread(new TaskRunnable(this, 8));
    }
}
