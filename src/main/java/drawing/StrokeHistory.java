package drawing;

import java.util.ArrayList;

/**
 * The undo and redo stacks of the scan screen's drawing view. usedBytes counts the bitmaps held;
 * past a quarter of the heap the oldest entries of a stack are dropped.
 */
public final class StrokeHistory {
    public ArrayList undoStack;
    public ArrayList redoStack;
    public long usedBytes;

    private static long limit() {
        return Runtime.getRuntime().maxMemory() / 4;
    }

    /** Adds the entry on top of the stack. */
    public void push(ArrayList stack, HistoryEntry entry) {
        stack.add(entry);
        usedBytes += entry.bitmap.getAllocationByteCount();
        while (usedBytes > limit() && stack.size() > 1) {
            HistoryEntry oldest = (HistoryEntry) stack.remove(0);
            usedBytes -= oldest.bitmap.getAllocationByteCount();
        }
    }

    /** Takes the top entry off the stack; the stack must not be empty. */
    public HistoryEntry pop(ArrayList stack) {
        HistoryEntry entry = (HistoryEntry) stack.remove(stack.size() - 1);
        usedBytes -= entry.bitmap.getAllocationByteCount();
        return entry;
    }
}
