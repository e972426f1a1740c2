package seekbar;

import android.preference.PreferenceManager;

import app.pdf.toolbar.StrokeToolPanel;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * The eraser size slider of the stroke panel: the size is kept in the preferences under
 * "eraser_size".
 */
public final class EraserSizeListener implements OnSeekChangeListener {
    public final StrokeToolPanel panel;

    public EraserSizeListener(StrokeToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSeeking(SeekParams params) {
        PreferenceManager.getDefaultSharedPreferences(panel.rootView.getContext()).edit()
                .putInt("eraser_size", params.progress).apply();
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
