/*
 * Routes touch events from three screens through one listener class, picking the behaviour from
 * mode. On the camera preview it moves a focus indicator to the finger on release and asks CameraX
 * to focus and meter there. On the text editor overlay it turns a press, drag and release into a
 * move checked against the page bounds. Otherwise it hides a hint on the first press and hands the
 * event back to the touched view.
 */
package app.scanner;

import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import app.pdf.view.TextEditorOverlay;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.camera.view.PreviewView;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

/**
 * One touch listener for three targets. mode picks the cast: 0 TakePicturesActivity, 1
 * TextEditorOverlay, any other value DocumentScanActivity. (Mode 2, appcompat ListPopupWindow's touch
 * interceptor, is in PreviewTouchListenerLibraryCopies.)
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PreviewTouchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        boolean fallbackResult = true;
        boolean consumed = false;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
                // Only the release acts, so sliding across the preview does not refocus at every
                // step. Every event is still consumed, because this case returns true.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View containerForX = ((TakePicturesActivity) this.target).previewContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(containerForX);
                    float x = motionEvent.getX();
                    View containerForWidth = ((TakePicturesActivity) this.target).previewContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(containerForWidth);
                    // The container is centred on the touch point: width 120 and x 300 give
                    // setX(240). The width is halved in integer arithmetic, so an odd width of 121
                    // also gives 60.
                    containerForX.setX(x - ((float) (containerForWidth.getWidth() / 2)));
                    View containerForY = ((TakePicturesActivity) this.target).previewContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(containerForY);
                    float y = motionEvent.getY();
                    View containerForHeight = ((TakePicturesActivity) this.target).previewContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(containerForHeight);
                    containerForY.setY(y - ((float) (containerForHeight.getHeight() / 2)));
                    View containerToShow = ((TakePicturesActivity) this.target).previewContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(containerToShow);
                    containerToShow.setVisibility(View.VISIBLE);
                    PreviewView previewView = ((TakePicturesActivity) this.target).previewView;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(previewView);
                    MeteringPoint meteringPoint = previewView.getMeteringPointFactory().createPoint(motionEvent.getX(), motionEvent.getY());
                    FocusMeteringAction focusAction = new FocusMeteringAction.Builder(meteringPoint).build();
                    Camera cameraProvider = ((TakePicturesActivity) this.target).cameraProvider;
                    // With no Camera yet, the tap only moves the indicator.
                    if (cameraProvider != null) {
                        cameraProvider.getCameraControl().startFocusAndMetering(focusAction);
                    }
                }
                return true;
            case 1:
                TextEditorOverlay textEditorOverlay = (TextEditorOverlay) this.target;
                // While the host is being resized nothing is changed and false is returned.
                if (!textEditorOverlay.host.resizeMode) {
                    float editorX = motionEvent.getX();
                    float editorY = motionEvent.getY();
                    int action = motionEvent.getAction();
                    // Action codes: 0 is press, 1 is release, 2 is move. A press only clears
                    // moving and returns false, and a release also returns false. Every other
                    // action refreshes the host path and returns true.
                    if (action != 0) {
                        if (action != 1) {
                            if (action == 2) {
                                // The first move of a gesture records where the finger grabbed the
                                // editor in offsetX and offsetY. It also zeroes the drag offset
                                // and hides the editor while it is dragged.
                                if (!textEditorOverlay.moving) {
                                    textEditorOverlay.dragOffsetX = 0.0f;
                                    textEditorOverlay.dragOffsetY = 0.0f;
                                    textEditorOverlay.offsetX = editorX;
                                    textEditorOverlay.offsetY = editorY;
                                    textEditorOverlay.setEditorVisible(false);
                                } else if (!textEditorOverlay.host.isInsidePage(editorX - textEditorOverlay.offsetX - textEditorOverlay.dragOffsetX, editorY - textEditorOverlay.offsetY - textEditorOverlay.dragOffsetY)) {
                                    // Leaving the page calls commitMove(false) and the drag offset
                                    // keeps its last in-page value.
                                    textEditorOverlay.commitMove(false);
                                } else {
                                    // Inside the page the offset becomes the distance moved since
                                    // the grab: (40, 25) in that example.
                                    textEditorOverlay.dragOffsetX = editorX - textEditorOverlay.offsetX;
                                    textEditorOverlay.dragOffsetY = editorY - textEditorOverlay.offsetY;
                                }
                                textEditorOverlay.moving = true;
                            }
                            textEditorOverlay.host.refreshPath();
                            consumed = true;
                        } else {
                            // Clearing moving means the next move starts a fresh grab. lastTime
                            // keeps the release time in milliseconds.
                            textEditorOverlay.moving = false;
                            textEditorOverlay.setEditorVisible(true);
                            textEditorOverlay.commitMove(true);
                            textEditorOverlay.host.pdfView.invalidate();
                            textEditorOverlay.lastTime = System.currentTimeMillis();
                        }
                    } else {
                        textEditorOverlay.moving = false;
                    }
                }
                return consumed;
            default:
                Integer actionCode = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                // Only the initial press hides the hint. The event still goes to the view's own
                // onTouchEvent, whose result is returned; with a null view the result is true.
                if (actionCode != null && actionCode.intValue() == 0) {
                    ((DocumentScanActivity) this.target).getBinding().hintView.setVisibility(View.GONE);
                }
                if (view != null) {
                    fallbackResult = view.onTouchEvent(motionEvent);
                }
                return fallbackResult;
        }
    }
}
