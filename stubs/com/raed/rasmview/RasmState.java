// Stand-in for RasmView's RasmState (com.raedapps:rasmview, not served here): undo/redo of the drawing layer.
package com.raed.rasmview;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RasmState {
    private static final int MAX_STEPS = 30;

    private final RasmContext context;
    private final ArrayDeque<Bitmap> undoStack = new ArrayDeque<>();
    private final ArrayDeque<Bitmap> redoStack = new ArrayDeque<>();
    private final List<Function1<? super RasmState, ?>> listeners = new ArrayList<>();

    RasmState(RasmContext context) {
        this.context = context;
    }

    public boolean canCallUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canCallRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.push(context.copyLayer());
        context.restoreLayer(undoStack.pop());
        notifyChanged();
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(context.copyLayer());
        context.restoreLayer(redoStack.pop());
        notifyChanged();
    }

    public void addOnStateChangedListener(Function1<? super RasmState, ?> listener) {
        listeners.add(listener);
    }

    public void removeOnStateChangedListener(Function1<? super RasmState, ?> listener) {
        listeners.remove(listener);
    }

    public void reset() {
        undoStack.clear();
        redoStack.clear();
        notifyChanged();
    }

    /** Keeps the layer as it is now, before a change; clears the redo steps. */
    void saveStep() {
        Bitmap copy = context.copyLayer();
        if (copy == null) {
            return;
        }
        undoStack.push(copy);
        while (undoStack.size() > MAX_STEPS) {
            undoStack.removeLast();
        }
        redoStack.clear();
        notifyChanged();
    }

    private void notifyChanged() {
        for (Function1<? super RasmState, ?> listener : new ArrayList<>(listeners)) {
            listener.invoke(this);
        }
    }
}
