/*
 * Dialog button handler with two behaviours, chosen by which constructor built it. Mode 0 works on
 * a TakePicturesActivity: it deletes each captured image file not in the activity's imageFiles
 * list, refreshes the counter and thumbnail from that list, and, if asked, finishes with a result.
 * Mode 1 works on any activity and only finishes it when closeActivity is true.
 */
package app.scanner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;

import app.imaging.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class PictureDeleteListener implements DialogInterface.OnClickListener {
    /**
     * Either 0 or 1, fixed by the constructor; onClick switches on it.
     */
    public final int mode;
    public final Activity activity;
    public final boolean closeActivity;

    /**
     * The argument order tells the overloads apart: (boolean, Activity) gives mode 1.
     */
    public PictureDeleteListener(boolean closeActivity, Activity activity) {
        this.mode = 1;
        this.closeActivity = closeActivity;
        this.activity = activity;
    }

    /**
     * (TakePicturesActivity, boolean) gives mode 0, which is why the cast to TakePicturesActivity
     * in onClick cannot fail.
     */
    public PictureDeleteListener(TakePicturesActivity activity, boolean closeActivity) {
        this.mode = 0;
        this.activity = activity;
        this.closeActivity = closeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                ExecutorService executorService = ImageFileUtils.singleExecutor;
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) this.activity;
                ArrayList capturedImages = takePicturesActivity.listCapturedImages();
                // Files found on disk but absent from imageFiles are removed together with their
                // thumbnails. For example, captured [a, b, c] with imageFiles [a, c] deletes only
                // b. A null imageFiles keeps nothing, so every captured file is deleted.
                if (capturedImages.size() > 0) {
                    Iterator it = capturedImages.iterator();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        File file = (File) next;
                        ArrayList keptFiles = takePicturesActivity.imageFiles;
                        if (keptFiles == null || !keptFiles.contains(file)) {
                            // Each deletion is wrapped on its own, so a failure on one file is
                            // printed and the loop goes on with the rest.
                            try {
                                ImageFileUtils.deleteImageWithThumbnails(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ArrayList remainingFiles = takePicturesActivity.imageFiles;
                if (remainingFiles == null || remainingFiles.isEmpty()) {
                    takePicturesActivity.imageCount = 0;
                    View view = takePicturesActivity.thumbnailContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    view.setVisibility(View.INVISIBLE);
                    ImageView imageView = takePicturesActivity.galleryButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(imageView);
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    // Otherwise the counter shows how many files are kept and the thumbnail shows
                    // the last one in the list; with [a, c] the text is "2" and c is loaded.
                    ArrayList filesForCount = takePicturesActivity.imageFiles;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(filesForCount);
                    takePicturesActivity.imageCount = filesForCount.size();
                    TextView textView = takePicturesActivity.imageCountText;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                    textView.setText(String.valueOf(takePicturesActivity.imageCount));
                    ArrayList filesForLast = takePicturesActivity.imageFiles;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(filesForLast);
                    ArrayList filesForIndex = takePicturesActivity.imageFiles;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(filesForIndex);
                    ImageFileUtils.loadImageInto(takePicturesActivity, (File) filesForLast.get(filesForIndex.size() - 1), takePicturesActivity.thumbnailView);
                    ImageView galleryButton = takePicturesActivity.galleryButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(galleryButton);
                    galleryButton.setVisibility(View.INVISIBLE);
                }
                // The caller receives RESULT_OK with a "closeActivity" extra set to true, and then
                // this activity finishes.
                if (this.closeActivity) {
                    Intent intent = new Intent();
                    intent.putExtra("closeActivity", true);
                    takePicturesActivity.setResult(Activity.RESULT_OK, intent);
                    takePicturesActivity.finish();
                    return;
                }
                return;
            // Mode 1 touches no files; without closeActivity the click does nothing.
            default:
                if (this.closeActivity) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
