/*
 * Shows the shared image in FilterPresets.thumbnail in a crop view and a preview. The user can
 * rotate it, reset or move the crop corners, crop it, and change its brightness with a seek bar.
 * The static thumbnail is both the input and the output: rotating and cropping replace it.
 * Finishing with the done button also stores the crop in ImageEffects.processedBitmap and returns
 * RESULT_OK. The static ImageEffects.isDrawing flag is read in onCreate to choose a small centred
 * starting crop box, and onDestroy clears it again.
 */
package com.ixnetro.signaturemakerpros.Activities.Sign;

import app.crop.ApplyBrightnessRunnable;
import crop.BaseActivity;

import app.image.BrightnessFilterTask;
import app.image.BrightnessInput;
import app.image.DateFormats;
import app.image.FilterPresets;

import app.imagefilter.ImageEffects;

import app.items.AppSettings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.ixnetro.signaturemakerpros.R;

import androidx.activity.EdgeToEdge;

import me.pqpo.smartcropperlib.view.CropImageView;

public class CropDocument_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * A new dialog is created on each preview tap and dismissed in the same call, so it is up only
     * while setImageBitmap runs.
     */
    public ProgressDialog progressDialog;
    public CropImageView cropView;
    public Bitmap scaledCroppedBitmap = null;
    public ImageView previewImage;
    // Intensity SeekBar
    public SeekBar intensitySeekBar;
    /**
     * The image that the preview and the brightness filter read. It is taken from the thumbnail in
     * onCreate and after each rotation, and stays null when no thumbnail was shared.
     */
    public Bitmap currentBitmap;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_crop_document);

        LinearLayout bottomActionLayout = findViewById(R.id.main);
        DateFormats.applyInsets(bottomActionLayout, getWindow());


        getIntent().getBooleanExtra("isscan", false);

        ImageView imgCropped =
                (ImageView)
                        findViewById(R.id.imgCropped);

        intensitySeekBar= findViewById(R.id.intensitySeekBarOption);

        ImageEffects.setStatusBarColor(this, R.color.cropColor);

        ImageView backBtnsss = findViewById(R.id.backBtnsss);

        //---------------  btns -------------------
        ImageView done = findViewById(R.id.doneCropImg);
        ImageView saveimage = findViewById(R.id.saveImage);
        cropView = findViewById(R.id.cropView);
        ImageView resetLayout = (ImageView) findViewById(R.id.resetLayout);

        //---------------  layouts and cards ------------------
        LinearLayout bottom = findViewById(R.id.bottomNav);
        LinearLayout top = findViewById(R.id.topLayout);
        CardView cropCard = findViewById(R.id.cropCard);
        CardView rotate = findViewById(R.id.rotateCard);
        previewImage = findViewById(R.id.imgPreview);
        ImageView brightnessBtn = findViewById(R.id.brightnessBtn);
        ImageView balanceBtn = findViewById(R.id.balanceBtn);
        ImageView contrastBtn = findViewById(R.id.contrastBtn);

        // With no shared thumbnail the crop view is left empty and currentBitmap stays null, so
        // brightness changes are skipped.
        if (FilterPresets.thumbnail != null) {
            cropView.setImageToCrop(FilterPresets.thumbnail);

            // While drawing, start with a small crop box in the middle of the image
            if (ImageEffects.isDrawing) {
                int width = FilterPresets.thumbnail.getWidth();
                int height = FilterPresets.thumbnail.getHeight();
                // The box spans two fifths of the width and one fifth of the height around the
                // centre. For a 1000x800 image, xPadding is 200 and yPadding is 80, giving corners
                // (300,320), (700,320), (700,480) and (300,480), passed clockwise from the top
                // left.
                int xPadding = width / 5;
                int yPadding = height / 10;
                Point pointCropLT = new Point(width / 2 - xPadding, height / 2 - yPadding);
                Point pointCropRT = new Point(width / 2 + xPadding, height / 2 - yPadding);
                Point pointCropRB = new Point(width / 2 + xPadding, height / 2 + yPadding);
                Point pointCropLB = new Point(width / 2 - xPadding, height / 2 + yPadding);
                cropView.setCropPoints(new Point[]{pointCropLT, pointCropRT, pointCropRB, pointCropLB});
            }

            currentBitmap = FilterPresets.thumbnail;
        }
        intensitySeekBar.setOnSeekBarChangeListener(this);

        // Load the processed image into the ImageView
        Glide.with(this)
                .load(currentBitmap)
                .into(previewImage);


        // Premium users and large screens get no banner; otherwise the banner stays as laid out.
        if (AppSettings.getInstance().premium){
            findViewById(R.id.bannerLayoutNew).setVisibility(View.GONE);
        }else {
            if (DateFormats.isLargeScreen(this)){
                findViewById(R.id.bannerLayoutNew).setVisibility(View.GONE);
            }

        }

    }



    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.rotateCard:
                Bitmap bitmap;
                Bitmap source = FilterPresets.thumbnail;
                int w = source.getWidth();
                int h = source.getHeight();

                Matrix matrix = new Matrix();

                // A 90 degree turn through createBitmap swaps the sides, so a 1000x800 image
                // becomes 800x1000.
                matrix.postRotate(90);

                bitmap = Bitmap.createBitmap(source, 0 , 0, w, h, matrix, true);
                // The old thumbnail is recycled only after createBitmap has read it into the new
                // bitmap. The static field then points at the rotated copy, so later crops use it.
                FilterPresets.thumbnail.recycle();
                System.gc();
                FilterPresets.thumbnail = bitmap;
                currentBitmap = bitmap;
                Glide.with(this)
                        .load(currentBitmap)
                        .into(previewImage);

                cropView.setImageToCrop(bitmap);
                // The old corners were measured on the unrotated image, so the crop area is reset
                // to cover the whole rotated image.
                cropView.setFullImgCrop();

                Log.e("CropDocument_Activity", "onClick: Rotate");
                break;

            case R.id.backBtnsss:
                onBackPressed();
                break;

            case R.id.topLayout:
                // Crops without leaving the screen. The shared thumbnail becomes the cropped
                // bitmap, while the crop view and preview still show the image they had.
                if (cropView.canRightCrop()) {
                    FilterPresets.thumbnail = cropView.crop();
                    FilterPresets.logTag = "CurrentFilter_Activity";
                }
                break;
            case R.id.doneCropImg:
                // When the corners do not form a croppable shape, the crop is reset to the full
                // image and the screen stays open.
                if (cropView.canRightCrop()) {
                    //Take bitmap from CropView here to change
                    Bitmap croppedBitmap = cropView.crop();
                    FilterPresets.thumbnail = croppedBitmap;

                    ImageEffects.processedBitmap = croppedBitmap;
                    // A null crop result ends the screen with RESULT_CANCELED, after both shared
                    // fields have already been assigned that null.
                    if (croppedBitmap != null) {
                        //Result For Crop
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }else {
                    cropView.setFullImgCrop();
                }
                break;

            case R.id.resetLayout:
                cropView.setFullImgCrop();
                break;

            case R.id.imgPreview : {

                // Both paths handled here, normal and OutOfMemoryError, dismiss the dialog before
                // leaving the block.
                try {
                    progressDialog = new ProgressDialog(CropDocument_Activity.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Applying Filter...");
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    cropView.setImageBitmap(currentBitmap);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }


            }break;

            case R.id.saveImage:
                // Crops into the shared thumbnail and closes; when the corners are not croppable,
                // the tap does nothing.
                if (cropView.canRightCrop()) {
                    FilterPresets.thumbnail = cropView.crop();
                    finish();
                }
                break;

        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (seekBar.getId() == R.id.intensitySeekBarOption) {
            // The raw seek bar progress is the brightness value given to the filter, with no
            // scaling.
            float brightness = progress;
            if (currentBitmap != null) {
                try {
                    BrightnessInput input = new BrightnessInput(currentBitmap, brightness);
                    BrightnessFilterTask task = new BrightnessFilterTask(0);
                    // get() waits for the AsyncTask to finish, so this call blocks the thread that
                    // delivered the seek bar change until the filtered bitmap is ready. The filter
                    // always starts from currentBitmap.
                    Bitmap brightBitmap = (Bitmap) task.execute(new BrightnessInput[]{input}).get();
                    // The filtered bitmap and the brightness value are passed to
                    // ApplyBrightnessRunnable on the shared AsyncTask thread pool.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new ApplyBrightnessRunnable(this, brightBitmap, brightness));
                } catch (Exception e) {
                    // Failures while filtering are ignored
                }
            }
        }

    }

    // Nothing is kept in the saved state
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super also drops the view states that super just wrote, so a recreated
        // screen starts only from the shared thumbnail.
        outState.clear();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared drawing flag, so the next crop screen skips the small centred box
        // unless the flag is set again.
        ImageEffects.isDrawing = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
