/*
 * Click handler that forwards a tap to the fragment listener's onApply; that listener is only set
 * once the fragment has been attached.
 */
package app.pdf.tools;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final GradientPickerFragment fragment;

    public ApplyClickListener(GradientPickerFragment gradientPickerFragment) {
        this.fragment = gradientPickerFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.onApply();
    }
}
