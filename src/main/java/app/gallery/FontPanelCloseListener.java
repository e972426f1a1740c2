package app.gallery;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

/**
 * Back button for FontListFragment. It closes the panel only when the fragment's context is
 * an AutoSignatureActivity; with any other host the click does nothing.
 */
public final class FontPanelCloseListener implements View.OnClickListener {
    public final FontListFragment fragment;

    public FontPanelCloseListener(FontListFragment fontListFragment) {
        this.fragment = fontListFragment;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.context;
        if (context instanceof AutoSignatureActivity) {
            AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) context;
            autoSignatureActivity.hidePanel();
        }
    }
}
