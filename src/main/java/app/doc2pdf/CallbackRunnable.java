/*
 * Updates the conversion screen's progress from a worker step. run posts a percentage label and
 * maps bytes transferred onto the upper part of the progress bar.
 */
package app.doc2pdf;


import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.R;

import kotlin.jvm.internal.Ref;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final int intValue;
    public final long longValue;

    /**
     * The only constructor sets kind to 0, so run always takes the first case.
     */
    public CallbackRunnable(Pdf2DocActivity owner, int intValue, Ref.LongRef argument, long longValue) {
        this.kind = 0;
        this.owner = owner;
        this.intValue = intValue;
        this.argument = argument;
        this.longValue = longValue;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long longValue = this.longValue;
        int intValue = this.intValue;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Pdf2DocActivity pdf2DocActivity = (Pdf2DocActivity) owner;
                Ref.LongRef byteCounter = (Ref.LongRef) argument;
                pdf2DocActivity.getBinding().progressText.setText(pdf2DocActivity.getString(R.string.upload_percentage, Integer.valueOf(intValue)));
                // Maps byteCounter.element over longValue onto 60..100. For example, 500 of 1000
                // bytes gives 500*40/1000+60 = 80. A zero longValue throws ArithmeticException.
                pdf2DocActivity.getBinding().progressBar.setProgress((int) ((((byteCounter.element * 40) / longValue)) + 60));
                return;
            default:
                return;
        }
    }
}
