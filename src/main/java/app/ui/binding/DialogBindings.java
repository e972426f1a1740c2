package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of the document scanner's camera settings sheet. */
public final class DialogBindings {
    public final FrameLayout rootView;
    public final View topView;
    public final RelativeLayout facingRow;
    public final RelativeLayout whiteBalanceRow;
    public final SwitchMaterial deviceOrientationSwitch;
    public final SwitchMaterial pictureMeteringSwitch;
    public final SwitchMaterial playAudioSwitch;
    public final SwitchMaterial snapshotMeteringSwitch;
    public final TextView facingText;
    public final TextView whiteBalanceText;

    public DialogBindings(FrameLayout rootView, View topView, RelativeLayout facingRow, RelativeLayout whiteBalanceRow,
                          SwitchMaterial deviceOrientationSwitch, SwitchMaterial pictureMeteringSwitch,
                          SwitchMaterial playAudioSwitch, SwitchMaterial snapshotMeteringSwitch, TextView facingText,
                          TextView whiteBalanceText) {
        this.rootView = rootView;
        this.topView = topView;
        this.facingRow = facingRow;
        this.whiteBalanceRow = whiteBalanceRow;
        this.deviceOrientationSwitch = deviceOrientationSwitch;
        this.pictureMeteringSwitch = pictureMeteringSwitch;
        this.playAudioSwitch = playAudioSwitch;
        this.snapshotMeteringSwitch = snapshotMeteringSwitch;
        this.facingText = facingText;
        this.whiteBalanceText = whiteBalanceText;
    }
}
