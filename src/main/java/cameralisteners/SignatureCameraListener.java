package cameralisteners;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import app.listeners.ReturnSignatureCoroutineKt;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The picture handler (pointIndex 0) of the signature camera: scan_signature.CameraActivity registers it on its
 * CameraView. Moved from OtherScreensCameraListener.
 */
public final class SignatureCameraListener extends CameraListener {
    public final Object dialog;
    public final int pointIndex;

    public SignatureCameraListener(Object dialog, int pointIndex) {
        this.dialog = dialog;
        this.pointIndex = pointIndex;
    }

    @Override
    public void onPictureTaken(PictureResult pictureResult) {
                for (SignatureCameraListener listener4 : Collections.singletonList(this)) {
                    switch (listener4.pointIndex) {
                        // Launches the coroutine on the IO dispatcher scope and moves straight on
                        // to the next listener.
                        case 0: {
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                            CameraActivity cameraActivity = (CameraActivity) listener4.dialog;
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ReturnSignatureCoroutineKt.returnSignatureCoroutine(cameraActivity, pictureResult, (Continuation) cont));
                            continue;
                        }
                    }
                }
    }
}
