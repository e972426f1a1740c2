package app.database.schema;

import android.widget.TextView;

import app.pdf.toolbar.TextStylePanel;

import colorpicker.ColorChangeListener;

import com.google.android.gms.tasks.OnFailureListener;

import listener.LoadCompleteListener;
import speech.PdfPageSpeech;
import popup.PopupBinder;
import popup.PopupBuilder;
import android.view.View;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ColorSeekBar;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;

/**
 * A listener in several places, chosen by what it holds: the failure of identifying a read-aloud
 * sentence's language (target a PdfPageSpeech: the sentence is read in the default language), the
 * load of a page-picker's document (textView shows the page count), and the colour view of a text
 * style panel (target a TextStylePanel: the colour is applied to the text being written); and the binder
 * of the ImranEditor colour sheet (target an EditorView).
 */
public final class MultiRoleListener implements OnFailureListener, LoadCompleteListener, ColorChangeListener, PopupBinder {
    public Object target;
    public TextView textView;

    public MultiRoleListener() {
    }

    public MultiRoleListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        if (target instanceof PdfPageSpeech) {
            ((PdfPageSpeech) target).accept(null);
        }
    }

    @Override
    public void onPagesLoaded(int pageCount) {
        if (textView != null) {
            textView.setText("1 / " + pageCount);
        }
    }

    @Override
    public void onColorChanged(int color) {
        if (target instanceof TextStylePanel) {
            ((TextStylePanel) target).applyColor(color);
        }
    }

    /** The editor's colour sheet (target an EditorView): the picked colour becomes the collage's background. */
    @Override
    public void onBind(View contentView, PopupBuilder popup) {
        if (target instanceof EditorView) {
            EditorView editor = (EditorView) target;
            ((ColorSeekBar) contentView.findViewById(R.id.colorPicker)).setOnColorChangeListener(
                    color -> editor.collageView.setBackgroundColor(color));
        }
    }
}
