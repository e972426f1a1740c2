package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

import java.io.IOException;

/**
 * The WhatsApp row (share_whatsapp) of the image viewer's option sheet: closes the sheet and sends the image to
 * WhatsApp (ViewUriActivity.shareImageToWhatsApp).
 */
public final class WhatsAppImageShareClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;
    public final BottomSheetDialog dialog;

    public WhatsAppImageShareClickListener(ViewUriActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            activity.shareImageToWhatsApp();
        } catch (IOException e) {
            Log.e("WhatsAppImageShare", "cannot share " + activity.imageUri, e);
        }
    }
}
