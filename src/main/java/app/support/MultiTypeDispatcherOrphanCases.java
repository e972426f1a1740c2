package app.support;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import listeners.EditorListener;
import background.ShapeItem;
import colorpanel.ColorPanelDialog;
import colorsheet.ColorSheetFragment;
import holders.ValueHolder;
import seek.SeekPanel;
import state.SharedState;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.BackgroundPicker;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.warkiz.widget.IndicatorSeekBar;
import seek.SeekCallbacks;
import background.BackgroundListener;
import app.color.ColorListener;
import android.graphics.Color;

/**
 * Left out of the build (build/left-out.txt): MultiTypeDispatcher's kind 27, kept as it was. Only EditorView's
 * constructor builds it (its clickHandler, which EditorView never reads), and EditorView has no itemsObserver.
 * listeners.EditorListener (in no file) had no other implementer or caller.
 * Also kept as they were, with no caller and targets in no file (SeekPanel, BackgroundPicker): the PDF page
 * slider's onStopTrackingTouch (PDFViewActivity has no lastProgress, PDFView no pageStepper) and the stamp
 * editor's onBackgroundSelected. onColorSelected's cases went back to MultiTypeDispatcher: 13 (the highlight
 * pen's colour view, HighlightPenFragment) and the default (the stamp picker's colour view, StampPickerDialog).
 */
final class MultiTypeDispatcherOrphanCases implements EditorListener, SeekCallbacks, BackgroundListener {
    int kind;
    Object target;

    /**
     * Moves at most one page per release, whatever the distance dragged. For example, lastProgress
     * 3 and progress 7 gives a single stepForward, after which lastProgress becomes 7. Equal
     * values cause no step and no redraw.
     */
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar bar) {
        ValueHolder holder = ((SeekPanel) this.target).holder;
        int progress = bar.getProgress();
        PDFViewActivity activity = (PDFViewActivity) holder.value;
        int previous = activity.lastProgress;
        if (previous > progress) {
            activity.pdfView.pageStepper.stepBackward();
            activity.pdfView.invalidate();
        } else if (previous < progress) {
            activity.pdfView.pageStepper.stepForward();
            activity.pdfView.invalidate();
        }
        // Recorded on every release, so the next comparison is against this position even when no
        // step happened.
        activity.lastProgress = progress;
    }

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
