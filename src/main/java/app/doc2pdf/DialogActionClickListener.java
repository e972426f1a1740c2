/*
 * Dialog button handler that captures a Pdf2DocActivity together with a path, a byte array and a
 * name. On click it hands all four to a PayloadDispatchTask of kind 2 on the activity's UI thread,
 * ignoring which button was pressed.
 */
package app.doc2pdf;

import android.content.DialogInterface;

import app.dispatch.PayloadDispatchTask;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final Pdf2DocActivity activity;
    public final String path;
    public final byte[] content;
    public final String name;

    public DialogActionClickListener(Pdf2DocActivity activity, String path, byte[] content, String name) {
        this.activity = activity;
        this.path = path;
        this.content = content;
        this.name = name;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Pdf2DocActivity activity = this.activity;
        final String path = this.path;
        final byte[] content = this.content;
        final String name = this.name;
        // Dialog clicks arrive on the main thread, where runOnUiThread runs the task at once
        // instead of queueing it.
        activity.runOnUiThread((Runnable)new PayloadDispatchTask(2, activity, path, content, name));
    }
}
