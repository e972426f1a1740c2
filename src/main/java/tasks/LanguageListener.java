package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * Receives the language identified for a page's text (kind 1) and keeps it in the view's
 * pageLangMap, where read-aloud picks the voice.
 */
public final class LanguageListener implements OnSuccessListener<String> {
    public final PDFView pdfView;
    public final int page;
    public final int kind;

    public LanguageListener(PDFView pdfView, int page, int kind) {
        this.pdfView = pdfView;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String languageTag) {
        pdfView.pageLangMap.put(page, languageTag);
    }
}
