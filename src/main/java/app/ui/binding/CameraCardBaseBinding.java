package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.otaliastudios.cameraview.CameraView;

import R0.g_2;

/**
 * Holds a camera preview and a card; DEFAULT_FLAG is always 0.
 */
public abstract class CameraCardBaseBinding extends g_2 {
    public static final int DEFAULT_FLAG;
    public final CameraView cameraView;
    public final MaterialCardView cardView;

    static {
        DEFAULT_FLAG = 0;
    }

    public CameraCardBaseBinding(View view, CameraView cameraView, MaterialCardView cardView) {
        super(view);
        this.cameraView = cameraView;
        this.cardView = cardView;
    }
}
