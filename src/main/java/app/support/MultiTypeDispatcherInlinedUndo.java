package app.support;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.Stack;

import undo.EditAction;
import undo.UndoManager;

/**
 * The undo and redo steps of the viewer's toolbar (MultiTypeDispatcher kind 12) as they were inlined there, moved
 * verbatim and left out of the build: they are pdf.annotate.PdfChangeTracker.undo() and redo(), which the
 * dispatcher now calls.
 */
final class MultiTypeDispatcherInlinedUndo {
    public void onAction(int id, Object item, PDFViewActivity activity) {
        if (2131364839 == id) {
            UndoManager undoManager = activity.undoManager;
            PDFViewActivity owner = (PDFViewActivity) undoManager.activity;
            Stack undoStack = (Stack) undoManager.undoStack;
            if (!undoStack.isEmpty()) {
                // Undo removes the item from its container and keeps the action on the redo stack
                // so redo can add it back.
                EditAction action = (EditAction) undoStack.pop();
                action.container.remove(action.item);
                action.container.refresh();
                ((Stack) undoManager.redoStack).push(action);
                // Reaching zero recorded changes means the document matches its saved state, so
                // the modified flag is cleared.
                if (--undoManager.changeCount == 0) {
                    owner.setModified(false);
                }
                // The same menu item is disabled after each undo and re-enabled only once the redo
                // stack has been emptied.
                owner.menuController.setItemEnabled(2131364040, false);
            }
        }
        if (2131364038 == id) {
            UndoManager undoManager = activity.undoManager;
            Stack redoStack = (Stack) undoManager.redoStack;
            if (!redoStack.isEmpty()) {
                EditAction action = (EditAction) redoStack.pop();
                action.restorer.add(action.item, action.page, action.width, action.height);
                action.restorer.redraw();
                // Redo goes back through record, so the action becomes undoable again.
                undoManager.record(action);
                PDFViewActivity owner = (PDFViewActivity) undoManager.activity;
                owner.setModified(true);
                if (redoStack.isEmpty()) {
                    owner.menuController.setItemEnabled(2131364040, true);
                }
            }
        }
    }
}
