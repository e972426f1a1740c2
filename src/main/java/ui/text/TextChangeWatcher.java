/*
 * Routes text edits to one of several screens chosen by kind, with target cast to that kind's
 * type. beforeTextChanged never acts; onTextChanged acts for kinds 2, 3, 5, 6 and 10 and
 * afterTextChanged for kinds 4, 7, 8 and 11, so each kind responds in at most one callback. The
 * handlers push the new text into watermark view models or listeners, a document controller, a
 * submit button's state or mirrored text views; every other kind ignores the edit.
 */
package ui.text;


import watermark.type.WatermarkType;
import app.callbacks.WatermarkTypeListener;


import kotlin.jvm.internal.Intrinsics;


import app.core.watermark.WatermarkFragment;
import app.editor.PdfWatermarkViewModel;
import app.highlight.TextInputDialog;
import app.listener.WatermarkTextFragment;
import app.pdf.view.RefreshRunnable;
import app.pdf.view.TextEditorOverlay;
import watermark.model.WatermarkViewModel;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.lorbevik.maker.creator.WaterMark.WatermarkActivity;

public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    /**
     * Picks the branch in each callback; a target of the wrong class for its kind fails with
     * ClassCastException on the first handled edit.
     */
    public final int kind;

    public TextChangeWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every kind returns here without acting, so only the later two callbacks react to edits.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int visibility;
        switch (this.kind) {
            case 2:
                // Re-applies the watermark with the activity's current rotation, opacity,
                // sizePercent and color on every change.
                ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) this.target;
                imgWatermarkActivity.applyWatermark(imgWatermarkActivity.rotation, imgWatermarkActivity.opacity, imgWatermarkActivity.sizePercent, imgWatermarkActivity.color);
                return;
            case 3:
                WatermarkTextFragment watermarkTextFragment = (WatermarkTextFragment) this.target;
                WatermarkTypeListener watermarkTypeListener = watermarkTextFragment.typeChangeListener;
                if (watermarkTypeListener != null) {
                    ((ImageWatermarkActivity) watermarkTypeListener).setWatermarkType(WatermarkType.Text, String.valueOf(charSequence));
                    return;
                } else {
                    // The Kotlin helper always throws UninitializedPropertyAccessException, so the
                    // listener must be set before the first edit.
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
            case 4:
                return;
            case 5:
                PdfWatermarkActivity1 pdfWatermarkActivity1 = (PdfWatermarkActivity1) this.target;
                PdfWatermarkViewModel pdfWatermarkViewModel = pdfWatermarkActivity1.viewModel;
                if (pdfWatermarkViewModel != null) {
                    // The full text, not just the changed range, goes into mutableText.
                    String text = String.valueOf(charSequence);
                    pdfWatermarkViewModel.mutableText.setValue(text);
                    return;
                }
                // An unset view model throws here, so it must exist before the field is edited.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 6:
                WatermarkActivity watermarkActivity = (WatermarkActivity) this.target;
                WatermarkViewModel watermarkViewModel = watermarkActivity.viewModel;
                // As with kind 5, a missing view model throws instead of dropping the text.
                if (watermarkViewModel != null) {
                    String text2 = String.valueOf(charSequence);
                    watermarkViewModel.textLive.setValue(text2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 7:
                return;
            case 8:
                return;
            case 10:
                try {
                    ((DocumentReadActivity) this.target).controller.doActionEvent(788529152, charSequence.toString());
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            case 11:
                return;
        }
    }

    //ganchos vazios dos tipos que não fazem nada em cada callback
    private final void afterAutofitText(Editable editable) {
    }

    private final void afterFieldText(Editable editable) {
    }

    private final void afterImgWatermarkText(Editable editable) {
    }

    private final void afterWatermarkTextFragmentText(Editable editable) {
    }

    private final void afterPdfWatermarkText(Editable editable) {
    }

    private final void afterWatermarkActivityText(Editable editable) {
    }

    private final void afterSearchText(Editable editable) {
    }

    private final void afterDocumentText(Editable editable) {
    }

    private final void afterColorText(Editable editable) {
    }

    private final void beforeAutofitText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeFieldText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeImgWatermarkText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeWatermarkTextFragmentText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeWatermarkFragmentText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforePdfWatermarkText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeWatermarkActivityText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSubmitText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeOverlayText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSearchText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeDocumentText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeSignatureText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeColorText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onWatermarkFragmentText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSubmitText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onOverlayText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onSignatureText(int i, int i2, int i3, CharSequence charSequence) {
    }


    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                // The callback is cast to ImageWatermarkActivity and receives the edited text as a
                // Text watermark; a null callback throws UninitializedPropertyAccessException.
                WatermarkTypeListener watermarkTypeListener = ((WatermarkFragment) this.target).callback;
                if (watermarkTypeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
                if (watermarkTypeListener != null) {
                    ((ImageWatermarkActivity) watermarkTypeListener).setWatermarkType(WatermarkType.Text, String.valueOf(editable));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onWatermarkTypeChangeListener");
                    throw null;
                }
            case 5:
                return;
            case 6:
                return;
            case 7:
                TextInputDialog textInputDialog = (TextInputDialog) this.target;
                // Empty text disables the submit button and sets one background drawable; any text
                // enables it with the other, so each edit resets the button to match the field.
                if (TextUtils.isEmpty(editable)) {
                    textInputDialog.submitButton.setBackground(textInputDialog.submitButton.getResources().getDrawable(2131231094));
                    textInputDialog.submitButton.setEnabled(false);
                    return;
                } else {
                    textInputDialog.submitButton.setBackground(textInputDialog.submitButton.getResources().getDrawable(2131231093));
                    textInputDialog.submitButton.setEnabled(true);
                    return;
                }
            case 8:
                TextEditorOverlay textEditorOverlay = (TextEditorOverlay) this.target;
                // The whole text is mirrored into shadowEditText before the two refreshes are
                // posted.
                textEditorOverlay.shadowEditText.setText(editable.toString());
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the second refresh runs 250 ms after posting.
                new Handler().post(new RefreshRunnable(this, 0));
                new Handler().postDelayed(new RefreshRunnable(this, 1), 250L);
            // Kind 8 falls through to this shared return.
            case 9:
            case 10:
                return;
            case 11:
                AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) this.target;
                // Each change overwrites signatureText with the full current text.
                autoSignatureActivity.signatureText.setText(editable.toString());
                return;
            default:
                return;
        }
    }
}
