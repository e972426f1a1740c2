/*
 * Closes the search bar of a DocumentReadActivity on click. The search field stops taking focus
 * from touch, the bar is hidden with GONE so it takes no layout space, and the soft keyboard is
 * dismissed.
 */
package app.docviewer.ui;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixnetro.DocumentViewer.DocumentReadActivity;

public final class SearchBarCloseListener implements View.OnClickListener {

    public final DocumentReadActivity activity;
    public final InputMethodManager inputMethodManager;

    public SearchBarCloseListener(DocumentReadActivity activity, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View v) {
        DocumentReadActivity documentReadActivity = activity;

        ((EditText) documentReadActivity.viewBinding.searchEditText).setFocusableInTouchMode(false);

        ((RelativeLayout) documentReadActivity.viewBinding.searchLayout).setVisibility(View.GONE);

        // The search field's window token identifies the window whose keyboard is hidden, and flag
        // 0 hides it even if it was shown explicitly.
        IBinder iBinder = ((EditText) documentReadActivity.viewBinding.searchEditText).getWindowToken();

        inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
    }
}
