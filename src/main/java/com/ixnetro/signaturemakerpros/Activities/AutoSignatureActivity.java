/*
 * Editor screen where the user types a signature, styles it, and saves it as an image or PDF.
 * onCreate checks the layout, wires each tool icon to a listener, loads the bundled fonts, and
 * either restores a signature from ImageEffects.documentRef or asks for new text. Style callbacks
 * change signatureText and every text sticker in stickerView, and keep the chosen values in fields
 * such as textColor, fontIndex and signatureTextSize. To save, saveSignature captures canvasLayout
 * as a bitmap: in edit mode it goes straight to SignatureSaveTask, otherwise a bottom sheet of
 * save options opens. Two receivers are paired with lifecycle calls: wifiReceiver across
 * onCreate/onDestroy and connectivityReceiver across onResume/onPause.
 */
package com.ixnetro.signaturemakerpros.Activities;

import androidx.core.view.ViewCompat;

import app.databinding.ActivityBinding;

import app.listeners.DialogCancelListener;
import app.listeners.SelectionListener;
import app.listeners.SignatureSaveTask;
import app.listeners.DialogButtonListener;

import app.image.NameComparator;
import app.image.FilterPresets;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextPaint;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView;
import androidx.preference.PreferenceManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.canhub.cropper.CropImageOptions;
import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.UtilsTextView.StrokedTextView;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.xiaopo.flying.sticker.StickerView;

import androidx.activity.EdgeToEdge;

import app.loader.SortListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.gallery.SignatureToggleFragment;
import app.gallery.FontListFragment;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

import app.home.AutoSignatureActionListener;
import app.home.AutoSignatureTaskListener;
import app.home.AutoSignatureSaveListener;
import app.home.AutoSignatureTextConfirmListener;
import app.home.DialogCancelButtonListener;
import app.home.DialogDismissListener;
import app.home.AutoSignatureNameConfirmListener;
import app.home.AutoSignatureGridClickListener;
import app.home.RenameDialogClickListener;
import app.home.CropImageClickListener;
import app.home.PermissionDialogClickListener;
import app.home.NetworkChangeReceiver;
import app.home.GradientShaderFactory;
import app.home.TextDialogClickListener;
import app.home.SignatureTextWatcher;
import app.home.OpenPdfClickListener;
import app.home.ClearTextClickListener;

import com.lowagie.text.pdf.PdfWriter;
import app.storage.OutputFolders;

import ui.text.TextChangeWatcher;
import credit.AdForCreditFriendlyClass;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.items.DelegatingHandler;
import app.items.AppSettings;
import app.ads.InterstitialManager;
import app.imagefilter.ImageEffects;
import app.database.schema.SignatureModelWord;
import app.callbacks.TaggedWrapper;
import app.util.CompatHelper;
import app.telemetry.MultiplexListener;
import androidx.viewbinding.ViewBindings;
import app.gradients.ShapeItem;
import app.receivers.WifiStateReceiver;
import app.callbacks.StylePanelListener;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Editor screen for a typed signature. The panel callbacks below (color, gradient, font, text
 * style, size) arrive through StylePanelListener, and the result is saved either through the bottom
 * sheet or, in edit mode, straight to SignatureSaveTask.
 */
public class AutoSignatureActivity extends AppCompatActivity implements StylePanelListener, View.OnTouchListener {
    /**
     * onActivityResult acts only on this request code together with RESULT_OK; it then saves
     * FilterPresets.thumbnail.
     */
    private static final int REQUEST_CODE = 1412;
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int defaultMode;
    /**
     * Loaded in onCreate. It is played whenever panelContainer becomes visible.
     */
    public Animation slideInAnimation;
    /**
     * Loaded near the end of onCreate, after slideInAnimation. hidePanel, the panel toggles and
     * onBackPressed all play it, and they only run after onCreate has returned.
     */
    public Animation slideOutAnimation;
    /**
     * Set in onCreate to MATCH_PARENT in both directions, centered horizontally and vertically
     * inside its RelativeLayout parent.
     */
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Holds the text stickers that the color, gradient and opacity callbacks update along with
     * signatureText. It is locked before any save-menu action.
     */
    public StickerView stickerView;
    /** The screen's default request code (0), read by its listeners. */
    public static final int DEFAULT_CODE = 0;
    /** The screen's default value (0), read by its dialog listeners. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Hidden for premium users, both when the menu is built and again in onResume.
     */
    public MenuItem proMenuItem;
    /**
     * The font last chosen through onFontSelected. onTextStyleChanged falls back to it when
     * neither bold nor italic is requested.
     */
    public Typeface typeface;
    /**
     * Editable copy of the signature text. onCreate attaches two watchers to it, TextChangeWatcher
     * first and SignatureTextWatcher second, so both run on each edit in that order.
     */
    public EditText inputText;
    /**
     * Set and cleared only by toggleFontPanel. hidePanel and onBackPressed hide the container
     * without touching it.
     */
    public boolean isFontPanelOpen = false;
    /**
     * Shared by both panel toggles but read with opposite sense: toggleColorPanel closes when it
     * is true, toggleFontPanel closes when it is false. Each toggle flips it on most branches.
     */
    public boolean isPanelVisible = false;
    /**
     * Set and cleared only by toggleColorPanel, in the same way isFontPanelOpen is handled by the
     * font toggle.
     */
    public boolean isColorPanelOpen = false;
    /**
     * The view captured into a bitmap by saveSignature. onGradientSelected also receives the
     * background gradient here.
     */
    public RelativeLayout canvasLayout;
    /**
     * Applied in onCreate after the first restore pass, which is why the restored size is applied
     * a second time afterwards.
     */
    public final float defaultTextSize = 300.0f;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Stays -1 unless onCreate restores a document, which copies its backgroundColor here.
     */
    public int backgroundIndex = -1;
    /**
     * Replaced by onFontSelected with the file name of the chosen font.
     */
    public String fontFileName = "the_braggest__45525.ttf";
    /**
     * -16777216 is 0xFF000000, opaque black. It changes through onColorSelected and when a
     * document is restored.
     */
    public int textColor = -16777216;
    public BottomNavigationView bottomNavigation;
    public boolean isAnimating = false;
    public FrameLayout panelContainer;
    public boolean isEditMode = false;
    public FontListFragment fontFragment;
    public BottomSheetDialog progressDialog;
    public boolean isGradientBackground = false;
    public StrokedTextView signatureText;
    public boolean showHints = true;
    /**
     * Starts as an empty string.
     */
    public String savedText = "";
    /**
     * Replaced by a restored document's size and by onSignatureSizeChanged.
     */
    public int signatureTextSize = 18;
    /**
     * -3355444 is 0xFFCCCCCC, opaque light gray. It is replaced when onColorSelected runs in
     * background mode.
     */
    public int stickerBackgroundColor = -3355444;
    /**
     * Index into the name-sorted font list built in onCreate. A restored document supplies it.
     */
    public int fontIndex;
    public boolean isLocked = false;
    /**
     * Passed as the name to SignatureSaveTask when a crop result arrives in onActivityResult.
     */
    public String pendingImagePath = null;
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires. It is launched once the camera permission is granted.
     */
    public final ActivityResultLauncher cropImageLauncher = registerForActivityResult(new CropImageContract(),
            new TaggedWrapper(this, 7));

    /**
     * Set by saveSignature just before the bottom sheet opens, so later callbacks can read the
     * chosen name.
     */
    public String pendingFileName;
    public final ArrayList historyList = new ArrayList();
    /**
     * Set to 1 right before each SignatureSaveTask is started, both in edit-mode saves and after a
     * crop result.
     */
    public int saveMode = 0;
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the screen is
     * in the foreground.
     */
    public final NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver(this);

    public final char[] idCharsExtended = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy".toCharArray();
    public final char[] idChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxy".toCharArray();
    /**
     * Registered in onCreate for three wifi and connectivity actions and unregistered in
     * onDestroy, so it lives for the whole activity.
     */
    public final WifiStateReceiver wifiReceiver = new WifiStateReceiver(this, 4);
    /**
     * Built by hand in onCreate from views that have already been checked to exist.
     */
    public ActivityBinding binding;

    public AutoSignatureActivity() {
        new Matrix();
        new Matrix();
        new PointF();
        new PointF();
    }

    /**
     * Writes ImageEffects.previewBitmap into a one-page PDF named str + ".pdf" in the signature
     * maker folder, then opens it in PDFViewActivity. An IOException or DocumentException is only
     * logged, so the caller gets no signal that the save failed.
     */
    public static void saveSignPdf(AutoSignatureActivity autualSignatureActivity, String str) {
        try {
            File fileStreamPath = autualSignatureActivity.getFileStreamPath(UUID.randomUUID().toString() + ".pdf");
            fileStreamPath.getAbsolutePath();
            MyApplication myApplication = MyApplication.instance;
            // mkdir creates only the last folder of the path. If its parent is also absent,
            // createNewFile below throws IOException, which the catch at the end logs.
            String folderPath = OutputFolders.signatureMakerFolder().concat("/");
            File file2 = new File(folderPath);
            if (!file2.exists()) {
                file2.mkdir();
            }
            // A file with the same name is reused: createNewFile then returns false, and the
            // FileOutputStream opened later truncates and rewrites it.
            File file3 = new File(folderPath, str + ".pdf");
            Log.e("Touch", "saveSignPdfnew: " + file3.getAbsolutePath());
            file3.createNewFile();
            Uri uri = Uri.fromFile(file3);
            String pdfPath = file3.getAbsolutePath();
            // Shared static image from ImageEffects. When it is null the method returns early,
            // leaving the empty file created above on disk and opening no viewer.
            Bitmap bitmap = ImageEffects.previewBitmap;
            File capturedFile = autualSignatureActivity.getFileStreamPath("captured_file");

            if (bitmap == null) {
                return;
            }
            // The bitmap is written as PNG to the app-private "captured_file", overwriting the
            // last copy, because Image.getInstance below loads the picture from a file path. PNG
            // is lossless, so the quality value of 100 has no effect.
            try (FileOutputStream pngOut = new FileOutputStream(capturedFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
            }
            // The page takes the bitmap's own size in points. For example, a 600 x 200 bitmap
            // gives a 600 x 200 page.
            Rectangle pageSize = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
            Document document = new Document(pageSize);
            PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            document.open();
            Image image = Image.getInstance(capturedFile.getAbsolutePath());
            double width = bitmap.getWidth();
            float pgSize = pageSize.getWidth();
            // Because the page was built from the bitmap's own size, the sides match and the else
            // branch scales the image to exactly the bitmap size. The 600 x 200 example keeps 600
            // x 200.
            if (width > pgSize || bitmap.getHeight() > pageSize.getHeight()) {
                pgSize = pageSize.getWidth();
                image.scaleToFit(pgSize, pageSize.getHeight());
            } else {
                image.scaleToFit(bitmap.getWidth(), bitmap.getHeight());
            }
            // Center the image on the page
            float offsetX = (pgSize - image.getScaledWidth()) / 2.0f;
            float offsetY = (pageSize.getHeight() - image.getScaledHeight()) / 2.0f;
            image.setAbsolutePosition(offsetX, offsetY);
            document.add(image);
            document.newPage();
            document.close();
            UUID.randomUUID().toString();
            ImageEffects.hasPurchased = false;
            Intent intent = new Intent(autualSignatureActivity, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", uri);
            autualSignatureActivity.startActivity(intent);
            // An interstitial is requested only if none is loaded yet, so repeated saves do not
            // start a new load.
            InterstitialManager.Companion adConfig = InterstitialManager.companion;
            if (!adConfig.getAdManager().isLoaded()) {
                adConfig.getAdManager().loadAd(autualSignatureActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        } catch (IOException e) {
            Log.e("Touch", "saveSignPdfnew: " + e.getMessage());
        } catch (DocumentException e) {
            Log.e("Touch", "saveSignPdfnew: " + e.getMessage());
        }
    }

    /**
     * Shows the color panel, reloads it, or closes it, depending on visibility and the two flags.
     * Starting hidden with isPanelVisible false: tap 1 opens (flag true), tap 2 closes (flag stays
     * true), tap 3 opens (flag false), tap 4 takes the reload branch (flag true), tap 5 closes.
     * Each open or reload installs a new SignatureToggleFragment into frame_layout.
     */
    public final void toggleColorPanel() {
        // The color icon is highlighted before the panel logic runs, whichever branch is taken.
        selectToolbarOption(R.id.txtColor);
        if (this.panelContainer.getVisibility() == View.GONE) {
            this.panelContainer.setVisibility(View.VISIBLE);
            this.panelContainer.startAnimation(this.slideInAnimation);
            this.isColorPanelOpen = true;
            this.isPanelVisible = !this.isPanelVisible;
            SignatureToggleFragment colorAllFragment = new SignatureToggleFragment();
            Bundle bundle = new Bundle();
            colorAllFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, colorAllFragment, null);
            transaction.commit();
        } else {
            // Closing sets isPanelVisible to true instead of flipping it. That is what makes the
            // next open, which flips it, leave the flag false.
            if (this.isColorPanelOpen && this.isPanelVisible) {
                this.panelContainer.startAnimation(this.slideOutAnimation);
                this.panelContainer.setVisibility(View.GONE);
                this.isColorPanelOpen = false;
                this.isPanelVisible = true;
            } else {
                // This branch is reached when another panel is showing or the flags are out of
                // step. It replays the out and in animations and swaps in the color fragment so
                // the container stays open.
                this.isColorPanelOpen = true;
                this.isPanelVisible = !this.isPanelVisible;
                this.panelContainer.setVisibility(View.GONE);
                this.panelContainer.startAnimation(this.slideOutAnimation);
                this.panelContainer.setVisibility(View.VISIBLE);
                this.panelContainer.startAnimation(this.slideInAnimation);
                SignatureToggleFragment colorAllFragment = new SignatureToggleFragment();
                Bundle bundle = new Bundle();
                colorAllFragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_layout, colorAllFragment, null);
                transaction.commit();
            }
        }
    }

    /**
     * Shows, reloads or closes the font panel. Unlike the color panel, it reuses the single
     * fontFragment created in onCreate, so the list keeps its state. Starting hidden with
     * isPanelVisible false: tap 1 opens (flag true), tap 2 reloads (flag false), tap 3 closes
     * (flag true).
     */
    public final void toggleFontPanel() {
        selectToolbarOption(R.id.txtFont);
        if (this.panelContainer.getVisibility() == View.GONE) {
            this.panelContainer.setVisibility(View.VISIBLE);
            this.panelContainer.startAnimation(this.slideInAnimation);
            this.isFontPanelOpen = true;
            this.isPanelVisible = !this.isPanelVisible;
            Log.e("Touch", "onNavigationItemSelected: font style True");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, this.fontFragment, null);
            transaction.commit();
        } else {
            // Closing requires isPanelVisible to be false, the opposite of the color toggle's
            // test. A panel opened straight from the hidden state therefore needs a reload tap
            // before a closing tap.
            if (this.isFontPanelOpen && !this.isPanelVisible) {
                this.panelContainer.startAnimation(this.slideOutAnimation);
                this.panelContainer.setVisibility(View.GONE);
                this.isPanelVisible = !this.isPanelVisible;
                this.isFontPanelOpen = false;
            } else {
                this.panelContainer.startAnimation(this.slideOutAnimation);
                this.panelContainer.setVisibility(View.GONE);
                this.panelContainer.setVisibility(View.VISIBLE);
                this.panelContainer.startAnimation(this.slideInAnimation);
                this.isFontPanelOpen = true;
                this.isPanelVisible = !this.isPanelVisible;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_layout, this.fontFragment, null);
                transaction.commit();
            }
        }
    }

    /**
     * Captures canvasLayout through its drawing cache. In edit mode the bitmap goes straight to
     * SignatureSaveTask; otherwise a bottom sheet offers rename, save-as, share, PNG, crop and
     * open-PDF actions, all working from fileName.
     */
    public final void saveSignature(String fileName) {
        // 1048576 is View.DRAWING_CACHE_QUALITY_HIGH. The cache must be enabled and built before
        // getDrawingCache returns the canvas contents.
        this.canvasLayout.setDrawingCacheQuality(1048576);
        this.canvasLayout.setDrawingCacheEnabled(true);
        this.canvasLayout.buildDrawingCache();
        Bitmap bitmapDrawingCache = Bitmap.createBitmap(this.canvasLayout.getDrawingCache());
        // An empty name falls back to the signature text. For example, "" with the text "Ink"
        // becomes "Ink".
        if (fileName.isEmpty()) {
            fileName = this.signatureText.getText().toString();
        }
        // The edit-mode path clears the sticker view background and captures the canvas again. It
        // then publishes the bitmap as ImageEffects.processedBitmap, turns the drawing cache off,
        // and returns without opening the sheet.
        if (this.isEditMode) {
            this.saveMode = 1;
            this.stickerView.setBackgroundColor(Color.TRANSPARENT);
            bitmapDrawingCache = Bitmap.createBitmap(this.canvasLayout.getDrawingCache());
            ImageEffects.processedBitmap = bitmapDrawingCache;
            this.canvasLayout.setDrawingCacheEnabled(false);
            SignatureSaveTask task = new SignatureSaveTask(this, fileName, 3);
            task.execute(bitmapDrawingCache);
            return;
        }
        if (bitmapDrawingCache != null) {
            this.pendingFileName = fileName;
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog_V2);
            bottomSheetDialog.setContentView(R.layout.save_layout);

            ImageView imageView = bottomSheetDialog.findViewById(R.id.brushImage);
            // A separate capture is used for both the preview image and the crop action.
            Bitmap bitmapCopy = Bitmap.createBitmap(canvasLayout.getDrawingCache());
            imageView.setImageBitmap(bitmapCopy);

            LinearLayout llSaveDetails, llSaveAs;

            llSaveDetails = bottomSheetDialog.findViewById(R.id.llSaveDetails);
            TextView tvFileName = bottomSheetDialog.findViewById(R.id.tvFileName);
            // The rename row receives the file-name label so it can update the shown name.
            llSaveDetails.setOnClickListener(new RenameDialogClickListener(this, tvFileName));

            llSaveAs = bottomSheetDialog.findViewById(R.id.llSaveAs);
            tvFileName.setText(fileName);

            // The size shown is the bitmap's in-memory allocation, not the size of a saved file.
            // For example, 1000 x 400 ARGB_8888 is 1,600,000 bytes, about 1.6 MB.
            int byteCount = bitmapCopy.getAllocationByteCount();
            File externalFilesDir = getApplicationContext().getExternalFilesDir(ImageEffects.appName);
            TextView tvFilePath = bottomSheetDialog.findViewById(R.id.filePath);
            // The path shown is the external files folder for ImageEffects.appName followed by the
            // bare name, with no extension.
            tvFilePath.setText(externalFilesDir + "/" + fileName);

            String formattedSize = Formatter.formatFileSize(this, byteCount);
            TextView tvFileSize = bottomSheetDialog.findViewById(R.id.tvFileSize);
            tvFileSize.setText(formattedSize);

            // Save-as, share and save-as-PNG share one listener class, told apart by the last
            // argument: 0, 1 and 2. Each gets the same name and sheet.
            llSaveAs.setOnClickListener(new AutoSignatureSaveListener(this, fileName, bottomSheetDialog, 0));

            LinearLayout llShare = bottomSheetDialog.findViewById(R.id.llShare);
            llShare.setOnClickListener(new AutoSignatureSaveListener(this, fileName, bottomSheetDialog, 1));

            LinearLayout llSaveAsPng = bottomSheetDialog.findViewById(R.id.llSaveAsPng);
            llSaveAsPng.setOnClickListener(new AutoSignatureSaveListener(this, fileName, bottomSheetDialog, 2));

            LinearLayout llCrop = bottomSheetDialog.findViewById(R.id.llCrop);
            llCrop.setOnClickListener(new CropImageClickListener(this, bitmapCopy, fileName, bottomSheetDialog));

            LinearLayout llOpenPdf = bottomSheetDialog.findViewById(R.id.llOpenPdf);
            llOpenPdf.setVisibility(View.VISIBLE);
            llOpenPdf.setOnClickListener(new OpenPdfClickListener(this, bottomSheetDialog));

            bottomSheetDialog.show();
            return;
        }
        // Reached only when the capture produced no bitmap.
        Toast.makeText(this, "An error occurred. try again!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a dialog with a three-entry background spinner and a text field pre-filled with the
     * current signature. The spinner positions, in order transparent, solid color and gradient, go
     * to SelectionListener. Confirm hands the text field and the dialog to
     * AutoSignatureTextConfirmListener.
     */
    public final void showSignatureSettings() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        String[] options = new String[]{getString(R.string.option_transparent), getString(R.string.option_solid_color), getString(R.string.option_gradient)};
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_background_settings, null);
        builder.setView(dialogView);

        Spinner backgroundOptionsSpinner = dialogView.findViewById(R.id.spinnerBackground);
        EditText sideMarginEditText = dialogView.findViewById(R.id.signTxt);

        if (!this.signatureText.getText().toString().isEmpty()) {
            sideMarginEditText.setText(this.signatureText.getText().toString());
        }

        // A fully transparent window background, so only the inflated layout is visible.
        builder.setBackground(new ColorDrawable(0));
        // The side-margin section of the shared layout is not used on this screen.
        dialogView.findViewById(R.id.sideMarginSettingsLayout).setVisibility(View.GONE);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        backgroundOptionsSpinner.setAdapter(spinnerAdapter);
        backgroundOptionsSpinner.setOnItemSelectedListener(new SelectionListener(this, 8));

        TextView confirmBtn = dialogView.findViewById(R.id.bntConfirm);
        TextView cancelBtn = dialogView.findViewById(R.id.bntCancel);
        // The dialog is shown first because its buttons' listeners need the AlertDialog instance
        // that show() returns.
        AlertDialog dialog = builder.show();

        confirmBtn.setOnClickListener(new AutoSignatureTextConfirmListener(this, sideMarginEditText, dialog));
        cancelBtn.setOnClickListener(new DialogCancelButtonListener(dialog));
    }

    /**
     * Opens the watch-ad-to-save offer for the given credit feature. The isFinishing/isDestroyed
     * guard avoids showing a dialog on a window that is going away, which Android rejects. On
     * success DelegatingHandler(this, 5).onToggle(true) runs.
     */
    public final void showSaveAdDialog(CreditModel feature) {
        if (!isFinishing() && !isDestroyed()) {
            new AdForCreditFriendlyClass(this, feature, "Save Signature", "Watch Ad & Save", () -> new DelegatingHandler(this, 5).onToggle(true), null).show();
        }
    }

    /**
     * Resets the six tool icons to unselected with the arrow tint, then toggles the requested one.
     * When selectedID is one of those six, it has just been cleared, so the toggle always leaves
     * it selected with the primary tint.
     */
    public final void selectToolbarOption(int selectedID) {
        ImageView sAdvancedIcon = findViewById(selectedID);
        ImageView sFontIcon = findViewById(R.id.txtFont);
        ImageView sTextIcon = findViewById(R.id.txtSignature);
        ImageView sStyleIcon = findViewById(R.id.txtStyle);
        ImageView sColorIcon = findViewById(R.id.txtColor);
        ImageView sGridIcon = findViewById(R.id.txtGridPicture);
        ImageView sImageIcon = findViewById(R.id.txtImage);
        sFontIcon.setSelected(false);
        sFontIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        sImageIcon.setSelected(false);
        sImageIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        sTextIcon.setSelected(false);
        sTextIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        sStyleIcon.setSelected(false);
        sStyleIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        sColorIcon.setSelected(false);
        sColorIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        sGridIcon.setSelected(false);
        sGridIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        // For an ID outside the six reset above, this truly toggles: a selected view becomes
        // unselected and keeps the arrow tint.
        sAdvancedIcon.setSelected(!sAdvancedIcon.isSelected());
        if (sAdvancedIcon.isSelected()) {
            sAdvancedIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_primary)));
        } else {
            sAdvancedIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_arrow_back)));
        }
    }

    /**
     * Confirmation shown on back. setCancelable(false) means outside taps and back do not dismiss
     * it, only its two buttons. Confirm uses AutoSignatureActionListener code 1, which is not
     * given the dialog.
     */
    public final void showExitDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_dialog_pink_custom, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setBackground(new ColorDrawable(Color.TRANSPARENT));
        builder.setCancelable(false);
        builder.setView(dialogView);

        AlertDialog dialog = builder.show();

        TextView txtCancel = dialogView.findViewById(R.id.bntCancel);
        TextView txtConfirm = dialogView.findViewById(R.id.bntConfirm);

        txtCancel.setOnClickListener(new DialogCancelListener(dialog, 3));
        txtConfirm.setOnClickListener(new AutoSignatureActionListener(this, 1));
    }

    /**
     * Asks for the signature text. An empty currentText pre-fills the field from the "signature"
     * preference (default ""); any other value is shown as is. onCreate calls this with "" when
     * there is no document to restore.
     */
    public final void showTextInputDialog(String currentText) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.edit_dialog_signature, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setView(dialogView);
        builder.setBackground(new ColorDrawable(0));
        EditText signatureTxt = dialogView.findViewById(R.id.sign_txt);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        signatureTxt.setHint("Type Signature");
        dialogView.findViewById(R.id.sideMarginSettingsLayout).setVisibility(View.GONE);
        String savedSignature = preferences.getString("signature", "");
        if (currentText.isEmpty()) {
            signatureTxt.setText(savedSignature);
        } else {
            signatureTxt.setText(currentText);
        }
        // Shown before the buttons are wired so their listeners can hold the dialog.
        AlertDialog dialog = builder.show();
        TextView txtCancel = dialogView.findViewById(R.id.bntCancel);
        TextView txtConfirm = dialogView.findViewById(R.id.bntConfirm);
        txtCancel.setOnClickListener(new DialogDismissListener(dialog));
        txtConfirm.setOnClickListener(new AutoSignatureNameConfirmListener(this, signatureTxt, dialog));
    }

    /**
     * Hides the container with the slide-out animation but leaves the panel flags unchanged. The
     * next toggle therefore sees GONE and takes its opening branch.
     */
    public final void hidePanel() {
        panelContainer.startAnimation(slideOutAnimation);
        panelContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // The layout is inflated without a parent, so its root can become the content view further
        // down.
        View rootView = getLayoutInflater().inflate(2131558431, null, false);
        // Every child the layout must contain, checked in layout order
        int[] requiredViewIds = {2131362067, 2131362121, R.id.small_native_ad, 2131362950, R.id.clearText,
                R.id.txtImage, R.id.txtSignature, R.id.txtColor, R.id.txtStyle, R.id.txtGridPicture, R.id.txtFont,
                2131363702, R.id.bottomNavigation, 2131363737, R.id.inside_rel, 2131363827, 2131364329,
                R.id.str_signature, 2131364332, 2131364333, R.id.signTxt, R.id.frame_layout, R.id.sticker_view,
                R.id.txtInputLayoutSignature, R.id.saveBtn, 2131364709, 2131364881, 2131364882};
        // Checks each required ID in order and throws on the first one missing, with its resource
        // name. This fails fast before any cast or binding can hit a null view.
        for (int viewId : requiredViewIds) {
            if (ViewBindings.findChildViewById(rootView, viewId) == null) {
                String resourceName = rootView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362121);
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, 2131364709);
        View topSpacer = ViewBindings.findChildViewById(rootView, 2131364881);
        View bottomSpacer = ViewBindings.findChildViewById(rootView, 2131364882);
        // The binding wraps the root and five of the checked children: the ad frame, the panel
        // frame, the toolbar and two spacer views.
        binding = new ActivityBinding(rootLayout, adFrame, frameLayout, toolbar, topSpacer, bottomSpacer);
        setContentView(rootLayout);
        // Window insets for the edge-to-edge layout are handled by MultiplexListener, attached to
        // the root.
        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new MultiplexListener(25));
        // Navigation-bar contrast enforcement exists from API 29 (Q) onward, so the helper is
        // called only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CompatHelper.disableNavigationBarContrast(getWindow());
        }
        setSupportActionBar((MaterialToolbar) binding.toolbar);
        // Edit mode comes from an intent extra and defaults to false. It decides the save path in
        // saveSignature and swaps two icons.
        this.isEditMode = getIntent().getBooleanExtra(ImageEffects.fromAddSignExtra, false);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(this.wifiReceiver, filter);
        NativeBannerSmall nativeTemplateView = findViewById(R.id.small_native_ad);
        nativeTemplateView.b(this, "YOUR_NATIVE_AD_UNIT_ID", true);
        System.gc();
        getSupportActionBar();
        ImageView textIcon = findViewById(R.id.txtSignature);
        ImageView fontIcon = findViewById(R.id.txtFont);
        ImageView imageIcon = findViewById(R.id.txtImage);
        ImageView styleIcon = findViewById(R.id.txtStyle);
        ImageView colorIcon = findViewById(R.id.txtColor);
        // The tool icons share AutoSignatureActionListener, told apart by an int code: 0 text, 2
        // color, 3 style, 4 image, 5 font. The grid icon has its own listener.
        findViewById(R.id.txtGridPicture).setOnClickListener(new AutoSignatureGridClickListener(this));
        colorIcon.setOnClickListener(new AutoSignatureActionListener(this,2));
        styleIcon.setOnClickListener(new AutoSignatureActionListener(this,3));
        imageIcon.setOnClickListener(new AutoSignatureActionListener(this,4));
        fontIcon.setOnClickListener(new AutoSignatureActionListener(this,5));
        textIcon.setOnClickListener(new AutoSignatureActionListener(this,0));
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        if (isEditMode) {
            ((ImageView) findViewById(R.id.txtImage)).setImageDrawable(getDrawable(R.drawable.ic_edit_theme));
        }
        getSupportActionBar().setTitle(getString(R.string.str_signature));
        // The review flow is requested early and finishes asynchronously. onOptionsItemSelected
        // later offers a review only if reviewInfo has been set by then.
        reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(new AutoSignatureTaskListener(this, 0));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.getInt("free_signature", 0);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            networkInfo.isConnected();
        }
        this.panelContainer = findViewById(R.id.frame_layout);
        this.bottomNavigation = findViewById(R.id.bottomNavigation);
        // The panel starts hidden, but fontFragment is already placed in frame_layout, so the
        // first font toggle reuses that same instance.
        this.panelContainer.setVisibility(View.GONE);
        this.fontFragment = new FontListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("signature", "");
        this.fontFragment.setArguments(bundle2);
        this.fontFragment.setArguments(bundle2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, this.fontFragment, null);
        transaction.commit();
        this.slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        // Interstitials are preloaded only for non-premium users, and only when none is loaded.
        if (!AppSettings.getInstance().isPremium) {
            InterstitialManager.Companion interstitialAdLoader = InterstitialManager.companion;
            if (!interstitialAdLoader.getAdManager().isLoaded()) {
                interstitialAdLoader.getAdManager().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
        }
        this.signatureText = findViewById(R.id.str_signature);
        TextInputLayout textInputLayout = findViewById(R.id.txtInputLayoutSignature);
        this.inputText = findViewById(R.id.signTxt);
        findViewById(R.id.clearText).setOnClickListener(new ClearTextClickListener(this));
        this.inputText.addTextChangedListener(new TextChangeWatcher(this, 11));
        // The initial blue applies to the view only. The textColor field keeps its default until a
        // restore or onColorSelected changes it.
        this.signatureText.setTextColor(getResources().getColor(R.color.blue));
        List fontList = null;
        try {
            fontList = new ArrayList(Arrays.asList(getAssets().list("fonts")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sorting by name gives a stable order. A restored signatureTypeface index must point to
        // the same font it did when it was saved.
        Collections.sort(fontList, new NameComparator(0));
        ArrayList fontPaths = new ArrayList();
        // Each asset becomes a Typeface at the same position as its sorted name, so fontPaths is
        // indexed the same way as fontIndex.
        if (fontList.size() > 0) {
            Iterator iterator = fontList.iterator();
            while (iterator.hasNext()) {
                String fontName = (String) iterator.next();
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
                fontPaths.add(typeface);
            }
        }
        // The first sorted font is the default, which needs at least one file in assets/fonts.
        this.signatureText.setTypeface((Typeface) fontPaths.get(0));
        this.canvasLayout = (RelativeLayout) findViewById(R.id.inside_rel);
        SignatureModelWord docRef = ImageEffects.documentRef;
        if (docRef != null) {
            this.inputText.setText(ImageEffects.documentRef.signatureText);
            this.signatureText.setTextColor(ImageEffects.documentRef.signatureColor);
            this.signatureText.setTextSize(ImageEffects.documentRef.signatureSize);
            // The stored index selects from the sorted asset fonts.
            this.signatureText.setTypeface((Typeface) fontPaths.get(ImageEffects.documentRef.signatureTypeface));
            String fontName = ImageEffects.documentRef.fontName;
            // A font file with the stored name under the app's files/fonts folder, for example
            // <filesDir>/fonts/x.ttf for "x.ttf", replaces the asset font when that file exists.
            String fontPath = new File(getFilesDir(), "fonts").getAbsoluteFile() + "/" + fontName;
            File fontFile = new File(fontPath);

            if (fontFile.exists()) {
                Typeface typeface = Typeface.createFromFile(new File(getFilesDir(), "fonts").getAbsoluteFile() + "/" + fontName);
                this.signatureText.setTypeface(typeface);
            }
            // The restored values are copied into the fields so later saves and style changes
            // start from them.
            this.textColor = ImageEffects.documentRef.signatureColor;
            this.fontIndex = ImageEffects.documentRef.signatureTypeface;
            this.signatureTextSize = ImageEffects.documentRef.signatureSize;
            this.backgroundIndex = ImageEffects.documentRef.backgroundColor;
        } else {
            showTextInputDialog("");
        }
        // 14 and 15 are RelativeLayout.CENTER_HORIZONTAL and CENTER_VERTICAL, -1 is
        // RelativeLayout.TRUE, and -1 for width and height is MATCH_PARENT.
        this.layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.layoutParams.addRule(14, -1);
        this.layoutParams.addRule(15, -1);
        this.layoutParams.height = -1;
        this.layoutParams.width = -1;
        // Sets every signature to the 300 sp default. This overrides the size restored above, so
        // the block below applies the document's text, color and size again.
        this.signatureText.setTextSize(this.defaultTextSize);
        this.slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        SignatureModelWord modelSignatureWork = ImageEffects.documentRef;
        // Second restore pass. A restored signature ends with its saved size, while a new one
        // keeps 300.
        if (modelSignatureWork != null) {
            this.signatureText.setText(ImageEffects.documentRef.signatureText);
            this.signatureText.setTextColor(ImageEffects.documentRef.signatureColor);
            this.signatureText.setTextSize(ImageEffects.documentRef.signatureSize);
        }
        findViewById(R.id.saveBtn).setOnClickListener(new TextDialogClickListener(this));
        this.inputText.addTextChangedListener(new SignatureTextWatcher(this));
        // Bottom navigation selections are handled by SortListener with code 6.
        this.bottomNavigation.setOnNavigationItemSelectedListener(new SortListener(this, 6));
    }

    /**
     * Builds the menu. For premium users the upgrade item is hidden, and in edit mode the save
     * action shows the edit icon.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_manual_signature, menu);
        this.proMenuItem = menu.findItem(R.id.pro_upgrade);
        if (this.proMenuItem != null && AppSettings.getInstance().isPremium) {
            this.proMenuItem.setVisible(false);
        }
        if (this.isEditMode) {
            menu.findItem(R.id.action_save).setIcon(R.drawable.ic_edit_theme);
        }
        return true;
    }

    /**
     * Clearing the shared documentRef means the next launch starts with no restored signature and
     * asks for text.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ImageEffects.documentRef = null;
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(this.wifiReceiver);
    }

    /**
     * Home finishes the screen and fill-sign opens ManualSignatureActivity. Save goes through the
     * premium or non-premium path, and pro-upgrade opens PremiumActivity. Any other item goes to
     * super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemIdItem = menuItem.getItemId();
        if (itemIdItem == android.R.id.home) {
            finish();
            return true;
        }
        if (itemIdItem == R.id.action_fill_sign) {
            Intent intent = new Intent(this, ManualSignatureActivity.class);
            startActivity(intent);
            return true;
        } else if (itemIdItem == R.id.action_save) {
            // Stickers are locked before any branch runs, including the empty-text toast, so they
            // stay locked afterwards.
            StickerView stickerView = this.stickerView;
            stickerView.setLocked(true);
            stickerView.invalidate();
            if (AppSettings.getInstance().isPremium) {
                // Premium users get the settings dialog and then also reach the premium screen below
                showSignatureSettings();
            } else {
                // A review that is ready takes priority over saving for non-premium users. The
                // save is not attempted in that tap.
                if (this.reviewInfo != null) {
                    this.reviewManager.launchReviewFlow(this, this.reviewInfo).addOnCompleteListener(new AutoSignatureTaskListener(this, 1));
                    return true;
                }
                // Whitespace-only text counts as empty. For example, "  " shows the toast.
                if (this.signatureText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Please Enter Signature Text", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // The first entry of the credit list is the feature used for the save offer.
                showSaveAdDialog((CreditModel) CreditUtils.creditList.get(0));
                return true;
            }
        } else if (itemIdItem != R.id.pro_upgrade) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent intent2 = new Intent(this, PremiumActivity.class);
        startActivity(intent2);
        return true;
    }

    /**
     * Paired with the registerReceiver call in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MyApplication app = MyApplication.instance;
        unregisterReceiver(this.connectivityReceiver);
    }

    /**
     * Handles only request 120 and reads only the first result. A grant launches the cropper with
     * guidelines on and no preset image. A denial shows one of two dialogs, depending on whether
     * Android advises showing a rationale for CAMERA.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 120) {
            return;
        }
        // A value of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, which occurs
        // when the request is interrupted, falls through to the denial dialogs.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            CropImageOptions options = new CropImageOptions();
            CropImageContractOptions cropRequest = new CropImageContractOptions(null, options);
            options.guidelines = CropImageView.Guidelines.ON;
            this.cropImageLauncher.launch(cropRequest);
            return;
        }
        // True after an ordinary denial. The dialog explains the need and lets
        // PermissionDialogClickListener code 0 act.
        if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            MaterialAlertDialogBuilder builderRequestPermissions = new MaterialAlertDialogBuilder(this);
            builderRequestPermissions.setPositiveButton(R.string.permission_title, new PermissionDialogClickListener(this, 0));
            builderRequestPermissions.setNegativeButton(getString(R.string.yes), new DialogButtonListener(8));
            builderRequestPermissions.setMessage(R.string.title_error);
            builderRequestPermissions.setTitle(R.string.add_permission_notification);
            builderRequestPermissions.create().show();
            return;
        }
        // Reached when no rationale is advised, as after a permanent denial. This dialog cannot be
        // cancelled and offers a path through PermissionDialogClickListener code 1.
        MaterialAlertDialogBuilder builderOnRequest = new MaterialAlertDialogBuilder(this);
        builderOnRequest.setTitle(getString(R.string.alert));
        builderOnRequest.setMessage(getString(R.string.camera_permission) + getString(R.string.go_settings) + getResources().getString(R.string.star_rating_msg_3));
        builderOnRequest.setCancelable(false);
        builderOnRequest.setPositiveButton(getString(R.string.alert_ok), new PermissionDialogClickListener(this, 1));
        builderOnRequest.setNegativeButton(getString(R.string.cancel), new DialogButtonListener(9));
        builderOnRequest.create().show();
    }

    /**
     * Hides the upgrade item for users who became premium while away, and invalidateOptionsMenu
     * rebuilds the menu. It also starts the connectivity listener that onPause stops.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MenuItem menuItem = this.proMenuItem;
        if (menuItem != null) {
            if (AppSettings.getInstance().isPremium) {
                menuItem.setVisible(false);
                invalidateOptionsMenu();
            }
        }
        MyApplication app = MyApplication.instance;
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.connectivityReceiver, intentFilter);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Returning true reports every touch event as consumed.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * isGradientBackground selects the target. When false, the color goes to signatureText, to
     * every TextSticker and to textColor. When true, it becomes the sticker view's background and
     * is kept in stickerBackgroundColor.
     */
    @Override
    public final void onColorSelected(int color) {
        if (!this.isGradientBackground) {
            List<Sticker> stickers = this.stickerView.getStickers();
            if (stickers != null) {
                for (Sticker sticker : stickers) {
                    if (sticker instanceof TextSticker) {
                        ((TextSticker) sticker).setTextColor(color);
                    }
                }
            }
            StrokedTextView strokedTextView = this.signatureText;
            strokedTextView.setTextColor(color);
            this.textColor = color;
            this.stickerView.invalidate();
            return;
        }
        this.stickerBackgroundColor = color;
        this.stickerView.setBackgroundColor(color);
    }

    /**
     * In background mode, builds a gradient the size of canvasLayout and sets one rectangular
     * PaintDrawable on both canvasLayout and stickerView. Otherwise it builds a gradient the size
     * of signatureText and sets it as the shader on that view's paint and on each TextSticker's
     * paint.
     */
    @Override
    public final void onGradientSelected(ShapeItem shapeModel) {
        if (this.isGradientBackground) {
            // Width and height are read at call time, so the gradient spans the canvas as it is
            // currently laid out.
            LinearGradient linearGradientA = shapeModel.createGradient(this.canvasLayout.getWidth(), this.canvasLayout.getHeight());
            GradientShaderFactory gradientShaderFactory = new GradientShaderFactory(linearGradientA, 0);
            PaintDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(new RectShape());
            paintDrawable.setShaderFactory(gradientShaderFactory);
            this.canvasLayout.setBackground(paintDrawable);
            this.stickerView.setBackground(paintDrawable);
            return;
        }
        this.stickerView.invalidate();
        LinearGradient linearGradientA = shapeModel.createGradient(this.signatureText.getWidth(), this.signatureText.getHeight());
        TextPaint paint = this.signatureText.getPaint();
        paint.setShader(linearGradientA);
        this.signatureText.invalidate();
        List<Sticker> stickers = this.stickerView.getStickers();
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).textPaint.setShader(linearGradientA);
                }
            }
        }
        this.stickerView.invalidate();
    }

    @Override
    public final void onNoneSelected() {
    }

    /**
     * The picked bitmap becomes the sticker view background, and the panel closes without changing
     * its flags.
     */
    @Override
    public final void onBackgroundImageSelected(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        this.stickerView.setBackground(bitmapDrawable);
        hidePanel();
    }

    /**
     * Stores the font and its file name and applies the font. Any visible progress sheet is
     * dismissed; when progressDialog is null, nothing else happens.
     */
    @Override
    public final void onFontSelected(Typeface tf, String fontFileName) {
        this.typeface = tf;
        this.fontFileName = fontFileName;
        this.signatureText.setTypeface(tf);
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Bold and italic are derived from the current typeface, with 3 being Typeface.BOLD_ITALIC.
     * With neither requested, the last font from onFontSelected is restored. Opacity is a
     * percentage applied to both the view and the stickers.
     */
    @Override
    public final void onTextStyleChanged(boolean isBold, boolean isItalic, boolean isUnderline, int opacity) {
        if (isBold && isItalic) {
            StrokedTextView strokedTextView = this.signatureText;
            strokedTextView.setTypeface(strokedTextView.getTypeface(), 3);
        } else if (isBold) {
            StrokedTextView strokedTextView = this.signatureText;
            strokedTextView.setTypeface(strokedTextView.getTypeface(), Typeface.BOLD);
        } else if (isItalic) {
            StrokedTextView strokedTextView = this.signatureText;
            strokedTextView.setTypeface(strokedTextView.getTypeface(), Typeface.ITALIC);
        } else {
            this.signatureText.setTypeface(this.typeface);
        }
        if (isUnderline) {
            // 8 is Paint.UNDERLINE_TEXT_FLAG. setPaintFlags replaces the whole flag set rather
            // than adding to it, so 0 clears every flag.
            this.signatureText.setPaintFlags(8);
        } else {
            this.signatureText.setPaintFlags(0);
        }
        this.signatureText.setAlpha(opacity / 100.0f);
        // View alpha uses 0 to 1 and sticker alpha uses 0 to 255. For example, opacity 75 gives
        // 0.75 and round(191.25) = 191; opacity 40 gives 0.4 and 102.
        int alphaValue = Math.round(opacity / 100.0f * 255.0f);
        for (int index = 0; index < this.stickerView.getStickers().size(); ++index) {
            Sticker sticker = this.stickerView.getStickers().get(index);
            sticker.setAlpha(alphaValue);
        }
        this.signatureText.invalidate();
        this.stickerView.invalidate();
    }

    /**
     * Saves FilterPresets.thumbnail under pendingImagePath when request 1412 returns RESULT_OK. A
     * null thumbnail shows the cropping error, and any other request or result is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Bitmap bitmap = FilterPresets.thumbnail;
            if (bitmap != null) {
                this.saveMode = 1;
                SignatureSaveTask task = new SignatureSaveTask(this, this.pendingImagePath, 3);
                task.execute(bitmap);
            } else {
                Toast.makeText(this, R.string.error_cropping, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back never finishes the screen directly. It always opens the exit dialog, hiding a visible
     * panel first without changing the panel flags.
     */
    @Override
    public final void onBackPressed() {
        if (this.panelContainer.getVisibility() == View.VISIBLE) {
            this.panelContainer.setVisibility(View.GONE);
            this.panelContainer.startAnimation(this.slideOutAnimation);
            showExitDialog();
        } else {
            showExitDialog();
        }
    }

    /**
     * Stores and applies the new size in sp, replacing the 300 default or the restored size.
     */
    @Override
    public final void onSignatureSizeChanged(int size) {
        signatureTextSize = size;
        signatureText.setTextSize(size);
        Log.e("TAG Activity", "onSignatureSizeChanged: "+size );
    }

    static {
        new ArrayList<Rectangle>(Arrays.asList(PageSize.A5,
                PageSize.A6,
                PageSize.A7,
                PageSize.A8,
                PageSize.A9,
                PageSize.A0, PageSize.A2,
                PageSize.A1,
                PageSize.A3, PageSize.A4,
                PageSize.A10, PageSize.LETTER));
        // The only value ever given to defaultMode.
        defaultMode = 0;
    }
}
