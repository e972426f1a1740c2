package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Opens annotate mode (the floating edit button).
 */
public final class FabClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public FabClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enterAnnotateMode();
    }
}
