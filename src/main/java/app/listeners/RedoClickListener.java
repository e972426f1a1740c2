/*
 * Redo for the signature drawing view. The current bitmap is saved onto the undo stack, and the
 * newest redo snapshot replaces it. canRedo is cleared once the redo stack is empty.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome.DrawingView;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import drawing.HistoryEntry;
import drawing.StrokeHistory;

import java.util.Objects;

public final class RedoClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public RedoClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity ctx = activity;
        DrawingView drawingView = ctx.drawingView;
        StrokeHistory strokeHistory = drawingView.strokeHistory;

        if (strokeHistory.redoStack.size() != 0) {
            Bitmap originalbit = drawingView.bitmap;
            // A copy is saved because the view keeps drawing into its own bitmap; saving that
            // bitmap directly would let later strokes change the saved state.
            Bitmap temp = originalbit.copy(originalbit.getConfig(), drawingView.bitmap.isMutable());
            HistoryEntry currentEntry = new HistoryEntry(temp, new Rect());
            Objects.toString(currentEntry);

            // The current state becomes undoable again.
            strokeHistory.push(strokeHistory.undoStack, currentEntry);
            HistoryEntry redoEntry = strokeHistory.pop(strokeHistory.redoStack);
            Bitmap temp2 = redoEntry.bitmap;
            // Copied rather than reused so the popped entry's bitmap is never drawn on. The copy
            // takes the current bitmap's config and mutability.
            Bitmap copy = temp2.copy(drawingView.bitmap.getConfig(), drawingView.bitmap.isMutable());
            drawingView.bitmap = copy;
            // A new Canvas is needed because the old one still draws into the replaced bitmap.
            drawingView.canvas = new Canvas(drawingView.bitmap);
            drawingView.invalidate();
        }

        // Checked after the pop. With one redo entry, for example, a single click both restores it
        // and disables redo.
        if (strokeHistory.redoStack.size() == 0) {
            drawingView.canRedo.setValue(Boolean.FALSE);
        }
    }
}
