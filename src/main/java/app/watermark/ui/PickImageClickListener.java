/*
 * Opens the system picker for any image, with the result returning to ImgWatermarkActivity.
 */
package app.watermark.ui;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class PickImageClickListener implements View.OnClickListener {
    // Fields
    public final ImgWatermarkActivity activity;

    public PickImageClickListener(final ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // The activity's result handler must check for request code 12345 to receive the picked
        // image.
        this.activity.startActivityForResult(intent, 12345);
    }
}
