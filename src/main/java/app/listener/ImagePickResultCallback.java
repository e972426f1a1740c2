/*
 * Receives an image-pick result for the watermark editor and turns the recent_image_path extra
 * into a Bitmap for onImageChosen. Action 0 treats the extra as a file path and decodes it with
 * BitmapFactory. Any other action parses it as a Uri and loads it through the content resolver. A
 * result code other than RESULT_OK ends silently, while a missing intent or a null bitmap shows
 * the not-found toast.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.IOException;
import android.app.Activity;

public final class ImagePickResultCallback implements ActivityResultCallback {

    public final ImageWatermarkActivity activity;

    public final int action;

    public ImagePickResultCallback(ImageWatermarkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0:
                // The callback is registered untyped, so the result arrives as Object; anything
                // but an ActivityResult would throw ClassCastException here.
                ActivityResult activityResult = (ActivityResult) obj;
                ImageWatermarkActivity imageWatermarkActivity = this.activity;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    new BitmapFactory.Options();
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("recent_image_path");
                        try {
                            // decodeFile returns null instead of throwing when the path is null or
                            // the file cannot be decoded, so the null check is the main failure
                            // path.
                            Bitmap bitmap = BitmapFactory.decodeFile(stringExtra);
                            if (bitmap != null) {
                                imageWatermarkActivity.onImageChosen(bitmap);
                            } else {
                                Toast.makeText(imageWatermarkActivity, imageWatermarkActivity.getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // the loader can throw an IOException it does not declare
                            if (!(e instanceof IOException)) {
                                // Other exceptions keep propagating; an IOException is only
                                // logged, so the user sees no toast in that case.
                                throw e;
                            }
                            e.printStackTrace();
                        }
                        return;
                    }
                    // Reached only when the result carries no intent.
                    Toast.makeText(imageWatermarkActivity, imageWatermarkActivity.getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A pick that did not return RESULT_OK ends here without any message.
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                ImageWatermarkActivity imageWatermarkActivity2 = this.activity;
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    new BitmapFactory.Options();
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        // In this branch the extra must hold a Uri string, such as a content URI,
                        // rather than a plain file path.
                        Uri uri = Uri.parse(intent2.getStringExtra("recent_image_path"));
                        try {
                            // getBitmap can throw IOException when the content cannot be opened.
                            // That is logged and the not-found message is shown.
                            Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(imageWatermarkActivity2.getContentResolver(), uri);
                            if (bitmap2 != null) {
                                imageWatermarkActivity2.onImageChosen(bitmap2);
                                return;
                            } else {
                                Toast.makeText(imageWatermarkActivity2, imageWatermarkActivity2.getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (IOException e2) {
                            // Unlike action 0, this branch also tells the user about the failure
                            // after logging it.
                            e2.printStackTrace();
                            Toast.makeText(imageWatermarkActivity2, imageWatermarkActivity2.getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reached only when the result carries no intent; it shows the same message as
                    // a failed load.
                    Toast.makeText(imageWatermarkActivity2, imageWatermarkActivity2.getString(R.string.image_file_not_found), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
