/*
 * Click listener that sends a view click through the activity's OnBackPressedDispatcher, so
 * registered back callbacks run just as they would for a system back press.
 */
package app.pdf.actions;

import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class BackPressListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public BackPressListener(PDFViewActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
