package app.pdf.cache;

import java.util.ArrayList;

/**
 * The undo and redo snapshots of the older scanner drawing view (Activity_sacan.DrawingView), the bytes they hold,
 * and the byte budget.
 */
public final class DrawingHistory {
    public ArrayList undoStack;
    public ArrayList redoStack;
    public long usedBytes;
    /**
     * A quarter of the heap limit; e.g. a 512 MB limit gives 128 MB.
     */
    public static final long MAX_BYTES = Runtime.getRuntime().maxMemory() / 4;
}
