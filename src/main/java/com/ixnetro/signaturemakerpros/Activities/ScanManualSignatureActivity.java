/*
 * Lets the user either draw a signature on a RasmView canvas or bring in a picture, which goes
 * through a crop screen and is then turned into a signature with a threshold-based alpha mask.
 * Images and brush settings pass between screens through static fields rather than intents:
 * ImageEffects.processedBitmap and FilterPresets.thumbnail carry pictures to and from the crop
 * screen, and ImageEffects size, flow and opacity values are turned into a BrushConfig by
 * onCreate, selectTool and refreshBrush. Saving exports the canvas twice, once with its background
 * and once with it set transparent. In edit mode the transparent export goes straight to
 * SignatureSaveTask; otherwise a bottom sheet or a file-name dialog offers the save choices.
 * onCreate must run first, because it binds drawingView, drawingContext and signaturesContainer,
 * which the other methods use without null checks.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.listeners.DialogCancelListener;
import app.listeners.SignatureSaveTask;

import app.listener.ClickListener;
import app.listener.ClickActionListener;

import app.editor.SeekBarListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import app.scanner.ui.ForwardingObserver;
import app.scanner.ui.SliderListener;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.raed.rasmview.RasmView;

import app.data.db.AppHelpers;
import app.callbacks.CallbackAdapter;
import com.raed.rasmview.RasmContext;
import app.database.schema.DispatchLambda;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.gallery.BrushOptionsFragment;
import app.gallery.SignatureStyleFragment;
import app.home.ConfirmTextClickListener;
import app.home.DismissClickListener;
import app.home.GradientShaderFactory;
import app.home.ManualSignatureClickListener;
import app.home.SaveAndCropClickListener;
import app.home.ScanManualActionListener;
import app.home.ScanManualMenuHandler;
import app.home.ScanManualSpinnerListener;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import app.ads.InterstitialManager;
import app.image.DateFormats;
import app.image.FilterPresets;
import app.items.AppSettings;
import app.config.TypeSwitchingHandler;
import com.getkeepsafe.taptargetview.TapTarget;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import app.callbacks.TaggedWrapper;
import app.callbacks.EditorCallback;
import app.callbacks.BrushTransparencyCallback;
import app.callbacks.StylePanelListener;
import coil.Coil;
import coil.request.ImageRequest;
import com.raed.rasmview.BrushConfig;
import com.raed.rasmview.BrushesRepository;
import app.imagefilter.ImageEffects;
import com.lowagie.text.pdf.PdfWriter;
import credit.AdForCreditFriendlyClass;
import com.raed.rasmview.Brush;
import com.raed.rasmview.RasmState;
import org.opencv.core.CvType;
import app.gradients.ShapeItem;
import app.storage.OutputFolders;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.UUID;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import android.app.Activity;
import android.graphics.Color;

public final class ScanManualSignatureActivity extends AppCompatActivity implements EditorCallback, StylePanelListener, BrushTransparencyCallback {
    public static final int DEFAULT_CODE = 0;

    public boolean showHints = true;

    public LinearLayout bottomToolsContainer;
    public ImageView clearIcon;
    public Animation hideAnimation;
    /**
     * Set by toggleSignaturesPanel and cleared by onBackgroundImageSelected; showSignaturesPanel
     * and hideSignaturesPanel decide from the container's visibility instead and leave this flag
     * unchanged.
     */
    public boolean isSignaturesPanelVisible;
    public Animation showAnimation;
    public LinearLayout tabContainer;
    public LinearLayout redoContainer;
    public ImageView colorPickerButton;
    public SeekBar opacitySeekBar;
    /**
     * When true, onColorSelected paints the canvas background rather than the brush, and
     * onGradientSelected is allowed to apply a gradient; when false the gradient callback does
     * nothing.
     */
    public boolean isGradientMode;
    public ImageView zoomButton;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView eraserButton;
    public LinearLayout cancelContainer;
    /**
     * Read from the ImageEffects.fromAddSignExtra intent extra in onCreate. When true, saving
     * skips every dialog and sends the transparent export straight to SignatureSaveTask, and the
     * save icons are swapped.
     */
    public boolean isEditMode;
    public ImageView saveButton;
    public LinearLayout brushContainer;
    /**
     * Fallback for the "path" key of the "BVH" preferences when a REQUEST_FILE result arrives; it
     * is overwritten with whatever that lookup returns.
     */
    public String documentPath;
    /**
     * Request codes for startActivityForResult; onActivityResult also answers a literal 198, whose
     * intent carries an image Uri in its data.
     */
    public final int REQUEST_CAMERA = 1;
    public final int REQUEST_CROP = 2;
    public final int REQUEST_FILE = 1001;
    /**
     * Name passed to SignatureSaveTask and the save dialogs; it starts empty until something
     * assigns it.
     */
    public String saveFileName = "";
    /**
     * Each SignatureSaveTask launch in this class sets this to 1 first.
     */
    public int saveMode = 1;
    /**
     * File name used when a REQUEST_GALLERY result triggers a save of
     * ImageEffects.processedBitmap.
     */
    public String lastFileName;
    /**
     * Holds the latest bitmap returned by the crop screen, before thresholding.
     */
    public Bitmap pendingBitmap;
    public BottomNavigationView bottomNavigation;
    public FrameLayout signaturesContainer;
    public Slider adjustSlider;
    public LinearLayout eraserContainer;
    public LinearLayout hintContainer;
    /**
     * Set to true in onCreate right after OpenCVLoader.initDebug(); the crop-result branch calls
     * processSignatureBitmap only when it is true.
     */
    public boolean isOpenCvLoaded;
    public ImageView undoButton;
    public ImageView redoButton;
    /**
     * Taken from drawingView in onCreate; it holds the brush config, brush color, canvas
     * background and undo state that the methods below change.
     */
    public RasmContext drawingContext;
    public RasmView drawingView;
    public MenuItem removeAdsItem;
    /**
     * Result of processSignatureBitmap for the latest crop, i.e. the cropped image with its alpha
     * replaced by the threshold mask.
     */
    public Bitmap signatureBitmap;
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white. Only onColorSelected in gradient mode updates
     * it, where it becomes the canvas background; the stroke color lives in
     * drawingContext.brushColor instead.
     */
    public int brushColor = -1;
    public final int REQUEST_GALLERY = 1412;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;

    /**
     * Dismisses the dialog and then runs the framework's back handling through superOnBackPressed.
     * Calling onBackPressed here would only show the confirmation dialog again, because the
     * override below never calls super.
     */
    public static void dismissAndExit(AlertDialog dialog, ScanManualSignatureActivity scanManualSignatureActivity) {
        dialog.dismiss();
        scanManualSignatureActivity.superOnBackPressed();
    }

    /**
     * Entry point for saving a drawn signature. The two exports must happen in this order, since
     * the background change between them is what makes the second one transparent. Nothing here
     * restores the background afterwards, so the canvas stays transparent after this call.
     */
    public static final void showSaveDialog(ScanManualSignatureActivity scanManualSignatureActivity) {
        RasmContext rasmContext = scanManualSignatureActivity.drawingContext;
        // First export keeps the current background; it feeds the preview image and the three save
        // options that take a bitmap with background.
        Bitmap drawnBitmap = rasmContext.exportRasm();
        RasmContext rasmContext2 = scanManualSignatureActivity.drawingContext;
        rasmContext2.setBackgroundColor(Color.TRANSPARENT);
        RasmContext rasmContext3 = scanManualSignatureActivity.drawingContext;
        Bitmap transparentBitmap = rasmContext3.exportRasm();
        // Edit mode returns here without showing the sheet, saving only the transparent export.
        if (scanManualSignatureActivity.isEditMode) {
            scanManualSignatureActivity.saveMode = 1;
            ImageEffects.processedBitmap = transparentBitmap;
            new SignatureSaveTask(scanManualSignatureActivity, scanManualSignatureActivity.saveFileName, 5).execute(transparentBitmap);
            return;
        }
        String fileName = scanManualSignatureActivity.saveFileName;
        scanManualSignatureActivity.saveFileName = fileName;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(scanManualSignatureActivity, 2132083180);
        bottomSheetDialog.setContentView(2131558546);
        ImageView imageView = (ImageView) bottomSheetDialog.findViewById(2131362088);
        imageView.setImageBitmap(drawnBitmap);
        LinearLayout linearLayout = (LinearLayout) bottomSheetDialog.findViewById(2131362654);
        TextView textView = (TextView) bottomSheetDialog.findViewById(2131363677);
        linearLayout.setOnClickListener(new ClickListener(17, scanManualSignatureActivity, textView));
        LinearLayout linearLayout2 = (LinearLayout) bottomSheetDialog.findViewById(2131363864);
        textView.setText(fileName);
        // getAllocationByteCount is the bitmap's size in memory, not the size of any file written.
        // For example a 1000 x 500 bitmap at 4 bytes per pixel gives 2,000,000 bytes, which
        // formatFileSize shows as about 2 MB.
        int allocationByteCount = drawnBitmap.getAllocationByteCount();
        File externalFilesDir = scanManualSignatureActivity.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
        TextView textView2 = (TextView) bottomSheetDialog.findViewById(2131362766);
        // The path text is built here only for display: the external files directory for
        // ImageEffects.appName plus the chosen name.
        textView2.setText(externalFilesDir + "/" + fileName);
        String fileSize = Formatter.formatFileSize(scanManualSignatureActivity, (long) allocationByteCount);
        TextView textView3 = (TextView) bottomSheetDialog.findViewById(2131362767);
        textView3.setText(fileSize);
        LinearLayout linearLayout3 = (LinearLayout) bottomSheetDialog.findViewById(2131364852);
        linearLayout3.setVisibility(View.VISIBLE);
        // This option and the option with mode 0 below receive the transparent export; modes 1 to
        // 3 receive the export that kept its background.
        linearLayout3.setOnClickListener(new ClickActionListener(6, scanManualSignatureActivity, bottomSheetDialog, transparentBitmap));
        linearLayout2.setOnClickListener(new SaveAndCropClickListener(scanManualSignatureActivity, transparentBitmap, fileName, bottomSheetDialog, 0));
        LinearLayout linearLayout4 = (LinearLayout) bottomSheetDialog.findViewById(2131363868);
        linearLayout4.setOnClickListener(new SaveAndCropClickListener(scanManualSignatureActivity, drawnBitmap, fileName, bottomSheetDialog, 1));
        LinearLayout linearLayout5 = (LinearLayout) bottomSheetDialog.findViewById(2131363865);
        linearLayout5.setOnClickListener(new SaveAndCropClickListener(scanManualSignatureActivity, drawnBitmap, fileName, bottomSheetDialog, 2));
        LinearLayout linearLayout6 = (LinearLayout) bottomSheetDialog.findViewById(2131363869);
        linearLayout6.setOnClickListener(new SaveAndCropClickListener(scanManualSignatureActivity, drawnBitmap, fileName, bottomSheetDialog, 3));
        bottomSheetDialog.show();
    }

    /**
     * Writes ImageEffects.previewBitmap as a one-page PDF named str + ".pdf" in the directory
     * given by OutputFolders.signatureMakerFolder(). It then opens the gallery and a PDF viewer and closes this activity. IO
     * and document failures are logged, and the activity stays open.
     */
    public static final void saveSignaturePdf(ScanManualSignatureActivity scanManualSignatureActivity, String str) {
        scanManualSignatureActivity.getClass();
        String uuid = UUID.randomUUID().toString();
        scanManualSignatureActivity.getFileStreamPath(uuid.concat(".pdf")).getAbsolutePath();
        MyApplication myApplicationInstance = MyApplication.instance;
        // Trailing slash so the directory string can be reused as the parent of the output file.
        String directoryPath = OutputFolders.signatureMakerFolder().concat("/");
        File file = new File(directoryPath);
        try {
            // mkdir creates only the last directory; if the parent is absent it returns false, and
            // createNewFile below then throws an IOException that the outer catch logs.
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception ignored) {
        }
        try {
            File file2 = new File(directoryPath, str + ".pdf");
            // createNewFile returns false when a file of that name exists; the FileOutputStream
            // below then overwrites it, so a repeated name replaces the earlier PDF.
            file2.createNewFile();
            String absolutePath = file2.getAbsolutePath();
            Bitmap previewBitmap = ImageEffects.previewBitmap;
            // A fixed file in internal storage is reused as the PNG that Image.getInstance reads,
            // since the image is loaded from a path rather than from the bitmap.
            File fileStreamPath = scanManualSignatureActivity.getFileStreamPath("captured_file");
            // With no preview bitmap the method returns after the empty .pdf was already created,
            // and no screen is opened.
            if (previewBitmap == null) {
                return;
            }
            try (FileOutputStream pngOut = new FileOutputStream(fileStreamPath)) {
                // PNG is lossless, so the quality of 100 has no effect, and the alpha channel is
                // kept in the intermediate file.
                previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
            }
            // The page takes the bitmap's pixel size in points, one pixel per point; an 800 x 300
            // bitmap gives an 800 x 300 pt page.
            Rectangle pageSize = new Rectangle(previewBitmap.getWidth(), previewBitmap.getHeight());
            Document documentSource = new Document(pageSize);
            PdfWriter.getInstance(documentSource, new FileOutputStream(absolutePath));
            documentSource.open();
            Image image = Image.getInstance(fileStreamPath.getAbsolutePath());
            // Because the page was sized from this same bitmap, both comparisons are false and the
            // else branch runs, fitting the image to its own pixel size.
            if (previewBitmap.getWidth() > pageSize.getWidth() || previewBitmap.getHeight() > pageSize.getHeight()) {
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
            } else {
                image.scaleToFit(previewBitmap.getWidth(), previewBitmap.getHeight());
            }
            // Center the image on the page
            float horizontalSpace = pageSize.getWidth() - image.getScaledWidth();
            // With the image fitted to the page size both offsets come out as 0; e.g. an 800 pt
            // page and an 800 pt image give (800 - 800) / 2 = 0.
            float verticalOffset = (pageSize.getHeight() - image.getScaledHeight()) / 2.0f;
            image.setAbsolutePosition(horizontalSpace / 2.0f, verticalOffset);
            documentSource.add(image);
            documentSource.newPage();
            documentSource.close();
            UUID.randomUUID().toString();
            ImageEffects.hasPurchased = false;
            // Both screens start before finish(); the viewer, started second, sits above the
            // gallery, so leaving it lands on the gallery rather than on this activity.
            scanManualSignatureActivity.startActivity(new Intent(scanManualSignatureActivity, ActivityGallery.class).putExtra("gallery_pos_key", 1));
            Intent intent = new Intent(scanManualSignatureActivity, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", Uri.fromFile(new File(absolutePath)));
            scanManualSignatureActivity.startActivity(intent);
            scanManualSignatureActivity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "saveSignPdfnew: " + e.getMessage());
        } catch (DocumentException e2) {
            e2.printStackTrace();
            Log.e("TAG", "saveSignPdfnew: " + e2.getMessage());
        }
    }

    /**
     * Ignored; brush opacity is taken from ImageEffects.brushMaxSize when selectTool or
     * refreshBrush builds the BrushConfig.
     */
    @Override
    public final void onTransparencyChanged(int value) {
    }

    /**
     * Uses the flag, not the view's visibility, to choose a branch. Opening shows the container
     * before starting the passed animation and puts a fresh SignatureStyleFragment into it each
     * time; closing uses hideAnimation.
     */
    public final void toggleSignaturesPanel(Animation animation) {
        if (this.isSignaturesPanelVisible) {
            getSignaturesContainer().startAnimation(this.hideAnimation);
            getSignaturesContainer().setVisibility(View.GONE);
            this.isSignaturesPanelVisible = false;
        } else {
            getSignaturesContainer().setVisibility(View.VISIBLE);
            getSignaturesContainer().startAnimation(animation);
            this.isSignaturesPanelVisible = true;
            SignatureStyleFragment signatureStyleFragmentNewInstance = SignatureStyleFragment.newInstance(Boolean.TRUE);
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment container id is the same id bound to signaturesContainer in onCreate,
            // so the fragment fills the panel being shown.
            transaction.replace(2131364339, signatureStyleFragmentNewInstance, null);
            transaction.commit();
        }
        // The canvas is redrawn after both opening and closing.
        refreshDrawing();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689511, menu);
        // removeAdsItem stays null until the menu is first created; onResume checks for that
        // before touching it.
        this.removeAdsItem = menu.findItem(2131362329);
        if (this.removeAdsItem != null && AppSettings.getInstance().isPremium) {
            this.removeAdsItem.setVisible(false);
        }
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate() gives this item its own drawable state, so the color filter does not
                // tint other users of the same icon resource. SRC_ATOP recolors only the icon's
                // opaque pixels.
                icon.mutate();
                icon.setColorFilter(getResources().getColor(2131100883), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Edit mode swaps the icon of the same item that the save case in onOptionsItemSelected
        // handles.
        if (this.isEditMode) {
            menu.findItem(2131364152).setIcon(2131232144);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button finishes directly, skipping the confirmation dialog that onBackPressed
            // shows.
            case android.R.id.home:
                finish();
                return true;
            case 2131362082:
            case 2131362329: {
                // Both ids open the same confirmation dialog with a native ad view. The okay
                // listener is built with (this, dialog), the reverse of the argument order used in
                // onBackPressed.
                View view = LayoutInflater.from(this).inflate(2131558648, null);
                MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(this);
                builder1.setView(view);
                builder1.setBackground(new ColorDrawable(0));
                AlertDialog loadingDialog = builder1.show();
                NativeBannerMedium.c((NativeBannerMedium) view.findViewById(2131363683), this, "YOUR_NATIVE_AD_UNIT_ID");
                TextView cancel = (TextView) view.findViewById(2131362254);
                TextView okay = (TextView) view.findViewById(2131363767);
                ((TextView) view.findViewById(2131362554)).setText(2132017551);
                cancel.setOnClickListener(new DialogCancelListener(loadingDialog, 7));
                okay.setText(getString(2132017409));
                okay.setOnClickListener(new ManualSignatureClickListener(this, loadingDialog));
                return true;
            }
            case 2131364152:
                // Saving is allowed only once the view reports that drawing has started; otherwise
                // a toast asks for a signature.
                if (getDrawingView().getStartDrawing()) {
                    RasmContext rasmContext = this.drawingContext;
                    // The export before the background change is discarded; only the transparent
                    // export after it is used in this path.
                    rasmContext.exportRasm();
                    RasmContext rasmContext2 = this.drawingContext;
                    rasmContext2.setBackgroundColor(Color.TRANSPARENT);
                    RasmContext rasmContext3 = this.drawingContext;
                    Bitmap transparentBitmap = rasmContext3.exportRasm();
                    if (this.isEditMode) {
                        this.saveMode = 1;
                        ImageEffects.processedBitmap = transparentBitmap;
                        new SignatureSaveTask(this, this.saveFileName, 5).execute(transparentBitmap);
                        return true;
                    }
                    // Premium users go straight to the file-name dialog. Others see
                    // AdForCreditFriendlyClass with the credit model at index 1, so creditModels
                    // must hold at least two entries, and showFileNameDialog runs as its callback.
                    if (AppSettings.getInstance().isPremium) {
                        showFileNameDialog();
                        return true;
                    }
                    CreditModel creditModel = (CreditModel) com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils.creditModels.get(1);
                    new AdForCreditFriendlyClass(this, creditModel, "Save Signature", "Watch Ad & Save", this::showFileNameDialog, null).show();
                    return true;
                }
                Toast.makeText(this, "Draw Your Signature ", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true without calling super, so the menu built in onCreateOptionsMenu is shown
        // unchanged.
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops everything the framework just saved, including view and
        // fragment state, so a recreated activity gets back a bundle with none of it.
        outState.clear();
    }

    public final void refreshDrawing() {
        // invalidate() only schedules a redraw of the canvas; it does not change the drawing.
        getDrawingView().invalidate();
    }

    /**
     * Decodes the image at uri so that it holds about 12 megapixels at most, returning null when
     * an IOException occurs or the sampled decode yields nothing. Other exceptions propagate; the
     * 198 branch of onActivityResult catches them and shows a toast.
     */
    public final Bitmap decodeScaledBitmap(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so nothing is allocated; the stream is
            // then reopened for the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            // Find the smallest scale at which the image stays within 12 megapixels
            int scale = 1;
            // Finds the smallest scale s where pixels / s^2 <= 12,000,000. For 6000 x 4000 (24
            // MP), s = 1 gives 24 MP and s = 2 gives 6 MP, so s ends at 2. A 4000 x 3000 image
            // (exactly 12 MP) stops at s = 1 and is decoded as is.
            while (true) {
                float pixelCount = options.outWidth * options.outHeight;
                if (!((1.0f / ((float) Math.pow((float) scale, 2.0d))) * pixelCount > 12000000.0f)) {
                    break;
                }
                scale++;
            }
            InputStream inputStream2 = getContentResolver().openInputStream(uri);
            Bitmap scaledBitmap;
            if (scale > 1) {
                // Stepping back one gives a sample size whose result is still above 12 MP, since
                // that value failed the test above. The final resize is therefore always a
                // downscale. BitmapFactory rounds inSampleSize down to a power of two, which only
                // makes the decoded bitmap larger.
                scale--;
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = scale;
                Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream2, null, options2);
                if (decodedBitmap == null) {
                    inputStream2.close();
                    return null;
                }
                int decodedHeight = decodedBitmap.getHeight();
                double width = decodedBitmap.getWidth();
                double height = decodedHeight;
                // Height for about 12 MP at the decoded aspect ratio. For 6000 x 4000 the ratio is
                // 1.5, so sqrt(12,000,000 / 1.5) = 2828.4, and the width becomes 2828.4 / 4000 *
                // 6000 = 4242, giving 4242 x 2828.
                double sqrt = Math.sqrt(12000000 / (width / height));
                scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, (int) (sqrt / height * width), (int) sqrt, true);
                // createScaledBitmap can return the source itself when the size is unchanged, so
                // the source is recycled only when a new bitmap was made.
                if (!scaledBitmap.equals(decodedBitmap)) {
                    decodedBitmap.recycle();
                }
                System.gc();
            } else {
                scaledBitmap = BitmapFactory.decodeStream(inputStream2);
            }
            inputStream2.close();
            scaledBitmap.getWidth();
            scaledBitmap.getHeight();
            return scaledBitmap;
        } catch (IOException e6) {
            Log.e("ImgCompress", e6.getMessage(), e6);
            return null;
        }
    }

    public final FrameLayout getSignaturesContainer() {
        return this.signaturesContainer;
    }

    public final RasmView getDrawingView() {
        return this.drawingView;
    }

    /**
     * Called from onCreate, so the camera permission is requested each time the activity is
     * created. PermissionX calls the first handler to explain a denial, the second when the user
     * must go to settings, and the third with the final result.
     */
    public final void requestCameraPermission() {
        PermissionBuilder permissionRequest = PermissionX.init(this).permissions("android.permission.CAMERA");
        permissionRequest.onExplainRequestReason(new ScanManualMenuHandler(this, 3));
        permissionRequest.onForwardToSettings(new ScanManualMenuHandler(this, 4));
        permissionRequest.request(new ScanManualMenuHandler(this, 5));
    }

    /**
     * Replaces the image's alpha channel with a threshold mask computed from a converted copy, so
     * which pixels stay visible depends on floodFillTolerance, the cut-off passed to
     * Imgproc.threshold with a maximum of 255. The crop-result path passes 90 and sets the slider
     * to the same 90. OpenCV must be initialised first, which is what isOpenCvLoaded guards.
     */
    public final Bitmap processSignatureBitmap(Bitmap inputBitmap, int floodFillTolerance) {
        int rgbaType = CvType.CV_8UC4;
        Mat rgbaMat = new Mat(inputBitmap.getHeight(), inputBitmap.getWidth(), rgbaType);
        // The false flag keeps the bitmap's pixel values as stored, without un-premultiplying
        // alpha.
        Utils.bitmapToMat(inputBitmap, rgbaMat, false);
        Mat mat3 = new Mat(inputBitmap.getHeight(), inputBitmap.getWidth(), rgbaType);
        Mat mat4 = new Mat(inputBitmap.getHeight(), inputBitmap.getWidth(), 0);
        Mat mat5 = new Mat(inputBitmap.getHeight(), inputBitmap.getWidth(), 0);
        Imgproc.cvtColor(rgbaMat, mat4, 10);
        Imgproc.threshold(mat4, mat5, floodFillTolerance, 255, 1);
        // Replace the alpha channel with the computed mask
        ArrayList arrayList = new ArrayList(4);
        Core.split(rgbaMat, arrayList);
        // remove(3) assumes the split list holds four channels, which relies on rgbaMat being
        // built with CvType.CV_8UC4.
        ((Mat) arrayList.remove(3)).release();
        // The mask takes the fourth place in the list, so the merge below puts it in the alpha
        // slot of mat3.
        arrayList.add(mat5);
        Core.merge(arrayList, mat3);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat3, bitmapCreateBitmap, false);
        // The loop also releases the mask, since it is now in the list. Mat memory is native and
        // is freed here rather than waiting for garbage collection.
        for (Object channel : arrayList) {
            ((Mat) channel).release();
        }
        rgbaMat.release();
        mat3.release();
        mat4.release();
        return bitmapCreateBitmap;
    }

    /**
     * Shows a custom dialog with a three-entry spinner and a name field taken from the inflated
     * layout; the confirm listener reads that field and the dialog. The transparent ColorDrawable
     * lets the layout's own background show instead of the default dialog frame.
     */
    public final void showFileNameDialog() {
        EditText editText = new EditText(this);
        editText.setInputType(1);
        String[] strArr = {getString(2132018251), getString(2132017870), getString(2132018175)};
        View viewInflate = LayoutInflater.from(this).inflate(2131558809, null);
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder.setView(viewInflate);
        Spinner spinner = (Spinner) viewInflate.findViewById(2131362731);
        EditText editText2 = (EditText) viewInflate.findViewById(2131364334);
        alertDialogBuilder.setBackground(new ColorDrawable(0));
        viewInflate.findViewById(2131362120).setVisibility(View.GONE);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strArr);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new ScanManualSpinnerListener(this, 0));
        AlertDialog dialog = alertDialogBuilder.show();
        TextView save = (TextView) viewInflate.findViewById(2131363767);
        TextView cancel = (TextView) viewInflate.findViewById(2131362254);
        save.setOnClickListener(new ConfirmTextClickListener(editText2, this, dialog));
        cancel.setOnClickListener(new DismissClickListener(dialog));
    }

    /**
     * Decides from the container's real visibility rather than isSignaturesPanelVisible, and
     * leaves that flag untouched. Opening puts a new BrushOptionsFragment into the same container
     * that toggleSignaturesPanel uses, replacing whatever fragment was there.
     */
    public final void showSignaturesPanel(Animation animation) {
        refreshDrawing();
        if (getSignaturesContainer().getVisibility() == View.GONE) {
            getSignaturesContainer().startAnimation(animation);
            BrushOptionsFragment brushOptionsFragment = new BrushOptionsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131364339, brushOptionsFragment, null);
            transaction.commit();
            getSignaturesContainer().setVisibility(View.VISIBLE);
            return;
        }
        getSignaturesContainer().startAnimation(this.hideAnimation);
        getSignaturesContainer().setVisibility(View.GONE);
    }

    /**
     * Hides the panel whatever state it is in; callers that track the panel must clear
     * isSignaturesPanelVisible themselves, as onBackgroundImageSelected does.
     */
    public final void hideSignaturesPanel() {
        getSignaturesContainer().startAnimation(this.hideAnimation);
        getSignaturesContainer().setVisibility(View.GONE);
    }

    @Override
    public final void onColorSelected(int color) {
        // In gradient mode the picked color becomes the canvas background and is kept in the
        // activity's brushColor; otherwise only the context's stroke color changes and the field
        // keeps its old value.
        if (this.isGradientMode) {
            this.brushColor = color;
            RasmContext rasmContext = this.drawingContext;
            rasmContext.setBackgroundColor(this.brushColor);
            return;
        }
        RasmContext rasmContext2 = this.drawingContext;
        rasmContext2.brushColor = color;
    }

    @Override
    public final void onGradientSelected(ShapeItem linearGradientShader) {
        if (this.isGradientMode) {
            // The gradient is sized to the view's current width and height and set as the
            // RasmView's own background drawable, not through drawingContext.setBackgroundColor.
            LinearGradient linearGradient = linearGradientShader.createGradient(getDrawingView().getWidth(), getDrawingView().getHeight());
            GradientShaderFactory gradientShaderFactory = new GradientShaderFactory(linearGradient, 2);
            ShapeDrawable shapeDrawable = new PaintDrawable();
            // setShape replaces the PaintDrawable's default shape with a plain rectangle before
            // the shader factory is attached.
            shapeDrawable.setShape(new RectShape());
            shapeDrawable.setShaderFactory(gradientShaderFactory);
            getDrawingView().setBackground(shapeDrawable);
        }
    }

    @Override
    public final void onNoneSelected() {
    }

    @Override
    public final void onBackgroundImageSelected(Bitmap backgroundPicker) {
        // The picked bitmap is not used; the selection only closes the panel and clears the flag.
        hideSignaturesPanel();
        this.isSignaturesPanelVisible = false;
    }

    /**
     * All three parameters are ignored. A new BrushesRepository is built on each call and the
     * brush comes from ImageEffects.currentTool, with its size, opacity and flow read from
     * ImageEffects fields divided by 100 and clamped.
     */
    @Override
    public final void selectTool(Brush pen, BrushesRepository settingsContainer, RasmContext context) {
        Resources resources = getResources();
        BrushesRepository multiTypeDispatcher = new BrushesRepository(resources);
        Brush toolTypeCalligraphy1 = ImageEffects.currentTool;
        BrushConfig brush = multiTypeDispatcher.get(toolTypeCalligraphy1);
        float size = ImageEffects.eraserSize / 100;
        float flow = 1.0f;
        if (size < 0.0f) {
            size = 0.0f;
        } else if (size > 1.0f) {
            size = 1.0f;
        }
        brush.setSize(size);
        // Opacity never drops below 0.1, so the brush stays visible: brushMaxSize 0 gives 0.1, 40
        // gives 0.4 and 150 gives 1.0.
        float alpha = ImageEffects.brushMaxSize / 100.0f;
        if (alpha <= 0.0f) {
            alpha = 0.1f;
        } else if (alpha >= 1.0f) {
            alpha = 1.0f;
        }
        brush.setOpacity(alpha);
        // Flow falls to 0.1 only when negative; exactly 0 is kept as 0, unlike refreshBrush where
        // 0 becomes 0.1. Values above 1 keep the starting 1.0.
        float requestedFlow = ImageEffects.brushSize / 100.0f;
        if (requestedFlow < 0.0f) {
            flow = 0.1f;
        } else if (!(requestedFlow > 1.0f)) {
            flow = requestedFlow;
        }
        brush.setFlow(flow);
        Log.e("TAG", "onSignatureBrushChanged: " + size);
        Log.e("TAG", "onSignatureBrushChanged: " + alpha);
        Log.e("TAG", "onSignatureBrushChanged: " + flow);
        Log.e("TAG", "onSignatureBrushChanged: Size1" + ImageEffects.eraserSize);
        Log.e("TAG", "onSignatureBrushChanged: Flow1 " + ImageEffects.eraserSize);
        Log.e("TAG", "onSignatureBrushChanged: Opacity" + ImageEffects.brushSize);
        Log.e("TAG", "onSignatureBrushChanged: calligraphy1" + ImageEffects.currentTool.name());
        RasmContext rasmContext2 = this.drawingContext;
        // Replacing the context's brushConfig makes every later stroke use this brush; strokes
        // already drawn are not changed.
        rasmContext2.brushConfig = brush;
    }

    /**
     * Builds the brush from ImageEffects.defaultEraserTool and replaces the context's brush with
     * it. Size comes from ImageEffects.opacity, so 25 gives 0.25, clamped to 0..1.
     */
    @Override
    public final void refreshBrush() {
        Resources resources = getResources();
        BrushesRepository multiTypeDispatcher = new BrushesRepository(resources);
        Brush selectedEraser = ImageEffects.defaultEraserTool;
        BrushConfig brush = multiTypeDispatcher.get(selectedEraser);
        float size = ImageEffects.opacity / 100.0f;
        float alpha = 1.0f;
        if (size < 0.0f) {
            size = 0.0f;
        } else if (size >= 1.0f) {
            size = 1.0f;
        }
        brush.setSize(size);
        // Flow at or below 0 becomes 0.1 and at or above 1 becomes 1, so 0 gives 0.1 and 60 gives
        // 0.6.
        float flow = ImageEffects.brushSize / 100.0f;
        if (flow <= 0.0f) {
            flow = 0.1f;
        } else if (flow >= 1.0f) {
            flow = 1.0f;
        }
        brush.setFlow(flow);
        float requestedAlpha = ImageEffects.brushMaxSize / 100.0f;
        // Opacity has the same 0.1 floor; values of 1 or more keep the starting 1.0.
        if (requestedAlpha <= 0.0f) {
            alpha = 0.1f;
        } else if (!(requestedAlpha >= 1.0f)) {
            alpha = requestedAlpha;
        }
        brush.setOpacity(alpha);
        RasmContext rasmContext = this.drawingContext;
        rasmContext.brushConfig = brush;
    }

    @Override
    public final void onFontSelected(Typeface typeface, String name) {
    }

    @Override
    public final void onTextStyleChanged(boolean bold, boolean italic, boolean underline, int size) {
    }

    /**
     * The branches are separate ifs keyed on distinct request codes, so one call enters at most
     * one of them. The only early return is a null intent in the 198 branch.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The crop screen takes its input from FilterPresets.thumbnail and returns its output
        // in ImageEffects.processedBitmap, not through the intent.
        int cropRequest = this.REQUEST_CROP;
        if (requestCode == 198 && resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            Bitmap decodedBitmap = null;
            if (data != null) {
                try {
                    // decodeScaledBitmap returns null on IOException; any other exception lands
                    // here, and bitmap stays null so no crop starts.
                    decodedBitmap = decodeScaledBitmap(data);
                } catch (Exception ignored) {
                    Toast.makeText(this, getString(2132017860), Toast.LENGTH_SHORT).show();
                }
            }
            Bitmap bitmap = decodedBitmap;
            if (bitmap != null) {
                try {
                    // A transparent image is drawn onto opaque white so later steps see white
                    // where it was see-through. If building the copy throws, the original bitmap
                    // is used as is.
                    if (bitmap.hasAlpha()) {
                        // Flatten transparent images onto a white background
                        Bitmap.Config config = bitmap.getConfig();
                        Bitmap bitmapWhiteBack = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
                        Canvas canvas = new Canvas(bitmapWhiteBack);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                        bitmap = bitmapWhiteBack;
                    }
                } catch (RuntimeException ignored) {
                }
                // Both static fields get the same bitmap: the crop screen reads thumbnail, and
                // processedBitmap is checked again when the crop result returns.
                ImageEffects.processedBitmap = FilterPresets.thumbnail = bitmap;
                startActivityForResult(new Intent(this, CropDocument_Activity.class), cropRequest);
            }
        }
        if (requestCode == this.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Intent intent3 = new Intent(this, CropDocument_Activity.class);
            // The camera image is read from the file path stored under "path" in the "BVH"
            // preferences. The crop screen starts whatever decodeScaledBitmap returns.
            Uri uriFromFile = Uri.fromFile(new File(getSharedPreferences("BVH", 0).getString("path", "")));
            Bitmap cameraBitmap = decodeScaledBitmap(uriFromFile);
            ImageEffects.processedBitmap = FilterPresets.thumbnail = cameraBitmap;
            startActivityForResult(intent3, cropRequest);
        }
        // A successful crop with a bitmap shows the adjust slider and hides the eraser row. A
        // successful crop without a bitmap, or any non-OK crop result, finishes this activity.
        if (requestCode == cropRequest && resultCode == Activity.RESULT_OK) {
            Bitmap croppedBitmap = ImageEffects.processedBitmap;
            if (croppedBitmap != null) {
                this.pendingBitmap = croppedBitmap;
                ((TextView) findViewById(2131362028)).setVisibility(View.VISIBLE);
                Slider slider = this.adjustSlider;
                slider.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = this.eraserContainer;
                linearLayout.setVisibility(View.GONE);
                if (this.isOpenCvLoaded) {
                    // 90 is the starting cut-off; the slider is set to the same 90 below so its
                    // position matches the image first shown.
                    Bitmap processedSignature = processSignatureBitmap(croppedBitmap, 90);
                    this.signatureBitmap = processedSignature;
                    Log.e("TAG", "setRawSignature: width" + processedSignature.getWidth());
                    Bitmap storedSignature = this.signatureBitmap;
                    Log.e("TAG", "setRawSignature: width" + storedSignature.getHeight());
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this);
                    requestBuilder.data(processedSignature);
                    // Coil loads the thresholded bitmap asynchronously and hands it to the
                    // TaggedWrapper target; it is not placed on the canvas here.
                    requestBuilder.target(new TaggedWrapper(this, 8));
                    ImageRequest request = requestBuilder.build();
                    Coil.imageLoader(this).enqueue(request);
                }
                Slider slider2 = this.adjustSlider;
                slider2.setValue(90.0f);
                SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(this);
                // The tap-target hint runs only while the "scan" preference is false or absent;
                // this method never writes that preference itself.
                if (sharedPreferences2 == null || !sharedPreferences2.getBoolean("scan", false)) {
                    // Point out the adjust slider the first time
                    TapTargetSequence spot = new TapTargetSequence(this);
                    Collection overlays = new LinkedList();
                    View sliderView = findViewById(2131362026);
                    String string = getString(2132018549);
                    String string2 = getString(2132018550);
                    TapTarget overlayItem = TapTarget.forView(sliderView, string, string2);
                    overlayItem.outerCircleColor(2131099731);
                    overlayItem.targetCircleColor(2131100883);
                    overlayItem.descriptionTextSize(14);
                    overlayItem.titleTextColor(2131100883);
                    overlayItem.descriptionTextColor(2131100883);
                    Typeface typeface = Typeface.SANS_SERIF;
                    if (typeface == null) {
                        throw new IllegalArgumentException("Cannot use a null typeface");
                    }
                    overlayItem.titleTypeface(typeface);
                    overlayItem.descriptionTypeface(typeface);
                    overlayItem.dimColor(2131099693);
                    overlayItem.drawShadow(true);
                    // cancelable(false) means the overlay cannot be dismissed by tapping outside
                    // the target.
                    overlayItem.cancelable(false);
                    overlayItem.tintTarget(true);
                    overlayItem.targetRadius(80);
                    Collections.addAll(overlays, new TapTarget[]{overlayItem});
                    spot.listener(new TypeSwitchingHandler(this, 7));
                    if (!overlays.isEmpty()) {
                        spot.targets(new ArrayList<TapTarget>(overlays));
                        spot.start();
                    }
                }
            } else {
                finish();
            }
        } else if (requestCode == cropRequest) {
            finish();
        }
        // The file path is read from preferences, with documentPath as fallback, and stored back.
        // The crop screen starts only when decoding succeeds; otherwise a toast is shown.
        if (requestCode == this.REQUEST_FILE && resultCode == Activity.RESULT_OK) {
            SharedPreferences sharedPreferences3 = getSharedPreferences("BVH", 0);
            String string3 = sharedPreferences3.getString("path", this.documentPath);
            this.documentPath = string3;
            Bitmap fileBitmap = decodeScaledBitmap(Uri.fromFile(new File(this.documentPath)));
            ImageEffects.processedBitmap = FilterPresets.thumbnail = fileBitmap;
            if (fileBitmap != null) {
                // The crop output comes back in ImageEffects.processedBitmap under the crop request.
                startActivityForResult(new Intent(this, CropDocument_Activity.class), cropRequest);
            } else {
                Toast.makeText(this, getString(2132017704), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == this.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // Saves whatever another screen left in ImageEffects.processedBitmap, under
            // lastFileName, and returns.
            if (ImageEffects.processedBitmap != null) {
                this.saveMode = 1;
                new SignatureSaveTask(this, this.lastFileName, 5).execute(ImageEffects.processedBitmap);
                return;
            }
            Toast.makeText(this, getString(2132017704), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back action with a confirmation dialog; super.onBackPressed runs
        // only through superOnBackPressed, which dismissAndExit calls.
        View dialogView = LayoutInflater.from(this).inflate(2131558648, null);
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setBackground(new ColorDrawable(0));
        AlertDialog dialog = alertDialogBuilder.show();
        TextView cancel = (TextView) dialogView.findViewById(2131362254);
        TextView okay = (TextView) dialogView.findViewById(2131363767);
        cancel.setOnClickListener(new DialogCancelListener(dialog, 9));
        okay.setOnClickListener(new ManualSignatureClickListener(dialog, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // EdgeToEdge is enabled before setContentView, and the root layout then gets window insets
        // from DateFormats.applyInsets.
        EdgeToEdge.enable(this);
        setContentView(2131558501);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(2132018380));
        View rootLayout = findViewById(2131364119);
        DateFormats.applyInsets((RelativeLayout) rootLayout, getWindow());
        this.hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        this.showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        this.cancelContainer = (LinearLayout) findViewById(2131363151);
        this.brushContainer = (LinearLayout) findViewById(2131361989);
        ImageView imageView = (ImageView) findViewById(2131363150);
        ImageView imageView2 = (ImageView) findViewById(2131363159);
        this.redoContainer = (LinearLayout) findViewById(2131363158);
        this.clearIcon = (ImageView) findViewById(2131363142);
        this.tabContainer = (LinearLayout) findViewById(2131363144);
        this.zoomOutButton = (ImageView) findViewById(2131363147);
        this.eraserButton = (ImageView) findViewById(2131363155);
        ImageView toolIcon = (ImageView) findViewById(2131362713);
        this.bottomToolsContainer = (LinearLayout) findViewById(2131362714);
        System.gc();
        // The view must be bound before drawingContext is read from it, and the context before its
        // undo state gets a listener.
        this.drawingView = (RasmView) findViewById(2131364338);
        this.drawingContext = getDrawingView().getRasmContext();
        this.eraserContainer = (LinearLayout) findViewById(2131362710);
        LinearLayout adjustContainer = (LinearLayout) findViewById(2131362813);
        Slider slider = (Slider) findViewById(2131362026);
        this.adjustSlider = slider;
        slider.addOnChangeListener(new SliderListener(this, 2));
        RasmContext rasmContext = this.drawingContext;
        RasmState undoRedoState = rasmContext.state;
        // This listener is added to the context's RasmState, so undo and redo changes reach the
        // activity; the drawing LiveData below is observed with this activity's lifecycle and
        // stops with it.
        DispatchLambda undoStackListener = new DispatchLambda(9, undoRedoState, this);
        undoRedoState.addOnStateChangedListener(undoStackListener);
        LiveData drawingState = getDrawingView().drawingState;
        CallbackAdapter finishedCallback = new CallbackAdapter(this, 20);
        drawingState.observe(this, new ForwardingObserver(finishedCallback, 7));
        requestCameraPermission();
        LinearLayout linearLayout = this.brushContainer;
        linearLayout.setOnClickListener(new ScanManualActionListener(this, 7));
        LinearLayout linearLayout2 = this.cancelContainer;
        linearLayout2.setOnClickListener(new ScanManualActionListener(this, 8));
        LinearLayout linearLayout3 = this.tabContainer;
        linearLayout3.setOnClickListener(new ScanManualActionListener(this, 9));
        LinearLayout linearLayout4 = this.redoContainer;
        linearLayout4.setOnClickListener(new ScanManualActionListener(this, 10));
        LinearLayout linearLayout5 = this.bottomToolsContainer;
        linearLayout5.setOnClickListener(new ScanManualActionListener(this, 11));
        this.reviewManager = ReviewManagerFactory.create(this);
        // The review flow request is sent at creation; its completion goes to
        // ScanManualMenuHandler mode 1.
        Task task = this.reviewManager.requestReviewFlow();
        task.addOnCompleteListener(new ScanManualMenuHandler(this, 1));
        // Read before the save icon swap below and before the menu is created, both of which
        // depend on it.
        this.isEditMode = getIntent().getBooleanExtra(ImageEffects.fromAddSignExtra, false);
        ImageEffects.setStatusBarColor(this, 2131099702);
        this.signaturesContainer = (FrameLayout) findViewById(2131364339);
        getSignaturesContainer().bringToFront();
        this.bottomNavigation = (BottomNavigationView) findViewById(2131363704);
        this.opacitySeekBar = (SeekBar) findViewById(2131364240);
        LinearLayout linearLayout6 = (LinearLayout) findViewById(2131362442);
        this.hintContainer = linearLayout6;
        // Views fetched with a null check may be absent from the layout; the views used without a
        // check must exist, or setting their listeners throws.
        if (linearLayout6 != null) {
            linearLayout6.setVisibility(View.GONE);
        }
        this.undoButton = (ImageView) findViewById(2131364839);
        this.redoButton = (ImageView) findViewById(2131364038);
        this.saveButton = (ImageView) findViewById(2131363155);
        this.colorPickerButton = (ImageView) findViewById(2131362709);
        this.zoomButton = (ImageView) findViewById(2131364951);
        this.zoomInButton = (ImageView) findViewById(2131364077);
        if (this.isEditMode) {
            ImageView imageView3 = this.saveButton;
            imageView3.setImageDrawable(getResources().getDrawable(2131231506));
        }
        Resources resources = getResources();
        BrushesRepository multiTypeDispatcher = new BrushesRepository(resources);
        Brush toolTypeCalligraphy1 = ImageEffects.currentTool;
        BrushConfig brush = multiTypeDispatcher.get(toolTypeCalligraphy1);
        // The starting brush takes its size from ImageEffects.eraserSize / 100, clamped to 0..1;
        // e.g. 30 gives 0.3. Flow and opacity keep the repository's defaults until selectTool or
        // refreshBrush runs.
        float size = ImageEffects.eraserSize / 100.0f;
        if (size < 0.0f) {
            size = 0.0f;
        } else if (size > 1.0f) {
            size = 1.0f;
        }
        brush.setSize(size);
        RasmContext rasmContext2 = this.drawingContext;
        rasmContext2.brushConfig = brush;
        RasmContext rasmContext3 = this.drawingContext;
        // -16777216 is 0xFF000000, opaque black, the starting stroke color.
        rasmContext3.brushColor = -16777216;
        ImageView imageView4 = this.zoomInButton;
        if (imageView4 != null) {
            imageView4.setOnClickListener(new ScanManualActionListener(this, 12));
        }
        ImageView imageView5 = this.saveButton;
        imageView5.setOnClickListener(new ScanManualActionListener(this, 13));
        InterstitialManager.Companion maxRatioAdManager = InterstitialManager.companion;
        // The shared interstitial is loaded only if not already loaded, so returning to this
        // screen does not request it again.
        if (!maxRatioAdManager.getInterstitial().isLoaded()) {
            maxRatioAdManager.getInterstitial().load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }
        NativeBannerSmall smallNativeAdView = (NativeBannerSmall) findViewById(2131362117);
        int bannerFlag = NativeBannerSmall.q;
        smallNativeAdView.b(this, "YOUR_NATIVE_AD_UNIT_ID", false);
        // The panel starts hidden after being brought to the front, so the first toggle or show
        // call opens it.
        getSignaturesContainer().setVisibility(View.GONE);
        ImageView imageView6 = this.zoomOutButton;
        imageView6.setOnClickListener(new ScanManualActionListener(this, 0));
        ImageView imageView7 = this.eraserButton;
        imageView7.setOnClickListener(new ScanManualActionListener(this, 1));
        BottomNavigationView bottomNavigationView = this.bottomNavigation;
        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener(new ScanManualMenuHandler(this, 0));
        }
        ImageView imageView8 = this.undoButton;
        imageView8.setOnClickListener(new ScanManualActionListener(this, 2));
        ImageView imageView9 = this.redoButton;
        imageView9.setOnClickListener(new ScanManualActionListener(this, 3));
        ImageView imageView10 = this.colorPickerButton;
        if (imageView10 != null) {
            imageView10.setOnClickListener(new ScanManualActionListener(this, 4));
        }
        SeekBar seekBar = this.opacitySeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 6));
        }
        View extraButton = (ImageView) findViewById(2131363143);
        if (extraButton != null) {
            extraButton.setOnClickListener(new ScanManualActionListener(this, 5));
        }
        ImageView imageView11 = this.zoomButton;
        imageView11.setOnClickListener(new ScanManualActionListener(this, 6));
        // isOpenCvLoaded is false on each new instance, so initDebug runs on every creation of
        // this activity.
        if (!this.isOpenCvLoaded) {
            org.opencv.android.OpenCVLoader.initDebug();
            this.isOpenCvLoaded = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication myApplicationInstance = MyApplication.instance;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the remove-ads item if premium was bought while away. invalidateOptionsMenu
        // rebuilds the menu, and onCreateOptionsMenu hides the item again.
        if (this.removeAdsItem != null) {
            SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
            if (AppSettings.getInstance().isPremium) {
                MenuItem menuItem = this.removeAdsItem;
                menuItem.setVisible(false);
                invalidateOptionsMenu();
            }
        }
        MyApplication myApplicationInstance = MyApplication.instance;
    }

    // Gives the static dialog helper access to the default back handling
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
