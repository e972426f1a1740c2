package app.dispatch;

import android.view.View;

import app.doc2pdf.MultiActionClickListener;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.R;

/**
 * A step of the PDF converter screen that a dialog hands to the UI thread with the document it is about: its name,
 * its bytes and the target format (the order showPasswordDialog takes them in). Kind 2, the password dialog's Cancel
 * (app.doc2pdf.DialogActionClickListener): the screen asks for the password and shows its action button, which opens
 * the password dialog again for the same document (MultiActionClickListener kind 0). Kind 2 is the only kind a caller
 * builds.
 */
public final class PayloadDispatchTask implements Runnable {
    public final int kind;
    public final Pdf2DocActivity activity;
    public final String path;
    public final byte[] content;
    public final String name;

    public PayloadDispatchTask(int kind, Pdf2DocActivity activity, String path, byte[] content, String name) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
        this.content = content;
        this.name = name;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                activity.getBinding().messageText.setText(activity.getString(R.string.enter_password));
                activity.getBinding().actionButton.setVisibility(View.VISIBLE);
                activity.getBinding().actionButton.setOnClickListener(new MultiActionClickListener(activity, path, content, name));
                break;
        }
    }
}
