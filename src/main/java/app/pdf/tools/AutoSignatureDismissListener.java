/*
 * Close handler for GradientPickerFragment. If the fragment's context is an AutoSignatureActivity
 * it first hides that activity's panel, and then it dismisses the bottom sheet.
 */
package app.pdf.tools;

import android.content.Context;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;

public final class AutoSignatureDismissListener implements View.OnClickListener {
    public final GradientPickerFragment fragment;

    public AutoSignatureDismissListener(GradientPickerFragment gradientPickerFragment) {
        this.fragment = gradientPickerFragment;
    }

    @Override
    public void onClick(View view) {
        GradientPickerFragment fragment = this.fragment;
        Context context = fragment.context;
        if (context instanceof AutoSignatureActivity) {
            ((AutoSignatureActivity) context).hidePanel();
        }
        // Dismissal runs for every host context, not only for AutoSignatureActivity.
        fragment.dismiss();
    }
}
