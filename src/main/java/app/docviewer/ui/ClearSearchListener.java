/*
 * Click handler that empties the document activity's search field by setting its text to an empty
 * string on every tap.
 */
package app.docviewer.ui;

import android.view.View;
import android.widget.EditText;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class ClearSearchListener implements View.OnClickListener {
    public final DocumentReadActivity activity;

    public ClearSearchListener(DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        ((EditText) this.activity.viewBinding.searchInput).setText("");
    }
}
