/*
 * Opens the options bottom sheet of the second viewer activity and wires its rows. Only the
 * delete-file row gets a listener bound to the activity. The share-screenshot row gets
 * NoOpClickListener, which does nothing, and the more-menu and both ad rows get listeners built
 * without arguments.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity1;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionsDialogClickListener implements View.OnClickListener {

    public final ViewActivity1 activity;

    public OptionsDialogClickListener(ViewActivity1 viewActivity1) {
        this.activity = viewActivity1;
    }

    @Override
    public void onClick(View view) {
        ViewActivity1 viewActivity1 = this.activity;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(viewActivity1);
        bottomSheetDialog.setContentView(R.layout.options_dialog);
        ((LinearLayout) bottomSheetDialog.findViewById(R.id.more_share_screenshot)).setOnClickListener(new NoOpClickListener());
        ((LinearLayout) bottomSheetDialog.findViewById(R.id.more_delete_file)).setOnClickListener(new DeleteFileClickListener(viewActivity1));
        ((LinearLayout) bottomSheetDialog.findViewById(R.id.more_menu)).setOnClickListener(new MoreMenuNoOpClickListener());
        // Looked up here but wired after the signature row. Both happen before show, so the order
        // has no visible effect.
        View stickerView = (LinearLayout) bottomSheetDialog.findViewById(R.id.ad_view_sticker);
        ((LinearLayout) bottomSheetDialog.findViewById(R.id.ad_view_signature)).setOnClickListener(new NoOpTapListener());
        stickerView.setOnClickListener(new NoOpViewClickListener());
        bottomSheetDialog.show();
    }
}
