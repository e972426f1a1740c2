package seekbar;

import android.content.Context;
import android.preference.PreferenceManager;

import app.pdf.toolbar.StrokeToolPanel;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * The pen width slider of the stroke panel: the width is kept in the preferences under the key the
 * viewer reads for ink ("2131362867_size") and given at once to the open viewer's ink.
 */
public final class StrokeWidthListener implements OnSeekChangeListener {
    public final StrokeToolPanel panel;

    public StrokeWidthListener(StrokeToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSeeking(SeekParams params) {
        Context context = panel.rootView.getContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("2131362867_size", params.progress).apply();
        if (context instanceof PDFViewActivity && ((PDFViewActivity) context).pdfView != null) {
            ((PDFViewActivity) context).pdfView.inkState.size = params.progress;
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
