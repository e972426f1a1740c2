/*
 * Dismiss listener that returns the menu handler's PDFViewActivity to edit mode 0 whenever the
 * dialog closes, whether by button, cancel or dismiss.
 */
package app.pdf.actions;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PdfMenuHandler owner;

    public DialogDismissListener(PdfMenuHandler pdfMenuHandler) {
        this.owner = pdfMenuHandler;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.activity.setEditMode(0);
    }
}
