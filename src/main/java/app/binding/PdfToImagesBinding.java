package app.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * The PDF-to-images screen's views (layout activity_pdftoimages): the pick prompt, the two modes (firstModeLayout
 * extracts the embedded images, secondModeLayout renders every page) with their check marks, the three qualities
 * (firstOptionLayout high, secondOptionLayout low, thirdOptionLayout normal, in layoutQualityOptions), the
 * preview, the settings and the grid of made images.
 */
public final class PdfToImagesBinding {
    public final RelativeLayout root;
    public final LottieAnimationView buyButton;
    public final FrameLayout adContainer;
    public final ConstraintLayout selectFileLayout;
    public final CheckBox checkExtractImages;
    public final CheckBox checkPageToJpg;
    public final TextView titleTextView;
    public final FloatingActionButton optionsButton;
    public final ImageView firstOptionIcon;
    public final ImageView secondOptionIcon;
    public final ImageView thirdOptionIcon;
    public final RecyclerView imagesRecyclerView;
    public final RelativeLayout firstModeLayout;
    public final LinearLayout firstOptionLayout;
    public final LinearLayout layoutQualityOptions;
    public final LinearLayout secondOptionLayout;
    public final LinearLayout thirdOptionLayout;
    public final RelativeLayout secondModeLayout;
    public final LinearLayout settingsLayout;
    public final RelativeLayout previewLayout;
    public final PDFView pdfView;
    public final TextView statusText;

    public PdfToImagesBinding(RelativeLayout root, LottieAnimationView buyButton, FrameLayout adContainer,
            ConstraintLayout selectFileLayout, CheckBox checkExtractImages, CheckBox checkPageToJpg, TextView
            titleTextView, FloatingActionButton optionsButton, ImageView firstOptionIcon, ImageView secondOptionIcon,
            ImageView thirdOptionIcon, RecyclerView imagesRecyclerView, RelativeLayout firstModeLayout, LinearLayout
            firstOptionLayout, LinearLayout layoutQualityOptions, LinearLayout secondOptionLayout, LinearLayout
            thirdOptionLayout, RelativeLayout secondModeLayout, LinearLayout settingsLayout, RelativeLayout previewLayout,
            PDFView pdfView, TextView statusText) {
        this.root = root;
        this.buyButton = buyButton;
        this.adContainer = adContainer;
        this.selectFileLayout = selectFileLayout;
        this.checkExtractImages = checkExtractImages;
        this.checkPageToJpg = checkPageToJpg;
        this.titleTextView = titleTextView;
        this.optionsButton = optionsButton;
        this.firstOptionIcon = firstOptionIcon;
        this.secondOptionIcon = secondOptionIcon;
        this.thirdOptionIcon = thirdOptionIcon;
        this.imagesRecyclerView = imagesRecyclerView;
        this.firstModeLayout = firstModeLayout;
        this.firstOptionLayout = firstOptionLayout;
        this.layoutQualityOptions = layoutQualityOptions;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
        this.secondModeLayout = secondModeLayout;
        this.settingsLayout = settingsLayout;
        this.previewLayout = previewLayout;
        this.pdfView = pdfView;
        this.statusText = statusText;
    }
}
