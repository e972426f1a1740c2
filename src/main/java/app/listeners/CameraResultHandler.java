/*
 * Handles three callbacks for the camera screen: the permission library's explain-reason and
 * forward-to-settings callbacks, and an activity-result callback. The permission callbacks show a
 * rationale dialog or a go-to-settings dialog for the listed permissions, built from the screen's
 * string resources. The result callback takes a picked image Uri and loads it into a shared
 * bitmap. If loading succeeds, it hands off to the crop screen and closes the camera screen with a
 * shared-element transition.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity;

import androidx.activity.result.ActivityResultCallback;

import app.imagefilter.ImageEffects;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;
import android.app.Activity;

public final class CameraResultHandler implements ExplainReasonCallback, ForwardToSettingsCallback, ActivityResultCallback {
    /**
     * The camera screen whose strings, binding and lifecycle every callback uses; it is fixed at
     * construction.
     */
    public final CameraActivity activity;

    public CameraResultHandler(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * Passes the list on to scope with three resource strings. The last two are the same ones that
     * onForwardToSettings passes.
     */
    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        CameraActivity cameraActivity = this.activity;
        String string = cameraActivity.getString(2132017506);
        String string2 = cameraActivity.getString(2132018124);
        scope.showRequestReasonDialog(list, string, string2, cameraActivity.getString(2132017381));
    }

    @Override
    public void onActivityResult(Object obj) {
        // The raw result is cast to Uri. A null Uri, as when nothing was picked, does nothing and
        // leaves the camera screen open.
        Uri uri = (Uri) obj;
        if (uri != null) {
            CameraActivity cameraActivity = this.activity;
            Intent intent = new Intent(cameraActivity, CropSignatureActivity.class);
            // The loaded image is shared with the crop screen through a static holder
            ImageEffects.processedBitmap = CameraActivity.loadBitmap(cameraActivity, uri);
            // If the bitmap could not be loaded, no crop screen starts and the camera screen stays
            // open, so the user can pick again.
            if (ImageEffects.processedBitmap != null) {
                // FORWARD_RESULT sends the crop screen's result to whoever started the camera
                // screen, which is needed because the camera screen finishes right after.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.setData(uri);
                // The transition pairs the binding's transitionView with the name "scan"; the
                // animation matches a view with that transition name in the started screen.
                Bundle activityOptions = ActivityOptions.makeSceneTransitionAnimation(cameraActivity, cameraActivity.getBinding().transitionView, "scan").toBundle();
                cameraActivity.startActivity(intent, activityOptions);
                cameraActivity.setResult(Activity.RESULT_OK);
                // finishAfterTransition waits for the exit transition to run before closing, where
                // a plain finish would cut it off.
                cameraActivity.finishAfterTransition();
            }
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List list) {
        CameraActivity cameraActivity = this.activity;
        String string = cameraActivity.getString(2132017353);
        String string2 = cameraActivity.getString(2132018124);
        scope.showForwardToSettingsDialog(list, string, string2, cameraActivity.getString(2132017381));
    }
}
