package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * The protect screen's views (layout 2131558494): the pick prompt (selectFileContainer with selectFileButton), the
 * picked file's preview (previewContainer, pdfView, fileNameText) and the three password fields.
 */
public final class ProtectPdfBinding {
    public final RelativeLayout root;
    public final ImageView iconButton;
    public final FrameLayout adContainer;
    public final ConstraintLayout selectFileButton;
    public final RelativeLayout previewContainer;
    public final ScrollView scrollView;
    public final RelativeLayout selectFileContainer;
    public final TextInputEditText masterPasswordInput;
    public final PDFView pdfView;
    public final Button protectButton;
    public final ImageView actionButton;
    public final TextInputLayout passwordInputLayout;
    public final TextInputEditText passwordInput;
    public final MaterialToolbar toolbar;
    public final TextView fileNameText;
    public final TextInputEditText confirmPasswordInput;

    public ProtectPdfBinding(RelativeLayout root, ImageView iconButton, FrameLayout adContainer,
            ConstraintLayout selectFileButton, RelativeLayout previewContainer, ScrollView scrollView,
            RelativeLayout selectFileContainer, TextInputEditText masterPasswordInput, PDFView pdfView,
            Button protectButton, ImageView actionButton, TextInputLayout passwordInputLayout,
            TextInputEditText passwordInput, MaterialToolbar toolbar, TextView fileNameText,
            TextInputEditText confirmPasswordInput) {
        this.root = root;
        this.iconButton = iconButton;
        this.adContainer = adContainer;
        this.selectFileButton = selectFileButton;
        this.previewContainer = previewContainer;
        this.scrollView = scrollView;
        this.selectFileContainer = selectFileContainer;
        this.masterPasswordInput = masterPasswordInput;
        this.pdfView = pdfView;
        this.protectButton = protectButton;
        this.actionButton = actionButton;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordInput = passwordInput;
        this.toolbar = toolbar;
        this.fileNameText = fileNameText;
        this.confirmPasswordInput = confirmPasswordInput;
    }
}
