/*
 * Radio-group listener with two roles, chosen by the mode given at construction. Mode 0 switches
 * between all pages and custom pages, which toggles the preview layout and the activity's
 * useCustomPages flag. Any other mode reads the four rotation buttons, stores an angle in the
 * activity and posts a rotation value to the view model.
 */
package app.rotate;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RotateRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final RotatePDFPagesActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                // Every radio and view field is asserted non-null, so this listener must only fire
                // after the activity has bound those views.
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                RotatePDFPagesActivity rotatePDFPagesActivity = this.activity;
                CompoundButton compoundButton = rotatePDFPagesActivity.customPagesRadio;
                Intrinsics.checkNotNull(compoundButton);
                // Each button is tested in turn instead of using the checked id, so the branch for
                // whichever button is checked runs.
                if (compoundButton.isChecked()) {
                    rotatePDFPagesActivity.useCustomPages = true;
                    View view = rotatePDFPagesActivity.previewLayout;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(View.VISIBLE);
                }
                CompoundButton compoundButton2 = rotatePDFPagesActivity.allPagesRadio;
                Intrinsics.checkNotNull(compoundButton2);
                if (compoundButton2.isChecked()) {
                    rotatePDFPagesActivity.useCustomPages = false;
                    View view2 = rotatePDFPagesActivity.previewLayout;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                RotatePDFPagesActivity rotatePDFPagesActivity2 = this.activity;
                CompoundButton compoundButton3 = rotatePDFPagesActivity2.rotate90Radio;
                Intrinsics.checkNotNull(compoundButton3);
                if (compoundButton3.isChecked()) {
                    // The numbers, not the button names, decide what is set. rotate90Radio stores
                    // 0 and posts 0; rotate270Radio stores 90 and posts 90; rotate180Radio stores
                    // 180 and posts 180; rotate0Radio stores -90 and posts 270.
                    rotatePDFPagesActivity2.rotationAngle = 0;
                    RotationViewModel rotationViewModel = rotatePDFPagesActivity2.viewModel;
                    Intrinsics.checkNotNull(rotationViewModel);
                    // postValue delivers on the main thread later, so observers see the new value
                    // after this handler returns, and rapid posts may collapse to the last one.
                    rotationViewModel.rotation.postValue(0);
                }
                CompoundButton compoundButton4 = rotatePDFPagesActivity2.rotate270Radio;
                Intrinsics.checkNotNull(compoundButton4);
                if (compoundButton4.isChecked()) {
                    rotatePDFPagesActivity2.rotationAngle = 90;
                    RotationViewModel rotationViewModel2 = rotatePDFPagesActivity2.viewModel;
                    Intrinsics.checkNotNull(rotationViewModel2);
                    rotationViewModel2.rotation.postValue(90);
                }
                CompoundButton compoundButton5 = rotatePDFPagesActivity2.rotate180Radio;
                Intrinsics.checkNotNull(compoundButton5);
                if (compoundButton5.isChecked()) {
                    rotatePDFPagesActivity2.rotationAngle = 180;
                    RotationViewModel rotationViewModel3 = rotatePDFPagesActivity2.viewModel;
                    Intrinsics.checkNotNull(rotationViewModel3);
                    rotationViewModel3.rotation.postValue(180);
                }
                CompoundButton compoundButton6 = rotatePDFPagesActivity2.rotate0Radio;
                Intrinsics.checkNotNull(compoundButton6);
                if (compoundButton6.isChecked()) {
                    // -90 and 270 are the same turn; the activity field gets the negative form
                    // while the view model gets the positive one.
                    rotatePDFPagesActivity2.rotationAngle = -90;
                    RotationViewModel rotationViewModel4 = rotatePDFPagesActivity2.viewModel;
                    Intrinsics.checkNotNull(rotationViewModel4);
                    rotationViewModel4.rotation.postValue(270);
                    return;
                }
                return;
        }
    }

    public RotateRadioListener(RotatePDFPagesActivity rotatePDFPagesActivity, int i) {
        this.mode = i;
        this.activity = rotatePDFPagesActivity;
    }
}
