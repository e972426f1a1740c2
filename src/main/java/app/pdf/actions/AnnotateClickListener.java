package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Opens annotate mode.
 */
public final class AnnotateClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public AnnotateClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterAnnotateMode();
    }
}
