package cameralisteners;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;

import app.runner.DispatchRunnable;

/**
 * The camera listener of the app's camera screens. pointIndex picks the screen: 0 the signature camera, 1 the card
 * scanner, 2 the document scanner, 3 the quick scanner; dialog is that screen. The bodies run in DispatchRunnable:
 * kind 16 when the camera opens, kind 17 when a picture is taken.
 */
public final class CameraEventListener extends CameraListener {
    public final Object dialog;
    public final int pointIndex;

    public CameraEventListener(Object dialog, int pointIndex) {
        this.dialog = dialog;
        this.pointIndex = pointIndex;
    }

    @Override
    public void onCameraOpened(CameraOptions options) {
        new DispatchRunnable(16, this, options, false).run();
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        new DispatchRunnable(17, this, result, false).run();
    }
}
