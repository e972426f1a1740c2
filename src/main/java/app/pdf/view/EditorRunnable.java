/*
 * Runnable posted by TextEditorOverlay whose mode picks one of three jobs. Mode 0 renders
 * shadowEditText into a new bitmap and swaps it into cachedBitmap. Mode 1 shows the editor, then
 * posts TaskRunnable(this, 14) to editText. Any other mode sets editText's x to the page position
 * mapped to the screen.
 */
package app.pdf.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.dispatch.TaskRunnable;

public final class EditorRunnable implements Runnable {
    public final TextEditorOverlay editor;
    public final int mode;

    public EditorRunnable(TextEditorOverlay editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both sizes must be positive, because createBitmap throws for a zero width or
                // height, and a view that has not been laid out yet has size 0.
                if ((this.editor.shadowEditText.getWidth() > 0) & (this.editor.shadowEditText.getHeight() > 0)) {
                    Bitmap newBitmap = Bitmap.createBitmap(this.editor.shadowEditText.getWidth(), this.editor.shadowEditText.getHeight(), Bitmap.Config.ARGB_8888);
                    this.editor.shadowEditText.draw(new Canvas(newBitmap));
                    this.editor.shadowEditText.getTextSize();
                    // The old bitmap is recycled and replaced while holding the lock, so the swap
                    // cannot interleave with drawOverlay's lock-held lens drawing.
                    synchronized (this.editor.bitmapLock) {
                        if (this.editor.cachedBitmap != null) {
                            this.editor.cachedBitmap.recycle();
                            this.editor.cachedBitmap = null;
                        }
                        this.editor.cachedBitmap = newBitmap;
                    }
                    break;
                }
                break;
            case 1:
                TextEditorOverlay taskHolder = this.editor;
                taskHolder.setEditorVisible(true);
                taskHolder.editText.post(new TaskRunnable(this, 14));
                break;
            default:
                TextEditorOverlay taskHolder2 = this.editor;
                taskHolder2.editText.setX((taskHolder2.host.pdfView.getZoom() * taskHolder2.host.pageX) + taskHolder2.host.pdfView.getCurrentXOffset());
                break;
        }
    }
}
