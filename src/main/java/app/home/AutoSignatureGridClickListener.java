/*
 * Opens a bottom sheet that lists saved creations in a two-column grid whenever its view is
 * clicked. Each click builds a new dialog from the activity it was given. It wires the close icon
 * to a dismiss listener, attaches a MultiTypeAdapter that also receives the dialog, and then shows
 * the sheet.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DialogDismissClickListener;
import app.signature.ui.MultiTypeAdapter;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AutoSignatureGridClickListener implements View.OnClickListener {

    public final AutoSignatureActivity activity;

    public AutoSignatureGridClickListener(AutoSignatureActivity autoSignatureActivity) {
        this.activity = autoSignatureActivity;
    }

    @Override
    public void onClick(View view) {
        AutoSignatureActivity activity = this.activity;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.dialog_sign_creations);
        // The cast and the calls after it require the sheet layout to contain both the creations
        // list and the close icon, or they throw a NullPointerException.
        RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.creations);
        ((ImageView) bottomSheetDialog.findViewById(R.id.closeCreations)).setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 5));
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(new MultiTypeAdapter(activity, bottomSheetDialog, 7));
        bottomSheetDialog.show();
    }
}
