package app;

import app.color.ColorListener;
import app.database.schema.MultiRoleListener;
import app.runner.ResultCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import coil.target.Target;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;

import popup.PopupBinder;
import popup.PopupBuilder;
import picker.PickerOwner;

/**
 * One instance serves one interface, chosen by kind: kind 8 is the old photo watermark screen's render result, kind 5 the
 * Coil target of the scanned-signature screen, kind 27 the binder of the EditorView image-sticker popup; the colour
 * listener sets the pen colour of the photo editor (target a DocumentEditor_Activity). The target is cast to whatever that callback
 * expects, so calling another callback throws ClassCastException.
 */
public final class ActionHolder implements ColorListener, ResultCallback, Target, PopupBinder {
    public final int kind;
    public Object target;

    @Override
    public final void onResult(Object result) {
        Bitmap bitmap = (Bitmap) result;
        ImgWatermarkActivity imgWatermarkActivity = (ImgWatermarkActivity) this.target;
        imgWatermarkActivity.cachedBitmap = bitmap;
        if (bitmap != null) {
            imgWatermarkActivity.previewView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onColorSelected(int color) {
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity) this.target;
        documentEditor_Activity.brushColor = color;
        documentEditor_Activity.photoEditor.setBrushColor(color);
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        ScanSignActivity scanSignActivity = (ScanSignActivity) this.target;
        // Expects a BitmapDrawable. Any other drawable type fails the cast.
        scanSignActivity.drawingView.setBitmap(((BitmapDrawable) drawable).getBitmap());
        scanSignActivity.drawingView.invalidate();
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    /** Kind 27: the binder of the EditorView sticker popup for an image sticker (EditorView.animationHandler). */
    @Override
    public final void onBind(View view, PopupBuilder dialog) {
        EditorView editorView = (EditorView) this.target;
        // When hideTopIcon is set, four more buttons get the listener. Otherwise one view is
        // hidden instead.
        if (editorView.hideTopIcon) {
            view.findViewById(2131362639).setOnClickListener(editorView.scrollListener);
            view.findViewById(2131362638).setOnClickListener(editorView.scrollListener);
            view.findViewById(2131362640).setOnClickListener(editorView.scrollListener);
            view.findViewById(2131362641).setOnClickListener(editorView.scrollListener);
        } else {
            view.findViewById(2131363793).setVisibility(View.GONE);
        }
        view.findViewById(2131362358).setOnClickListener(editorView.scrollListener);
        view.findViewById(2131362360).setOnClickListener(editorView.scrollListener);
        ((TextView) view.findViewById(2131362489)).setCompoundDrawablesWithIntrinsicBounds(2131231667, 0, 0, 0);
        view.findViewById(2131362489).setOnClickListener(editorView.scrollListener);
        editorView.bindButtons(view);
    }

    public ActionHolder(PickerOwner pickerOwner, MultiRoleListener listener) {
        this.kind = 3;
        this.target = listener;
    }

    public ActionHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
