package app.pdf.actions;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import app.callbacks.StylePanelListener;
import app.gradients.ShapeItem;
import app.pdf.toolbar.TextStylePanel;
import app.pdf.view.TextEditorOverlay;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * Font list choices of the font sheet of the editing tools (kind 0): the picked font, colour and style go to the text being
 * written on the page.
 */
public final class FontPickerCallback implements StylePanelListener {
    public final Object host;
    public final int kind;

    public FontPickerCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    private TextEditorOverlay editor() {
        PDFViewActivity activity = host instanceof TextStylePanel ? ((TextStylePanel) host).hostActivity()
                : (PDFViewActivity) ((app.pdf.handler.ActionDispatcher) host).target;
        return activity == null ? null : activity.pdfView.signatureOverlay.signatureInput;
    }

    @Override
    public void onColorSelected(int color) {
        TextEditorOverlay editor = editor();
        if (editor != null) {
            editor.setTextColor(color);
        }
    }

    @Override
    public void onGradientSelected(ShapeItem shapeItem) {
        onNoneSelected();
    }

    @Override
    public void onFontSelected(Typeface typeface, String fontName) {
        TextEditorOverlay editor = editor();
        if (editor != null && editor.editText != null) {
            editor.typeface = typeface;
            editor.editText.setTypeface(typeface);
            editor.shadowEditText.setTypeface(typeface);
            editor.captureSnapshot();
        }
    }

    @Override
    public void onTextStyleChanged(boolean bold, boolean italic, boolean underline, int opacity) {
        TextEditorOverlay editor = editor();
        if (editor != null) {
            editor.setTextStyle(bold, italic, underline);
        }
    }

    @Override
    public void onBackgroundImageSelected(Bitmap bitmap) {
        onNoneSelected();
    }

    @Override
    public void onNoneSelected() {
        TextEditorOverlay editor = editor();
        if (editor != null) {
            editor.host.pdfView.invalidate();
        }
    }
}
