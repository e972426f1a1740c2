/*
 * Clicking makes HardEraser the default eraser in ImageEffects, selects the fragment's primary
 * button and deselects the secondary one, then asks the editor callback to refresh the brush;
 * SoftEraserClickListener does the mirror image.
 */
package app.gallery;

import android.view.View;

import app.imagefilter.ImageEffects;
import com.raed.rasmview.Brush;

public final class HardEraserClickListener implements View.OnClickListener {
    public final EraserFragment editor;

    public HardEraserClickListener(EraserFragment eraserFragment) {
        this.editor = eraserFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ImageEffects.defaultEraserTool = Brush.HardEraser;
        EraserFragment eraserFragment = this.editor;
        eraserFragment.primaryButton.setSelected(true);
        eraserFragment.secondaryButton.setSelected(false);
        eraserFragment.callback.refreshBrush();
    }
}
