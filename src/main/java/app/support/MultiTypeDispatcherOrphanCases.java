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
import androidx.recyclerview.widget.u0_2;

/**
 * Left out of the build (build/left-out.txt): MultiTypeDispatcher's kind 27, kept as it was: a drag-reorder list's
 * callbacks (files.FileSelectionListener: onStartDrag, onItemsChanged) on the stamp EditorView. Only EditorView's
 * constructor builds it (its clickHandler, which EditorView never reads or hands to a list). itemTouchHelper is
 * EditorView.recyclerHelper (an ItemTouchHelper; t is startDrag), but itemsObserver is in no file: no field of
 * EditorView, no served class and nothing that sets it says what is told of the new order.
 * listeners.EditorListener (in no file) had no other implementer or caller.
 * Also kept as it was, with no caller and its target in no file: the stamp editor's onBackgroundSelected
 * (BackgroundPicker, background.ShapeItem, background.BackgroundListener and the Drawable
 * androidx.appcompat.widget.a_2 built from a ShapeItem are named nowhere else; what it draws can't be told). Back in MultiTypeDispatcher: onColorSelected's cases 13 (the highlight pen's colour view,
 * HighlightPenFragment) and the default (the stamp picker's colour view, StampPickerDialog), and onStopTrackingTouch
 * (kind 14, the viewer's stroke panel width slider, which steps the placed overlay's size).
 */
final class MultiTypeDispatcherOrphanCases implements EditorListener, files.FileSelectionListener, BackgroundListener {
    int kind;
    Object target;

    @Override
    public void onBackgroundSelected(ShapeItem shapeItem) {
        ((BackgroundPicker) this.target).editor.backgroundView
                .setBackground(new androidx.appcompat.widget.a_2(shapeItem));
    }

    @Override
    public void onStartDrag(u0_2 viewHolder) {
        ((EditorView) this.target).itemTouchHelper.t(viewHolder);
    }

    @Override
    public void onItemsChanged() {
        ((EditorView) this.target).itemsObserver.notifyItemsChanged();
    }
}
