package app.pdf.actions;

import android.view.View;

import app.util.FileHelpers;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

/**
 * Prints the document.
 */
public final class PrintClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PrintClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.documentUri != null && activity.documentUri.getPath() != null) {
            FileHelpers.printPdf(activity, new File(activity.documentUri.getPath()), activity.password);
        }
    }
}
