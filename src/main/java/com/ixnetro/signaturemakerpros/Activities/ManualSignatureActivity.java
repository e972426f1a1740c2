/*
 * Runs the screen where the user draws a signature on a RasmView canvas and then saves it, or
 * opens a picked PDF in the PDF viewer. onCreate finds the views, builds the first brush from the
 * values held in ImageEffects, sets that brush and a black colour on the canvas's RasmContext, and
 * wires every button to a numbered listener. Style, brush and background panels open in one shared
 * frame and report back through the callback methods, which change the brush, the brush colour or
 * the canvas background. Saving always exports the canvas twice, once with its background and once
 * on a transparent one. In edit mode the transparent export goes straight to a SignatureSaveTask;
 * otherwise a name dialog or a bottom sheet of save options comes first. Back and the ads item
 * each show a confirmation dialog instead of acting at once.
 */
package com.ixnetro.signaturemakerpros.Activities;

import androidx.core.view.ViewCompat;

import app.listeners.DialogCancelListener;

import app.listeners.SignatureSaveTask;

import app.listener.ClickListener;

import app.listener.ClickActionListener;

import app.editor.SeekBarListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.AlertDialog;
import com.ixnetro.signaturemakerpros.R;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.InputType;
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
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import app.scanner.ui.ForwardingObserver;


import credit.AdForCreditFriendlyClass;

import com.raed.rasmview.RasmContext;
import app.callbacks.CallbackAdapter;

import com.raed.rasmview.RasmState;

import app.database.schema.DispatchLambda;

import com.raed.rasmview.BrushesRepository;

import app.gallery.BrushOptionsFragment;
import app.gallery.SignatureStyleFragment;

import app.imagefilter.ImageEffects;

import app.image.FilterPresets;

import app.ads.InterstitialManager;

import app.util.CompatHelper;

import app.telemetry.MultiplexListener;

import app.home.ManualToolbarClickListener;
import app.home.ManualMenuListener;
import app.home.ManualDialogClickListener;
import app.home.SaveOptionClickListener;
import app.home.SpinnerSelectionListener;
import app.home.FileNameConfirmListener;
import app.home.DialogCancelOnClickListener;
import app.home.GradientShaderFactory;

import com.raed.rasmview.Brush;

import com.raed.rasmview.BrushConfig;

import app.gradients.ShapeItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.items.AppSettings;


import dialogs.ConfirmClickListener;

import app.callbacks.EditorCallback;
import app.callbacks.BrushTransparencyCallback;
import app.callbacks.StylePanelListener;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.raed.rasmview.RasmView;

import androidx.activity.EdgeToEdge;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.UUID;



import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

import com.lowagie.text.pdf.PdfWriter;

import app.storage.OutputFolders;
import android.graphics.Color;

/**
 * Panels report picks through the three callback interfaces. Colour and gradient picks go to the
 * canvas background when useColorTint is set and to the brush otherwise. selectTool and
 * refreshBrush rebuild the brush from the ImageEffects values each time they are called, not from
 * their arguments.
 */
public final class ManualSignatureActivity extends AppCompatActivity implements EditorCallback, StylePanelListener, BrushTransparencyCallback {
    /** Read by the screen's listeners (as ScanManualSignatureActivity.DEFAULT_CODE is by theirs). */
    public static final int DEFAULT_MODE = 0;
    public LinearLayout toolbarLayout;
    public ImageView undoButton;
    public ImageView pencilButton;
    public LinearLayout brushPanel;
    public ImageView eraserButton;
    public LinearLayout eraserPanel;
    public ImageView imageButton;
    public ImageView exportButton;
    /**
     * Read through getRasmView, which throws until onCreate has assigned it.
     */
    public RasmView rasmView;
    public SeekBar brushSizeSeekBar;
    /**
     * Set only when a picked PDF comes back to onActivityResult; null before that.
     */
    public Uri selectedFileUri;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public MenuItem adsMenuItem;
    public BottomNavigationView bottomNavigation;
    /**
     * The file name handed to the save task when a camera capture returns with a thumbnail.
     */
    public String pendingFileName;
    /**
     * Tracks only the style panel opened by toggleSignaturesPanel. toggleFragmentContainer and
     * hideSignaturesPanel change the shared container's visibility without touching this flag.
     */
    public boolean signaturesPanelVisible;
    /**
     * The canvas's RasmContext, taken once in onCreate. Every export, background change, brush and
     * colour change in this class goes through it.
     */
    public RasmContext drawingContext;
    public FrameLayout signaturesFragmentContainer;
    public ReviewManager manager;
    public ReviewInfo reviewInfo;

    public ImageView markerButton;
    public ImageView highlightButton;

    public LinearLayout colorPickerPanel;
    public LinearLayout extraOptionsLayout;

    public boolean isDrawEnabled = true;
    /**
     * In tint mode onColorSelected stores the picked background colour here; it is -1 until such a
     * pick.
     */
    public int selectedTool = -1;
    public ImageView saveButton;
    public ImageView clearButton;
    public ImageView backgroundButton;
    public ImageView zoomButton;

    public ImageView redoButton;
    /**
     * When true, colour and gradient picks restyle the canvas background instead of the brush. It
     * starts false.
     */
    public boolean useColorTint;
    /**
     * Passed to every SignatureSaveTask started here and shown in the save sheet; it starts empty.
     */
    public String savedFileName = "";
    public int outputMode = 1;
    /**
     * True when the launching intent carries ImageEffects.fromAddSignExtra. In that mode saves
     * skip all dialogs, and the save icon and menu icon are swapped.
     */
    public boolean openedForEdit;
    /**
     * Request code that onActivityResult compares against to recognise a returning image capture.
     */
    public final int requestCaptureImage = 1412;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled before the layout is set; the insets listener on the root view
        // then handles system bar padding.
        EdgeToEdge.enable(this);
        setContentView(2131558472);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131364119), new MultiplexListener(27));
        // setNavigationBarContrastEnforced only exists from API 29, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            CompatHelper.disableNavigationBarContrast(getWindow());
        }
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme gives this activity no action bar, because the title is set on it
        // next.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle(getString(2132017573));
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        toolbarLayout = (LinearLayout)findViewById(2131363151);
        highlightButton = (ImageView)findViewById(2131363149);
        pencilButton = (ImageView)findViewById(2131363159);
        brushPanel = (LinearLayout)findViewById(2131363158);
        eraserButton = (ImageView)findViewById(2131363142);
        eraserPanel = (LinearLayout)findViewById(2131363144);
        imageButton = (ImageView)findViewById(2131363147);
        exportButton = (ImageView)findViewById(2131363155);
        markerButton = (ImageView)findViewById(2131362713);
        colorPickerPanel = (LinearLayout)findViewById(2131362714);

        System.gc();
        RasmView viewById = (RasmView)findViewById(2131364338);
        Intrinsics.checkNotNullParameter(viewById, "<set-?>");
        // Assigned before any getRasmView call, because that getter throws while the field is
        // null.
        rasmView = viewById;
        RasmContext rasmContext = getRasmView().getRasmContext();
        drawingContext = rasmContext;
        Intrinsics.checkNotNull(rasmContext);
        RasmState undoState = rasmContext.state;
        // The state listener is registered with both the RasmState and this activity. The
        // drawingState observer is bound to this activity as lifecycle owner.
        undoState.addOnStateChangedListener(new DispatchLambda(8, undoState, this));
        getRasmView().drawingState.observe(this, new ForwardingObserver(new CallbackAdapter(this, 19), 6));

        LinearLayout linearLayout = this.toolbarLayout;
        Intrinsics.checkNotNull(linearLayout);
        // All toolbar listeners are the same class, and the number passed picks which action each
        // one runs.
        linearLayout.setOnClickListener(new ManualToolbarClickListener(this, 8));

        LinearLayout linearLayout3;
        linearLayout3 = this.eraserPanel;
        Intrinsics.checkNotNull(linearLayout3);
        linearLayout3.setOnClickListener(new ManualToolbarClickListener(this, 9));

        LinearLayout linearLayout4;
        linearLayout4 = this.brushPanel;
        Intrinsics.checkNotNull(linearLayout4);
        linearLayout4.setOnClickListener(new ManualToolbarClickListener(this, 10));

        LinearLayout linearLayout5;
        linearLayout5 = this.colorPickerPanel;
        Intrinsics.checkNotNull(linearLayout5);
        linearLayout5.setOnClickListener(new ManualToolbarClickListener(this, 11));
        // The review flow is requested at start-up, and its completion goes to ManualMenuListener
        // with selector 1.
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> requestReviewFlow = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "requestReviewFlow(...)");
        requestReviewFlow.addOnCompleteListener(new ManualMenuListener(this, 1));
        // Read before the save icon and menu are set up, since both depend on it. A missing extra
        // counts as false.
        openedForEdit = getIntent().getBooleanExtra(ImageEffects.fromAddSignExtra, false);
        FrameLayout viewById2 = (FrameLayout)findViewById(2131364339);
        Intrinsics.checkNotNullParameter(viewById2, "<set-?>");
        signaturesFragmentContainer = viewById2;
        // Brought to the front so that whichever panel is placed in it draws over the canvas.
        getSignaturesFragmentContainer().bringToFront();
        bottomNavigation = (BottomNavigationView)findViewById(2131363704);
        brushSizeSeekBar = (SeekBar)findViewById(2131364240);
        LinearLayout optionsLayout = (LinearLayout)findViewById(2131362442);
        extraOptionsLayout = optionsLayout;
        // Hidden only when the layout contains it; a missing view is skipped.
        if (optionsLayout != null) {
            optionsLayout.setVisibility(View.GONE);
        }
        ImageView viewById4 = (ImageView)findViewById(2131364839);
        Intrinsics.checkNotNullParameter(viewById4, "<set-?>");
        undoButton = viewById4;
        ImageView viewById5 = (ImageView)findViewById(2131364038);
        Intrinsics.checkNotNullParameter(viewById5, "<set-?>");
        redoButton = viewById5;
        ImageView viewById6 = (ImageView)findViewById(2131363155);
        Intrinsics.checkNotNullParameter(viewById6, "<set-?>");
        saveButton = viewById6;
        clearButton = (ImageView)findViewById(2131362709);
        ImageView viewById7 = (ImageView)findViewById(2131364951);
        Intrinsics.checkNotNullParameter(viewById7, "<set-?>");
        zoomButton = viewById7;
        backgroundButton = (ImageView)findViewById(2131364077);
        // In edit mode the save button shows a different icon. The null check throws with the
        // property's name, in the same way the Kotlin getter would.
        if (openedForEdit) {
            ImageView saveSign = saveButton;
            if (saveSign == null) {
                Intrinsics.throwUninitializedPropertyAccessException("saveSign");
                throw null;
            }
            saveSign.setImageDrawable(getResources().getDrawable(2131231506));
        }

        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        BrushesRepository multiTypeDispatcher = new BrushesRepository(resources);
        Brush calligraphy1 = ImageEffects.currentTool;
        Intrinsics.checkNotNullExpressionValue(calligraphy1, "calligraphy1");
        BrushConfig eraserTool = multiTypeDispatcher.get(calligraphy1);
        // The percentage in ImageEffects.eraserSize becomes an opacity clamped to 0..1. For
        // example, 40 gives 0.4, 150 gives 1.0 and -5 gives 0.0.
        float opacity = ImageEffects.eraserSize / 100.0f;
        float f2 = 0.0f;
        if (!(opacity < 0.0f)) {
            if (opacity > 1.0f) {
                f2 = 1.0f;
            } else {
                f2 = opacity;
            }
        }
        eraserTool.setOpacity(f2);
        RasmContext rasmContext1 = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext1);
        // The brush is installed before the first stroke. The colour value below is the ARGB int
        // for opaque black.
        rasmContext1.brushConfig = eraserTool;

        RasmContext rasmContext2 = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext2);
        rasmContext2.brushColor = -16777216;
        ImageView imageView6 = this.backgroundButton;
        // The background, clear and brush-size views and the extra button are null-checked, so a
        // layout without them simply skips their listeners.
        if (imageView6 != null) {
            imageView6.setOnClickListener(new ManualToolbarClickListener(this, 12));
        }

        ImageView saveSign2 = saveButton;
        if (saveSign2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveSign");
            throw null;
        }
        saveSign2.setOnClickListener(new ManualToolbarClickListener(this, 0));

        InterstitialManager.Companion appOpenManager = InterstitialManager.companion;

        // The interstitial is loaded only when the loader is not already ready, so a ready ad is
        // not requested again.
        if (!appOpenManager.getLoader().isReady()) {
            appOpenManager.getLoader().load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }
        NativeBannerSmall nativeBanner = (NativeBannerSmall)findViewById(2131362117);
        nativeBanner.b(this, "YOUR_NATIVE_AD_UNIT_ID", false);
        // Hidden at start so that the first toggleFragmentContainer call sees GONE and opens the
        // brush panel.
        getSignaturesFragmentContainer().setVisibility(View.GONE);

        ImageView imageView3 = this.imageButton;
        Intrinsics.checkNotNull(imageView3);
        imageView3.setOnClickListener(new ManualToolbarClickListener(this, 1));
        ImageView imageView4 = this.exportButton;
        Intrinsics.checkNotNull(imageView4);
        imageView4.setOnClickListener(new ManualToolbarClickListener(this, 2));
        BottomNavigationView navigationView = this.bottomNavigation;
        if (navigationView != null) {
            navigationView.setOnNavigationItemSelectedListener(new ManualMenuListener(this, 0));
        }
        ImageView undo = undoButton;
        if (undo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("undo");
            throw null;
        }
        undo.setOnClickListener(new ManualToolbarClickListener(this, 3));
        ImageView redo = redoButton;
        if (redo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redo");
            throw null;
        }
        redo.setOnClickListener(new ManualToolbarClickListener(this, 4));
        ImageView imageView5 = this.clearButton;
        if (imageView5 != null) {
            imageView5.setOnClickListener(new ManualToolbarClickListener(this, 5));
        }
        SeekBar seekBar = this.brushSizeSeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        }
        ImageView imageView7 = (ImageView)findViewById(2131363143);
        if (imageView7 != null) {
            imageView7.setOnClickListener(new ManualToolbarClickListener(this, 6));
        }

        ImageView zoom = zoomButton;
        if (zoom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zoom");
            throw null;
        }
        zoom.setOnClickListener(new ManualToolbarClickListener(this, 7));
    }

    /**
     * Opens BrushOptionsFragment in the shared container when the container is hidden, and
     * otherwise hides whatever the container holds. It does not update signaturesPanelVisible, so
     * a following toggleSignaturesPanel may replace this panel rather than close it.
     */
    public final void toggleFragmentContainer(Animation animation) {
        invalidateRasm();
        if (getSignaturesFragmentContainer().getVisibility() == View.GONE) {
            getSignaturesFragmentContainer().startAnimation(animation);
            BrushOptionsFragment brushOptionsFragment = new BrushOptionsFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Replacing into the container's own id drops any fragment already there, so only one
            // panel lives in the frame at a time.
            fragmentTransaction.replace(2131364339, brushOptionsFragment, null);
            fragmentTransaction.commit();
            getSignaturesFragmentContainer().setVisibility(View.VISIBLE);
            return;
        }
        getSignaturesFragmentContainer().startAnimation(fadeOutAnimation);
        getSignaturesFragmentContainer().setVisibility(View.GONE);
    }

    /**
     * Uses signaturesPanelVisible instead of the container's visibility. Closing always plays
     * fadeOutAnimation, while opening plays the passed animation and installs a fresh
     * SignatureStyleFragment.
     */
    public final void toggleSignaturesPanel(Animation animation) {
        if (signaturesPanelVisible) {
            getSignaturesFragmentContainer().startAnimation(fadeOutAnimation);
            getSignaturesFragmentContainer().setVisibility(View.GONE);
            signaturesPanelVisible = false;
        } else {
            // The container is made visible before the animation starts, so the slide-in is drawn.
            getSignaturesFragmentContainer().setVisibility(View.VISIBLE);
            getSignaturesFragmentContainer().startAnimation(animation);
            signaturesPanelVisible = true;
            SignatureStyleFragment signatureStyleFragment = SignatureStyleFragment.newInstance(Boolean.TRUE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.replace(2131364339, signatureStyleFragment, null);
            fragmentTransaction.commit();
        }
        invalidateRasm();
    }

    public final void hideSignaturesPanel() {
        getSignaturesFragmentContainer().startAnimation(fadeOutAnimation);
        getSignaturesFragmentContainer().setVisibility(View.GONE);
    }

    /**
     * Clears the selection and resets the tint on the pencil, marker, highlight and eraser
     * buttons, then flips the passed view. For one of those four the flip always goes from false
     * to true, so it ends up selected and highlighted. Any other view just toggles its own state.
     */
    public final void selectToolView(ImageView imageView) {
        ImageView imageView2 = this.pencilButton;
        Intrinsics.checkNotNull(imageView2);
        imageView2.setSelected(false);
        imageView2.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        ImageView imageView3 = markerButton;
        Intrinsics.checkNotNull(imageView3);
        imageView3.setSelected(false);
        imageView3.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        ImageView imageView4 = highlightButton;
        Intrinsics.checkNotNull(imageView4);
        imageView4.setSelected(false);
        imageView4.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        ImageView imageView5 = eraserButton;
        Intrinsics.checkNotNull(imageView5);
        imageView5.setSelected(false);
        imageView5.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        ImageView imageView6 = highlightButton;
        Intrinsics.checkNotNull(imageView6);
        imageView6.setSelected(false);
        imageView6.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        // Throws if a null view is passed, after the other buttons have already been reset.
        Intrinsics.checkNotNull(imageView);
        imageView.setSelected(!imageView.isSelected());
        if (imageView.isSelected()) {
            imageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131100887)));
        } else {
            imageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099912)));
        }
    }

    public static final void showSaveDialog(ManualSignatureActivity signPagenew) {
        // The first export keeps the canvas background, the second one is made after clearing it
        RasmContext rasmContext = signPagenew.drawingContext;
        Intrinsics.checkNotNull(rasmContext);
        Bitmap bitmap = rasmContext.exportRasm();

        RasmContext rasmContext2 = signPagenew.drawingContext;
        Intrinsics.checkNotNull(rasmContext2);
        // The canvas keeps the transparent background after this call; nothing here restores the
        // old one.
        rasmContext2.setBackgroundColor(Color.TRANSPARENT);

        RasmContext rasmContext3 = signPagenew.drawingContext;
        Intrinsics.checkNotNull(rasmContext3);
        Bitmap transparentBitmap = rasmContext3.exportRasm();
        // In edit mode the transparent export is published in ImageEffects.processedBitmap and
        // saved at once with mode 4, and no sheet is shown.
        if (signPagenew.openedForEdit) {
            signPagenew.outputMode = 1;
            ImageEffects.processedBitmap = transparentBitmap;
            new SignatureSaveTask(signPagenew, signPagenew.savedFileName, 4).execute(new Bitmap[]{transparentBitmap});
            return;
        }
        String str3 = signPagenew.savedFileName;
        signPagenew.savedFileName = str3;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(signPagenew, 2132083180);
        bottomSheetDialog.setContentView(2131558546);
        ImageView imageView = (ImageView)bottomSheetDialog.findViewById(2131362088);
        Intrinsics.checkNotNull(imageView);
        // The preview shows the export that still has its background.
        imageView.setImageBitmap(bitmap);
        View findViewById = (LinearLayout)bottomSheetDialog.findViewById(2131362654);
        TextView textView = (TextView)bottomSheetDialog.findViewById(2131363677);
        Intrinsics.checkNotNull(findViewById);
        findViewById.setOnClickListener(new ClickListener(16, signPagenew, textView));
        View findViewById2 = (LinearLayout)bottomSheetDialog.findViewById(2131363864);
        Intrinsics.checkNotNull(textView);
        textView.setText(str3);
        // The size shown is the bitmap's in-memory allocation, not a file size. A
        // 4-bytes-per-pixel 800×300 bitmap gives 960,000 bytes, which Formatter turns into a short
        // human-readable string.
        int allocationByteCount = bitmap.getAllocationByteCount();
        File externalFilesDir = signPagenew.getApplicationContext().getExternalFilesDir(ImageEffects.appName);
        TextView textView2 = (TextView)bottomSheetDialog.findViewById(2131362766);
        Intrinsics.checkNotNull(textView2);
        // The path line joins the app's external files folder under ImageEffects.appName with the
        // current name.
        textView2.setText(externalFilesDir + "/" + str3);
        String formatFileSize = Formatter.formatFileSize(signPagenew, allocationByteCount);
        TextView textView3 = (TextView)bottomSheetDialog.findViewById(2131362767);
        Intrinsics.checkNotNull(textView3);
        textView3.setText(formatFileSize);
        View findViewById3 = (LinearLayout)bottomSheetDialog.findViewById(2131364852);
        Intrinsics.checkNotNull(findViewById3);
        findViewById3.setVisibility(View.VISIBLE);
        // This row is forced visible, and its handler receives the transparent export.
        findViewById3.setOnClickListener(new ClickActionListener(5, signPagenew, bottomSheetDialog, transparentBitmap));
        Intrinsics.checkNotNull(findViewById2);
        // Option 0 saves the transparent export. Options 1, 2 and 3 below save the export with its
        // background, each under the same name.
        findViewById2.setOnClickListener(new SaveOptionClickListener(signPagenew, transparentBitmap, str3, bottomSheetDialog, 0));
        View findViewById4 = (LinearLayout)bottomSheetDialog.findViewById(2131363868);
        Intrinsics.checkNotNull(findViewById4);
        findViewById4.setOnClickListener(new SaveOptionClickListener(signPagenew, bitmap, str3, bottomSheetDialog, 1));
        View findViewById5 = (LinearLayout)bottomSheetDialog.findViewById(2131363865);
        Intrinsics.checkNotNull(findViewById5);
        findViewById5.setOnClickListener(new SaveOptionClickListener(signPagenew, bitmap, str3, bottomSheetDialog, 2));
        View findViewById6 = (LinearLayout)bottomSheetDialog.findViewById(2131363869);
        Intrinsics.checkNotNull(findViewById6);
        findViewById6.setOnClickListener(new SaveOptionClickListener(signPagenew, bitmap, str3, bottomSheetDialog, 3));
        bottomSheetDialog.show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // This branch covers every result except a successful capture; only the PDF pick case
        // inside it does any work.
        if (i != requestCaptureImage || i2 != -1) {
            // 144: a PDF document picked by the user
            if (i == 144 && i2 == -1 && intent != null) {
                selectedFileUri = intent.getData();
                String random = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(random, "toString(...)");
                ParcelFileDescriptor openFileDescriptor = null;
                try {
                    try {
                        try {
                            ContentResolver contentResolver = getContentResolver();
                            Uri uri = selectedFileUri;
                            Intrinsics.checkNotNull(uri);
                            // The descriptor is opened read-only and is closed by the outer
                            // finally on every path.
                            openFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
                            Intrinsics.checkNotNull(openFileDescriptor);
                            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                            new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(fileDescriptor))));
                        } catch (SecurityException e2) {
                            Toast.makeText(this, "This is One", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e3) {
                        Toast.makeText(this, "This is Two", Toast.LENGTH_LONG).show();
                    }
                    // After any other open failure the descriptor stays null, and the method stops
                    // here.
                    if (openFileDescriptor == null) {
                        return;
                    }
                    int i3;
                    try {
                        // PdfRenderer throws SecurityException for a password-protected file. That
                        // case asks for the password and leaves the page count at 0, so the viewer
                        // is not started here.
                        PdfRenderer pdfRenderer = new PdfRenderer(openFileDescriptor);
                        i3 = pdfRenderer.getPageCount();
                        pdfRenderer.close();
                    } catch (SecurityException e4) {
                        showPasswordDialog(random, "Enter your File password");
                        i3 = 0;
                    }
                    // Only a PDF with at least one page is handed to PDFViewActivity, which
                    // receives the original URI.
                    if (i3 > 0) {
                        Toast.makeText(this, "Page Count" + i3, Toast.LENGTH_SHORT).show();
                        getFileName(selectedFileUri);
                        Intent intent2 = new Intent(this, PDFViewActivity.class);
                        intent2.putExtra("external_document_request_uri", selectedFileUri);
                        startActivity(intent2);
                    }
                } catch (Exception e5) {
                    Toast.makeText(this, "THis is Three", Toast.LENGTH_LONG).show();
                } finally {
                    if (openFileDescriptor != null) {
                        try {
                            openFileDescriptor.close();
                        } catch (IOException e6) {
                        }
                    }
                }
            }
        } else if (FilterPresets.thumbnail != null) {
            outputMode = 1;
            String str = pendingFileName;
            new SignatureSaveTask(this, str, 4).execute(new Bitmap[]{FilterPresets.thumbnail});
        } else {
            Toast.makeText(this, 2132018099, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes ImageEffects.previewBitmap into a one-page PDF named after str inside the signature
     * maker folder. It then opens the gallery at position 1 and the PDF viewer on the new file,
     * and finishes this activity. IO and document errors are only logged.
     */
    public static final void saveSignaturePdf(ManualSignatureActivity manualSignatureActivity, String str) {
        String str2;
        FileOutputStream pdfOut = null;
        try {
            String string = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            manualSignatureActivity.getFileStreamPath(string.concat(".pdf")).getAbsolutePath();

            MyApplication application = MyApplication.instance;
            // The folder path gets a trailing slash. mkdir makes only the last folder level, and
            // any failure there is swallowed.
            str2 = OutputFolders.signatureMakerFolder().concat("/");
            try {
                File file = new File(str2);
                if (!file.exists()) {
                    file.mkdir();
                }
            } catch (Exception e2) {
            }
            File pdfFile = new File(str2, str + ".pdf");
            // The PDF file is created before the bitmap is checked.
            pdfFile.createNewFile();
            String pdfFilePath = pdfFile.getAbsolutePath();
            // Save the bitmap as a PDF
            Bitmap bitmap = ImageEffects.previewBitmap;
            File png = manualSignatureActivity.getFileStreamPath("captured_file");

            // Without a preview bitmap the method returns with no PDF content written and no
            // screens started.
            if (bitmap == null) {
                return;
            }

            // The bitmap is first written as a lossless PNG to the app-private file
            // "captured_file", because Image.getInstance reads it from that path.
            try (FileOutputStream pngOut = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
            }

            // The page is exactly the bitmap's size in points. An 800×300 bitmap gives an 800×300
            // page.
            Rectangle pageSize = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
            Document open = new Document(pageSize);
            pdfOut = new FileOutputStream(pdfFilePath);
            PdfWriter.getInstance(open, pdfOut);
            open.open();

            Image fromPath = Image.getInstance(png.getAbsolutePath());
            // With the page taken from the bitmap, an 800×300 image fails this test and is scaled
            // to 800×300. Both leftover margins are then 0, so it is placed at (0, 0) and fills
            // the page.
            if (bitmap.getWidth() > pageSize.getWidth() || bitmap.getHeight() > pageSize.getHeight()) {
                fromPath.scaleAbsolute(pageSize.getWidth(), pageSize.getHeight());
            } else {
                fromPath.scaleAbsolute(bitmap.getWidth(), bitmap.getHeight());
            }
            float width2 = pageSize.getWidth() - fromPath.getScaledWidth();
            float height = (pageSize.getHeight() - fromPath.getScaledHeight()) / 2.0f;
            fromPath.setAbsolutePosition(width2 / ((float) 2), height);
            open.add(fromPath);
            open.newPage();
            open.close();
            UUID randomUUID = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(randomUUID.toString(), "toString(...)");
            // The purchase flag is cleared once the PDF has been written.
            ImageEffects.hasPurchased = false;
            Intent intent = new Intent(manualSignatureActivity, ActivityGallery.class);
            intent.putExtra("gallery_pos_key", 1);
            manualSignatureActivity.startActivity(intent);
            Intent intent2 = new Intent(manualSignatureActivity, PDFViewActivity.class);
            intent2.putExtra("external_document_request_uri", Uri.fromFile(new File(pdfFilePath)));
            manualSignatureActivity.startActivity(intent2);
            // Finishing last removes this editor from the back stack, so back from the viewer
            // returns to the gallery.
            manualSignatureActivity.finish();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "saveSignPdfnew: " + e.getMessage());
        } catch (DocumentException e2) {
            e2.printStackTrace();
            Log.e("TAG", "saveSignPdfnew: " + e2.getMessage());
        } finally {
            // The PDF stream is closed even when writing failed; a failure to close is ignored.
            if (pdfOut != null) {
                try {
                    pdfOut.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    /**
     * Returns the provider's display name for content URIs, otherwise the last path segment:
     * "/docs/a/file.pdf" gives "file.pdf", and a path without '/' is returned whole. A content
     * query that returns a null cursor falls back to the path segment. A URI without a path
     * fails at the path check.
     */
    public final String getFileName(Uri uri) {
        Intrinsics.checkNotNull(uri);
        String str = null;
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // If the provider has no display-name column, getColumnIndex gives -1 and
                        // getString throws. The catch then closes the cursor and rethrows the
                        // error.
                        str = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        if (str != null) {
            return str;
        }
        String path = uri.getPath();
        Intrinsics.checkNotNull(path);
        int s2 = path.lastIndexOf('/');
        if (s2 == -1) {
            return path;
        }
        String substring = path.substring(s2 + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    /**
     * Asks for the password of a protected PDF. OK passes the typed text, this activity and
     * fileName to ConfirmClickListener with selector 2, and a null Cancel listener just dismisses
     * the dialog.
     */
    public final void showPasswordDialog(String fileName, String message) {
        EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle("File Password").setMessage(message).setView(editText).setPositiveButton("OK", new ConfirmClickListener(editText, this, fileName, 2)).setNegativeButton("Cancel", null).create().show();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131689511, menu);
        // Kept for onResume. Hidden here too for pro users, as each invalidateOptionsMenu builds
        // the menu again. It stays null until the menu is created.
        adsMenuItem = menu.findItem(2131362329);
        if (adsMenuItem != null && AppSettings.getInstance().isPro) {
            adsMenuItem.setVisible(false);
        }
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate gives each icon its own state, so the tint does not spread to other users
                // of the same drawable.
                icon.mutate();
                icon.setColorFilter(getResources().getColor(2131100883), PorterDuff.Mode.SRC_ATOP);
            }
        }
        if (openedForEdit) {
            // In edit mode the save item shows a different icon, matching the save button.
            menu.findItem(2131364152).setIcon(2131232144);
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button finishes directly and skips the leave-confirmation dialog that
                // onBackPressed shows.
                finish();
                return true;
            case 2131364152:
                // Saving needs at least one stroke; an untouched canvas only shows a toast.
                if (getRasmView().getStartDrawing()) {
                    RasmContext rasmContext = this.drawingContext;
                    Intrinsics.checkNotNull(rasmContext);
                    rasmContext.exportRasm();

                    RasmContext rasmContext2 = this.drawingContext;
                    Intrinsics.checkNotNull(rasmContext2);
                    // The background becomes transparent before the export that is saved, and it
                    // stays transparent afterwards.
                    rasmContext2.setBackgroundColor(Color.TRANSPARENT);
                    RasmContext rasmContext3 = this.drawingContext;
                    Intrinsics.checkNotNull(rasmContext3);
                    Bitmap transparentBitmap = rasmContext3.exportRasm();
                    // Edit mode saves at once with mode 4, as showSaveDialog does, with no naming
                    // step.
                    if (this.openedForEdit) {
                        this.outputMode = 1;
                        ImageEffects.processedBitmap = transparentBitmap;
                        new SignatureSaveTask(this, this.savedFileName, 4).execute(new Bitmap[]{transparentBitmap});
                        return true;
                    }
                    // Pro users go straight to the name dialog. Others first see the credit
                    // dialog, which gets showSignatureNameDialog as the action to run.
                    if (AppSettings.getInstance().isPro) {
                        showSignatureNameDialog();
                    } else {
                        // Uses the second entry of CreditUtils.creditList, which must exist and be
                        // non-null.
                        CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(1);
                        Intrinsics.checkNotNull(creditModel);
                        new AdForCreditFriendlyClass(this, creditModel, "Save Signature", "Watch Ad & Save", this::showSignatureNameDialog, null).showDialog();
                    }
                } else {
                    Toast.makeText(this, "Draw Your Signature ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131362082:
            // Both item ids open the same dialog with a native banner; its cancel and confirm rows
            // get their own listeners.
            case 2131362329: {
                View inflate = LayoutInflater.from(this).inflate(2131558648, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setView(inflate);
                builder.setBackground(new ColorDrawable(0));
                androidx.appcompat.app.AlertDialog create = builder.create();
                NativeBannerMedium.c((NativeBannerMedium)inflate.findViewById(2131363683), this, "YOUR_NATIVE_AD_UNIT_ID");
                TextView textView1 = (TextView)inflate.findViewById(2131362254);
                TextView textView2 = (TextView)inflate.findViewById(2131363767);
                ((TextView)inflate.findViewById(2131362554)).setText(2132017551);
                textView1.setOnClickListener(new DialogCancelListener(create, 4));
                textView2.setText(getString(2132017409));
                textView2.setOnClickListener(new ManualDialogClickListener(this, create));
                create.show();
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items, including the save item's toast path, report true so the event is not
        // passed on.
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adsMenuItem is null until the menu has been created, so the first resume skips this. For
        // pro users invalidateOptionsMenu rebuilds the menu.
        if (adsMenuItem != null) {
            SimpleDateFormat simpleDateFormat = ImageEffects.timestampFormat;
            if (AppSettings.getInstance().isPro) {
                MenuItem menuItem = adsMenuItem;
                Intrinsics.checkNotNull(menuItem);
                menuItem.setVisible(false);
                invalidateOptionsMenu();
            }
        }
        MyApplication application = MyApplication.instance;
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyApplication application = MyApplication.instance;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Everything the framework saved is cleared, so a re-created activity gets an empty bundle
        // and starts from a fresh onCreate state.
        outState.clear();
    }

    @Override
    public final void onTransparencyChanged(int i) {
    }

    @Override
    public final void onColorSelected(int i) {
        // In tint mode the colour becomes the canvas background through the RasmContext and is
        // kept in selectedTool. Otherwise it becomes the brush colour for later strokes.
        if (this.useColorTint) {
            this.selectedTool = i;
            RasmContext rasmContext = this.drawingContext;
            Intrinsics.checkNotNull(rasmContext);
            rasmContext.setBackgroundColor(this.selectedTool);
            return;
        }
        RasmContext rasmContext2 = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext2);
        rasmContext2.brushColor = i;
    }

    @Override
    public final void onGradientSelected(ShapeItem shapeItem) {
        Intrinsics.checkNotNullParameter(shapeItem, "linearGradientShader");
        // Gradients apply only in tint mode. They are sized to the view's current width and
        // height, and set as the RasmView's own background rather than through the RasmContext.
        if (this.useColorTint) {
            LinearGradient createGradient = shapeItem.createGradient(getRasmView().getWidth(), getRasmView().getHeight());
            ShapeDrawable.ShaderFactory gradientShaderFactory = new GradientShaderFactory(createGradient, 1);
            ShapeDrawable paintDrawable = new PaintDrawable();
            paintDrawable.setShape(new RectShape());
            paintDrawable.setShaderFactory(gradientShaderFactory);
            getRasmView().setBackground(paintDrawable);
        }
    }

    @Override
    public final void onNoneSelected() {
    }

    /**
     * hideSignaturesPanel does not reset signaturesPanelVisible, so it is reset here.
     */
    @Override
    public final void onBackgroundImageSelected(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "backgroundPicker");
        RasmContext rasmContext = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext);
        rasmContext.setRasm(bitmap);
        hideSignaturesPanel();
        signaturesPanelVisible = false;
    }

    @Override
    public final void selectTool(Brush calligraphy, BrushesRepository multiTypeDispatcher, RasmContext rasmContext) {
        Intrinsics.checkNotNullParameter(calligraphy, "pen");
        Intrinsics.checkNotNullParameter(rasmContext, "context");
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        BrushesRepository multiTypeDispatcher2 = new BrushesRepository(resources);
        Brush calligraphy1 = ImageEffects.currentTool;
        Intrinsics.checkNotNullExpressionValue(calligraphy1, "calligraphy1");
        BrushConfig brush = multiTypeDispatcher2.get(calligraphy1);
        float eraserSize = ImageEffects.eraserSize / 100.0f;
        // Opacity is clamped to 0..1, so an eraserSize of 120 becomes 1.0.
        if (eraserSize < 0.0f) {
            eraserSize = 0.0f;
        } else if (eraserSize > 1.0f) {
            eraserSize = 1.0f;
        }
        brush.setOpacity(eraserSize);
        float brushMaxSize = ImageEffects.brushMaxSize / 100.0f;
        // Max size is held to 0.1..1. Here 0 or less becomes 0.1, so 0 gives 0.1 and 65 gives
        // 0.65.
        if (brushMaxSize <= 0.0f) {
            brushMaxSize = 0.1f;
        } else if (brushMaxSize >= 1.0f) {
            brushMaxSize = 1.0f;
        }

        brush.setMaxSize(brushMaxSize);
        // Only values below 0 become 0.1, so a brushSize of 0 stays 0.0, -10 gives 0.1 and 250
        // gives 1.0.
        float size = ImageEffects.brushSize / 100.0f;
        if (size < 0.0f) {
            size = 0.1f;
        } else if (size > 1.0f) {
            size = 1.0f;
        }
        brush.setSize(size);

        Log.e("TAG", "onSignatureBrushChanged: " + eraserSize);
        Log.e("TAG", "onSignatureBrushChanged: " + brushMaxSize);
        Log.e("TAG", "onSignatureBrushChanged: " + size);
        Log.e("TAG", "onSignatureBrushChanged: Size1" + ImageEffects.eraserSize);
        Log.e("TAG", "onSignatureBrushChanged: Flow1 " + ImageEffects.eraserSize);
        Log.e("TAG", "onSignatureBrushChanged: Opacity" + ImageEffects.brushSize);
        Log.e("TAG", "onSignatureBrushChanged: calligraphy1" + ImageEffects.currentTool.name());
        RasmContext rasmContext2 = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext2);
        rasmContext2.brushConfig = brush;
    }

    @Override
    public final void refreshBrush() {
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        BrushesRepository multiTypeDispatcher = new BrushesRepository(resources);
        Brush selectedEraser = ImageEffects.defaultEraserTool;
        Intrinsics.checkNotNullExpressionValue(selectedEraser, "selectedEraser");
        BrushConfig eraser = multiTypeDispatcher.get(selectedEraser);
        // Opacity comes from ImageEffects.opacity and is clamped to 0..1. For example, 70 gives
        // 0.7.
        float eraserWidth = ImageEffects.opacity / 100.0f;
        if (eraserWidth < 0.0f) {
            eraserWidth = 0.0f;
        } else if (eraserWidth >= 1.0f) {
            eraserWidth = 1.0f;
        }
        eraser.setOpacity(eraserWidth);
        float size = ImageEffects.brushSize / 100.0f;
        // Unlike selectTool, a size of exactly 0 becomes 0.1 here, and 100 or more becomes 1.0.
        if (size <= 0.0f) {
            size = 0.1f;
        } else if (size >= 1.0f) {
            size = 1.0f;
        }
        eraser.setSize(size);
        float brushMaxSize = ImageEffects.brushMaxSize / 100.0f;
        float maxSize = 1.0f;
        // Max size starts at 1.0 and is replaced only by values strictly between 0 and 1; 0 or
        // less gives 0.1.
        if (brushMaxSize <= 0.0f) {
            maxSize = 0.1f;
        } else if (!(brushMaxSize >= 1.0f)) {
            maxSize = brushMaxSize;
        }
        eraser.setMaxSize(maxSize);
        RasmContext rasmContext = this.drawingContext;
        Intrinsics.checkNotNull(rasmContext);
        rasmContext.brushConfig = eraser;
    }

    @Override
    public final void onFontSelected(Typeface typeface, String text) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(text, "name");
    }

    @Override
    public final void onTextStyleChanged(boolean z, boolean z2, boolean z3, int i) {
    }

    /**
     * Asks for the signature's name and type before saving. The spinner offers three string
     * resources, and the confirm row hands the name field and the dialog to
     * FileNameConfirmListener.
     */
    public final void showSignatureNameDialog() {
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        String[] types = new String[]{getString(2132018251), getString(2132017870), getString(2132018175)};

        View dialogView = LayoutInflater.from(this).inflate(2131558809, null);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setView(dialogView);
        Spinner spinner = (Spinner)dialogView.findViewById(2131362731);
        EditText txtName = (EditText)dialogView.findViewById(2131364334);
        builder.setBackground(new ColorDrawable(0));
        View detailLayout = dialogView.findViewById(2131362120);
        // The detail section of the shared dialog layout is hidden here.
        detailLayout.setVisibility(View.GONE);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        View confirmButton = (TextView)dialogView.findViewById(2131363767);
        View cancelButton = (TextView)dialogView.findViewById(2131362254);

        confirmButton.setOnClickListener(new FileNameConfirmListener(txtName, this, dialog));

        cancelButton.setOnClickListener(new DialogCancelOnClickListener(dialog));
        dialog.show();
    }

    public final void invalidateRasm() {
        // Forces the canvas to redraw; the panel toggles call it around their changes.
        getRasmView().invalidate();
    }

    /**
     * Dismisses the leave dialog, then runs the framework's back handling, which the onBackPressed
     * override below never reaches by itself.
     */
    public static void dismissAndExit(androidx.appcompat.app.AlertDialog dialog, ManualSignatureActivity activity) {
        dialog.dismiss();
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        View inflate = LayoutInflater.from(this).inflate(2131558648, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setView(inflate);
        builder.setBackground(new ColorDrawable(0));
        androidx.appcompat.app.AlertDialog create = builder.create();
        TextView textView = (TextView)inflate.findViewById(2131362254);
        TextView textView2 = (TextView)inflate.findViewById(2131363767);
        textView.setOnClickListener(new DialogCancelListener(create, 6));
        textView2.setOnClickListener(new ManualDialogClickListener(create, this));
        create.show();
    }

    /** The options panel's frame (brush, style and eraser panels open in it): the signatures fragment container. */
    public final FrameLayout getOptionsContainer() {
        return getSignaturesFragmentContainer();
    }

    /**
     * Throws Kotlin's uninitialized-property error when called before onCreate has assigned the
     * container.
     */
    public final FrameLayout getSignaturesFragmentContainer() {
        FrameLayout frameLayout = signaturesFragmentContainer;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signaturesFragmentcontainer");
        throw null;
    }

    /**
     * Throws Kotlin's uninitialized-property error when called before onCreate has assigned the
     * view.
     */
    public final RasmView getRasmView() {
        RasmView rasmView2 = rasmView;
        if (rasmView2 != null) {
            return rasmView2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_rasmView");
        throw null;
    }

    /**
     * Gives the static dismissAndExit a way to reach super.onBackPressed, since calling
     * onBackPressed on the activity would only show the dialog again.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
