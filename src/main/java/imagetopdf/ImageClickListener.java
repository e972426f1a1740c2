package imagetopdf;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.imagetopdf.MarginOption;
import app.imagetopdf.Orientation;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;

/**
 * Clicks of the images-to-PDF screen; kind picks the view: 0 the pick prompt (opens the photo picker), 1 to 3 the
 * margin tabs (none, small, big) and 4 and 5 the orientation tabs (portrait, landscape). A tab click marks its tab
 * and icon and puts the choice into the view model, whose observers pass it on to the activity and the preview.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImageToPdfActivity activity;
    public final int kind;

    public ImageClickListener(ImageToPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ImageToPdfActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return;
            case 1:
                activity.highlightBottomTab(activity.getBinding().tabBottomThird);
                activity.applyToolbarIconTint(activity.getBinding().iconOne);
                activity.imageToPdfViewModel.margin.setValue(MarginOption.NoMargin);
                return;
            case 2:
                activity.highlightBottomTab(activity.getBinding().tabBottomFirst);
                activity.applyToolbarIconTint(activity.getBinding().iconTwo);
                activity.imageToPdfViewModel.margin.setValue(MarginOption.SmallMargin);
                return;
            case 3:
                activity.highlightBottomTab(activity.getBinding().tabBottomSecond);
                activity.applyToolbarIconTint(activity.getBinding().iconThree);
                activity.imageToPdfViewModel.margin.setValue(MarginOption.BigMargin);
                return;
            case 4:
                activity.highlightTopTab(activity.getBinding().tabTopFirst);
                activity.applyIconTint(activity.getBinding().iconFour);
                activity.imageToPdfViewModel.orientation.setValue(Orientation.Portrait);
                return;
            default:
                activity.highlightTopTab(activity.getBinding().tabTopSecond);
                activity.applyIconTint(activity.getBinding().iconFive);
                activity.imageToPdfViewModel.orientation.setValue(Orientation.Landscape);
        }
    }
}
