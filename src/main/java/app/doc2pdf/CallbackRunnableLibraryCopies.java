package app.doc2pdf;

// Moved verbatim from CallbackRunnable (left out, not built): kind 1, the camera2 glue of CameraX that forwards
// onCaptureSequenceCompleted to a wrapped CameraCaptureSession.CaptureCallback (A.j is CameraX's renamed holder).
// No code of the app builds that kind; the conversion screen's kind 0 stays in CallbackRunnable.

import android.hardware.camera2.CameraCaptureSession;

final class CallbackRunnableLibraryCopies {
    final int kind;
    final Object owner;
    final Object argument;
    final int intValue;
    final long longValue;

    CallbackRunnableLibraryCopies(A.j owner, CameraCaptureSession argument, int intValue, long longValue) {
        this.kind = 1;
        this.owner = owner;
        this.argument = argument;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    void run() {
                // Any kind other than 0 lands here. If b is not a CaptureCallback, the cast throws
                // ClassCastException.
                A.j captureHolder = (A.j) owner;
                ((CameraCaptureSession.CaptureCallback) captureHolder.b).onCaptureSequenceCompleted((CameraCaptureSession) argument, intValue, longValue);
    }
}
