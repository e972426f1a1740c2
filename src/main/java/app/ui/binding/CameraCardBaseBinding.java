/*
 * Holds the camera view and card view of one inflated layout as final fields, passing the root
 * view to ViewDataBinding with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.otaliastudios.cameraview.CameraView;

import androidx.databinding.ViewDataBinding;

public abstract class CameraCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final CameraView cameraView;
    public final MaterialCardView cardView;

    static {
        DEFAULT_FLAG = 0;
    }

    public CameraCardBaseBinding(View view, CameraView cameraView, MaterialCardView cardView) {
        super(null, view, 0);
        this.cameraView = cameraView;
        this.cardView = cardView;
    }
}
