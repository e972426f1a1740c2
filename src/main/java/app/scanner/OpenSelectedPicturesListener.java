/*
 * Opens SelectedPicturesActivity for the pictures taken so far, but only when listCapturedImages
 * returns at least one file. The activity's own intent data and projectUuid are forwarded. The
 * screen is started for a result with request code 20009, so the answer comes back to
 * TakePicturesActivity.
 */
package app.scanner;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.SelectedPicturesActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import java.util.ArrayList;

public final class OpenSelectedPicturesListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public OpenSelectedPicturesListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        TakePicturesActivity takePicturesActivity = this.activity;
        ArrayList capturedImages = takePicturesActivity.listCapturedImages();
        // With an empty list the click is ignored.
        if (!capturedImages.isEmpty()) {
            Intent intent = new Intent(takePicturesActivity, SelectedPicturesActivity.class);
            intent.setData(takePicturesActivity.getIntent().getData());
            intent.putExtra("projectUuid", takePicturesActivity.projectUuid);
            takePicturesActivity.startActivityForResult(intent, 20009);
        }
    }
}
