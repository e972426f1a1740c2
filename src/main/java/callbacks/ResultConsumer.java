package callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CropSignatureActivity;
import com.ixnetro.signaturemakerpros.R;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * A screen's toolbar menu. Kind 5 (the signature crop screen): "done" crops the frame, hands the
 * crop to the caller in ImageEffects.processedBitmap and closes with RESULT_OK.
 */
public final class ResultConsumer implements Toolbar.OnMenuItemClickListener {
    public final CropSignatureActivity activity;
    public final int kind;

    public ResultConsumer(CropSignatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CropImageView cropView = activity.binding.cropView;
        // A concave frame cannot be cropped; the screen stays open.
        if (!cropView.canRightCrop()) {
            Toast.makeText(activity, R.string.crop_frame_invalid, Toast.LENGTH_SHORT).show();
            return true;
        }
        Bitmap cropped = cropView.crop();
        ImageEffects.processedBitmap = cropped;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
