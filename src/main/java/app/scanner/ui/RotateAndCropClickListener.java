/*
 * Handles clicks on the rotate-and-crop screen, with one instance per button and the action code
 * choosing the behaviour: discard, rotate by minus or plus 90 degrees, reset the crop to the whole
 * image, or confirm. Confirming stores the crop in the static ImageEffects.processedBitmap. Then,
 * depending on the scan type and edit mode, it either opens the text screen or launches a
 * coroutine on the main dispatcher for the next step.
 */
package app.scanner.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;

import me.pqpo.smartcropperlib.view.CropImageView;
import android.app.Activity;

/** RotateAndCropActivity click listeners, selected by {@code action}. */
public final class RotateAndCropClickListener implements View.OnClickListener {
    public final int action;
    public final RotateAndCropActivity activity;

    public RotateAndCropClickListener(RotateAndCropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int which = action;
        RotateAndCropActivity activity = this.activity;
        switch (which) {
            case 0: {
                activity.showDiscardDialog();
                return;
            }
            case 1: {
                ((CropImageView) activity.getBinding().cropImage).rotateBitmap(-90.0F);
                return;
            }
            case 2: {
                ((CropImageView) activity.getBinding().cropImage).rotateBitmap(90.0F);
                return;
            }
            case 3: {
                ((CropImageView) activity.getBinding().cropImage).setFullImgCrop();
                return;
            }
            default: {
                // Text scans need a valid crop; when canRightCrop is false the click does nothing
                // and the user stays on this screen.
                if (DocumentScanActivity.scanType == ScanType.TEXT) {
                    if (((CropImageView) activity.getBinding().cropImage).canRightCrop()) {
                        ImageEffects.processedBitmap = ((CropImageView) activity.getBinding().cropImage).crop();
                        // Names the crop view "filter" for a scene transition;
                        // finishAfterTransition below lets that animation play before this
                        // activity closes.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,
                                (CropImageView) activity.getBinding().cropImage, "filter");
                        Intent intent = new Intent(activity, TextProcessorActivity.class);
                        intent.putExtra("key_document_id", activity.documentId);
                        intent.putExtra("key_page_id", activity.pageId);
                        // FORWARD_RESULT makes the result that TextProcessorActivity sets go back
                        // to whichever activity started this one, and setResult marks this screen
                        // as successful meanwhile.
                        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        activity.setResult(Activity.RESULT_OK);
                        activity.startActivity(intent, options.toBundle());
                        activity.finishAfterTransition();
                    }
                } else if (activity.isEditMode) {
                    // In edit mode the confirm always goes through: an invalid crop is replaced by
                    // the full image before crop() is called.
                    if (!((CropImageView) activity.getBinding().cropImage).canRightCrop()) {
                        ((CropImageView) activity.getBinding().cropImage).setFullImgCrop();
                    }

                    ImageEffects.processedBitmap = ((CropImageView) activity.getBinding().cropImage).crop();
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The coroutine runs in a new scope on the main dispatcher that is not tied to
                    // the activity's lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RotateCropApplyFilterCoroutineKt.rotateCropApplyFilterCoroutine(activity, (kotlin.coroutines.Continuation) cont));
                } else if (((CropImageView) activity.getBinding().cropImage).canRightCrop()) {
                    ImageEffects.processedBitmap = ((CropImageView) activity.getBinding().cropImage).crop();
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> RotateCropFilterLaunchCoroutineKt.rotateCropFilterLaunchCoroutine(activity, (kotlin.coroutines.Continuation) cont));
                }

                return;
            }
        }
    }
}
