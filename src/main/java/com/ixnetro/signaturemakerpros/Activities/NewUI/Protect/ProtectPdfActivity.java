/*
 * Screen where the user gets a PDF to protect and types a password twice. onCreate inflates the
 * layout and checks that each view it looks up exists. It keeps those views in a
 * ProtectPdfBinding, colours the window and bars, starts an interstitial load if none is loaded,
 * and attaches listeners to the file selector, both password fields and the buttons.
 * validatePasswords is the check that decides whether the protect button is enabled and whether a
 * mismatch error is shown. A non-empty "path_image" intent extra supplies the file and hides the
 * selection step; otherwise the selection container is shown.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import app.ui.binding.ProtectPdfBinding;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.image.DateFormats;
import app.ads.InterstitialManager;
import app.files.handlers.MultiTaskCallback;
import app.protect.ProtectClickListener;
import app.protect.PdfPasswordWatcher;
import app.protect.PasswordEditorActionListener;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;
import androidx.activity.EdgeToEdge;
import com.google.android.material.elevation.SurfaceColors;

import java.io.File;

/**
 * All UI access goes through getBinding, so any method that touches a view must run only after
 * onCreate has assigned the binding.
 */
public final class ProtectPdfActivity extends AppCompatActivity {
    /**
     * Null until onCreate has found every required view. Other code reads it through getBinding
     * rather than this field.
     */
    public ProtectPdfBinding binding;

    /**
     * Uri of the PDF to protect. In this class it is set only from a non-empty "path_image" extra,
     * as a file Uri.
     */
    public Uri fileUri;
    public String outputPath;
    public String outputName;

    /** Request code under which callers ask for the PDF to protect. */
    public static final int DEFAULT_REQUEST_CODE = 1;

    /**
     * Registered in a field initializer, so it exists before the activity reaches STARTED, which
     * AndroidX requires of result launchers. GetContent is launched with a MIME type string and
     * hands the picked content Uri, or null if nothing was picked, to the MultiTaskCallback built
     * with this activity and 2.
     */
    public final ActivityResultLauncher<String> filePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiTaskCallback(this, 2));

    /**
     * Rereads both fields on every call, so it can follow an edit in either field. The button is
     * enabled only when the password is non-empty and both texts match. The error appears only
     * when both fields hold text that differs. For example, "abc" and "ab" disable the button and
     * show the error, "abc" and "" disable it with no error, and "abc" and "abc" enable it and
     * clear the error.
     */
    public final void validatePasswords() {
        // String.valueOf turns each Editable into a String, so the equals checks below compare
        // text rather than object identity.
        CharSequence password = String.valueOf(((TextInputEditText)this.getBinding().passwordInput).getText());
        CharSequence confirmPassword = String.valueOf(((TextInputEditText)this.getBinding().confirmPasswordInput).getText());

        boolean isValid;

        if (password.length() > 0 && password.equals(confirmPassword)) {
            isValid = true;
        } else {
            isValid = false;
        }

        ((Button)this.getBinding().protectButton).setEnabled(isValid);
        // The error goes on passwordInputLayout alone. It is cleared in every case except two
        // non-empty texts that differ, so it does not stay once a field is emptied.
        if (password.length() > 0 && confirmPassword.length() > 0) {
            if (password.equals(confirmPassword)) {
                ((TextInputLayout)this.getBinding().passwordInputLayout).setError(null);
            } else {
                ((TextInputLayout)this.getBinding().passwordInputLayout).setError(this.getString(2132018168));
            }
        } else {
            ((TextInputLayout)this.getBinding().passwordInputLayout).setError(null);
        }

    }

    /**
     * Returns the binding. If onCreate has not set it yet, the call throws Kotlin's
     * UninitializedPropertyAccessException naming "binding", so the throw null after it is never
     * reached.
     */
    public final ProtectPdfBinding getBinding() {
        ProtectPdfBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Uses a fall-through lookup chain. Each step sets missingViewId and then goes on only if that
     * view is found. A null lookup drops out of the nested ifs to the throw at the end, which
     * names that id. Only when every lookup succeeds does it build the binding, set up the window
     * and listeners, and return early.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on edge-to-edge drawing for this window, so content extends behind the status and
        // navigation bars.
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached, so every lookup below searches this detached
        // tree; it is shown only by setContentView further down.
        View inflatedView = this.getLayoutInflater().inflate(2131558494, null, false);
        // Always holds the id of the lookup about to run, so a failed lookup leaves exactly the
        // missing view's id here for the error message.
        int missingViewId = 2131361893;
        ImageView iconButton = (ImageView) ViewFinder.findChildViewById(inflatedView, 2131361893);
        if (iconButton != null) {
            missingViewId = 2131362069;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(inflatedView, 2131362069);
            if (appBarLayout != null) {
                missingViewId = 2131362120;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflatedView, 2131362120);
                if (frameLayout != null) {
                    missingViewId = 2131362229;
                    CardView firstCardView = (CardView) ViewFinder.findChildViewById(inflatedView, 2131362229);
                    if (firstCardView != null) {
                        missingViewId = 2131362232;
                        CardView secondCardView = (CardView) ViewFinder.findChildViewById(inflatedView, 2131362232);
                        if (secondCardView != null) {
                            missingViewId = 2131362237;
                            ConstraintLayout selectFileButton = (ConstraintLayout) ViewFinder.findChildViewById(inflatedView, 2131362237);
                            if (selectFileButton != null) {
                                missingViewId = 2131362386;
                                TextView headerTextView = (TextView) ViewFinder.findChildViewById(inflatedView, 2131362386);
                                if (headerTextView != null) {
                                    missingViewId = 2131363334;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflatedView, 2131363334);
                                    if (linearLayout != null) {
                                        missingViewId = 2131363336;
                                        RelativeLayout firstRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflatedView, 2131363336);
                                        if (firstRelativeLayout != null) {
                                            missingViewId = 2131363337;
                                            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(inflatedView, 2131363337);
                                            if (scrollView != null) {
                                                missingViewId = 2131363355;
                                                RelativeLayout secondRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflatedView, 2131363355);
                                                if (secondRelativeLayout != null) {
                                                    missingViewId = 2131363546;
                                                    TextInputLayout firstInputLayout = (TextInputLayout) ViewFinder.findChildViewById(inflatedView, 2131363546);
                                                    if (firstInputLayout != null) {
                                                        missingViewId = 2131363547;
                                                        TextInputEditText firstInputText = (TextInputEditText) ViewFinder.findChildViewById(inflatedView, 2131363547);
                                                        if (firstInputText != null) {
                                                            missingViewId = 2131363858;
                                                            PDFView pdfView = (PDFView) ViewFinder.findChildViewById(inflatedView, 2131363858);
                                                            if (pdfView != null) {
                                                                missingViewId = 2131363967;
                                                                Button protectButton = (Button) ViewFinder.findChildViewById(inflatedView, 2131363967);
                                                                if (protectButton != null) {
                                                                    missingViewId = 2131364050;
                                                                    ImageView secondIconView = (ImageView) ViewFinder.findChildViewById(inflatedView, 2131364050);
                                                                    if (secondIconView != null) {
                                                                        missingViewId = 2131364062;
                                                                        TextInputLayout passwordInputLayout = (TextInputLayout) ViewFinder.findChildViewById(inflatedView, 2131364062);
                                                                        if (passwordInputLayout != null) {
                                                                            missingViewId = 2131364063;
                                                                            TextInputEditText secondInputText = (TextInputEditText) ViewFinder.findChildViewById(inflatedView, 2131364063);
                                                                            if (secondInputText != null) {
                                                                                missingViewId = 2131364270;
                                                                                TextView labelTextView = (TextView) ViewFinder.findChildViewById(inflatedView, 2131364270);
                                                                                if (labelTextView != null) {
                                                                                    missingViewId = 2131364717;
                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(inflatedView, 2131364717);
                                                                                    if (toolbar != null) {
                                                                                        missingViewId = 2131364804;
                                                                                        TextView titleTextView = (TextView) ViewFinder.findChildViewById(inflatedView, 2131364804);
                                                                                        if (titleTextView != null) {
                                                                                            missingViewId = 2131364828;
                                                                                            TextInputLayout secondInputLayout = (TextInputLayout) ViewFinder.findChildViewById(inflatedView, 2131364828);
                                                                                            if (secondInputLayout != null) {
                                                                                                missingViewId = 2131364829;
                                                                                                TextInputEditText thirdInputText = (TextInputEditText) ViewFinder.findChildViewById(inflatedView, 2131364829);
                                                                                                if (thirdInputText != null) {
                                                                                                    // Every lookup above has succeeded here, so no
                                                                                                    // argument is null. The root is cast to
                                                                                                    // RelativeLayout, so the layout's root element must
                                                                                                    // be one.
                                                                                                    ProtectPdfBinding newBinding = new ProtectPdfBinding((RelativeLayout) inflatedView, iconButton, frameLayout, selectFileButton, firstRelativeLayout, scrollView, secondRelativeLayout, firstInputText, pdfView, protectButton, secondIconView, passwordInputLayout, secondInputText, toolbar, titleTextView, thirdInputText);
                                                                                                    // Has to be assigned before any getBinding call that
                                                                                                    // follows, or those calls would throw.
                                                                                                    this.binding = newBinding;
                                                                                                    DateFormats.setupWindow((RelativeLayout) this.getBinding().root, this.getWindow());
                                                                                                    View rootLayout = (RelativeLayout) this.getBinding().root;
                                                                                                    // Kotlin's check throws a NullPointerException
                                                                                                    // naming getRoot(...) if the root were null.
                                                                                                    // rootLayout is then reused below for the system UI
                                                                                                    // flags.
                                                                                                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                                                    // From here the inflated tree is the window's
                                                                                                    // content, so the flag and colour calls below act on
                                                                                                    // views that are attached.
                                                                                                    this.setContentView((RelativeLayout) this.getBinding().root);
                                                                                                    // Light navigation bar icons need API 27
                                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                                                                                        rootLayout.setSystemUiVisibility(-2147475440);
                                                                                                    } else {
                                                                                                        rootLayout.setSystemUiVisibility(-2147475456);
                                                                                                    }

                                                                                                    // One elevation-tinted surface colour from
                                                                                                    // Material's SurfaceColors is resolved against this
                                                                                                    // activity's theme. It is reused for the toolbar,
                                                                                                    // status bar and navigation bar so all three match.
                                                                                                    int statusBgColor2 = SurfaceColors.SURFACE_2.getColor(this);
                                                                                                    ((MaterialToolbar) this.getBinding().toolbar).setBackgroundColor(statusBgColor2);
                                                                                                    this.getWindow().setStatusBarColor(statusBgColor2);
                                                                                                    this.getWindow().setNavigationBarColor(statusBgColor2);
                                                                                                    InterstitialManager.Companion adConfig = InterstitialManager.companion;
                                                                                                    // Interstitial state is held by the
                                                                                                    // InterstitialManager companion, not this activity.
                                                                                                    // A new load is requested only when that shared
                                                                                                    // interstitial is not already loaded, so reopening
                                                                                                    // this screen does not request another.
                                                                                                    if (!adConfig.getInterstitial().isLoaded()) {
                                                                                                        adConfig.getInterstitial().load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                                                                                    }

                                                                                                    ((TextInputLayout)this.getBinding().passwordInputLayout).setHint((CharSequence)this.getString(2132017851));
                                                                                                    ((TextInputLayout)this.getBinding().passwordInputLayout).setHint((CharSequence)this.getString(2132018319));
                                                                                                    ((ConstraintLayout)this.getBinding().selectFileButton).setOnClickListener(new ProtectClickListener(this, 0));
                                                                                                    ((TextInputEditText)this.getBinding().passwordInput).addTextChangedListener(new PdfPasswordWatcher(this, 0));
                                                                                                    ((TextInputEditText)this.getBinding().confirmPasswordInput).addTextChangedListener(new PdfPasswordWatcher(this, 1));
                                                                                                    // Every listener here is attached after the binding
                                                                                                    // exists, and each is built with this activity and
                                                                                                    // an index. ProtectClickListener gets 0 to 3, and
                                                                                                    // PdfPasswordWatcher and
                                                                                                    // PasswordEditorActionListener get 0 or 1. Changes
                                                                                                    // to how those classes read the index must keep
                                                                                                    // these pairings.
                                                                                                    this.getBinding().iconButton.setOnClickListener(new ProtectClickListener(this, 1));
                                                                                                    this.getBinding().actionButton.setOnClickListener(new ProtectClickListener(this, 2));
                                                                                                    ((TextInputEditText)this.getBinding().passwordInput).setOnEditorActionListener(new PasswordEditorActionListener(this, 0));
                                                                                                    ((TextInputEditText)this.getBinding().confirmPasswordInput).setOnEditorActionListener(new PasswordEditorActionListener(this, 1));
                                                                                                    ((Button)this.getBinding().protectButton).setOnClickListener(new ProtectClickListener(this, 3));
                                                                                                    // Callers that already have a file pass its
                                                                                                    // filesystem path in "path_image". A null or empty
                                                                                                    // value leaves the file-selection container visible
                                                                                                    // and the preview container hidden.
                                                                                                    String receivedPath = this.getIntent().getStringExtra("path_image");
                                                                                                    if (receivedPath != null && receivedPath.length() != 0) {
                                                                                                        Uri receivedUri = Uri.fromFile(new File(receivedPath));
                                                                                                        this.fileUri = receivedUri;
                                                                                                        ((RelativeLayout)this.getBinding().selectFileContainer).setVisibility(View.GONE);
                                                                                                        ((RelativeLayout)this.getBinding().previewContainer).setVisibility(View.VISIBLE);
                                                                                                        ((ScrollView)this.getBinding().scrollView).setVisibility(View.VISIBLE);
                                                                                                    } else {
                                                                                                        ((RelativeLayout)this.getBinding().selectFileContainer).setVisibility(View.VISIBLE);
                                                                                                        ((ScrollView)this.getBinding().scrollView).setVisibility(View.VISIBLE);
                                                                                                        ((RelativeLayout)this.getBinding().previewContainer).setVisibility(View.GONE);
                                                                                                    }

                                                                                                    // Returning here means the missing-view throw below
                                                                                                    // runs only when some lookup came back null.
                                                                                                    return;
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

        // missingViewId still holds the failed lookup's id, so getResourceName gives its
        // package:type/entry name for the message, and the exception aborts onCreate.
        String resourceName = inflatedView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
