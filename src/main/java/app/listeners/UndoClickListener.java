/*
 * Undo for the signature drawing view. The newest undo snapshot is popped and the current bitmap
 * is saved onto the redo stack. The popped image then replaces the view's bitmap and redo is
 * enabled. canUndo is cleared once the undo stack is empty.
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

public final class UndoClickListener implements View.OnClickListener {
    public final ScanSignActivity activity;

    public UndoClickListener(ScanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanSignActivity ctx = activity;
        DrawingView drawingView = ctx.drawingView;
        StrokeHistory strokeHistory = drawingView.strokeHistory;

        if (strokeHistory.undoStack.size() != 0) {
            // Popped before the current state is saved; the two stacks are separate, so this order
            // does not change what is restored.
            HistoryEntry undoEntry = strokeHistory.pop(strokeHistory.undoStack);
            Bitmap copyOfCurrentBitmap = drawingView.bitmap;
            // Copied so that later strokes on the view's bitmap cannot change the redo snapshot.
            Bitmap currentCopy = copyOfCurrentBitmap.copy(copyOfCurrentBitmap.getConfig(), drawingView.bitmap.isMutable());
            HistoryEntry currentEntry = new HistoryEntry(currentCopy, new Rect());
            Objects.toString(currentEntry);
            // The current state becomes redoable.
            strokeHistory.push(strokeHistory.redoStack, currentEntry);

            Bitmap copyOfParsedBitmap = undoEntry.bitmap;
            // The restored copy keeps the snapshot's own config but the current bitmap's
            // mutability, and the popped entry's bitmap is left untouched.
            Bitmap restored = copyOfParsedBitmap.copy(copyOfParsedBitmap.getConfig(), drawingView.bitmap.isMutable());
            drawingView.bitmap = restored;
            // A new Canvas is needed because the old one still draws into the replaced bitmap.
            drawingView.canvas = new Canvas(drawingView.bitmap);
            drawingView.invalidate();
            drawingView.canRedo.setValue(Boolean.TRUE);
        }

        // Checked after the pop. With one undo entry, for example, the same click restores it and
        // disables undo.
        if (strokeHistory.undoStack.size() == 0) {
            drawingView.canUndo.setValue(Boolean.FALSE);
        }
    }
}
