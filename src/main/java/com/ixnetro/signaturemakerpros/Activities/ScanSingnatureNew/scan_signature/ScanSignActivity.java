/*
 * Lets the user bring in a photo of a handwritten signature from the camera or gallery and send it
 * through a crop screen. An OpenCV threshold then rebuilds its alpha, and the result is shown in a
 * DrawingView for pen, eraser and zoom edits. Picked images travel between screens through the
 * static ImageEffects.processedBitmap. onActivityResult decodes and downsizes them with
 * decodeScaled, launches the crop screen with request code 2, and on its return onImageLoaded
 * stores originalBitmap and builds currentBitmap. Style-panel colors recolor every non-zero pixel
 * through tintBitmap, and colorApplied makes later threshold runs keep that color. The drawing
 * leaves through a save task, a PDF from savePdf, a name and save dialog, or exportSignature back
 * to the calling screen.
 */
package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import app.ActionHolder;
import app.ReviewCompleteListener;

import app.listeners.ScanObserver;
import app.listeners.ScanSignClickListener;
import app.listeners.ToggleClickListener;
import app.listeners.ActionClickListener;
import app.listeners.CloseClickListener;
import app.listeners.SelectionListener;
import app.listeners.ScanNameConfirmListener;
import app.listeners.DialogCancelClickListener;
import app.listeners.ShowRenameDialogListener;
import app.listeners.OpenPdfViewListener;
import app.listeners.BackPressHandler;
import app.listeners.CropDocumentClickListener;
import app.listeners.OpenGuideClickListener;
import app.listeners.UndoClickListener;
import app.listeners.RedoClickListener;
import app.listeners.ProcessBitmapClickListener;
import app.listeners.ToggleSelectionClickListener;
import app.listeners.FitDrawingClickListener;
import app.listeners.EraserModeClickListener;
import app.listeners.SignatureSaveTask;
import app.listeners.ScanActionClickListener;
import app.listeners.PenSizeSliderListener;

import app.callbacks.StylePanelListener;

import app.support.MultiTypeDispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import app.storage.OutputFolders;
import android.text.InputType;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.pdf.handler.ActionDispatcher;
import app.image.DateFormats;
import app.image.FilterPresets;
import app.items.AppSettings;
import app.ads.InterstitialManager;
import app.imagefilter.ImageEffects;
import coil.Coil;
import coil.request.ImageRequest;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome.DrawingView;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.slider.Slider;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import androidx.activity.EdgeToEdge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import com.lowagie.text.pdf.PdfWriter;

import org.opencv.core.CvType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import explain.ExplainReasonCallback;
import callback.PermissionResultCallback;
import app.gradients.ShapeItem;

public class ScanSignActivity extends AppCompatActivity implements StylePanelListener {
    public ImageView panIcon, penIcon;
    /**
     * Color that tintBitmap applies after a style-panel pick. processEdges reuses it while
     * colorApplied is true, and applyPenMode hands it to the pen.
     */
    public int penColor = Color.BLACK;

    public CardView selectionCard;
    public CardView processCard;


    public ImageView cropIcon;

    /**
     * Latest thresholded or recolored image. originalBitmap keeps the cropped source that
     * threshold runs start from.
     */
    public Bitmap currentBitmap;
    public Bitmap originalBitmap;
    public LinearLayout toolPanel, colorPanel;
    /**
     * Name given to the save task after a granted permission and after a gallery-check result.
     */
    public String defaultFileName = "scanned_sign";

    /**
     * Read from the launching intent. When true, exportSignature returns the drawing to the caller
     * as a result.
     */
    public boolean fromAddSign = false;
    /**
     * Set by every color pick, even one the checks reject. onNoneSelected leaves it set, so after
     * a reset processEdges still tints, now in black.
     */
    public boolean colorApplied = false;
    public CardView cropCard;
    public CardView resetCard;
    public CardView actionCard;
    public CardView scanCard;
    public CardView clearCard, guideCard;
    public ImageView undoButton, redoButton;
    public Slider intensitySlider;
    public Slider penSizeSlider;
    public boolean previewVisible = false;

    /**
     * Static, so the OpenCV start in onCreate runs at most once per process. onImageLoaded skips
     * the threshold step while it is false.
     */
    public static boolean openCvLoaded = false;
    /**
     * Request codes for onActivityResult. Code 2 is the crop screen, launched by the picking,
     * gallery and camera branches.
     */
    static final int PICK_IMAGE = 1;
    static final int REQUEST_GALLERY = 198;
    static final int REQUEST_CAMERA_X = 1001;
    static final int CHECK_GALLERY = 1412;
    /** The screen's static flag its listeners read before acting (no decision rests on it). */
    public static final boolean previewEnabled = false;
    public boolean firstRun = true;
    public CardView toggleCard;
    public DrawingView drawingView;

    /**
     * Writes ImageEffects.processedBitmap into a one-page PDF called name in the signature output
     * folder, then opens it in PDFViewActivity. The bitmap first goes to the private file
     * "captured_file" as PNG so the PDF library can load it from a path. With no processed bitmap,
     * an empty file of that name is still created and nothing opens. I/O and document errors are
     * only logged.
     */
    public static void savePdf(ScanSignActivity scanSignActivity, String name) {
        try {
            String destinationPath = scanSignActivity.getFileStreamPath(UUID.randomUUID().toString() + ".pdf").getAbsolutePath();
            MyApplication myApplication = MyApplication.instance;
            String folderPath = OutputFolders.signatureMakerFolder().concat("/");
            File folder = new File(folderPath);
            if (!folder.exists()) {
                // mkdir creates only the last directory level, so the parent of the output folder
                // must already exist.
                folder.mkdir();
            }
            File pdfFile = new File(folderPath, name + ".pdf");
            // An existing file of this name is kept and then overwritten by the PDF writer's
            // stream.
            pdfFile.createNewFile();
            String pdfPath = pdfFile.getAbsolutePath();
            Bitmap bitmap = ImageEffects.processedBitmap;
            File capturedFile = scanSignActivity.getFileStreamPath("captured_file");
            if (bitmap != null) {
                try (FileOutputStream pngOut = new FileOutputStream(capturedFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                }
                // The page measures the bitmap's pixel width and height in points, so a 600 x 200
                // signature gives a 600 x 200 page.
                Rectangle pageBounds = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
                Document document = new Document(pageBounds);
                PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
                document.open();
                Image image = Image.getInstance(capturedFile.getAbsolutePath());
                // The page was built from the same width and height, so the image is fitted to the
                // bitmap's own size. The centering below then gives offsets of zero when the
                // scaled size matches the page.
                if (bitmap.getWidth() > pageBounds.getWidth() || bitmap.getHeight() > pageBounds.getHeight()) {
                    image.scaleToFit(pageBounds.getWidth(), pageBounds.getHeight());
                } else {
                    image.scaleToFit((float) bitmap.getWidth(), (float) bitmap.getHeight());
                }
                image.setAbsolutePosition((pageBounds.getWidth() - image.getScaledWidth()) / 2.0f, (pageBounds.getHeight() - image.getScaledHeight()) / 2.0f);
                document.add(image);
                document.newPage();
                document.close();
                UUID.randomUUID().toString();
                ImageEffects.hasPurchased = false;
                Intent intent = new Intent(scanSignActivity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", Uri.fromFile(new File(pdfPath)));
                scanSignActivity.startActivity(intent);
            }
        } catch (IOException | DocumentException e) {
            Log.e("TAG", "saveSignPdfnew: " + e.getMessage());
        }
    }

    /**
     * Only color picks and the none choice change this screen. This and the other empty panel
     * callbacks leave it as it is.
     */
    @Override
    public final void onBackgroundImageSelected(Bitmap bitmap) {
    }

    @Override
    public final void onTextStyleChanged(boolean rotation, boolean flip, boolean brightness, int brightnessPos) {
    }

    @Override
    public final void onColorSelected(int color) {
        // Set before the checks, so a rejected pick still marks a color as applied.
        colorApplied = true;
        try {
            // Without a loaded image, or with a fully transparent color (0), the pick is refused
            // with a message.
            if (currentBitmap == null || color == 0) {
                Toast.makeText(this, 2132018635, Toast.LENGTH_SHORT).show();
                return;
            }
            // Recolors what the DrawingView holds now, including the user's edits, not
            // originalBitmap. Any exception here is dropped without a message.
            currentBitmap = drawingView.getBitmap();
            penColor = color;
            currentBitmap = tintBitmap(currentBitmap, color);
            drawingView.replaceBitmap(currentBitmap);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFontSelected(Typeface typeface, String fontName) {

    }

    @Override
    public final void onGradientSelected(ShapeItem shapeType) {

    }

    @Override
    public final void onNoneSelected() {
        try {
            if (currentBitmap != null) {
                // Puts the drawing back to black, the default pen color. The result goes to Coil
                // with an ActionHolder target (mode 6) rather than straight into the view.
                currentBitmap = drawingView.getBitmap();
                penColor = Color.BLACK;
                currentBitmap = tintBitmap(currentBitmap, penColor);
                ImageRequest.Builder builder = new ImageRequest.Builder(this);
                builder.data(currentBitmap);
                builder.target(new ActionHolder(this, 6));
                ImageRequest target = builder.build();
                Coil.imageLoader(this).enqueue(target);
            }
        } catch (Exception e) {
        }

    }

    public String pickedPath = null;

    /**
     * Replaces every pixel that is not exactly zero with color, so the shape stays but its shading
     * does not: a half-transparent edge pixel 0x80FFFFFF becomes exactly color, alpha included.
     * Returns null for null input, and the same bitmap for a recycled one after a message.
     * Otherwise it returns a new ARGB_8888 bitmap and does not change src.
     */
    public final Bitmap tintBitmap(Bitmap src, int color) {
        if (src == null)
            return null;
        if (src.isRecycled()) {
            Toast.makeText(this, "Can't change color try again", Toast.LENGTH_SHORT).show();
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        // One int per pixel, on top of the source bitmap: about 48 MB for a 12-megapixel image.
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != Color.TRANSPARENT) {
                pixels[i] = color;
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Each branch tests its own request code, and the codes are distinct, so at most one branch
     * acts per call. Picked images reach the crop screen through ImageEffects.processedBitmap and
     * FilterPresets.thumbnail, and the cropped image comes back on code 2.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap = null;
        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            // A result without a Uri leaves bitmap null, so nothing further happens.
            uri = intent.getData();
            if (uri != null) {
                try {
                    bitmap = decodeScaled(uri);
                } catch (Exception e) {
                    Toast.makeText(this, getString(2132017860), Toast.LENGTH_SHORT).show();
                }
            }
            if (bitmap != null) {
                // Transparent areas are painted onto white so the picked image has no see-through
                // parts. If building the copy throws, the image keeps its alpha.
                if (bitmap.hasAlpha()) {
                    try {
                        Bitmap opaqueBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        Canvas canvas = new Canvas(opaqueBitmap);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        bitmap = opaqueBitmap;
                    } catch (RuntimeException e2) {
                    }
                }
                ImageEffects.processedBitmap = FilterPresets.thumbnail = bitmap;
                startActivityForResult(new Intent(this, CropDocument_Activity.class), 2);
            }
        }
        // Same hand-off to the crop screen as the gallery branch, without flattening transparency
        // onto white.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            Intent intent3 = new Intent(this, CropDocument_Activity.class);
            Bitmap decodeScaled = decodeScaled(intent.getData());
            if (decodeScaled != null) {
                ImageEffects.processedBitmap = FilterPresets.thumbnail = decodeScaled;
                startActivityForResult(intent3, 2);
            }
        }
        // Back from the crop screen, the cropped image becomes the new source. A cancelled crop,
        // or an OK with no bitmap, closes this screen.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            bitmap = ImageEffects.processedBitmap;
            if (bitmap != null) {
                colorApplied = false;
                onImageLoaded(bitmap);
                // The view is fitted only when the image has a real size.
                if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    drawingView.fitToCanvas();
                }

                // 90 matches the threshold onImageLoaded used, so the slider starts where the
                // image was processed.
                intensitySlider.setValue(90);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                if (preferences != null) {
                    preferences.getBoolean("scan", false);
                }
            } else {
                finish();
            }
        } else if (requestCode == 2) {
            finish();
        }
        if (requestCode == REQUEST_CAMERA_X && resultCode == RESULT_OK) {
            // The camera file path comes back under the "path" key of the "BVH" preferences. When
            // that key is missing, the last pickedPath is used.
            SharedPreferences sharedPref = getSharedPreferences("BVH", 0);
            pickedPath = sharedPref.getString("path", pickedPath);
            ImageEffects.processedBitmap = FilterPresets.thumbnail = decodeScaled(Uri.fromFile(new File(this.pickedPath)));
            if (ImageEffects.processedBitmap != null) {
                startActivityForResult(new Intent(this, CropDocument_Activity.class), 2);
            } else {
                Toast.makeText(this, getString(2132017704), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == CHECK_GALLERY && resultCode == RESULT_OK) {
            if (ImageEffects.processedBitmap != null) {

                // pendingMode goes from its starting 0 to 1 before the processed bitmap is saved
                // under defaultFileName.
                pendingMode = 1;

                new SignatureSaveTask(this, defaultFileName, 0).execute(ImageEffects.processedBitmap);

            } else {
                Toast.makeText(this, getString(2132017704), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds a four-channel image. Its color channels come from bitmap, and its alpha is a
     * threshold mask of the gray levels against value, so each pixel ends fully opaque or fully
     * transparent depending on which side of value its gray level falls. onImageLoaded passes 90.
     * With colorApplied, the result is tinted with penColor.
     */
    public final Bitmap processEdges(Bitmap bitmap, int value) {
        Mat input = new Mat(bitmap.getHeight(), bitmap.getWidth(),
                CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, input, false);

        Mat rgbMat = new Mat(bitmap.getHeight(), bitmap.getWidth(),
                CvType.CV_8UC4);

        Mat grayMat = new Mat(bitmap.getHeight(), bitmap.getWidth(),
                0);

        Mat cannyEdges = new Mat(bitmap.getHeight(), bitmap.getWidth(),
                0);

        // The gray copy only feeds the mask; the color channels keep their original values.
        Imgproc.cvtColor(input, grayMat, 10);
        Imgproc.threshold(grayMat, cannyEdges, value, 255, 1);

        // Replace the alpha channel with the edge mask
        ArrayList<Mat> rgba = new ArrayList<>(4);
        Core.split(input, rgba);
        // The original alpha plane is released as it is removed, and the mask takes its place as
        // the fourth channel before merging.
        rgba.remove(3).release();
        rgba.add(cannyEdges);
        Core.merge(rgba, rgbMat);

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(rgbMat, resultBitmap, false);
        // Releasing the split list also frees cannyEdges, which now sits in it, so it needs no
        // separate release.
        for (Mat channel : rgba) {
            channel.release();
        }
        input.release();
        rgbMat.release();
        grayMat.release();
        // The tint runs on the new bitmap, so a chosen color survives a new threshold value.
        if (colorApplied) {
            return tintBitmap(resultBitmap, penColor);
        }
        return resultBitmap;
    }

    /**
     * Decodes uri and caps the result at about 12 million pixels. Bounds are read first with one
     * stream, then the image is decoded from a second one. Returns null on an I/O failure or when
     * the sampled decode gives nothing.
     */
    public final Bitmap decodeScaled(Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream is = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, opts);
            is.close();

            double maxPixels = 12_000_000;
            int sampleSize = 1;
            // Finds the first subsample factor that brings the pixel count down to the cap: 8000 x
            // 6000 (48 M pixels) gives 2, since 4000 x 3000 is exactly 12 M and no longer above
            // it.
            while (1.0 / Math.pow(sampleSize, 2) * opts.outWidth * opts.outHeight > maxPixels) {
                sampleSize++;
            }

            is = getContentResolver().openInputStream(uri);
            Bitmap bmp;
            if (sampleSize > 1) {
                // Stepping back one factor decodes above the cap, so the scaling below lands on
                // about the cap itself. In the example the factor becomes 1, all 48 M pixels are
                // decoded, and ratio 1.333 scales them to 4000 x 3000.
                sampleSize = sampleSize - 1;
                BitmapFactory.Options opts2 = new BitmapFactory.Options();
                opts2.inSampleSize = sampleSize;
                Bitmap inSampleSizedBitmap = BitmapFactory.decodeStream(is, null, opts2);
                if (inSampleSizedBitmap == null)
                    return null;

                // From w*h = maxPixels and w = h*ratio it follows that h = sqrt(maxPixels/ratio).
                // Truncating to int can land just under the cap.
                double ratio = inSampleSizedBitmap.getWidth()
                        / (double) (inSampleSizedBitmap.getHeight());
                // w*h/w=h => w/(w/h)
                double newH = Math.sqrt(maxPixels / ratio);
                double newW = newH * ratio;
                bmp = Bitmap.createScaledBitmap(inSampleSizedBitmap, (int) newW, (int) newH, true);
                // createScaledBitmap may hand back the same object, which must then stay
                // unrecycled.
                if (bmp != inSampleSizedBitmap)
                    inSampleSizedBitmap.recycle();

                System.gc();
            } else
                bmp = BitmapFactory.decodeStream(is);
            is.close();
            return bmp;
        } catch (IOException e) {
            Log.e("ImgCompress", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Asks for the camera permission through PermissionX. The explanation, the redirect to
     * settings and the result go to helper objects built with this activity and fixed mode
     * numbers.
     */
    public final void requestCameraPermission() {
        PermissionBuilder request = PermissionX.init(this).permissions("android.permission.CAMERA");
        request.onExplainRequestReason(new ExplainReasonCallback(this, 4));
        request.onForwardToSettings(new MultiTypeDispatcher(this, 6));
        request.request(new PermissionResultCallback(this, 6));
    }

    /**
     * Makes bitmap the source for later threshold runs, shows the crop and intensity controls, and
     * leaves eraser mode with zoom on. The thresholded image is delivered through Coil to an
     * ActionHolder target (mode 5). While OpenCV is not loaded, only the controls change.
     */
    public final void onImageLoaded(Bitmap bitmap) {
        originalBitmap = bitmap;
        cropCard.setVisibility(View.VISIBLE);
        setPreviewVisible(true);
        applyEraserMode(false);


        if (openCvLoaded) {
            currentBitmap = processEdges(bitmap, 90);
            ImageRequest.Builder builder = new ImageRequest.Builder(this);
            builder.data(currentBitmap);
            builder.target(new ActionHolder(this, 5));
            ImageRequest target = builder.build();
            Coil.imageLoader(this).enqueue(target);
            setCropIconSelected(false);
        }

    }

    public final void setCropIconSelected(boolean selected) {
        if (selected) {
            cropIcon.setSelected(true);
            return;
        }
        cropIcon.setSelected(false);
    }

    /**
     * The intensity label and slider follow visible. onCreate starts them hidden and onImageLoaded
     * turns them on.
     */
    public final void setPreviewVisible(boolean visible) {
        previewVisible = visible;
        TextView intensityLabel = findViewById(R.id.intensityLabel);

        ImageView previewIcon = findViewById(R.id.previewIcon);

        intensityLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        intensitySlider.setVisibility(visible ? View.VISIBLE : View.GONE);
        previewIcon.setSelected(visible);


    }

    /**
     * Clears the pen icon and hides the color panel in both cases. Zoom mode is the opposite of
     * enable, so turning the eraser off leaves the view zooming. The tool panel is shown only when
     * enabling.
     */
    public final void applyEraserMode(boolean enable) {
        toolPanel.setVisibility(enable ? View.VISIBLE : View.GONE);
        panIcon.setSelected(enable);
        penIcon.setSelected(false);
        drawingView.setZoomMode(!enable);

        colorPanel.setVisibility(View.GONE);

        if (!enable) return;

        drawingView.setEraserMode();
    }

    /**
     * Mirror of applyEraserMode: clears the pan icon and hides the tool panel. On enable it loads
     * penColor into the view and shows the color panel; disabling turns zoom mode back on.
     */
    public final void applyPenMode(boolean enable) {

        panIcon.setSelected(false);
        toolPanel.setVisibility(View.GONE);
        drawingView.setZoomMode(!enable);
        // Set pen icon state
        penIcon.setSelected(enable);

        if (!enable) {
            colorPanel.setVisibility(View.GONE);
            return;
        }

        drawingView.setPenMode();
        drawingView.setPenColor(penColor);
        colorPanel.setVisibility(View.VISIBLE);


    }

    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    /**
     * Wires the screen, sets drawing defaults, then picks the image source from the intent extras.
     * A "path" extra loads that file directly. Otherwise key_open_gallery opens a gallery chooser,
     * and any other case asks for the camera. OpenCV starts last, still before any picked image
     * can come back through onActivityResult.
     */
    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_scan_sign);

        RelativeLayout rootView = findViewById(R.id.rootLayout);
        DateFormats.applyWindowInsets(rootView, getWindow());


        fromAddSign = getIntent().getBooleanExtra(ImageEffects.fromAddSignExtra, false);



        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The review flow is requested at once; its result goes to a ReviewCompleteListener (mode
        // 6).
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();


        getWindow().setStatusBarColor(getResources().getColor(R.color.black_op76_color, getTheme()));
        // Apply visual changes to make status bar icons dark
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        request.addOnCompleteListener(new ReviewCompleteListener(this, 6));

        findViewById(R.id.closeBtn).setOnClickListener(new CloseClickListener(this));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));

        // The shared interstitial is loaded only if its loader does not have one yet.
        InterstitialManager.Companion adConfig = InterstitialManager.companion;
        if (!adConfig.getLoader().isLoaded()) {
            adConfig.getLoader().load(this, "ca-app-pub-0000000000000000/0000000000");
        }

        panIcon = findViewById(R.id.panTool);
        penIcon = findViewById(R.id.penTool);
        selectionCard = findViewById(R.id.sele);


        TextView tvProcess = findViewById(R.id.tv_process);
        processCard = findViewById(R.id.process_card);
        intensitySlider = findViewById(R.id.brightness_slider);
        cropIcon = findViewById(R.id.crop_icon);
        clearCard = findViewById(R.id.clear_card);
        actionCard = findViewById(R.id.action_card);
        scanCard = findViewById(R.id.compile_card);
        toolPanel = findViewById(R.id.toolPanel);
        colorPanel = findViewById(R.id.colorPanel);
        guideCard = findViewById(R.id.overlay_card);
        penSizeSlider = findViewById(R.id.penSize);
        LinearLayout sliderContainer = findViewById(R.id.sliderContainer);


        guideCard.setOnClickListener(new OpenGuideClickListener(this));


        cropCard = findViewById(R.id.cut_card);
        Slider scanSlider = findViewById(R.id.scan_slider);
        resetCard = findViewById(R.id.reset_card);
        toggleCard = findViewById(R.id.crop_card_toggle);
        undoButton = findViewById(R.id.undo_button);
        redoButton = findViewById(R.id.redo_button);


        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));


        drawingView = findViewById(R.id.drawingView);
        cropCard.setVisibility(View.GONE);
        // The eraser size is set while the view is in eraser mode. The pen is then made active in
        // black at size 20, so the view starts out drawing rather than erasing or zooming.
        drawingView.setEraserMode();
        drawingView.setEraserSize(50);
        setPreviewVisible(false);
        applyEraserMode(false);
        applyPenMode(true);
        drawingView.setPenMode();
        drawingView.setPenColor(Color.BLACK);
        drawingView.setPenSize(20f);


        // Only a launch without a "path" extra opens the camera or gallery.
        if(getIntent().getStringExtra("path")==null) {
            if (getIntent().getBooleanExtra("key_open_camera", false)) {

                requestCameraPermission();
            } else if (getIntent().getBooleanExtra("key_open_gallery", false)) {

                Intent camera_intent = new Intent(Intent.ACTION_GET_CONTENT);
                camera_intent.setType("image/*");
                Intent gallery_intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                gallery_intent.setType("image/*");

                // The chooser offers generic content pickers plus the media gallery picker. Both
                // ask for images, and the result comes back as REQUEST_GALLERY.
                Intent chooser = Intent.createChooser(camera_intent, "Select Image");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{gallery_intent});
                startActivityForResult(chooser, REQUEST_GALLERY);
            } else {
                requestCameraPermission();

            }
        }

        processCard.setOnClickListener(new ProcessBitmapClickListener(this));
        selectionCard.setOnClickListener(new ToggleSelectionClickListener(this));
        clearCard.setOnClickListener(new FitDrawingClickListener(this));
        resetCard.setOnClickListener(new EraserModeClickListener(this));
        toggleCard.setOnClickListener(new ToggleClickListener(this));

        // The observer (mode 0) follows the view's zoomMode changes, tied to this activity's
        // lifecycle.
        drawingView.zoomMode.observe(this, new ScanObserver(this, 0));

        // One listener class serves both sliders: mode 0 for pen size, mode 1 for intensity.
        penSizeSlider.addOnChangeListener(new PenSizeSliderListener(this,0));
        intensitySlider.addOnChangeListener(new PenSizeSliderListener(this,1));
        cropCard.setOnClickListener(new ScanSignClickListener(this,0));


        ImageView crownIcon = findViewById(R.id.crown_icon);
        // For non-premium users the crown icon changes once usageCount - 1 reaches freeLimit of
        // credit entry 2: with freeLimit 3, a usageCount of 4 gives 3 >= 3.
        if (!AppSettings.getInstance().isPremium) {
            CreditModel model = CreditUtils.creditList.get(2);

            if (model.usageCount - 1 >= model.freeLimit) {
                crownIcon.setImageResource(R.drawable.crown_shape);
               crownIcon.setImageTintList(null);
            }
        }

        scanCard.setOnClickListener(new ScanSignClickListener(this,1));
        actionCard.setOnClickListener(new ActionClickListener(this));

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            File imgFile = new File(path);
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                // Process and the intensity slider start again from originalBitmap: the saved
                // picture on white, as a picked one is.
                originalBitmap = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas paper = new Canvas(originalBitmap);
                paper.drawColor(Color.WHITE);
                paper.drawBitmap(myBitmap, 0.0f, 0.0f, null);
                // The view gets the file as decoded, transparency included, while originalBitmap
                // holds the copy on white.
                drawingView.replaceBitmap(myBitmap);
            }
        }

        if (!openCvLoaded) {
            org.opencv.android.OpenCVLoader.initDebug();
            openCvLoaded = true;
        }

    }

    /**
     * Saves the current drawing under fileName with the save task in mode 0, or shows a message
     * when the view holds no bitmap.
     */
    public final void startSignatureSave(String fileName) {
        if (drawingView.getBitmap() != null) {
            new SignatureSaveTask(this, fileName, 0).execute(drawingView.getBitmap());
        } else {
            Toast.makeText(this, getString(R.string.image_is_empty_please_insert_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Add-sign mode (fromAddSign): the drawing goes back to the screen that opened this one, as
     * ImageEffects.processedBitmap (the PDF viewer) and as a PNG under "recent_image_path" (the
     * watermark screen). An empty name is named like the save task names it. A failed PNG write
     * shows a message and keeps this screen open.
     */
    public final void exportSignature(String name) {
        Bitmap bitmap = drawingView.getBitmap();
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.image_is_empty_please_insert_image), Toast.LENGTH_SHORT).show();
            return;
        }
        ImageEffects.processedBitmap = bitmap;
        // An empty name becomes "Signature" plus the current time from
        // ImageEffects.timestampFormat. An existing file of the same name is overwritten.
        String fileName = name.isEmpty() ? "Signature" + ImageEffects.timestampFormat.format(new java.util.Date()) : name;
        File file = new File(getExternalFilesDir(ImageEffects.appName), fileName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG write failed");
            }
        } catch (IOException e) {
            Log.e("TAG", "exportSignature: " + e.getMessage());
            Toast.makeText(this, "Can't save image try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // RESULT_OK and the path are set only after the PNG write succeeded.
        setResult(RESULT_OK, new Intent().putExtra("recent_image_path", file.getAbsolutePath()));
        finish();
    }

    /**
     * Starts at 0. The gallery-check branch of onActivityResult sets it to 1 before its save.
     */
    public int pendingMode = 0;

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 101, the drawing is saved under defaultFileName when the first result is
        // granted (0). An empty or denied result shows a message.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startSignatureSave(defaultFileName);
            } else {
                Toast.makeText(this, getString(R.string.you_must_allow_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a bottom sheet for the drawing as it is now, with a preview, the name, a folder path
     * and the bitmap's in-memory size. Every action receives the same bitmap and name, so edits
     * made after opening don't reach them. Expects the view to hold a bitmap.
     */
    public final void showSaveDialog(String name) {

        // Remembers the name this dialog was last opened with.
        lastName = name;

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);

        dialog.setContentView(R.layout.dialoge_base_name);

        ImageView preview = dialog.findViewById(R.id.preview);
        Bitmap bit = drawingView.getBitmap();
        preview.setImageBitmap(bit);

        LinearLayout renameLayout = dialog.findViewById(R.id.view_name);
        TextView tvName = dialog.findViewById(R.id.im_name);
        renameLayout.setOnClickListener(new ShowRenameDialogListener(this, tvName));

        LinearLayout saveLayout = dialog.findViewById(R.id.save_layout);

        tvName.setText(name);

        // This is the size in memory, not that of a saved file: a 1000 x 1000 ARGB_8888 drawing
        // shows 4,000,000 bytes, about 4.0 MB.
        int size = bit.getAllocationByteCount();
        // The shown path carries no file extension.
        String filePath = getApplicationContext().getExternalFilesDir(ImageEffects.appName) + "/" + name;

        TextView path = dialog.findViewById(R.id.tv_path);
        path.setText(filePath);

        String sizeInByte = Formatter.formatFileSize(this, size);
        TextView tvSize = dialog.findViewById(R.id.tv_size);
        tvSize.setText(sizeInByte);

        // The save, PDF and image rows share ScanActionClickListener with modes 1, 2 and 0.
        saveLayout.setOnClickListener(new ScanActionClickListener(this, bit, name, dialog, 1));

        LinearLayout pdfLayout = dialog.findViewById(R.id.pdf_layout);
        pdfLayout.setOnClickListener(new ScanActionClickListener(this, bit, name, dialog, 2));

        LinearLayout imgLayout = dialog.findViewById(R.id.img_layout);
        imgLayout.setOnClickListener(new ScanActionClickListener(this, bit, name, dialog, 0));

        LinearLayout cropLayout = dialog.findViewById(R.id.crop_layout);
        // The crop and PDF-view rows get their own listeners, which also receive the dialog and
        // bitmap.
        cropLayout.setOnClickListener(new CropDocumentClickListener(this, bit, name, dialog));

        LinearLayout viewPdfLayout = dialog.findViewById(R.id.view_pdf_layout);

        viewPdfLayout.setVisibility(View.VISIBLE);
        viewPdfLayout.setOnClickListener(new OpenPdfViewListener(this, dialog, bit));

        dialog.show();
    }

    /**
     * Shows a file-name dialog with a spinner of three naming schemes (SelectionListener mode 0)
     * and a name field. The dialog is shown before its texts are wired because the confirm and
     * cancel listeners need the AlertDialog that show returns. The title text acts as confirm and
     * receives the name field.
     */
    public final void showNameInputDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);


        final String[] schemes = new String[]{getString(R.string.default_text), getString(R.string.n_n), getString(R.string.n_d)};
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        View fileNameView = LayoutInflater.from(this).inflate(R.layout.layout_file_name, null);
        builder.setView(fileNameView);
        Spinner mSpinner = fileNameView.findViewById(R.id.nameSpinner);
        EditText etFileName = fileNameView.findViewById(R.id.et_file_name);

        builder.setBackground(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout adContainer = fileNameView.findViewById(R.id.ad_container_view);
        if (!AppSettings.getInstance().isPremium) {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, schemes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new SelectionListener(this,0));


        TextView mTitleText = (TextView) fileNameView.findViewById(R.id.tv_title);
        TextView mCancelText = (TextView) fileNameView.findViewById(R.id.tv_cancel);
        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        mTitleText.setOnClickListener(new ScanNameConfirmListener(this,etFileName,alertDialog));
        mCancelText.setOnClickListener(new DialogCancelClickListener(alertDialog));

    }

    /**
     * Set by showSaveDialog; empty until then.
     */
    public String lastName = "";

    @Override
    public final void onSignatureSizeChanged(int i) {

    }
}
