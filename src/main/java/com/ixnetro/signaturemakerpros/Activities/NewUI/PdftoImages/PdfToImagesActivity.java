/*
 * Lets the user pick a PDF, preview it and choose how its pages are exported as images. The
 * constructor sets the default prefix, format and quality and registers a GetContent launcher,
 * which sends the picked Uri to PdfLoadListener. onCreate checks that every required view exists
 * and builds a PdfToImagesBinding from them. It then attaches PdfToImagesClickListener with codes
 * 0 to 7 to the controls and sets up a three-column image grid. The select helpers give the option
 * and mode rows a radio-button look. saveBitmapAsPng writes page bitmaps as PNG files in the app's
 * external Photos folder. binding and pdfView are only set in onCreate, and their getters throw if
 * read earlier.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages;

import app.text.StringConcat;

import app.settings.ExportMode;
import app.settings.QualityLevel;

import app.binding.PdfToImagesBinding;

import app.signature.ui.MultiTypeAdapter;

import kotlin.io.CloseableKt;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import files.FileNameUtils;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import app.ads.InterstitialManager;

import app.image.DateFormats;

import app.pdftoimages.PdfLoadListener;
import app.pdftoimages.PdfToImagesClickListener;

import app.text.TextJoiner;

import views.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class PdfToImagesActivity extends AppCompatActivity
{

    public static final int DEFAULT_STATE = 0;

    public MultiTypeAdapter imageAdapter;

    /**
     * AndroidX requires result launchers to be registered before the activity reaches STARTED;
     * registering in the constructor meets that rule, which is why the field can be final.
     */
    public final ActivityResultLauncher<String> pickerLauncher;
    public PDFView pdfView;
    public final ArrayList selectedPages = new ArrayList<>();
    /**
     * Null until onCreate finishes binding; read it through getBinding.
     */
    public PdfToImagesBinding binding;
    public String fileName;
    /**
     * Names the PdfToImages subfolder that saveBitmapAsPng writes into, after
     * FileNameUtils.withoutExtension is applied.
     */
    public String imagePrefix;
    public ExportMode exportFormat;
    public QualityLevel imageQuality;
    public Uri outputUri;
    public AlertDialog alertDialog;


    public TextView titleView;

    public PdfToImagesActivity()
    {
        this.imagePrefix = "Image";
        this.exportFormat = ExportMode.PAGE_TO_JPG;
        this.imageQuality = QualityLevel.Medium;
        ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();

        // GetContent hands back null when the picker is cancelled. Every result, including null,
        // goes to a fresh PdfLoadListener for this activity.
        ActivityResultLauncher<String> launcher = this.registerForActivityResult(contract, uri -> new PdfLoadListener(PdfToImagesActivity.this).f(uri));

        this.pickerLauncher = launcher;
    }

    /**
     * Writes the bitmap to Photos/PdfToImages/<folder from imagePrefix>/<prefix>.png under the
     * app's external files directory and returns a file Uri. With prefix "page_1", the file is
     * page_1.png in that folder.
     */
    public static final Uri saveBitmapAsPng(PdfToImagesActivity activity, Bitmap bitmap, String prefix) throws IOException
    {
        String folderPath = TextJoiner.join("PdfToImages/", FileNameUtils.withoutExtension(activity.imagePrefix));
        File externalFilesDir = activity.getExternalFilesDir("Photos");
        // getExternalFilesDir returns null when shared storage is unavailable; the check turns
        // that into an exception instead of writing to a bad path.
        Intrinsics.checkNotNull(externalFilesDir);
        String absolutePath = externalFilesDir.getAbsolutePath();
        String pathname = StringConcat.concat(absolutePath, File.separator, folderPath);
        // mkdirs creates any missing parents, and an existing folder is fine; a file with the same
        // name is overwritten by the FileOutputStream.
        new File(pathname).mkdirs();
        String newName = StringConcat.append(prefix, ".png");
        File file = new File(pathname, newName);
        FileOutputStream outputStream = new FileOutputStream(file);
        try
        {
            // PNG is lossless, so Bitmap.compress ignores the quality value 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Throwable e)
        {
            // close the stream on failure too, keeping the original error
            CloseableKt.closeFinally(outputStream, e);
            throw e;
        }
        // Closes the stream on the success path; the catch block above covers the failure path.
        outputStream.close();
        Uri uri = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
        return uri;
    }

    /**
     * Converts 4dp to pixels, rounding to the nearest pixel, and applies it on all four sides. At
     * density 2.75, 4 × 2.75 + 0.5 = 11.5 becomes 11px; at density 2.0 it gives 8px.
     */
    public static void applyCardPadding(ViewGroup cardView)
    {
        float density = cardView.getContext().getResources().getDisplayMetrics().density;
        int px = (int) ((float) 4 * density + 0.5F);
        cardView.setPadding(px, px, px, px);
    }

    /**
     * Behaves like a Kotlin lateinit getter: the Intrinsics call always throws
     * UninitializedPropertyAccessException when binding is unset, so the throw null after it is
     * never reached.
     */
    public final PdfToImagesBinding getBinding()
    {
        PdfToImagesBinding current = this.binding;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    /**
     * Same rule as getBinding, for the pdfView that onCreate copies out of the binding.
     */
    public final PDFView getPdfView()
    {
        PDFView current = this.pdfView;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        return current;
    }

    /**
     * Resolves colorPrimary from the current theme and returns 0 (transparent) if the theme does
     * not define it. The finally block recycles the TypedArray even if reading fails.
     */
    public final int getThemeAccentColor()
    {
        int[] attrs = new int[]{R.attr.colorPrimary};
        TypedArray a = this.getTheme().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");

        try
        {
            return a.getColor(0, 0);
        } finally
        {
            a.recycle();
        }
    }

    /**
     * Tints all three option icons with the primary color first, then tints activeIcon with
     * colorSecondary. When activeIcon is one of the three, the later tint wins and it alone stands
     * out.
     */
    public final void tintIcons(ImageView activeIcon)
    {
        this.getBinding().secondOptionIcon.setImageTintList(ColorStateList.valueOf(this.getThemeAccentColor()));
        this.getBinding().thirdOptionIcon.setImageTintList(ColorStateList.valueOf(this.getThemeAccentColor()));
        this.getBinding().firstOptionIcon.setImageTintList(ColorStateList.valueOf(this.getThemeAccentColor()));
        int[] attrs = new int[]{R.attr.colorSecondary};
        TypedArray array = this.getTheme().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
        int color;
        try
        {
            color = array.getColor(0, 0);
        } finally
        {
            array.recycle();
        }
        ColorStateList activeColor = ColorStateList.valueOf(color);
        activeIcon.setImageTintList(activeColor);
    }

    /**
     * Radio-style selection: the three option rows are reset to the unselected background at
     * elevation 2, then the chosen row gets the selected background at elevation 0. The reset must
     * come first, or the chosen row would be overwritten.
     */
    public final void selectOptionLayout(LinearLayout linearLayout)
    {
        Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        this.getBinding().secondOptionLayout.setBackgroundResource(R.drawable.unselected_radio_background);
        this.getBinding().thirdOptionLayout.setBackgroundResource(R.drawable.unselected_radio_background);
        this.getBinding().firstOptionLayout.setBackgroundResource(R.drawable.unselected_radio_background);
        linearLayout.setBackgroundResource(R.drawable.selected_radio_background);
        this.getBinding().secondOptionLayout.setElevation(2.0F);
        this.getBinding().thirdOptionLayout.setElevation(2.0F);
        this.getBinding().firstOptionLayout.setElevation(2.0F);
        linearLayout.setElevation(0.0F);
        // Setting a background drawable can replace padding with the drawable's own, so the 4dp
        // padding is applied again after every background change.
        PdfToImagesActivity.applyCardPadding(this.getBinding().secondOptionLayout);
        PdfToImagesActivity.applyCardPadding(this.getBinding().thirdOptionLayout);
        PdfToImagesActivity.applyCardPadding(this.getBinding().firstOptionLayout);
    }

    /**
     * Same selection pattern for the two mode rows, except unselected rows lose their background
     * entirely instead of getting the unselected drawable.
     */
    public final void selectRelativeOption(RelativeLayout relativeLayout)
    {
        Intrinsics.checkNotNullParameter(relativeLayout, "relativeLayout");
        this.getBinding().secondModeLayout.setBackground(null);
        this.getBinding().firstModeLayout.setBackground(null);
        relativeLayout.setBackgroundResource(R.drawable.selected_radio_background);
        this.getBinding().secondModeLayout.setElevation(2.0F);
        this.getBinding().firstModeLayout.setElevation(2.0F);
        relativeLayout.setElevation(0.0F);
        PdfToImagesActivity.applyCardPadding(this.getBinding().secondModeLayout);
        PdfToImagesActivity.applyCardPadding(this.getBinding().firstModeLayout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated without a parent so the root can be passed to the binding and then to
        // setContentView.
        View root = this.getLayoutInflater().inflate(R.layout.activity_pdftoimages, null, false);

        // every required view is looked up in turn; the first missing one is reported by its id
        int missingId = 2131361893;
        // The labelled block lets any failed lookup jump out with missingId still holding that
        // view's id. The success path ends in return, so the exception after the block runs only
        // after a break.
        bind:
        {
            // Some views are only checked for presence and are not passed to the binding; the
            // layout must still contain them or onCreate throws.
            if ((ImageView) ViewFinder.findChild(root, 2131361893) == null) break bind;

            missingId = 2131361953;
            if ((RelativeLayout) ViewFinder.findChild(root, 2131361953) == null) break bind;

            missingId = 2131362096;
            LottieAnimationView buyButton = (LottieAnimationView) ViewFinder.findChild(root, 2131362096);
            if (buyButton == null) break bind;

            missingId = 2131362120;
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChild(root, 2131362120);
            if (adContainer == null) break bind;

            missingId = 2131362116;
            if ((NativeBannerSmall) ViewFinder.findChild(root, 2131362116) == null) break bind;

            missingId = 2131362229;
            if ((CardView) ViewFinder.findChild(root, 2131362229) == null) break bind;

            missingId = 2131362232;
            if ((CardView) ViewFinder.findChild(root, 2131362232) == null) break bind;

            missingId = 2131362237;
            ConstraintLayout selectFileLayout = (ConstraintLayout) ViewFinder.findChild(root, 2131362237);
            if (selectFileLayout == null) break bind;

            missingId = 2131362308;
            CheckBox outputFileNameBox = (CheckBox) ViewFinder.findChild(root, 2131362308);
            if (outputFileNameBox == null) break bind;

            missingId = 2131362309;
            CheckBox overwriteBox = (CheckBox) ViewFinder.findChild(root, 2131362309);
            if (overwriteBox == null) break bind;

            missingId = 2131362386;
            if ((TextView) ViewFinder.findChild(root, 2131362386) == null) break bind;

            missingId = 2131362549;
            if ((TextView) ViewFinder.findChild(root, 2131362549) == null) break bind;

            missingId = 2131362550;
            TextView titleTextView = (TextView) ViewFinder.findChild(root, 2131362550);
            if (titleTextView == null) break bind;

            missingId = 2131362737;
            FloatingActionButton optionsButton = (FloatingActionButton) ViewFinder.findChild(root, 2131362737);
            if (optionsButton == null) break bind;

            missingId = 2131362977;
            if ((ImageView) ViewFinder.findChild(root, 2131362977) == null) break bind;

            missingId = 2131362978;
            if ((ImageView) ViewFinder.findChild(root, 2131362978) == null) break bind;

            missingId = 2131362987;
            if ((ImageView) ViewFinder.findChild(root, 2131362987) == null) break bind;

            missingId = 2131363003;
            ImageView firstOptionIcon = (ImageView) ViewFinder.findChild(root, 2131363003);
            if (firstOptionIcon == null) break bind;

            missingId = 2131363006;
            ImageView secondOptionIcon = (ImageView) ViewFinder.findChild(root, 2131363006);
            if (secondOptionIcon == null) break bind;

            missingId = 2131363010;
            ImageView thirdOptionIcon = (ImageView) ViewFinder.findChild(root, 2131363010);
            if (thirdOptionIcon == null) break bind;

            missingId = 2131363068;
            RecyclerView imagesRecyclerView = (RecyclerView) ViewFinder.findChild(root, 2131363068);
            if (imagesRecyclerView == null) break bind;

            missingId = 2131363313;
            RelativeLayout firstModeLayout = (RelativeLayout) ViewFinder.findChild(root, 2131363313);
            if (firstModeLayout == null) break bind;

            missingId = 2131363314;
            LinearLayout firstOptionLayout = (LinearLayout) ViewFinder.findChild(root, 2131363314);
            if (firstOptionLayout == null) break bind;

            missingId = 2131363315;
            LinearLayout otherOptionLayout = (LinearLayout) ViewFinder.findChild(root, 2131363315);
            if (otherOptionLayout == null) break bind;

            missingId = 2131363318;
            LinearLayout secondOptionLayout = (LinearLayout) ViewFinder.findChild(root, 2131363318);
            if (secondOptionLayout == null) break bind;

            missingId = 2131363321;
            LinearLayout thirdOptionLayout = (LinearLayout) ViewFinder.findChild(root, 2131363321);
            if (thirdOptionLayout == null) break bind;

            missingId = 2131363323;
            RelativeLayout secondModeLayout = (RelativeLayout) ViewFinder.findChild(root, 2131363323);
            if (secondModeLayout == null) break bind;

            missingId = 2131363326;
            LinearLayout settingsLayout = (LinearLayout) ViewFinder.findChild(root, 2131363326);
            if (settingsLayout == null) break bind;

            missingId = 2131363334;
            if ((RelativeLayout) ViewFinder.findChild(root, 2131363334) == null) break bind;

            missingId = 2131363338;
            RelativeLayout previewLayout = (RelativeLayout) ViewFinder.findChild(root, 2131363338);
            if (previewLayout == null) break bind;

            missingId = 2131363397;
            if ((ConstraintLayout) ViewFinder.findChild(root, 2131363397) == null) break bind;

            missingId = 2131363858;
            PDFView pdfViewer = (PDFView) ViewFinder.findChild(root, 2131363858);
            if (pdfViewer == null) break bind;

            missingId = 2131364050;
            if ((ImageView) ViewFinder.findChild(root, 2131364050) == null) break bind;

            missingId = 2131364668;
            if ((TextView) ViewFinder.findChild(root, 2131364668) == null) break bind;

            missingId = 2131364671;
            if ((TextView) ViewFinder.findChild(root, 2131364671) == null) break bind;

            missingId = 2131364673;
            if ((TextView) ViewFinder.findChild(root, 2131364673) == null) break bind;

            missingId = 2131364674;
            if ((TextView) ViewFinder.findChild(root, 2131364674) == null) break bind;

            missingId = 2131364804;
            TextView statusText = (TextView) ViewFinder.findChild(root, 2131364804);
            if (statusText == null) break bind;

            // Arguments must follow the order of PdfToImagesBinding's constructor parameters; the
            // cast assumes the inflated layout's root is a RelativeLayout.
            this.binding = new PdfToImagesBinding((RelativeLayout) root, buyButton, adContainer, selectFileLayout, outputFileNameBox, overwriteBox, titleTextView, optionsButton, firstOptionIcon, secondOptionIcon, thirdOptionIcon, imagesRecyclerView, firstModeLayout, firstOptionLayout, otherOptionLayout, secondOptionLayout, thirdOptionLayout, secondModeLayout, settingsLayout, previewLayout, pdfViewer, statusText);

            // Insets are applied to the root before it becomes the content view.
            DateFormats.applyInsets(this.getBinding().root, this.getWindow());
            this.setContentView(this.getBinding().root);
            // Cached so getPdfView works for code outside the binding.
            this.pdfView = this.getBinding().pdfView;
            // Each control gets its own PdfToImagesClickListener code: 0 for file selection, 1 for
            // the options button, 2 to 6 for the mode and option rows, and 7 for the buy button.
            this.getBinding().selectFileLayout.setOnClickListener(new PdfToImagesClickListener(this, 0));
            InterstitialManager.Companion adConfig = InterstitialManager.companion;
            if (!adConfig.getInstance().isReady())
            {
                adConfig.getInstance().loadInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }

            this.getBinding().optionsButton.setOnClickListener(new PdfToImagesClickListener(this, 1));
            this.getBinding().secondModeLayout.setOnClickListener(new PdfToImagesClickListener(this, 2));
            this.getBinding().firstModeLayout.setOnClickListener(new PdfToImagesClickListener(this, 3));
            this.getBinding().secondOptionLayout.setOnClickListener(new PdfToImagesClickListener(this, 4));
            this.getBinding().thirdOptionLayout.setOnClickListener(new PdfToImagesClickListener(this, 5));
            this.getBinding().firstOptionLayout.setOnClickListener(new PdfToImagesClickListener(this, 6));
            this.getBinding().buyButton.setOnClickListener(new PdfToImagesClickListener(this, 7));
            // The image adapter uses type 10 with an empty item list, and this activity as its
            // source.
            MultiTypeAdapter adapter = new MultiTypeAdapter(10);
            adapter.items = new ArrayList<>();
            adapter.source = this;
            this.imageAdapter = adapter;
            // Pages are shown three per row.
            this.getBinding().imagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            this.getBinding().imagesRecyclerView.setAdapter(this.imageAdapter);
            // Looked up through the activity rather than the binding, so this only works after
            // setContentView above.
            NativeBannerSmall nativeSmall = (NativeBannerSmall) this.findViewById(R.id.nativeSmall);
            nativeSmall.b(this, "YOUR_NATIVE_AD_UNIT_ID", false);
            // The screen starts with the preview shown and the settings panel hidden.
            this.getBinding().settingsLayout.setVisibility(View.GONE);
            this.getBinding().previewLayout.setVisibility(View.VISIBLE);
            return;
        }
        // getResourceName gives the "package:type/entry" form of the missing id, so the message
        // names the view by its layout id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
