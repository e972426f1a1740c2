/*
 * Posted work that re-lays out the TextEditorOverlay held as EditorTaskHolder.target, then redraws
 * both the editor and the PDF view. Modes 0 and 1 run the same steps and first end resize mode on
 * the host, so refresh computes bounds without the dragX growth.
 */
package app.pdf.view;

import tasks.EditorTaskHolder;

public final class InvalidateRunnable implements Runnable {
    public final EditorTaskHolder holder;
    public final int mode;

    public InvalidateRunnable(EditorTaskHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((TextEditorOverlay) this.holder.target).host.resizeMode = false;
                ((TextEditorOverlay) this.holder.target).refresh();
                ((TextEditorOverlay) this.holder.target).editText.invalidate();
                ((TextEditorOverlay) this.holder.target).host.pdfView.invalidate();
                break;
            case 1:
                ((TextEditorOverlay) this.holder.target).host.resizeMode = false;
                ((TextEditorOverlay) this.holder.target).refresh();
                ((TextEditorOverlay) this.holder.target).editText.invalidate();
                ((TextEditorOverlay) this.holder.target).host.pdfView.invalidate();
                break;
            // Leaves host.resizeMode as it is, so layoutEditor still adds the dragX growth while a
            // resize is in progress.
            default:
                ((TextEditorOverlay) this.holder.target).refresh();
                ((TextEditorOverlay) this.holder.target).editText.invalidate();
                ((TextEditorOverlay) this.holder.target).host.pdfView.invalidate();
                break;
        }
    }
}
