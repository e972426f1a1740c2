/*
 * Lets the user pick several images, shows them in a horizontal list and exports them as PDF pages
 * with pdfbox-android. The page size, margin and orientation the export uses live in the pageSize,
 * marginType and pageOrientation fields. The selected images live in selectedImages. onCreate
 * builds the view binding and the view model, and wires the picker, tab, spinner and LiveData
 * listeners that drive this state. savePdf either writes every image into one PDF and opens it in
 * PDFViewActivity, or writes one PDF per image into a new folder and opens FolderFilesActivity.
 * createPdfFromImages does the page layout for both paths, and onCreate must have run before
 * either, because both read the binding.
 */
package com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf;

import app.util.FileHelpers;

import app.listeners.SelectionListener;

import databinding.ActivityImageToPdfBinding;

import kotlin.collections.CollectionsKt;

import app.editor.FunctionObserver;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.image.DateFormats;

import app.home.ActivityLaunchTask;

import app.ads.InterstitialManager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import app.storage.AppFolders;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.ActionBar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import kotlin.NoWhenBranchMatchedException;

import app.imagetopdf.FolderFilesActivity;
import app.imagetopdf.ImageAdapter;
import imagetopdf.ImageClickListener;
import app.imagetopdf.ImageListCallback;
import app.imagetopdf.ImageToPdfViewModel;
import app.imagetopdf.MarginOption;
import app.imagetopdf.Orientation;
import app.imagetopdf.PageSize;
import app.imagetopdf.SettingsUpdateListener;

import strings.StringUtils;
import kotlin.io.FilesKt;
import views.ViewFinder;
import com.google.android.material.elevation.SurfaceColors;
import com.ixnetro.signaturemakerpros.R;
import androidx.activity.result.PickVisualMediaRequest;
import bitmaps.BitmapDecoder;

public final class ImageToPdfActivity extends AppCompatActivity {
    /**
     * Null until onCreate has found every required view; getBinding simply returns this field, so
     * any method that reads the binding must run after onCreate.
     */
    public ActivityImageToPdfBinding binding;
    /**
     * Created in onCreate over the selectedImages list; it is also the RecyclerView's adapter.
     */
    public ImageAdapter imageAdapter;
    /**
     * Fetched in onCreate under the same key ViewModelProvider.get(Class) would use, so it
     * survives configuration changes with the activity's ViewModelStore.
     */
    public ImageToPdfViewModel imageToPdfViewModel;
    /**
     * Only affects pages of a fixed PageSize; pages sized from the bitmap itself ignore it.
     */
    public Orientation pageOrientation = Orientation.Portrait;
    /**
     * The same list object is handed to ImageAdapter in onCreate, and savePdf reads it, so the
     * export uses whatever the list holds at that moment.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * Margin in createPdfFromImages depends on this constant's ordinal: 0, 1 or 2 map to 0, 36 or
     * 72 points.
     */
    public MarginOption marginType = MarginOption.NoMargin;
    public PageSize pageSize = PageSize.A4;
    /**
     * Registered in the constructor because AndroidX only accepts activity-result registrations
     * before the activity reaches STARTED; ImageListCallback receives the picked URIs.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher;

    /**
     * Gives the three toolbar icons the theme's primary color, then gives the one passed in the
     * secondary color. The passed view ends up marked whether or not it is one of the three,
     * because its tint is set last.
     */
    public final void applyToolbarIconTint(ImageView imageView) {
        getBinding().iconOne.setImageTintList(ColorStateList.valueOf(getPrimaryThemeColor()));
        getBinding().iconTwo.setImageTintList(ColorStateList.valueOf(getPrimaryThemeColor()));
        getBinding().iconThree.setImageTintList(ColorStateList.valueOf(getPrimaryThemeColor()));
        imageView.setImageTintList(ColorStateList.valueOf(getSecondaryThemeColor()));
    }

    /**
     * Converts 8 dp to pixels with round-half-up: at density 2.75, 8 * 2.75 + 0.5 = 22.5, which
     * the int cast truncates to 22 px.
     */
    public static void applyDefaultPadding(LinearLayout linearLayout) {
        int applyDimension = (int) (8 * linearLayout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        linearLayout.setPadding(applyDimension, applyDimension, applyDimension, applyDimension);
    }

    /**
     * Resets all three bottom tabs to one background, then gives the chosen tab the other
     * background. The order matters: the chosen tab must be set after the resets or it would be
     * overwritten.
     */
    public final void highlightBottomTab(LinearLayout linearLayout) {
        getBinding().tabBottomThird.setBackgroundResource(2131232093);
        getBinding().tabBottomFirst.setBackgroundResource(2131232093);
        getBinding().tabBottomSecond.setBackgroundResource(2131232093);
        linearLayout.setBackgroundResource(2131232094);
        // A background drawable can replace a view's padding with its own, so the 8 dp padding is
        // reapplied to every tab after the backgrounds change.
        applyDefaultPadding(getBinding().tabBottomThird);
        applyDefaultPadding(getBinding().tabBottomFirst);
        applyDefaultPadding(getBinding().tabBottomSecond);
    }

    /**
     * Same reset-then-highlight pattern as highlightBottomTab, for the two top tabs.
     */
    public final void highlightTopTab(LinearLayout linearLayout) {
        getBinding().tabTopFirst.setBackgroundResource(2131232093);
        getBinding().tabTopSecond.setBackgroundResource(2131232093);
        linearLayout.setBackgroundResource(2131232094);
        applyDefaultPadding(getBinding().tabTopFirst);
        applyDefaultPadding(getBinding().tabTopSecond);
    }

    /**
     * Tints the fourth and fifth icons with the primary color and the given icon with the
     * secondary one, in that order, so the given icon keeps the secondary tint.
     */
    public final void applyIconTint(ImageView imageView) {
        getBinding().iconFour.setImageTintList(ColorStateList.valueOf(getPrimaryThemeColor()));
        getBinding().iconFive.setImageTintList(ColorStateList.valueOf(getPrimaryThemeColor()));
        imageView.setImageTintList(ColorStateList.valueOf(getSecondaryThemeColor()));
    }

    public final ActivityImageToPdfBinding getBinding() {
        return this.binding;
    }

    /**
     * Resolves colorPrimary from the current theme; the fallback 0 (fully transparent) is returned
     * if the attribute has no color.
     */
    public final int getPrimaryThemeColor() {
        int[] iArr = {R.attr.colorPrimary};
        TypedArray obtainStyledAttributes = getTheme().obtainStyledAttributes(iArr);
        try {
            // The finally block recycles the TypedArray even though the method returns here, as
            // TypedArray instances must be handed back after use.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Same lookup as getPrimaryThemeColor, for colorSecondary.
     */
    public final int getSecondaryThemeColor() {
        TypedArray obtainStyledAttributes = getTheme().obtainStyledAttributes(new int[]{R.attr.colorSecondary});
        try {
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public ImageToPdfActivity() {
        // PickMultipleVisualMedia returns a list of URIs for several picked items; the launcher is
        // stored in a final field so other code can launch it later.
        ActivityResultLauncher<PickVisualMediaRequest> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new ImageListCallback(this));
        this.imagePickerLauncher = registerForActivityResult;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge drawing is enabled before the layout is set, so the window insets handled
        // further down apply from the first frame.
        EdgeToEdge.enable(this);
        View inflate = getLayoutInflater().inflate(2131558462, null, false);
        // i always holds the ID being looked up, so if a lookup returns null the code after the
        // nested checks can name the missing view in the exception.
        int i = 2131362069;
        // Each nested block looks up one required view; only when every lookup succeeds is the
        // binding built and the method returns early, otherwise control falls through to the
        // NullPointerException at the end.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findView(inflate, 2131362069);
        if (appBarLayout != null) {
            i = 2131362120;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(inflate, 2131362120);
            if (frameLayout != null) {
                i = 2131362116;
                NativeBannerSmall nativeBannerSmall = (NativeBannerSmall) ViewFinder.findView(inflate, 2131362116);
                if (nativeBannerSmall != null) {
                    i = 2131362229;
                    CardView cardView = (CardView) ViewFinder.findView(inflate, 2131362229);
                    if (cardView != null) {
                        i = 2131362232;
                        CardView cardView2 = (CardView) ViewFinder.findView(inflate, 2131362232);
                        if (cardView2 != null) {
                            i = 2131362237;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(inflate, 2131362237);
                            if (constraintLayout != null) {
                                i = 2131362386;
                                TextView textView = (TextView) ViewFinder.findView(inflate, 2131362386);
                                if (textView != null) {
                                    i = 2131363050;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(inflate, 2131363050);
                                    if (relativeLayout != null) {
                                        i = 2131362995;
                                        ImageView imageView = (ImageView) ViewFinder.findView(inflate, 2131362995);
                                        if (imageView != null) {
                                            i = 2131363009;
                                            ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, 2131363009);
                                            if (imageView2 != null) {
                                                i = 2131363023;
                                                ImageView imageView3 = (ImageView) ViewFinder.findView(inflate, 2131363023);
                                                if (imageView3 != null) {
                                                    i = 2131363281;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findView(inflate, 2131363281);
                                                    if (imageView4 != null) {
                                                        i = 2131363301;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, 2131363301);
                                                        if (linearLayout != null) {
                                                            i = 2131363306;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, 2131363306);
                                                            if (linearLayout2 != null) {
                                                                i = 2131363316;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(inflate, 2131363316);
                                                                if (linearLayout3 != null) {
                                                                    i = 2131363320;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(inflate, 2131363320);
                                                                    if (linearLayout4 != null) {
                                                                        i = 2131363350;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(inflate, 2131363350);
                                                                        if (linearLayout5 != null) {
                                                                            i = 2131363332;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(inflate, 2131363332);
                                                                            if (linearLayout6 != null) {
                                                                                i = 2131363355;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(inflate, 2131363355);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = 2131363538;
                                                                                    TextView textView2 = (TextView) ViewFinder.findView(inflate, 2131363538);
                                                                                    if (textView2 != null) {
                                                                                        i = 2131363539;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(inflate, 2131363539);
                                                                                        if (linearLayout7 != null) {
                                                                                            i = 2131363613;
                                                                                            CheckBox checkBox = (CheckBox) ViewFinder.findView(inflate, 2131363613);
                                                                                            if (checkBox != null) {
                                                                                                i = 2131363812;
                                                                                                TextView textView3 = (TextView) ViewFinder.findView(inflate, 2131363812);
                                                                                                if (textView3 != null) {
                                                                                                    i = 2131363813;
                                                                                                    Spinner spinner = (Spinner) ViewFinder.findView(inflate, 2131363813);
                                                                                                    if (spinner != null) {
                                                                                                        i = 2131363913;
                                                                                                        ImageView imageView5 = (ImageView) ViewFinder.findView(inflate, 2131363913);
                                                                                                        if (imageView5 != null) {
                                                                                                            i = 2131363933;
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, 2131363933);
                                                                                                            if (recyclerView != null) {
                                                                                                                i = 2131364717;
                                                                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findView(inflate, 2131364717);
                                                                                                                if (materialToolbar != null) {
                                                                                                                    // The binding takes the inflated root as a
                                                                                                                    // RelativeLayout plus the views it exposes; from
                                                                                                                    // here on every UI access goes through getBinding.
                                                                                                                    this.binding = new ActivityImageToPdfBinding((RelativeLayout) inflate, frameLayout, nativeBannerSmall, relativeLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout6, relativeLayout2, checkBox, spinner, imageView5, recyclerView, materialToolbar);
                                                                                                                    View root = getBinding().root;
                                                                                                                    DateFormats.applyWindowInsets(getBinding().root, getWindow());
                                                                                                                    setContentView(getBinding().root);
                                                                                                                    // The layout has its own MaterialToolbar, so any
                                                                                                                    // theme-provided action bar is hidden.
                                                                                                                    ActionBar actionBar = getSupportActionBar();
                                                                                                                    if (actionBar != null) {
                                                                                                                        actionBar.hide();
                                                                                                                    }
                                                                                                                    ViewModelStore viewModelStore = getViewModelStore();
                                                                                                                    ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                                                                                    CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                                                                                    // Built by hand from the activity's store, default
                                                                                                                    // factory and creation extras, which is what the
                                                                                                                    // viewModels() helper does internally.
                                                                                                                    ViewModelProvider itemFormatter = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                                                                                                    KClass kotlinClass = Reflection.getOrCreateKotlinClass(ImageToPdfViewModel.class);
                                                                                                                    String simpleName = kotlinClass.getSimpleName();
                                                                                                                    // Kotlin returns a null simple name for local and
                                                                                                                    // anonymous classes, and such classes cannot form
                                                                                                                    // the default key, hence the
                                                                                                                    // IllegalArgumentException below.
                                                                                                                    if (simpleName != null) {
                                                                                                                        this.imageToPdfViewModel = itemFormatter.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(simpleName), ImageToPdfViewModel.class);
                                                                                                                        // API 27 and later get a different system-UI flag
                                                                                                                        // set from earlier versions; both are written as raw
                                                                                                                        // int flags on the root view.
                                                                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                                                                                                            root.setSystemUiVisibility(-2147475440);
                                                                                                                        } else {
                                                                                                                            root.setSystemUiVisibility(-2147475456);
                                                                                                                        }
                                                                                                                        // One elevated surface color is used for the
                                                                                                                        // toolbar, status bar and navigation bar so the
                                                                                                                        // three read as one surface.
                                                                                                                        int resolveColor = SurfaceColors.SURFACE_2.getColor(this);
                                                                                                                        getBinding().toolbar.setBackgroundColor(resolveColor);
                                                                                                                        getWindow().setStatusBarColor(resolveColor);
                                                                                                                        getWindow().setNavigationBarColor(resolveColor);
                                                                                                                        NativeBannerSmall nativeBannerSmall2 = getBinding().adBanner;
                                                                                                                        int bannerDefault = NativeBannerSmall.q;
                                                                                                                        // Starts loading the small native banner shown in
                                                                                                                        // the layout.
                                                                                                                        nativeBannerSmall2.b(this, "ca-app-pub-0000000000000000/0000000000", false);
                                                                                                                        // Toolbar menu clicks go to an ImageListCallback,
                                                                                                                        // the same listener type used for the picker result.
                                                                                                                        getBinding().toolbar.setOnMenuItemClickListener(new ImageListCallback(this));
                                                                                                                        // Two menu items are hidden on this screen.
                                                                                                                        getBinding().toolbar.getMenu().findItem(2131361923).setVisible(false);
                                                                                                                        getBinding().toolbar.getMenu().findItem(2131361907).setVisible(false);
                                                                                                                        this.imageAdapter = new ImageAdapter(this, this.selectedImages, this);
                                                                                                                        RecyclerView recyclerView2 = getBinding().imageList;
                                                                                                                        ImageAdapter imageAdapter = this.imageAdapter;
                                                                                                                        recyclerView2.setAdapter(imageAdapter);
                                                                                                                        // Orientation 0 is LinearLayoutManager.HORIZONTAL,
                                                                                                                        // so the selected images scroll sideways, without
                                                                                                                        // reversed layout.
                                                                                                                        getBinding().imageList.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                                                                        RecyclerView.ItemAnimator itemAnimator = getBinding().imageList.getItemAnimator();
                                                                                                                        if (itemAnimator != null) {
                                                                                                                            // Move animations take 250 ms, which slows the item
                                                                                                                            // animation when items change place in the list.
                                                                                                                            itemAnimator.setMoveDuration(250);
                                                                                                                        }
                                                                                                                        // Each tab gets an ImageClickListener with its own
                                                                                                                        // int code; the highlight helpers above restyle
                                                                                                                        // these same tabs.
                                                                                                                        getBinding().tabBottomThird.setOnClickListener(new ImageClickListener(this, 1));
                                                                                                                        getBinding().tabBottomFirst.setOnClickListener(new ImageClickListener(this, 2));
                                                                                                                        getBinding().tabBottomSecond.setOnClickListener(new ImageClickListener(this, 3));
                                                                                                                        getBinding().tabTopFirst.setOnClickListener(new ImageClickListener(this, 4));
                                                                                                                        getBinding().tabTopSecond.setOnClickListener(new ImageClickListener(this, 5));
                                                                                                                        // Spinner position 1 is set before the item-selected
                                                                                                                        // listener is attached further down.
                                                                                                                        getBinding().pageSpinner.setSelection(1);
                                                                                                                        ImageToPdfViewModel imageToPdfViewModel = this.imageToPdfViewModel;
                                                                                                                        // The margin, orientation and page-size LiveData
                                                                                                                        // each feed a SettingsUpdateListener with its own
                                                                                                                        // int code, wrapped in a FunctionObserver; observing
                                                                                                                        // with this activity as owner stops updates once it
                                                                                                                        // is destroyed.
                                                                                                                        MutableLiveData marginData = imageToPdfViewModel.margin;
                                                                                                                        SettingsUpdateListener settingsUpdateListener = new SettingsUpdateListener(this, 1);
                                                                                                                        marginData.observe(this, new FunctionObserver(settingsUpdateListener, 6));
                                                                                                                        ImageToPdfViewModel imageToPdfViewModel2 = this.imageToPdfViewModel;
                                                                                                                        MutableLiveData orientationData = imageToPdfViewModel2.orientation;
                                                                                                                        SettingsUpdateListener settingsUpdateListener2 = new SettingsUpdateListener(this, 2);
                                                                                                                        orientationData.observe(this, new FunctionObserver(settingsUpdateListener2, 6));
                                                                                                                        ImageToPdfViewModel imageToPdfViewModel3 = this.imageToPdfViewModel;
                                                                                                                        MutableLiveData pageSizeLiveData = imageToPdfViewModel3.pageSizeData;
                                                                                                                        SettingsUpdateListener settingsUpdateListener3 = new SettingsUpdateListener(this, 0);
                                                                                                                        pageSizeLiveData.observe(this, new FunctionObserver(settingsUpdateListener3, 6));
                                                                                                                        getBinding().pageSpinner.setOnItemSelectedListener(new SelectionListener(this, 10));
                                                                                                                        // fabContainer starts visible with its own click
                                                                                                                        // listener, and previewContainer starts hidden.
                                                                                                                        getBinding().fabContainer.setOnClickListener(new ImageClickListener(this, 0));
                                                                                                                        getBinding().fabContainer.setVisibility(View.VISIBLE);
                                                                                                                        getBinding().previewContainer.setVisibility(View.GONE);
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds 0 and is not read by the code in this class.
     */
    public static final int defaultIndex = 0;
    /**
     * Base name for every output file or folder; savePdf adds "(n)" suffixes to avoid clashes.
     */
    public final String fileNamePrefix = "Imagetopdf";
    public final void savePdf() {
        // pdfbox-android loads its resources once per process before a document is built.
        PDFBoxResourceLoader.init(getApplicationContext());
        // With nothing selected, a short toast is shown and no file, folder or ad is produced.
        if (this.selectedImages.isEmpty()) {
            Toast.makeText(this, 2132018407, Toast.LENGTH_SHORT).show();
            return;
        }
        MyApplication application = MyApplication.companion;
        // Both modes write under the folder AppFolders.convertedFolder returns.
        String outputDirectory = AppFolders.convertedFolder();
        File file = new File(outputDirectory, StringUtils.appendExtension(this.fileNamePrefix, ".pdf"));
        int i = 1;
        // Merged mode probes PDF names: if the first candidate and Imagetopdf(1).pdf both exist,
        // i=1 fails, i=2 yields Imagetopdf(2).pdf, which is used.
        if (getBinding().mergeCheckBox.isChecked()) {
            while (file.exists()) {
                file = new File(outputDirectory, this.fileNamePrefix + "(" + i + ").pdf");
                i++;
            }
        } else {
            // In the per-image case the candidates carry no extension because they name a
            // folder.
            file = new File(outputDirectory, this.fileNamePrefix);
            while (file.exists()) {
                file = new File(outputDirectory, this.fileNamePrefix + "(" + i + ")");
                i++;
            }
        }
        // The ad controller from InterstitialManager is used at the end of both modes to launch
        // the next screen.
        InterstitialManager.Companion defaultConfig = InterstitialManager.companion;
        if (getBinding().mergeCheckBox.isChecked()) {
            // One document collects a page per decodable image, in the order of selectedImages.
            PDDocument pdfDocument = new PDDocument();
            createPdfFromImages(this.selectedImages, pdfDocument, this.pageSize, this.marginType, this.pageOrientation);
            String absolutePath = file.getAbsolutePath();
            // A failed save is printed and the export stops there, without counting usage or
            // launching the viewer.
            try {
                try {
                    pdfDocument.save(new File(absolutePath));
                } finally {
                    // close runs in finally so the document's resources are released whether or
                    // not the save succeeds.
                    pdfDocument.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                return;
            }
            // Usage is counted only after a successful merged save.
            CreditUtils.incrementUsage(9, this);
            Intent intent = new Intent(this, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", Uri.fromFile(file));
            // The viewer intent is wrapped in an ActivityLaunchTask and handed to the ad
            // controller rather than started directly.
            defaultConfig.getAdController().showAd(this, new ActivityLaunchTask(this, intent, 5));
            return;
        }

        // Directory that holds one PDF per selected image
        File file2 = new File(outputDirectory, FilesKt.getNameWithoutExtension(file));
        ArrayList<Uri> list2 = this.selectedImages;
        ImageToPdfActivity imageToPdfActivity = this;
        PageSize pageSize2 = pageSize;
        MarginOption marginOption2 = marginType;
        Orientation orientation2 = pageOrientation;

        // Each image gets its own document and file, named by its position in selectedImages.
        Iterator<Uri> it2 = list2.iterator();
        int index = 0;
        while (it2.hasNext()) {
            Uri uri = it2.next();
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative; CollectionsKt.throwIndexOverflow
            // raises an ArithmeticException in that case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Uri uri2 = uri;
            PDDocument pdfDocument2 = new PDDocument();
            // A one-element list reuses the shared layout code. If the image cannot be decoded, no
            // page is added and the document is still saved under that index.
            imageToPdfActivity.createPdfFromImages(CollectionsKt.listOf(uri2), pdfDocument2, pageSize2, marginOption2, orientation2);

            // Create a unique file name for each PDF
            if (!file2.exists()) {
                // The folder is created on the first pass, which always happens because an empty
                // selection returned earlier; the result of mkdir is not checked.
                file2.mkdir();
            }
            String basePath = file2.toString();
            // Files are named merged_0.pdf, merged_1.pdf and so on, so an index keeps matching the
            // image's position even when an earlier image failed.
            String fileName = "/merged_" + index + ".pdf";

            String outputPath = basePath + fileName;

            try {
                try {
                    pdfDocument2.save(new File(outputPath));
                } finally {
                    pdfDocument2.close();
                }
            } catch (IOException e2) {
                // Unlike merged mode, a failed save only prints the error and the loop goes on to
                // the next image.
                e2.printStackTrace();
            }
            index = nextIndex;
        }

        Intent intent = new Intent(this, FolderFilesActivity.class);
        // FolderFilesActivity gets the folder's absolute path under the "path" extra.
        intent.putExtra("path", file2.getAbsolutePath().toString());
        defaultConfig.getAdController().showAd(this, new ActivityLaunchTask(this, intent, 5));
    }
    /**
     * Adds one page per decodable image to pdfDocument and draws the image centred and scaled to
     * fit inside the margins. The caller owns the document and must save and close it; this method
     * never closes it.
     */
    public final void createPdfFromImages(List<? extends Uri> images, PDDocument pdfDocument, PageSize selectedSize, MarginOption marginType, Orientation pageOrientation) {
    for (Uri uri : images) {
        Log.e("TAG", "createPdfFromImages: " + uri);

        // URIs that cannot be decoded yield null and are skipped without adding a page.
        Bitmap bitmap = BitmapDecoder.decodeBitmap(this, uri);
        if (bitmap != null) {
            PDRectangle pageSize;
            int ordinal = selectedSize.ordinal();
            // For the first PageSize constant, the page uses the bitmap's pixel size as points, so
            // orientation is ignored. Other sizes use their width and height, swapped for
            // Landscape, so a 400 by 600 size becomes 600 by 400.
            if (ordinal == 0) {
                pageSize = new PDRectangle(bitmap.getWidth(), bitmap.getHeight());
            } else {
                pageSize = new PDRectangle(selectedSize.width, selectedSize.height);
                if (pageOrientation == Orientation.Landscape) {
                    pageSize = new PDRectangle(pageSize.getHeight(), pageSize.getWidth());
                }
            }

            PDPage pdfPage = new PDPage(pageSize);
            // The page is added before drawing, so even if drawing fails below, the blank page
            // stays in the document.
            pdfDocument.addPage(pdfPage);

            // Margin in points: none, half an inch or one inch
            int ordinal2 = marginType.ordinal();
            float f;
            if (ordinal2 == 0) {
                f = 0f;
            } else if (ordinal2 == 1) {
                f = 36f;
            } else if (ordinal2 == 2) {
                f = 72f;
            } else {
                // Guards the case where MarginOption has more than the three constants handled
                // here.
                throw new NoWhenBranchMatchedException();
            }

            // The usable area is the page minus the margin on both sides: a 600 by 800 page with a
            // 36-point margin leaves 528 by 728.
            float width = pdfPage.getMediaBox().getWidth() - (2 * f);
            float height = pdfPage.getMediaBox().getHeight() - (2 * f);
            // If the margin leaves no room, as with a 100-point-wide bitmap-sized page and
            // 72-point margins (100 - 144 = -44), the full page is used instead.
            if (width <= 0 || height <= 0) {
                width = pdfPage.getMediaBox().getWidth();
                height = pdfPage.getMediaBox().getHeight();
            }

            try {
                // APPEND keeps any content already on the page and the true flag compresses the
                // new stream; it is closed in finally so the page content is finished even if
                // image creation or drawing throws.
                PDPageContentStream pdfContentStream = new PDPageContentStream(pdfDocument, pdfPage, PDPageContentStream.AppendMode.APPEND, true);
                try {
                PDImageXObject createImage = FileHelpers.createImage(pdfDocument, bitmap);

                // The smaller of the two ratios keeps the aspect ratio and fits both sides: a 1056
                // by 528 bitmap in 528 by 728 gives min(0.5, 1.379) = 0.5, so 528 by 264.
                float min = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
                float widthFinal = bitmap.getWidth() * min;
                float heightFinal = bitmap.getHeight() * min;

                // The image is centred on the whole media box, not just the usable area; for the
                // example above on a 600 by 800 page it sits at x = (600 - 528) / 2 = 36, y = (800
                // - 264) / 2 = 268, counted from the bottom-left corner.
                pdfContentStream.drawImage(createImage, (pdfPage.getMediaBox().getWidth() - widthFinal) / 2, (pdfPage.getMediaBox().getHeight() - heightFinal) / 2, widthFinal, heightFinal);
                } finally {
                    pdfContentStream.close();
                }
            } catch (IOException e) {
                // An IOException here is only printed, and the loop continues with the next URI.
                e.printStackTrace();
            }
        }
    }
}
}
