/*
 * Applies one seek bar's value to the drawing settings. Live movement only matters in the default
 * mode, where it updates two labels. The actual settings are written once, when the finger lifts,
 * in onStopTrackingTouch. Modes 0–2 store the progress in a static ImageEffects field and then
 * re-send ImageEffects.currentTool through the owner's callback. The default mode instead passes
 * the final progress to com.bumptech.glide.d_2.putInt.
 */
package app.gallery;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raed.rasmview.RasmContext;
import app.imagefilter.ImageEffects;
import com.raed.rasmview.BrushesRepository;

/**
 * One class serves several seek bars, and mode picks the setting: 0 eraser size, 1 brush max size,
 * 2 brush size, any other value a labelled bar. In modes 0–2 target and extra must be a
 * BrushesRepository and a RasmContext. In the other mode they must be TextViews. A mismatch
 * throws ClassCastException.
 */
public final class BrushOptionsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final BrushOptionsFragment owner;
    public final Object extra;
    public final Object target;
    /**
     * Fixed at construction, so one instance always drives the same setting for its whole life.
     */
    public final int mode;


    public BrushOptionsSeekBarListener(BrushOptionsFragment owner, Object target, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }


    private final void onStartTouchIdle(SeekBar seekBar) {
    }

    private final void onStartTouchNoop(SeekBar seekBar) {
    }


    private final void onStopTouchNoop(SeekBar seekBar) {
    }

    private final void onStopTouchIdle(SeekBar seekBar) {
    }

    private final void onProgressReset(final SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onProgressCommit(final SeekBar seekBar, int progress, boolean fromUser) {
    }

    private final void onProgressHold(final SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
        // Modes 0–2 ignore intermediate positions, so dragging does not push a new tool
        // configuration on every step; the value is applied only on release.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                ((TextView) target).setText(progress + "");
                Log.e("TAG Fragment","Fragment Progress "+progress);
                ((TextView) extra).setText("Brush Size " + progress + "%");
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }



    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Each of modes 0–2 writes exactly one static size and then calls selectTool with
        // currentTool rather than a fixed brush. The new size therefore reaches whichever tool a
        // click listener stored last.
        switch (this.mode) {
            case 0:
                ImageEffects.eraserSize = seekBar.getProgress();
                this.owner.callback.selectTool(ImageEffects.currentTool, (BrushesRepository) this.target, (RasmContext) this.extra);
                return;
            case 1:
                ImageEffects.brushMaxSize = seekBar.getProgress();
                this.owner.callback.selectTool(ImageEffects.currentTool, (BrushesRepository) this.target, (RasmContext) this.extra);
                return;
            case 2:
                ImageEffects.brushSize = seekBar.getProgress();
                this.owner.callback.selectTool(ImageEffects.currentTool, (BrushesRepository) this.target, (RasmContext) this.extra);
                return;
            default:
                BrushOptionsFragment brushOptionsFragment = this.owner;
                // Only the released value is passed on, together with the activity and a string
                // resource used as its key argument; intermediate values are never saved.
                com.bumptech.glide.d_2.putInt(brushOptionsFragment.getActivity(), seekBar.getProgress(), brushOptionsFragment.getString(2132018262));
                return;
        }
    }
}
