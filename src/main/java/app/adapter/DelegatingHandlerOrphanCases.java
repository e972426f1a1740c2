package app.adapter;

import android.graphics.drawable.ColorDrawable;

import app.database.schema.ColorPickerDialog;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ColorSelectionListener;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;

/**
 * Left out of the build (build/left-out.txt): DelegatingHandler's ColorSelectionListener, the app's own, kept
 * verbatim from the first commit: a picked colour becomes the background of the stamp EditorView (held in the
 * ColorPickerDialog's data). Nothing builds it or calls it: ColorSelectionListener (StampActivity.ImranEditor.views)
 * and EditorView.backgroundView are in no file, no first-commit code makes a
 * DelegatingHandler over a ColorPickerDialog holding an EditorView, and nothing calls setBackgroundColor on the
 * listener. The editor's colour sheet sets the collage background through ColorPickerDialog.onBind.
 */
final class DelegatingHandlerOrphanCases implements ColorSelectionListener {
    public Object delegate;

    @Override
    public void setBackgroundColor(int alpha) {
        ((EditorView) ((ColorPickerDialog) delegate).data).backgroundView.setBackground(new ColorDrawable(alpha));
    }
}
