/*
 * Runnable that sets the activity's progress bar from upload byte counts scaled to the range 0 to
 * 40. For example, 16384 of 20000 bytes gives 16384 × 40 / 20000 = 32 after integer division.
 */
package app.doc2pdf;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

public final class ProgressUpdater implements Runnable {
    public final Pdf2DocActivity activity;
    public final long bytesSent;
    public final long totalBytes;

    public ProgressUpdater(Pdf2DocActivity activity, long bytesSent, long totalBytes) {
        this.activity = activity;
        this.bytesSent = bytesSent;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        final Pdf2DocActivity activity = this.activity;
        long totalBytes = this.totalBytes;
        final long bytesSent = this.bytesSent;
        // Multiplying before dividing keeps partial progress from being truncated to zero.
        activity.getBinding().progressBar.setProgress((int)(bytesSent * 40 / totalBytes));
    }
}
