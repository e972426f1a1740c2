/*
 * Lets the user pick an image or capture one through a scanner screen, shows it, and runs ML Kit
 * Latin text recognition on it. onCreate builds the view, creates the recognizer and wires four
 * cards to OcrActionListener. onActivityResult feeds the returned bitmap to the recognizer and
 * registers success and failure listeners that receive this activity. A picked image arrives as a
 * content URI and is decoded by decodeBitmap under a 12,000,000-pixel cap, while a scan arrives
 * through the static ImageEffects.processedBitmap. The recognizer lives from onCreate until
 * onDestroy closes it.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;


import app.ui.binding.ImageOcrBinding;
import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.text.TextRecognition;

import com.google.mlkit.vision.text.TextRecognizer;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import app.image.DateFormats;

import app.imagefilter.ImageEffects;

import app.callbacks.CallbackDispatcher;

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.ImageOcrFailureListener;
import app.ui.listeners.ImageOcrTextListener;
import app.ui.listeners.OcrActionListener;

import androidx.activity.EdgeToEdge;

import androidx.core.content.ContextCompat;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.tasks.Task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;
import java.io.InputStream;
import android.app.Activity;
import android.view.WindowManager;


public final class ImageOcrActivity extends AppCompatActivity {

    /**
     * Request code for Scanner_Activity, which is started once camera permission is granted; its
     * result is read in onActivityResult.
     */
    public final int scanRequestCode;
    /**
     * Created in onCreate and closed in onDestroy; both recognition paths skip work while it is
     * null.
     */
    public TextRecognizer textRecognizer;
    public ImageOcrBinding binding;
    /**
     * Permission request code that onRequestPermissionsResult matches before opening the scanner.
     */
    public final int cameraPermissionRequestCode;
    public final String[] cameraPermissions;
    /**
     * Request code whose result onActivityResult treats as a picked image URI.
     */
    public final int pickImageRequestCode;

    public static final int defaultCode = 0;
    /** Request code the OCR helpers ask under; the same as defaultCode. */
    public static final int INITIAL_VALUE = defaultCode;
    public static final int DEFAULT_CODE = defaultCode;

    public ImageOcrActivity() {

        this.scanRequestCode = 2;
        this.cameraPermissionRequestCode = 100;
        this.cameraPermissions = new String[]{"android.permission.CAMERA"};
        this.pickImageRequestCode = 12345;
    }

    /**
     * Returns the view binding set in onCreate; calling it earlier throws instead of returning
     * null.
     */
    public final ImageOcrBinding getBinding() {
        ImageOcrBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return binding;
    }

    /**
     * Decodes the image behind uri in two passes: a bounds-only pass reads width and height, then
     * a second stream decodes the pixels, scaling large images to about 12,000,000 pixels. Any
     * IOException gives null, as does a failed decode on the downsampling path.
     */
    public final Bitmap decodeBitmap(Uri uri) {
        InputStream inputStream;
        int divisor = 1;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            Intrinsics.checkNotNull(inputStream);
            inputStream.close();
            // Raise the divisor until the pixel count falls under the limit
            while (options.outWidth * options.outHeight * (1 / Math.pow(divisor, 2.0)) > 12000000) {
                divisor++;
            }
            getString(R.string.max_image_size_failed_toast);
            // The bounds pass consumed the first stream, so a fresh one is opened for the pixel
            // decode.
            inputStream = getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            // Divisor 1 means the pixel count was already at most 12,000,000, so the image is
            // decoded as is. For 8000x6000 (48,000,000 pixels), divisor 1 is over the limit and
            // divisor 2 gives exactly 12,000,000, so the loop stopped at 2.
            if (divisor > 1) {
                // The sample size is one less than the divisor, so the 8000x6000 case decodes at
                // full size with inSampleSize 1 and relies on the scaling below.
                int sampleSize = divisor - 1;
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                Bitmap decoded = BitmapFactory.decodeStream(inputStream, null, options2);
                if (decoded == null) {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return null;
                }
                double maxPixels = 12000000;
                int decodedHeight = decoded.getHeight();
                double decodedWidth = decoded.getWidth();
                // This is the height that keeps the aspect ratio at 12,000,000 pixels. For
                // 8000x6000 it is sqrt(12,000,000 / 1.333) = 3000, and the width passed below is
                // 3000 / 6000 * 8000 = 4000.
                double targetHeight = Math.sqrt(maxPixels / (decodedWidth / decodedHeight));
                bitmap = Bitmap.createScaledBitmap(decoded, (int) ((targetHeight / decodedHeight) * decodedWidth), (int) targetHeight, true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                // createScaledBitmap can return its source when the size is unchanged, so the
                // decoded bitmap is recycled only when a new one was made.
                if (!bitmap.equals(decoded)) {
                    decoded.recycle();
                }
                System.gc();
            } else {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            Intrinsics.checkNotNull(inputStream);
            inputStream.close();
            Intrinsics.checkNotNull(bitmap);
            bitmap.getWidth();
            bitmap.getHeight();
            return bitmap;
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked image: decode it, show it, and hand it to the recognizer with rotation 0, with
        // listeners built with 0 and dispatcher 28 receiving the outcome.
        if (requestCode == this.pickImageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (null != imageUri) {
                try {
                    Bitmap bitmap = decodeBitmap(imageUri);
                    // A null bitmap from decodeBitmap fails here and the catch below drops it, so
                    // no image is shown and no recognition starts.
                    Intrinsics.checkNotNull(bitmap);
                    getBinding().iconImage.setImageBitmap(bitmap);
                    InputImage bitmapConverter = InputImage.fromBitmap(bitmap, 0);
                    TextRecognizer recognizer = this.textRecognizer;
                    if (recognizer != null) {
                        Task task = recognizer.process(bitmapConverter);
                        if (task != null) {
                            ImageOcrTextListener textListener = new ImageOcrTextListener(this, 0);
                            Task successTask = task.addOnSuccessListener(new CallbackDispatcher(textListener, 28));
                            if (successTask != null) {
                                successTask.addOnFailureListener(new ImageOcrFailureListener(this, 0));
                                return;
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        } else if (requestCode == this.scanRequestCode && resultCode == Activity.RESULT_OK) {
            // Scanner result: the bitmap comes from the static ImageEffects.processedBitmap rather
            // than the intent, and is recognized with listeners built with 1 and dispatcher 29.
            Bitmap bitmap = ImageEffects.processedBitmap;
            // Runs before the null check, so a null bitmap clears any earlier image from the view.
            getBinding().iconImage.setImageBitmap(bitmap);
            if (null != bitmap) {
                getBinding().iconImage.setImageBitmap(bitmap);
                InputImage bitmapConverter2 = InputImage.fromBitmap(bitmap, 0);
                TextRecognizer recognizer = this.textRecognizer;
                if (recognizer != null) {
                    Task task = recognizer.process(bitmapConverter2);
                    if (task != null) {
                        ImageOcrTextListener textListener = new ImageOcrTextListener(this, 1);
                        Task successTask = task.addOnSuccessListener(new CallbackDispatcher(textListener, 29));
                        if (successTask != null) {
                            successTask.addOnFailureListener(new ImageOcrFailureListener(this, 1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        ImageOcrBinding inflate = ImageOcrBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.binding = inflate;
        View root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DateFormats.applyWindowInsets(getBinding().rootView, getWindow());
        setContentView(root);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(getString(R.string.ocr));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs before
        // the status bar color set next can take effect.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_status_bar_overdraw));
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        // The four cards share OcrActionListener and are told apart by the index 0 to 3.
        getBinding().cardView.setOnClickListener(new OcrActionListener(this, 0));
        getBinding().cardDetail.setOnClickListener(new OcrActionListener(this, 1));
        getBinding().cardFooter.setOnClickListener(new OcrActionListener(this, 2));
        getBinding().cardAction.setOnClickListener(new OcrActionListener(this, 3));
        getBinding().nativeBanner.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recognizer holds resources beyond this activity, so it is released when the activity
        // is destroyed.
        if (textRecognizer != null) {
            textRecognizer.close();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PERMISSION_GRANTED; a denial, or an empty result as when the
        // request is cancelled, opens nothing.
        if (requestCode == this.cameraPermissionRequestCode && grantResults.length > 0 && grantResults[0] == 0) {
            startActivityForResult(new Intent(this, Scanner_Activity.class), this.scanRequestCode);
        }
    }
}
