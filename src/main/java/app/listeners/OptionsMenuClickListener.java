/*
 * Builds and shows the viewer screen's options bottom sheet each time the button is clicked. It
 * inflates the sheet layout, then wires seven rows to their listeners. Six of them get both the
 * screen and the sheet; the close row gets only the sheet. A new sheet is made per click, so
 * nothing carries over between openings.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final ViewUriActivity activity;

    public OptionsMenuClickListener(ViewUriActivity viewUriActivity) {
        this.activity = viewUriActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ViewUriActivity viewUriActivity = this.activity;

        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(viewUriActivity);
        // The layout must be set before findViewById, because the rows exist only after inflation.
        // A row id missing from the layout makes findViewById return null and the wiring throw.
        bottomSheetDialog.setContentView(2131558551);
        ((LinearLayout) bottomSheetDialog.findViewById(2131363512)).setOnClickListener(new ShareImageClickListener(viewUriActivity, bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363513)).setOnClickListener(new ViewUriBitmapClickListener(viewUriActivity, bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363509)).setOnClickListener(new DeleteClickListener(viewUriActivity, bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363475)).setOnClickListener(new EditClickListener(viewUriActivity, bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363517)).setOnClickListener(new WhatsAppImageShareClickListener(viewUriActivity, bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363468)).setOnClickListener(new DismissClickListener(bottomSheetDialog));
        ((LinearLayout) bottomSheetDialog.findViewById(2131363486)).setOnClickListener(new FileInfoClickListener(viewUriActivity, bottomSheetDialog));
        // Shown only after every row is wired, so no tap can reach a row without its listener.
        bottomSheetDialog.show();
    }
}
