/*
 * Maps a seek bar's progress onto one watermark setting of ImgWatermarkActivity, chosen by mode: 0
 * sets rotation, 1 sets opacity, and any other value sets size percent. After storing the new
 * value it redraws with all four current settings, so the values last set by the other bars are
 * kept.
 */
package app.watermark.ui;

import android.widget.SeekBar;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;

public final class WatermarkSeekListener implements SeekBar.OnSeekBarChangeListener {
    // Fields
    public final int mode;
    public final ImgWatermarkActivity activity;

    public WatermarkSeekListener(final ImgWatermarkActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void noOpFirst(final SeekBar seekBar) {
    }

    private void noOpFifth(final SeekBar seekBar) {
    }

    private void noOpFourth(final SeekBar seekBar) {
    }

    private void noOpSecond(final SeekBar seekBar) {
    }

    private void noOpSixth(final SeekBar seekBar) {
    }

    private void noOpThird(final SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        final int mode = this.mode;
        final ImgWatermarkActivity activity = this.activity;
        switch (mode) {
            default:
                // Progress is read from the bar. During this callback it equals progress.
                activity.sizePercent = seekBar.getProgress();
                // A failing redraw is only logged; the new value stays stored and is used by the
                // next redraw.
                try {
                    activity.applyWatermark(activity.rotation, activity.opacity, activity.sizePercent, activity.color);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 1:
                activity.opacity = seekBar.getProgress();
                try {
                    activity.applyWatermark(activity.rotation, activity.opacity, activity.sizePercent, activity.color);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                return;
            case 0:
                // For example, moving the rotation bar to 45 stores 45 and redraws with 45 as the
                // rotation and the stored opacity, size and colour.
                activity.rotation = seekBar.getProgress();
                try {
                    activity.applyWatermark(activity.rotation, activity.opacity, activity.sizePercent, activity.color);
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                return;
        }
    }

    /**
     * Nothing happens when a touch starts, because every change is already handled in
     * onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * Nothing happens when a touch ends either, since each step of the drag has already redrawn
     * the watermark.
     */
    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
