package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * The PDF-text screen's views (layout activity_pdf_ocr): the document's preview, its text (inputText) and the four
 * actions as PdfOcrActivity wires them (PdfActionListener 0-3): copy the text (titleCard), save it as a note
 * (previewCard), share it (signatureCard) and pick a PDF (toolCard).
 */
public final class PdfOcrBinding {
    public final View rootView;
    public final PDFView pdfView;
    public final EditText inputText;
    /** The same field under the name the OCR action listeners (app.ui.listeners) use. */
    public final EditText ocrText;
    public final CardView titleCard;
    public final CardView previewCard;
    public final CardView signatureCard;
    public final CardView toolCard;
    public final NativeBannerSmall bannerAd;

    public PdfOcrBinding(View rootView) {
        this.rootView = rootView;
        this.pdfView = rootView.findViewById(R.id.pdfView);
        this.inputText = rootView.findViewById(R.id.input_text);
        this.ocrText = this.inputText;
        this.titleCard = rootView.findViewById(R.id.card_copy_text);
        this.previewCard = rootView.findViewById(R.id.card_open_pdf);
        this.signatureCard = rootView.findViewById(R.id.card_share_text);
        this.toolCard = rootView.findViewById(R.id.card_pick_pdf);
        this.bannerAd = rootView.findViewById(R.id.native_banner);
    }

    public static PdfOcrBinding inflate(LayoutInflater inflater) {
        return new PdfOcrBinding(inflater.inflate(R.layout.activity_pdf_ocr, null, false));
    }
}
