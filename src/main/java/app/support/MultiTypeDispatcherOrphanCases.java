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
 * constructor builds it (its clickHandler, which EditorView never reads), and no layout or code builds an EditorView.
 * listeners.EditorListener (in no file) had no other implementer or caller.
 * Also kept as they were, with no caller and targets in no file (SeekPanel, ColorSheetFragment, ColorPanelDialog,
 * BackgroundPicker): the PDF page slider's onStopTrackingTouch (PDFViewActivity has no lastProgress, PDFView no
 * pageStepper), onColorSelected's colour sheet (kind 13) and colour panel (default) cases, and the stamp editor's
 * onBackgroundSelected. In the build only ColorView (kind 19) reaches onColorSelected.
 */
final class MultiTypeDispatcherOrphanCases implements EditorListener, SeekCallbacks, ColorListener, BackgroundListener {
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
    public void onColorSelected(int color) {
        switch (this.kind) {
            case 13:
                {
                    ColorSheetFragment fragment = (ColorSheetFragment) this.target;
                    // The incoming alpha is discarded and replaced by the stored "alpha_val"
                    // preference, which defaults to 1 when unset. For example, a stored 128 with
                    // color 0xFF336699 gives argb(128, 0x33, 0x66, 0x99).
                    ColorSheetFragment.applyColor(fragment, Color.argb(fragment.preferences.getInt("alpha_val", 1), Color.red(color), Color.green(color), Color.blue(color)));
                    return;
                }
            default:
                {
                    ColorPanelDialog dialog = (ColorPanelDialog) this.target;
                    // The listener receives the picker's selected color, not the color argument.
                    // The argument is what goes into the recent colors.
                    dialog.colorListener.onColorSelected(dialog.colorPicker.getSelectedColor());
                    SharedState.recentColors.add(Integer.valueOf(color));
                    dialog.dismissPanel();
                    return;
                }
        }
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
