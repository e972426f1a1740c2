/*
 * Posted work that re-lays out the TextEditorOverlay held as a TextChangeWatcher's target and then
 * asks it for a new text snapshot; both modes run the same two steps.
 */
package app.pdf.view;

import ui.text.TextChangeWatcher;

public final class RefreshRunnable implements Runnable {
    public final TextChangeWatcher holder;
    public final int mode;

    public RefreshRunnable(TextChangeWatcher holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TextChangeWatcher taskHolder = this.holder;
                ((TextEditorOverlay) taskHolder.target).refresh();
                ((TextEditorOverlay) taskHolder.target).captureSnapshot();
                break;
            default:
                TextChangeWatcher taskHolder2 = this.holder;
                ((TextEditorOverlay) taskHolder2.target).refresh();
                ((TextEditorOverlay) taskHolder2.target).captureSnapshot();
                break;
        }
    }
}
