/*
 * Writes a slider's progress into one of three static ImageEffects fields picked by sliderIndex,
 * then asks the owning EraserFragment's callback to refresh the brush. Touch start and stop do
 * nothing for any index.
 */
package app.gallery;

import android.widget.SeekBar;

import app.imagefilter.ImageEffects;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserFragment editor;
    public final int sliderIndex;

    public BrushSizeListener(EraserFragment editor, int sliderIndex) {
        this.sliderIndex = sliderIndex;
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Index 0 sets opacity, 1 the maximum brush size, and any other value the brush size; the
        // write and refresh happen on every change, including programmatic setProgress calls,
        // since fromUser is not checked.
        switch (this.sliderIndex) {
            case 0:
                ImageEffects.opacity = progress;
                this.editor.callback.refreshBrush();
                return;
            case 1:
                ImageEffects.brushMaxSize = progress;
                this.editor.callback.refreshBrush();
                return;
            default:
                ImageEffects.brushSize = progress;
                this.editor.callback.refreshBrush();
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.sliderIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.sliderIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
