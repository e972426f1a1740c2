/*
 * Routes callbacks from several UI components (seek bars, colour pickers, a permission request, an
 * activity result and toolbar clicks) to the object held in target, by casting that object to the
 * type each callback expects. Only onColorSelected, and onColorChanged through it, branches on
 * kind. The other callbacks each assume one fixed target type. State is shared through fields on
 * the target activity, the static fields of ImageEffects, CreditUtils and TextStylePanel, and the
 * undo and redo stacks of the activity's change tracker.
 */
package app.support;

import app.listeners.ActivityTask;
import credit.AdForCreditFriendlyClass;
import app.color.ColorListener;
import colorpicker.ColorChangeListener;
import app.adapter.MultiTypeHandler;
import app.imagefilter.ImageEffects;
import app.highlight.HighlightPenFragment;
import stamp.StampPickerDialog;
import app.pdf.toolbar.TextStylePanel;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.activity.result.ActivityResult;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import java.util.ArrayList;
import java.util.Stack;
import pdf.annotate.PageMark;
import pdf.annotate.PdfChangeTracker;
import androidx.activity.result.ActivityResultCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import clicks.ActionListener;
import app.pdf.handler.ActionDispatcher;
import app.pdf.toolbar.StrokeToolPanel;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import android.app.Activity;

/**
 * Each instance is built for one registration, and the runtime type of target must match the
 * callback that fires, or the cast throws ClassCastException.
 */
public class MultiTypeDispatcher implements ColorListener, ColorChangeListener, ForwardToSettingsCallback,
        ActivityResultCallback, ActionListener, OnSeekChangeListener {

    /**
     * Selects the branch in onColorSelected: 19 for a ColorView, 13 for a HighlightPenFragment,
     * and any other value for a StampPickerDialog.
     */
    public final int kind;
    public Object target;

    public MultiTypeDispatcher(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /** Kind 14 (the stroke panel's width slider) acts only when the thumb is let go: onStopTrackingTouch. */
    @Override
    public void onSeeking(SeekParams params) {
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar bar) {
    }

    /**
     * Steps the placed overlay's size at most once per release, whatever the distance dragged. For
     * example, lastProgress 3 and progress 7 gives a single zoomIn, after which lastProgress becomes 7. Equal
     * values cause no step and no redraw.
     */
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar bar) {
        // The panel's strokeActions holder carries the PDF view activity as its target, and that
        // activity owns both the overlay and the last progress value.
        ActionDispatcher holder = ((StrokeToolPanel) this.target).strokeActions;
        int progress = bar.getProgress();
        PDFViewActivity activity = (PDFViewActivity) holder.target;
        int previous = activity.lastProgress;
        if (previous > progress) {
            activity.pdfView.signatureOverlay.zoomOut();
            activity.pdfView.invalidate();
        } else if (previous < progress) {
            activity.pdfView.signatureOverlay.zoomIn();
            activity.pdfView.invalidate();
        }
        // Stored even when nothing changed, so the next release is compared against this position.
        activity.lastProgress = progress;
    }

    @Override
    public void onForwardToSettings(ForwardScope dialogActionListener, java.util.List arrayList) {
        // The target must be a ScanSignActivity; the denied permission list and three resource
        // strings go to PermissionX's forward-to-settings dialog.
        Context scanSignActivity = (ScanSignActivity) this.target;
        dialogActionListener.showForwardToSettingsDialog(arrayList, scanSignActivity.getString(2132017506), scanSignActivity.getString(2132018124), scanSignActivity.getString(2132017381));
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.kind) {
            case 19:
                {
                    ColorView colorView = (ColorView) this.target;
                    // Shades are rebuilt only when they are shown and the colour really changes,
                    // so picking the current colour again does not rebuild them.
                    if (colorView.showShades && colorView.selectedColor != color) {
                        colorView.populateShades(color);
                    }
                    ColorChangeListener listener = colorView.listener;
                    // With no listener, neither initialColor nor selectedColor is updated.
                    if (listener != null) {
                        colorView.initialColor = color;
                        colorView.selectedColor = color;
                        listener.onColorChanged(color);
                    }
                    return;
                }
            case 13:
                {
                    HighlightPenFragment fragment = (HighlightPenFragment) this.target;
                    // Keeps the picked colour's red, green and blue but takes alpha from the
                    // "alpha_val" preference, defaulting to 1; e.g. 0xFF3366CC with alpha_val 128
                    // becomes 0x803366CC.
                    HighlightPenFragment.switchColor(fragment, Color.argb(fragment.prefs.getInt("alpha_val", 1), Color.red(color), Color.green(color), Color.blue(color)));
                    return;
                }
            default:
                {
                    StampPickerDialog dialog = (StampPickerDialog) this.target;
                    // The callback receives the dialog's own selected colour rather than the
                    // argument, while the argument is appended to ImageEffects.savedSignatures
                    // before the dialog closes.
                    dialog.callback.onColorSelected(dialog.colorView.getSelectedColor());
                    ImageEffects.savedSignatures.add(Integer.valueOf(color));
                    dialog.dismiss();
                    return;
                }
        }
    }

    /** ColorView tells its listener through ColorChangeListener; the case is the same as onColorSelected's. */
    @Override
    public void onColorChanged(int color) {
        onColorSelected(color);
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        ImgWatermarkActivity activity = (ImgWatermarkActivity) this.target;
        // Any result code other than RESULT_OK leaves patternBitmap and the watermark untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.patternBitmap = BitmapFactory.decodeFile(result.getData().getStringExtra("recent_image_path"), new BitmapFactory.Options());
            // Reapplies with the activity's current rotation, opacity, size and colour, so only the bitmap
            // changes.
            activity.applyWatermark(activity.rotation, activity.opacity, activity.sizePercent, activity.color);
        }
    }

    @Override
    public void onAction(int id, Object item) {
        // The ids are tested with separate ifs rather than else-if, and each branch acts on the
        // same PDFViewActivity target.
        PDFViewActivity activity = (PDFViewActivity) this.target;
        if (2131364152 == id) {
            // Static bitmap caches and the pending-bitmap flag are cleared before the credit
            // dialog opens; that dialog reports back through a MultiTypeHandler of kind 13 on this
            // activity.
            ImageEffects.cachedBitmap = null;
            ImageEffects.processedBitmap = null;
            TextStylePanel.hasPendingBitmap = false;
            // Indexes creditList by savedCount, so the list must hold that index or get throws.
            CreditModel model = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
            int count = CreditUtils.savedCount;
            new AdForCreditFriendlyClass(activity, model, "Save Document", "Watch Ad & Save", new MultiTypeHandler(activity, 13), null).showDialog();
        }
        if (2131362254 == id) {
            // An empty undo stack means there are no edits to lose, so edit mode is left directly;
            // otherwise the user must confirm first.
            if (((Stack) activity.changeTracker.undoStack).isEmpty()) {
                activity.selectTool(0);
                activity.toolbarController.setActionsEnabled(true);
                activity.pdfView.setStateMode(0);
                activity.pdfView.setEditState(-1);
                activity.pdfView.setOutLinkEnability(true);
                activity.refreshToolbar();
                activity.exitEditMode();
            } else {
                activity.showConfirmDialog();
            }
        }
        if (2131364839 == id) {
            // Undo pops the newest PageMark, restores its bounds and resets it through its
            // listener, then keeps it on buffer for redo.
            PdfChangeTracker undoManager = activity.changeTracker;
            PDFViewActivity owner = (PDFViewActivity) undoManager.pdfViewActivity;
            Stack undoStack = (Stack) undoManager.undoStack;
            if (!undoStack.isEmpty()) {
                PageMark action = (PageMark) undoStack.pop();
                action.listener.onBoundsChanged(action.bounds);
                action.listener.onReset();
                ((Stack) undoManager.buffer).push(action);
                // depth counts the changes still applied; e.g. going from 1 to 0 clears the
                // activity's has-changes flag.
                if (--undoManager.depth == 0) {
                    owner.setHasChanges(false);
                }
                owner.toolbarController.setIconTint(2131364040, false);
            }
            // Runs even when the stack was empty, so the undo and redo controls always reflect the
            // current stacks.
            activity.updateUndoRedoState();
        }
        if (2131364038 == id) {
            PdfChangeTracker undoManager = activity.changeTracker;
            // Redo takes the newest mark from buffer, recreates its annotation through its
            // callback, and hands it back to the tracker with recordChange.
            Stack redoStack = (Stack) undoManager.buffer;
            if (!redoStack.isEmpty()) {
                PageMark action = (PageMark) redoStack.pop();
                action.callback.onAnnotationCreated(action.bounds, action.pageIndex, action.imagePath, action.textInfo);
                action.callback.onFinished();
                undoManager.recordChange(action);
                PDFViewActivity owner = (PDFViewActivity) undoManager.pdfViewActivity;
                owner.setHasChanges(true);
                // Only once the redo stack has run out is that icon's tint set to true.
                if (redoStack.isEmpty()) {
                    owner.toolbarController.setIconTint(2131364040, true);
                }
            }
            activity.updateUndoRedoState();
        }
    }

    /**
     * kind is fixed at 11 and the spinner becomes the target.
     */
    public MultiTypeDispatcher(ImageView imageView, Spinner spinner) {
        this.kind = 11;
        this.target = spinner;
    }
}
