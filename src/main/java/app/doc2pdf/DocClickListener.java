/*
 * Routes clicks on the document screen by an action code fixed at construction. Codes 0 and 1 send
 * the already chosen document to convertDocument, and any other code opens the document picker.
 */
package app.doc2pdf;

import android.net.Uri;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;

public final class DocClickListener implements View.OnClickListener {
    public final int action;
    public final SignDoc2PdfActivity activity;

    public DocClickListener(SignDoc2PdfActivity signDoc2PdfActivity, int action) {
        this.action = action;
        this.activity = signDoc2PdfActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SignDoc2PdfActivity signDoc2PdfActivity = this.activity;
        switch (action) {
            case 0: {
                try {
                    // With no document chosen the click does nothing. Exceptions from
                    // convertDocument are caught and printed so they don't propagate out of
                    // onClick.
                    if (signDoc2PdfActivity.documentUri != null) {
                        Uri uri = signDoc2PdfActivity.documentUri;
                        signDoc2PdfActivity.convertDocument(uri);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Action 0 prints upload exceptions. Action 1 prints them too and
                    // otherwise behaves the same.
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                try {
                    if (signDoc2PdfActivity.documentUri != null) {
                        Uri uri = signDoc2PdfActivity.documentUri;
                        signDoc2PdfActivity.convertDocument(uri);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Every code other than 0 or 1, for example 2, opens the picker with an empty
                // string argument.
                signDoc2PdfActivity.openDocumentPicker("");
                return;
            }
        }
    }
}
