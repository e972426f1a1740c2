/*
 * Click handler that reopens the watermark picker on ImgWatermarkActivity through its static
 * showWatermarkPicker.
 */
package app.watermark.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class WatermarkRefreshListener implements View.OnClickListener {
    // Fields
    public final ImgWatermarkActivity activity;

    public WatermarkRefreshListener(final ImgWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        ImgWatermarkActivity.showWatermarkPicker(this.activity);
    }
}
