/*
 * Declares the view fields of a camera-and-crop layout: a camera preview, a crop view, a zoomable
 * photo view, four image views, three linear layouts and a circular progress indicator. A subclass
 * fills every field once through the constructor. The constructor forwards the root to
 * ViewDataBinding with no binding component and zero observed fields, and the final fields cannot
 * be reassigned afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.otaliastudios.cameraview.CameraView;

import me.pqpo.smartcropperlib.view.CropImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CameraCropBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final CameraView cameraView;
    public final CropImageView cropView;
    public final PhotoView photoView;
    public final ImageView rotateButton;
    public final ImageView flashButton;
    public final ImageView captureButton;
    public final ImageView closeButton;
    public final LinearLayout bottomPanel;
    public final LinearLayout sideBar;
    public final LinearLayout toolbarRow;
    public final CircularProgressIndicator progressIndicator;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Arguments are assigned in field order. A subclass that passes slots in the wrong order puts
     * views into the wrong fields, and this is caught only where the cast type differs.
     */
    public CameraCropBaseBinding(View view, CameraView cameraView, CropImageView cropView, PhotoView photoView, ImageView rotateButton, ImageView flashButton, ImageView captureButton,
            ImageView closeButton, LinearLayout bottomPanel, LinearLayout sideBar, LinearLayout toolbarRow, CircularProgressIndicator progressIndicator) {
        super(null, view, 0);
        this.cameraView = cameraView;
        this.cropView = cropView;
        this.photoView = photoView;
        this.rotateButton = rotateButton;
        this.flashButton = flashButton;
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.bottomPanel = bottomPanel;
        this.sideBar = sideBar;
        this.toolbarRow = toolbarRow;
        this.progressIndicator = progressIndicator;
    }
}
