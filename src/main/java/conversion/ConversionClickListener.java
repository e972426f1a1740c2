package conversion;

import android.net.Uri;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;

/**
 * Buttons of the conversion screen. Actions 0 and 1 convert the chosen document again (1 also
 * prints a failure); any other action (after an invalid file) opens the document picker.
 */
public final class ConversionClickListener implements View.OnClickListener {
    public final SignDoc2PdfActivity activity;
    public final int action;

    public ConversionClickListener(SignDoc2PdfActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
            case 1: {
                Uri uri = activity.documentUri;
                // Without a chosen document the click does nothing.
                if (uri == null) {
                    return;
                }
                try {
                    activity.convertDocument(uri);
                } catch (Exception e) {
                    if (action == 1) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                activity.openDocumentPicker("");
        }
    }
}
