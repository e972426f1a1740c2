package app.pdftoimages;

import android.app.Activity;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;

/**
 * Shows the conversion's progress in the progress dialog's subtitle: kind 1 is the page-to-image
 * run ("Converting page 3 of 10").
 */
public final class PdfPageUpdater implements Runnable {
    public final int pageIndex;
    public final int pageCount;
    public final int kind;
    public final Activity activity;

    public PdfPageUpdater(int pageIndex, int pageCount, int kind, Activity activity) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        PdfToImagesActivity host = (PdfToImagesActivity) activity;
        if (host.titleView != null) {
            host.titleView.setText("Converting page " + (pageIndex + 1) + " of " + pageCount);
        }
    }
}
