package app.gallery;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

/**
 * Back button for SignatureListFragment2. It closes the panel only when the fragment's context is
 * an AutoSignatureActivity; with any other host the click does nothing.
 */
public final class AutoSignatureClickListener2 implements View.OnClickListener {
    public final SignatureListFragment2 fragment;

    public AutoSignatureClickListener2(SignatureListFragment2 signatureListFragment2) {
        this.fragment = signatureListFragment2;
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
