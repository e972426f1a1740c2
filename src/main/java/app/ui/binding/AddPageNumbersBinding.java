package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * The page-numbers screen's views (layout add_page_numbers): the open-file prompt (layoutWarning), the options
 * (layoutParent: font, number style, position, colour, start page) and the preview.
 */
public final class AddPageNumbersBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final NativeBannerSmall ad;
    public final ImageView add;
    public final ConstraintLayout clCustomization;
    public final ConstraintLayout fileLayer;
    public final ConstraintLayout layoutAdjustPosition;
    public final ConstraintLayout layoutAdjustX;
    public final ConstraintLayout layoutAdjustY;
    public final ConstraintLayout layoutOpenFile;
    public final ConstraintLayout layoutPageNumberStyle;
    public final ScrollView layoutParent;
    public final RelativeLayout layoutWarning;
    public final PDFView pdfView;
    public final View rlColor;
    public final MaterialToolbar toolbar;
    public final TextView tvPosition;
    public final TextView tvStartPage;
    public final TextView txtFont;
    public final TextView txtPageNumberStyle;
    public final TextView txtPath;

    public AddPageNumbersBinding(RelativeLayout root, FrameLayout adContainer, NativeBannerSmall ad, ImageView
            add, ConstraintLayout clCustomization, ConstraintLayout fileLayer, ConstraintLayout layoutAdjustPosition,
            ConstraintLayout layoutAdjustX, ConstraintLayout layoutAdjustY, ConstraintLayout layoutOpenFile,
            ConstraintLayout layoutPageNumberStyle, ScrollView layoutParent, RelativeLayout layoutWarning, PDFView
            pdfView, View rlColor, MaterialToolbar toolbar, TextView tvPosition, TextView tvStartPage, TextView txtFont,
            TextView txtPageNumberStyle, TextView txtPath) {
        this.root = root;
        this.adContainer = adContainer;
        this.ad = ad;
        this.add = add;
        this.clCustomization = clCustomization;
        this.fileLayer = fileLayer;
        this.layoutAdjustPosition = layoutAdjustPosition;
        this.layoutAdjustX = layoutAdjustX;
        this.layoutAdjustY = layoutAdjustY;
        this.layoutOpenFile = layoutOpenFile;
        this.layoutPageNumberStyle = layoutPageNumberStyle;
        this.layoutParent = layoutParent;
        this.layoutWarning = layoutWarning;
        this.pdfView = pdfView;
        this.rlColor = rlColor;
        this.toolbar = toolbar;
        this.tvPosition = tvPosition;
        this.tvStartPage = tvStartPage;
        this.txtFont = txtFont;
        this.txtPageNumberStyle = txtPageNumberStyle;
        this.txtPath = txtPath;
    }
}
