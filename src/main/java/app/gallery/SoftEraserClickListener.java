/*
 * Clicking makes SoftEraser the default eraser in ImageEffects, selects the fragment's secondary
 * button and deselects the primary one, then asks the editor callback to refresh the brush,
 * mirroring HardEraserClickListener.
 */
package app.gallery;

import android.view.View;

import app.imagefilter.ImageEffects;
import com.raed.rasmview.Brush;

public final class SoftEraserClickListener implements View.OnClickListener {
    public final EraserFragment editor;

    public SoftEraserClickListener(EraserFragment eraserFragment) {
        this.editor = eraserFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ImageEffects.defaultEraserTool = Brush.SoftEraser;
        EraserFragment eraserFragment = this.editor;
        eraserFragment.secondaryButton.setSelected(true);
        eraserFragment.primaryButton.setSelected(false);
        eraserFragment.callback.refreshBrush();
    }
}
