package handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ManualSignatureActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Mode 0: the signatures tab's add button. It asks how to make the new signature, as the gallery's add button does:
 * typed (auto), drawn, or placed on a PDF.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        NotificationsFragment fragment = (NotificationsFragment) this.target;
        Context context = fragment.requireContext();
        String[] choices = {"Type a signature", "Draw a signature", "Sign a PDF"};
        new AlertDialog.Builder(context)
            .setTitle("New signature")
            .setItems(choices, (dialog, which) -> {
                Class<?> screen = which == 0 ? AutoSignatureActivity.class
                    : which == 1 ? ManualSignatureActivity.class : PDFViewActivity.class;
                fragment.startActivity(new Intent(context, screen));
            })
            .show();
    }
}
