package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/** The compress screen's views (layout 2131558437); the three radios pick high, medium and low quality. */
public final class ActivityCompressPdfBinding {
    public final RelativeLayout root;
    public final FrameLayout adFrame;
    public final FrameLayout bannerFrame;
    /** The compress action. */
    public final ConstraintLayout contentLayout;
    public final MaterialRadioButton firstRadio;
    public final LinearLayout optionsLayout;
    public final MaterialRadioButton secondRadio;
    public final PDFView pdfView;
    public final MaterialRadioButton thirdRadio;
    public final MaterialToolbar toolbar;
    public final TextView fileNameText;

    public ActivityCompressPdfBinding(RelativeLayout root, FrameLayout adFrame, FrameLayout bannerFrame,
                                      ConstraintLayout contentLayout, MaterialRadioButton firstRadio,
                                      LinearLayout optionsLayout, MaterialRadioButton secondRadio, PDFView pdfView,
                                      MaterialRadioButton thirdRadio, MaterialToolbar toolbar, TextView fileNameText) {
        this.root = root;
        this.adFrame = adFrame;
        this.bannerFrame = bannerFrame;
        this.contentLayout = contentLayout;
        this.firstRadio = firstRadio;
        this.optionsLayout = optionsLayout;
        this.secondRadio = secondRadio;
        this.pdfView = pdfView;
        this.thirdRadio = thirdRadio;
        this.toolbar = toolbar;
        this.fileNameText = fileNameText;
    }
}
