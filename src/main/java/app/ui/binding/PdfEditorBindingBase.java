/*
 * Holds the PDF editor layout's views as final public fields, assigned once from the casts made in
 * PdfEditorBinding. The class binds no data itself and leaves the dirty-flag methods to that
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.databinding.ViewDataBinding;

public abstract class PdfEditorBindingBase extends ViewDataBinding {

    public static final int ZERO;
    /**
     * The four cards come from different slots in PdfEditorBinding: previewCard 12, signatureCard
     * 9, titleCard 6 and toolCard 5.
     */
    @NonNull
    public final CardView
            previewCard,
            signatureCard,
            titleCard,
            toolCard;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final NativeBannerSmall bannerAd;
    @NonNull
    public final PDFView pdfView;

    static {
        ZERO = 0;
    }

    /**
     * Parameter order is the order PdfEditorBinding passes its casts in, so changing it means
     * changing those casts.
     */
    public PdfEditorBindingBase(
            View vieww,
            CardView titleCard,
            FrameLayout adContainer,
            NativeBannerSmall bannerAd,
            CardView previewCard,
            PDFView pdfView,
            CardView toolCard,
            CardView signatureCard,
            EditText nameInput
    ) {

        // There is no binding component and no locally observed fields, so nothing triggers a
        // rebind after construction.
        super(null, vieww, 0);
        this.titleCard = titleCard;
        this.adContainer = adContainer;
        this.bannerAd = bannerAd;
        this.previewCard = previewCard;
        this.pdfView = pdfView;
        this.toolCard = toolCard;
        this.signatureCard = signatureCard;
        this.nameInput = nameInput;
    }

}
