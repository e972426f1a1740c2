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

    /**
     * The page-number listeners (app.ui.listeners: AddPageNumbersClickListener, its dialog listener,
     * PageNumbersInitializer) name the same views by their role: the add-numbers action row, the
     * document name, the texts showing the chosen font, style, position and start number, the rows
     * that open each choice, and the panels shown before and after a document is chosen.
     */
    public final ConstraintLayout contentLayout;
    public final TextView documentNameText, positionText, itemsText, styleText, fontText, startNumberText;
    public final View positionSelector, itemsSelector, styleSelector, fontSelector, colorSelector;
    public final View expandedLayout, collapsedLayout;
    /** The start-number label, which the start-number dialog (app.ui.sheet.DialogClickListener 1) updates. */
    public final TextView valueText;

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
        this.contentLayout = clCustomization;
        this.documentNameText = txtPath;
        this.positionText = tvPosition;
        this.itemsText = txtFont;
        this.styleText = txtPageNumberStyle;
        this.fontText = txtFont;
        this.startNumberText = tvStartPage;
        this.valueText = tvStartPage;
        // The initializer opens the font list from positionSelector, the styles from itemsSelector,
        // the start number from styleSelector and the positions from fontSelector.
        this.positionSelector = layoutAdjustX;
        this.itemsSelector = layoutPageNumberStyle;
        this.styleSelector = layoutAdjustY;
        this.fontSelector = layoutAdjustPosition;
        this.colorSelector = rlColor;
        this.expandedLayout = layoutParent;
        this.collapsedLayout = layoutWarning;
    }
}
