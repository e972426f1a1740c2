package app.support;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import listeners.EditorListener;
import background.ShapeItem;
import colorpanel.ColorPanelDialog;
import colorsheet.ColorSheetFragment;
import state.SharedState;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.BackgroundPicker;
import background.BackgroundListener;
import app.color.ColorListener;
import android.graphics.Color;

/**
 * Left out of the build (build/left-out.txt): MultiTypeDispatcher's kind 27, kept as it was. Only EditorView's
 * constructor builds it (its clickHandler, which EditorView never reads), and EditorView has no itemsObserver.
 * listeners.EditorListener (in no file) had no other implementer or caller.
 * Also kept as it was, with no caller and its target in no file (BackgroundPicker): the stamp editor's
 * onBackgroundSelected. Back in MultiTypeDispatcher: onColorSelected's cases 13 (the highlight pen's colour view,
 * HighlightPenFragment) and the default (the stamp picker's colour view, StampPickerDialog), and onStopTrackingTouch
 * (kind 14, the viewer's stroke panel width slider, which steps the placed overlay's size).
 */
final class MultiTypeDispatcherOrphanCases implements EditorListener, BackgroundListener {
    int kind;
    Object target;

    @Override
    public void onBackgroundSelected(ShapeItem shapeItem) {
        ((BackgroundPicker) this.target).editor.backgroundView
                .setBackground(new androidx.appcompat.widget.a_2(shapeItem));
    }

    @Override
    public void onItemsChanged() {
        ((EditorView) this.target).itemsObserver.notifyItemsChanged();
    }
}
