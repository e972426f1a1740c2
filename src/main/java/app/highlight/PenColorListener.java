package app.highlight;

import android.graphics.Color;

import colorpicker.ColorChangeListener;

/**
 * The highlight pen panel's colour view: the picked colour, with the opacity kept under "alpha_val", becomes the
 * pen colour (HighlightPenFragment.switchColor).
 */
public final class PenColorListener implements ColorChangeListener {
    public final HighlightPenFragment fragment;

    public PenColorListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int color) {
        int alpha = fragment.prefs.getInt("alpha_val", 255);
        HighlightPenFragment.switchColor(fragment, Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
