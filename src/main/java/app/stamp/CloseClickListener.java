package app.stamp;

import android.view.View;

import com.ixnetro.signaturemakerpros.StampActivity.ImageDetailActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ImageDetailActivity activity;

    public CloseClickListener(ImageDetailActivity imageDetailActivity) {
        this.activity = imageDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // Closes the activity and also removes its task from the recent tasks list.
        this.activity.finishAndRemoveTask();
    }
}
