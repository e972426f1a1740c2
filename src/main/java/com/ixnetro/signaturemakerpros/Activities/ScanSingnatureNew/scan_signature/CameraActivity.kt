package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import app.listeners.CameraResultHandler;

import com.ixnetro.signaturemakerpros.R;
import com.permissionx.guolindev.PermissionX;

import crop.BaseActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes the picture of a signature: a photo from the camera app, or an image from the gallery. The
 * picture's file is also recorded as "path" in the "BVH" preferences; the image goes on to
 * CropSignatureActivity, whose result is forwarded to the screen that opened this one.
 */
public final class CameraActivity extends BaseActivity implements app.pdf.tools.AirBrushToolListener {
    public static final int DEFAULT_STATE = 0;

    /** The screen's views; transitionView carries the shared-element move into the crop screen. */
    public static final class Binding implements ViewBinding {
        public final View root;
        public final ImageView transitionView;
        public final TextView captureButton;
        public final TextView galleryButton;

        Binding(View root) {
            this.root = root;
            this.transitionView = root.findViewById(R.id.camera_transition_view);
            this.captureButton = root.findViewById(R.id.camera_capture_button);
            this.galleryButton = root.findViewById(R.id.camera_gallery_button);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    private Binding binding;
    private File photoFile;
    private final CameraResultHandler resultHandler = new CameraResultHandler(this);
    private final ActivityResultLauncher<Uri> takePicture =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPictureTaken);
    private final ActivityResultLauncher<String> pickImage =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    public Binding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_camera);
        binding = new Binding(findViewById(R.id.camera_root));
        binding.transitionView.setTransitionName("scan");
        binding.captureButton.setOnClickListener(v -> PermissionX.init(this).permissions("android.permission.CAMERA")
                .onExplainRequestReason(resultHandler)
                .onForwardToSettings(resultHandler)
                .request((allGranted, granted, denied) -> {
                    if (allGranted) {
                        takePhoto();
                    }
                }));
        binding.galleryButton.setOnClickListener(v -> pickImage.launch("image/*"));
    }

    private void takePhoto() {
        File folder = new File(getCacheDir(), "camera");
        folder.mkdirs();
        photoFile = new File(folder, "signature_" + System.currentTimeMillis() + ".jpg");
        takePicture.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
    }

    private void onPictureTaken(Boolean saved) {
        if (Boolean.TRUE.equals(saved) && photoFile != null && photoFile.length() > 0) {
            rememberPath(photoFile);
            resultHandler.onActivityResult(Uri.fromFile(photoFile));
        }
    }

    private void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // The picked image is copied into the cache, so the "BVH" path names a readable file.
        File copy = new File(new File(getCacheDir(), "camera"), "picked_" + System.currentTimeMillis());
        copy.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("CameraActivity", "could not read " + uri, e);
            return;
        }
        rememberPath(copy);
        resultHandler.onActivityResult(Uri.fromFile(copy));
    }

    private void rememberPath(File file) {
        SharedPreferences preferences = getSharedPreferences("BVH", 0);
        preferences.edit().putString("path", file.getAbsolutePath()).apply();
    }

    /** The image at the address, or null when it cannot be read. */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("CameraActivity", "could not decode " + uri, e);
            return null;
        }
    }

    /** The PDF whose page the page picker (PdfPageSelectDialog) offers; its chosen page becomes the picture to crop. */
    public Uri selectedUri;

    /** The number of pages of the PDF at the address, or -1 when it cannot be read. */
    public static int getPdfPageCount(Context context, Uri uri) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             PDDocument document = PDDocument.load(in)) {
            return document.getNumberOfPages();
        } catch (Exception e) {
            Log.e("CameraActivity", "could not read " + uri, e);
            return -1;
        }
    }

    /** The page (0-based) of the PDF at the address drawn at 2 pixels a point, or null when it cannot be drawn. */
    public static Bitmap loadBitmapFromUri(Context context, Uri uri, int page) {
        PDFBoxResourceLoader.init(context.getApplicationContext());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             PDDocument document = PDDocument.load(in)) {
            if (page < 0 || page >= document.getNumberOfPages()) {
                return null;
            }
            return new PDFRenderer(document).renderImage(page, 2f);
        } catch (Exception e) {
            Log.e("CameraActivity", "could not draw page " + page + " of " + uri, e);
            return null;
        }
    }
}
