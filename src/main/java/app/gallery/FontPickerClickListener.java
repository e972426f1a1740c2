/*
 * Builds a bottom-sheet dialog with a two-column font grid when the fragment's host is an
 * AutoSignatureActivity. The grid's data is the activity's historyList, cleared and refilled from
 * the files in its "fonts" folder, or filled with four shared placeholder fonts of slug "1" when
 * that folder is absent. The dialog is kept in the activity's progressDialog field, and
 * FontAdapter receives the activity in both the listener and the context positions.
 */
package app.gallery;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.SpacingDecoration;
import app.signature.ui.FontAdapter;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Font;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Save button for FontListFragment. When the host is an AutoSignatureActivity, it shows a
 * dialog with a two-column font grid; any other host does nothing.
 */
public final class FontPickerClickListener implements View.OnClickListener {
    public final FontListFragment fragment;

    public FontPickerClickListener(FontListFragment fontListFragment) {
        this.fragment = fontListFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.context;
        if (context instanceof AutoSignatureActivity) {
            AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) context;
            // A new dialog is made on each click, and the one held earlier in progressDialog is
            // replaced without being dismissed.
            autoSignatureActivity.progressDialog = new com.google.android.material.bottomsheet.BottomSheetDialog((Context) autoSignatureActivity);
            autoSignatureActivity.progressDialog.setContentView((int) R.layout.font_with_size_layout);
            RecyclerView recyclerView = (RecyclerView) autoSignatureActivity.progressDialog.findViewById(R.id.fontRecyclerView);
            ArrayList<Font> arrayList = autoSignatureActivity.historyList;
            // Clearing first means repeated clicks rebuild the list rather than append duplicate
            // entries.
            arrayList.clear();
            // Downloaded fonts are stored as files in the "fonts" folder
            File file = new File(autoSignatureActivity.getFilesDir(), "fonts");
            if (!file.exists()) {
                Font signatureModelServer = new Font();
                signatureModelServer.setSlug("1");
                arrayList.add(signatureModelServer);
                arrayList.add(signatureModelServer);
                arrayList.add(signatureModelServer);
                arrayList.add(signatureModelServer);
            } else {
                File[] listFiles = file.listFiles();
                // A null result from listFiles leaves the grid empty.
                if (listFiles != null) {
                    int length = listFiles.length;
                    int i = 0;
                    while (i < length) {
                        Font signatureModelServer2 = new Font();
                        signatureModelServer2.setSlug(listFiles[i].getName());
                        arrayList.add(signatureModelServer2);
                        i++;
                    }
                }
            }

            // Each dialog inflates its own RecyclerView, so the decoration below is added once per
            // grid.
            recyclerView.setLayoutManager(new GridLayoutManager(autoSignatureActivity, 2));
            recyclerView.addItemDecoration(new SpacingDecoration());
            // The activity takes the place of the StylePanelListener that FontListFragment passes
            // in this position.
            recyclerView.setAdapter(new FontAdapter((ArrayList<Font>) arrayList, autoSignatureActivity, autoSignatureActivity));
            autoSignatureActivity.progressDialog.show();
        }
    }
}
