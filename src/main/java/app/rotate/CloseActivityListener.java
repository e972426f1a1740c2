/*
 * Click handler that closes the rotate-pages screen by calling finish on the activity it was built
 * with, after only a non-null check on the clicked view.
 */
package app.rotate;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityListener implements View.OnClickListener {
    public final RotatePDFPagesActivity activity;

    public CloseActivityListener(RotatePDFPagesActivity rotatePDFPagesActivity) {
        this.activity = rotatePDFPagesActivity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.activity.finish();
    }
}
