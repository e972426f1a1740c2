package app.ui.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * The views of the crop-and-rotate screen: the root, the four actions (rotate left, rotate right, whole image,
 * next), the cropper, the tutorial animation and the toolbar.
 */
public final class RotateCropBinding {
    public final ConstraintLayout leftView;
    public final LinearLayout topView;
    public final LinearLayout startView;
    public final LinearLayout endView;
    public final LinearLayout bottomView;
    public final CropImageView cropImage;
    public final LottieAnimationView rightView;
    public final MaterialToolbar paint;

    public RotateCropBinding(ConstraintLayout root, LinearLayout rotateLeft, LinearLayout rotateRight,
            LinearLayout wholeImage, LinearLayout next, CropImageView cropImage, LottieAnimationView tutorial,
            MaterialToolbar toolbar) {
        this.leftView = root;
        this.topView = rotateLeft;
        this.startView = rotateRight;
        this.endView = wholeImage;
        this.bottomView = next;
        this.cropImage = cropImage;
        this.rightView = tutorial;
        this.paint = toolbar;
    }
}
