/*
 * Runs a camera-to-crop-to-preview document scan inside one activity, where three sibling layouts
 * (camera, crop, result) are shown one at a time by toggling their visibility. Captures come from
 * a CameraView whose camera is opened in onResume once the CAMERA permission is held; gallery
 * picks and crop-tool output arrive through onActivityResult. The working image is kept in the
 * static FilterPresets.previewBitmap, which the crop and rotate branches of onClick read and
 * replace, and a successful crop is also kept in croppedBitmap for the result screen. Back presses
 * step from result to crop to camera and finally ask before leaving.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.tasks.TaskRunner;

import cameralisteners.CameraEventListener;
import app.listeners.DialogCancelListener;

import app.image.DateFormats;

import app.image.FilterPresets;

import app.image.MultiPurposeHolder;

import app.ui.actions.ActionClickListener;

import helpers.ContextHelper;

import crop.BaseActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.CameraActivity;

import files.UriFilePath;

import com.otaliastudios.cameraview.controls.Facing;

import com.otaliastudios.cameraview.controls.Flash;

import loader.LibraryLoader;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import app.runnables.ActivityRunnable;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

import androidx.activity.EdgeToEdge;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import me.pqpo.smartcropperlib.view.CropImageView;
import android.content.pm.PackageManager;

public class Scanner_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Drawable resources for the flash button, indexed by flashIndex in step with flashModes.
     */
    public static final int[] flashIcons = {2131231246, 2131231476, 2131231247};
    /**
     * Flash code for each index, read by the flash branch of onClick: 0 maps to Flash.OFF, 1 to
     * Flash.ON, and any other value to Flash.AUTO.
     */
    public static final int[] flashModes = {2, 0, 1};
    public CameraView cameraView;
    public LinearLayout resultLayout;
    public LinearLayout cameraLayout;
    public LinearLayout cropLayout;
    public RelativeLayout cameraContainer;
    public RelativeLayout previewContainer;
    public ImageView flashButton;
    /**
     * Index into flashIcons and flashModes; it starts at 0 and is advanced before use, so the
     * first tap selects index 1.
     */
    public int flashIndex;
    public TextView statusText;
    public CropImageView cropView;
    public PhotoView photoView;
    public ImageView thumbnailView;
    /**
     * Result of the last successful crop; photoView and thumbnailView show it, and the gallery and
     * thumbnail branch of onClick shows it again.
     */
    public Bitmap croppedBitmap;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;

    /**
     * Builds a new dialog on every call and overwrites progressDialog, so callers must dismiss it
     * through that field before calling again. It is not cancelable by back or by an outside
     * touch.
     */
    public final void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.aw_payment_loading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle){
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_scanner);
        DateFormats.applyWindowInsets((RelativeLayout) findViewById(2131364119), this.getWindow());
        ImageView scanner_info = findViewById(R.id.scanner_info);
        Intent intent = getIntent();
        // The scanner_info icon is shown only when the launching intent carries isfromscan=true; a
        // missing extra counts as false.
        if (intent.getBooleanExtra("isfromscan",false)){
            scanner_info.setVisibility(View.VISIBLE);
        }else {
            scanner_info.setVisibility(View.GONE);
        }
        new ContextHelper(this);
        cameraLayout = findViewById(R.id.camera_layout);
        ImageView cameraBackButton = findViewById(R.id.camera_back_button);
        flashButton = findViewById(R.id.flash_button);
        ImageView cameraCloseButton = findViewById(R.id.camera_close_button);
        cameraView = findViewById(R.id.cameraView);
        // Ties the CameraView to this activity's lifecycle, so the library opens and closes the
        // camera with it; onResume also calls open() once the permission check passes.
        cameraView.setLifecycleOwner(this);
        cameraContainer = findViewById(R.id.camera_container);
        previewContainer = findViewById(R.id.preview_container);
        statusText = findViewById(R.id.status_text);
        ImageView imageViewGallery = findViewById(R.id.gallery_button);
        ImageView captureButton = findViewById(R.id.capture_button);
        ImageView switchCameraButton = findViewById(R.id.switch_camera_button);
        cropLayout = findViewById(R.id.crop_layout);
        ImageView cropBackButton = findViewById(R.id.crop_back_button);
        ImageView cropNextButton = findViewById(R.id.crop_next_button);
        cropView = findViewById(R.id.cropImageView);
        LinearLayout rotate90Button = findViewById(R.id.Rotate90Button);
        LinearLayout cropButton = findViewById(R.id.cropButton);
        CardView cardCrop = findViewById(R.id.card_cropcancle);
        CardView cardDone = findViewById(R.id.card_cropdone);
        resultLayout = findViewById(R.id.result_layout);
        ImageView resultBackButton = findViewById(R.id.result_back_button);
        ImageView doneButton = findViewById(R.id.done_button);
        photoView = findViewById(R.id.professionalScannerResultView);
        thumbnailView = findViewById(R.id.scannerViewThumbnail);
        ImageView rotateButton = findViewById(R.id.rotateButton);
        ImageView cropCancleButton = findViewById(R.id.crop_cancle_btn);
        progressBar = findViewById(R.id.capture_progressBar);
        if (cameraView != null) {
            // CameraView delivers takePicture() results to its registered camera listeners, so
            // this listener receives the captures started by the capture button.
            cameraView.addCameraListener(new CameraEventListener(this, 3));
        }
        Bitmap bitmap = FilterPresets.previewBitmap;
        // Both containers start hidden; only the three step layouts are switched afterwards.
        cameraContainer.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        TextView negativeBtn;
        try {
            // The step is read from whichever layout is visible: crop goes back to camera, result
            // goes back to crop, and only the camera step asks before leaving.
            if (cropLayout.getVisibility() == View.VISIBLE) {
                cropLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.VISIBLE);
            } else if (resultLayout.getVisibility() == View.VISIBLE) {
                cameraLayout.setVisibility(View.GONE);
                cropLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            } else {
                // Builds a confirmation dialog from a custom layout on a transparent background;
                // because it is not cancelable, it can close only through its buttons. Any
                // exception in this method is caught and dropped.
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_leavepage_layout, null);
                MaterialAlertDialogBuilder MaterialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
                MaterialAlertDialogBuilder.setBackground(new ColorDrawable(Color.TRANSPARENT));
                MaterialAlertDialogBuilder.setCancelable(false);
                MaterialAlertDialogBuilder.setView(view);
                AlertDialog s = MaterialAlertDialogBuilder.show();
                negativeBtn = view.findViewById(R.id.btnNegative);
                TextView toolbar = view.findViewById(R.id.btnPositive);
                TextView appCompatTextView3 = view.findViewById(R.id.txtTitle);
                appCompatTextView3.setText(R.string.goBackTitle);
                TextView appCompatTextView4 = view.findViewById(R.id.txtMessage);
                appCompatTextView4.setText(R.string.goBackMessage);
                // The negative button receives the dialog it must act on, while the positive
                // button receives this activity.
                negativeBtn.setOnClickListener(new DialogCancelListener(s, 10));
                toolbar.setOnClickListener(new ActionClickListener(this, 29));
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; crop_cancle_btn is handled in the final else branch, and every
        // other id goes through this chain.
        int id = view.getId();
        if (id != R.id.crop_cancle_btn) {
            if (id == R.id.card_cropcancle) {
                cameraLayout.setVisibility(View.VISIBLE);
                cropLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
            } else if (id == R.id.cropButton) {
                // Cropping only proceeds when the crop view reports a usable selection; otherwise
                // the tap does nothing and the crop step stays visible.
                if (cropView.canRightCrop()) {
                    FilterPresets.previewBitmap = cropView.crop();
                    cameraLayout.setVisibility(View.GONE);
                    cropLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);

                    // The same cropped bitmap is stored both in the shared static field and in
                    // croppedBitmap, so later reads of either see this crop.
                    croppedBitmap = FilterPresets.previewBitmap;
                    photoView.setImageBitmap(croppedBitmap);
                    thumbnailView.setImageBitmap(croppedBitmap);
                    return;
                }
                return;
            } else if (id == R.id.Rotate90Button) {
                // Makes a rotated copy before recycling the old bitmap, because createBitmap needs
                // the source to still be valid; a 1000x600 image becomes 600x1000.
                Bitmap bitmap = FilterPresets.previewBitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                FilterPresets.previewBitmap.recycle();
                System.gc();
                FilterPresets.previewBitmap = bitmap;
                // The crop view is given the new bitmap and its selection is reset to the full
                // image, since corner points from before the rotation would no longer line up.
                cropView.setImageToCrop(bitmap);
                cropView.setFullImgCrop();
            } else if (id == R.id.crop_next_button) {
                cropView.setFullImgCrop();
            }  else if (id == R.id.card_cropdone || id == R.id.camera_close_button) {
                // Records IDCardPreviewActivity's simple class name in the shared logTag field;
                // this branch does not change any layout.
                FilterPresets.logTag = IDCardPreviewActivity.class.getSimpleName();
            }else if (id == R.id.capture_button) {
                // Captures are refused while the status label reads the processing text, so a
                // second takePicture is not started during processing.
                if (statusText.getText().equals(getString(R.string.status_processing))) {
                    Toast.makeText(this, R.string.toast_busy, Toast.LENGTH_SHORT).show();
                } else if (cameraView != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    // takePicture returns at once; the progress bar stays visible until the
                    // listener added in onCreate handles the result.
                    cameraView.takePicture();
                }
            } else if (id == R.id.switch_camera_button) {
                if (cameraView != null) {
                    if (cameraView.getFacing() == Facing.BACK) {
                        cameraView.setFacing(Facing.FRONT);
                    } else {
                        cameraView.setFacing(Facing.BACK);
                    }
                }
            } else if (id == R.id.flash_button) {
                if (cameraView != null) {
                    // Cycles 0 to 1 to 2 and back to 0: with flashModes {2, 0, 1}, successive taps
                    // give OFF, ON, then AUTO.
                    flashIndex = (flashIndex + 1) % 3;
                    flashButton.setImageResource(flashIcons[flashIndex]);
                    int mode = flashModes[flashIndex];
                    if (mode == 0) {
                        cameraView.setFlash(Flash.OFF);
                    } else if (mode == 1) {
                        cameraView.setFlash(Flash.ON);
                    } else {
                        cameraView.setFlash(Flash.AUTO);
                    }
                }
            } else if (id == R.id.camera_back_button) {
                onBackPressed();
            } else if (id == R.id.crop_back_button) {
                cropLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.VISIBLE);
            } else if (id == R.id.result_back_button) {
                cameraLayout.setVisibility(View.GONE);
                cropLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            } else if (id == R.id.gallery_button || id == R.id.scannerViewThumbnail) {
                if (id == R.id.gallery_button) {
                    // Offers a chooser built on GET_CONTENT, with a MediaStore PICK intent added
                    // as an extra initial option; both are limited to images. Request code 100
                    // matches the check in onActivityResult.
                    Intent imgIntent = new Intent("android.intent.action.GET_CONTENT");
                    imgIntent.setType("image/*");
                    Intent galIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galIntent.setType("image/*");
                    Intent chooser = Intent.createChooser(imgIntent, getString(R.string.text_selectimage));
                    chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{galIntent});
                    startActivityForResult(chooser, 100);
                }
                // The gallery button also refreshes the result preview below
                try {
                    showProgressDialog();
                    Bitmap bItmap = croppedBitmap;
                    photoView.setImageBitmap(bItmap);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        } else {
            // Shows the progress dialog and then dismisses it immediately through the same field.
            showProgressDialog();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Permission rationale dialog. Its arguments bundle must hold an int "message" used as the
     * title, and the same bundle is passed to both button listeners, which take the permissions
     * and codes from it.
     */
    public static class CameraPermissionDialog extends DialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Bundle bundle2 = getArguments();
            MultiPurposeHolder androidXMaterialDialogBuilder = new MultiPurposeHolder(getActivity());
            androidXMaterialDialogBuilder.setTitleRes(bundle2.getInt("message"));
            androidXMaterialDialogBuilder.setPositiveButtonRes(android.R.string.ok, new PermissionRequestClickListener(this, bundle2));
            androidXMaterialDialogBuilder.setNegativeButtonRes(android.R.string.cancel, new com.ixnetro.signaturemakerpros.Activities.NotGrantedClickListener(this, bundle2));
            return androidXMaterialDialogBuilder.buildDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        System.gc();
        MyApplication application = MyApplication.instance;
        String[] strArr = {"android.permission.CAMERA"};
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            cameraView.open();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            CameraPermissionDialog cameraPermissionDialog = new CameraPermissionDialog();
            Bundle bundle = new Bundle();
            // These keys are the ones CameraPermissionDialog and its button listeners read from
            // the arguments.
            bundle.putInt("message", R.string.permission_camera_rationale);
            bundle.putStringArray("permissions", strArr);
            bundle.putInt("request_code", 1);
            bundle.putInt("not_granted_message", R.string.i_camera_permission_not_granted);
            cameraPermissionDialog.setArguments(bundle);
            cameraPermissionDialog.show(getSupportFragmentManager(), "dialog");
        } else {
            ActivityCompat.requestPermissions(this, strArr, 1);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only gallery results (code 100) with RESULT_OK (-1) are handled here, and a result
        // without a data URI is ignored.
        if (i == 100 && i2 == -1) {
            if (intent.getData() == null) {
                return;
            }
            // The decoded image goes into the shared FilterPresets.thumbnail; a null decode shows
            // the invalid-image toast instead of starting the background task.
            FilterPresets.thumbnail = CameraActivity.loadBitmap(this, intent.getData());
            if (FilterPresets.thumbnail != null) {
                app.scanner.ScannerLoadCallback loadCallback = new app.scanner.ScannerLoadCallback(this, 9);
                LibraryLoader libraryLoader = new LibraryLoader(3);
                LibraryLoader.log("Beginning load of %s...", "smart_cropper");
                // The loading work runs on a new thread rather than on the UI thread, and
                // loadCallback is handed this activity so it can report back.
                new Thread(new TaskRunner(16, libraryLoader, this, loadCallback)).start();
            } else {
                Toast.makeText(this, getString(R.string.invalid_image), Toast.LENGTH_SHORT).show();
            }
        }
        Uri uri;
        FileInputStream fileInputStream = null;
        // Code 69 carries the uCrop output URI; the file is decoded into FilterPresets.thumbnail,
        // and the stream is closed in finally whether or not decoding succeeded.
        if (i == 69 && i2 == -1) {
            uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (uri != null) {
                try {
                    fileInputStream = new FileInputStream(new File(UriFilePath.getFilePath(this, uri)));
                    FilterPresets.thumbnail = BitmapFactory.decodeStream(fileInputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        }
        // Result code 96 is treated as a crop error whatever the request code was, and the
        // Throwable stored under the uCrop error key is logged.
        if (i2 == 96) {
            Throwable cropError = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
            if (cropError != null) {
                Log.e("Scanner_Activity", "handleCropError: ", cropError);
            } else {
                Log.e("Scanner_Activity", "handleCropError: " + cropError);
            }
        }

        // The superclass is called after all the checks above, so fragments still receive results
        // for their own request codes.
        super.onActivityResult(i, i2, intent);

    }

    @Override
    public final void onPause() {
        MyApplication application = MyApplication.instance;
        // Posts ActivityRunnable with code 24 to run 200 ms after the pause rather than at once.
        new Handler().postDelayed(new ActivityRunnable(this, 24), 200);
        super.onPause();
    }

    // Scales the image to fit the given size and centers it on a new bitmap of that size.
    public static Bitmap fitBitmap(Bitmap originalImage, int fittedWidth, int fittedHeight) {
        // A zero or negative target size returns the original bitmap itself, not a copy.
        if (fittedWidth <= 0 || fittedHeight <= 0) {
            return originalImage;
        }
        // Tries scaling by the width ratio first and falls back to the height ratio if that
        // overflows. Example: 200x400 into 100x100 gives ws=0.5, so 100x200, which is too tall;
        // hs=0.25 then gives 50x100.
        float ws = ((float) fittedWidth) / ((float) originalImage.getWidth());
        float hs = ((float) fittedHeight) / ((float) originalImage.getHeight());
        int scaledW = (int) Math.floor((double) (ws * ((float) originalImage.getWidth())));
        int scaledH = (int) Math.floor((double) (ws * ((float) originalImage.getHeight())));
        if (scaledW > fittedWidth || scaledH > fittedHeight) {
            scaledW = (int) Math.floor((double) (((float) originalImage.getWidth()) * hs));
            scaledH = (int) Math.floor((double) (((float) originalImage.getHeight()) * hs));
        }
        Bitmap scaledImage = Bitmap.createScaledBitmap(originalImage, scaledW, scaledH, true);
        Bitmap finalImage = Bitmap.createBitmap(fittedWidth, fittedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalImage);
        float left = 0.0f;
        float top = 0.0f;
        // Letterboxes along the spare axis: 400x200 into 100x100 scales to 100x50 with aspect 2 >=
        // 1, so top=(100-50)/2=25 and left=0. For 50x100, aspect 0.5 < 1, so left=25.
        boolean scaledImageIsWider = (((float) scaledW) / ((float) scaledH)) >= (((float) fittedWidth) / ((float) fittedHeight));
        if (scaledImageIsWider) {
            top = (((float) fittedHeight) - ((float) scaledH)) / 2.0f;
        } else {
            left = (((float) fittedWidth) - ((float) scaledW)) / 2.0f;
        }
        canvas.drawBitmap(scaledImage, left, top, null);
        return finalImage;
    }

}
