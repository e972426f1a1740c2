package com.ixnetro.signaturemakerpros.Activities.NewUI;

import dao.DaoQueryCallable;

import binding.BindingComponents;
import binding.BoundLayout;

import files.FileParents;

import ocr.TextRecognizerClient;

import ocrclient.TextRecognizerImpl;

import app.image.DateFormats;

import app.imagefilter.ImageEffects;

import app.crashlytics.CallbackDispatcher;

import app.ui.binding.BaseCardBinding;

import app.ui.listeners.ImageOcrFailureListener;
import app.ui.listeners.ImageOcrTextListener;
import app.ui.listeners.OcrActionListener;

import ocroptions.RecognizerOptionsHolder;

import com.bumptech.glide.c_2;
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

import androidx.appcompat.app.i_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Y_2;

import checks.NullChecks;

import display.EdgeToEdgeHelper;

import java.io.IOException;
import java.io.InputStream;

import colors.ColorUtils;

import ocrinput.BitmapConverter;

/**
 * Loads an image from the picker or the scanner, shows it, and runs text recognition on it. The
 * two result paths are told apart by their request codes.
 */
public final class ImageOcrActivity extends i_2 {

    public final int scanRequestCode;
    public TextRecognizerImpl textRecognizer;
    public BaseCardBinding binding;
    public final int cameraPermissionRequestCode;
    public final String[] cameraPermissions;
    public final int pickImageRequestCode;

    public static final int defaultCode = 0;

    public ImageOcrActivity() {
        DaoQueryCallable queryCallable = new DaoQueryCallable(12);
        NullChecks.checkNotNullExpressionValue(registerForActivityResult(new Y_2(6), new CallbackDispatcher(queryCallable, 7)), "registerForActivityResul\u2026   callback(images)\n    }");

        this.scanRequestCode = 2;
        this.cameraPermissionRequestCode = 100;
        this.cameraPermissions = new String[]{"android.permission.CAMERA"};
        this.pickImageRequestCode = 12345;
    }

    public final BaseCardBinding getBinding() {
        BaseCardBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return binding;
    }

    /**
     * Decodes in two passes, first the bounds and then the pixels, so the result holds about
     * 12,000,000 pixels at most. Returns null when the stream fails to open or decode.
     */
    public final Bitmap decodeBitmap(Uri uri) {
        InputStream inputStream;
        int divisor = 1;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            NullChecks.checkNotNull(inputStream);
            inputStream.close();
            // Raise the divisor until the pixel count falls under the limit
            while (options.outWidth * options.outHeight * (1 / Math.pow(divisor, 2.0)) > 12000000) {
                divisor++;
            }
            getString(R.string.max_image_size_failed_toast);
            // The bounds pass used up the first stream, so the image has to be opened again.
            inputStream = getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            // A divisor of 1 means the image already fits and is decoded at full size.
            if (divisor > 1) {
                // One step below the first divisor that fits. At that step the image is still at
                // or above the limit, and the exact scale below trims it down.
                int sampleSize = divisor - 1;
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                Bitmap decoded = BitmapFactory.decodeStream(inputStream, null, options2);
                if (decoded == null) {
                    return null;
                }
                double maxPixels = 12000000;
                int decodedHeight = decoded.getHeight();
                double decodedWidth = decoded.getWidth();
                // Picks the height that keeps the aspect ratio at exactly maxPixels. For example,
                // 8000x6000 (48M) ends the loop at divisor 2 and decodes with sample size 1. The
                // ratio is 1.333, so the height is sqrt(9,000,000) = 3000 and the width is 4000,
                // which gives 12M.
                double targetHeight = Math.sqrt(maxPixels / (decodedWidth / decodedHeight));
                bitmap = Bitmap.createScaledBitmap(decoded, (int) ((targetHeight / decodedHeight) * decodedWidth), (int) targetHeight, true);
                NullChecks.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                // createScaledBitmap can return the same object when nothing changes. Recycling it
                // then would free the bitmap being returned.
                if (!bitmap.equals(decoded)) {
                    decoded.recycle();
                }
                System.gc();
            } else {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            NullChecks.checkNotNull(inputStream);
            inputStream.close();
            NullChecks.checkNotNull(bitmap);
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
        // -1 is the OK result. If decoding fails, the null check below throws into the catch, and
        // the view and text stay as they were.
        if (requestCode == this.pickImageRequestCode && resultCode == -1 && data != null) {
            Uri imageUri = data.getData();
            if (null != imageUri) {
                try {
                    Bitmap bitmap = decodeBitmap(imageUri);
                    NullChecks.checkNotNull(bitmap);
                    getBinding().iconImage.setImageBitmap(bitmap);
                    BitmapConverter bitmapConverter = BitmapConverter.fromBitmap(bitmap);
                    TextRecognizerClient recognizer = this.textRecognizer;
                    if (recognizer != null) {
                        // Recognition is skipped when onCreate has not created the recognizer yet.
                        Task task = recognizer.process(bitmapConverter);
                        if (task != null) {
                            // Each result path passes its own variant index to the listeners. The
                            // failure listener is attached only when adding the success listener
                            // returned a task.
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
        } else if (requestCode == this.scanRequestCode && resultCode == -1) {
            // The scan result is not read from the intent. It comes from this shared static
            // bitmap.
            Bitmap bitmap = ImageEffects.processedBitmap;
            // This runs before the null check, so a null scan result clears the image view.
            getBinding().iconImage.setImageBitmap(bitmap);
            if (null != bitmap) {
                getBinding().iconImage.setImageBitmap(bitmap);
                BitmapConverter bitmapConverter2 = BitmapConverter.fromBitmap(bitmap);
                TextRecognizerClient recognizer = this.textRecognizer;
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
        EdgeToEdgeHelper.enable(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingFlags = BaseCardBinding.flags;
        DataBinderMapperImpl mapper = BindingComponents.mapper;
        BaseCardBinding inflate = (BaseCardBinding) BoundLayout.inflate(layoutInflater, 2131558461);
        NullChecks.checkNotNullParameter(inflate, "<set-?>");
        // getBinding throws until this assignment, so nothing may use the binding before this
        // line.
        this.binding = inflate;
        View root = getBinding().rootView;
        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
        DateFormats.applyWindowInsets(getBinding().rootView, getWindow());
        setContentView(root);
        c_2 actionBar = z();
        if (null != actionBar) {
            actionBar.Z(getString(R.string.ocr));
        }
        getWindow().clearFlags(67108864);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.app_status_bar_overdraw));
        // Must run before any result arrives, otherwise onActivityResult skips recognition.
        textRecognizer = FileParents.create(RecognizerOptionsHolder.defaultOptions);
        getBinding().cardView.setOnClickListener(new OcrActionListener(this, 0));
        getBinding().cardDetail.setOnClickListener(new OcrActionListener(this, 1));
        getBinding().cardFooter.setOnClickListener(new OcrActionListener(this, 2));
        getBinding().cardAction.setOnClickListener(new OcrActionListener(this, 3));
        getBinding().nativeBanner.setVisibility(8);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        NullChecks.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as on a cancelled request, does not
        // open the scanner.
        if (requestCode == this.cameraPermissionRequestCode && grantResults.length > 0 && grantResults[0] == 0) {
            // The scanner's result comes back through the scanRequestCode branch of
            // onActivityResult.
            startActivityForResult(new Intent(this, Scanner_Activity.class), this.scanRequestCode);
        }
    }
}
