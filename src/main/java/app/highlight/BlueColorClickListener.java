/*
 * Handles a click on the blue highlight-pen button by storing its color, redrawing the PDF view
 * and recording which button and index were chosen.
 */
package app.highlight;

import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

public final class BlueColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public BlueColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int parseColor = Color.parseColor("#99add8e6");

        fragment.getClass();
        HighlightPenFragment.switchColor(fragment, parseColor);
        fragment.getClass();
        HighlightPenFragment.saveColor(fragment, fragment.blueColorButton.getId());

        // Index 4 is the value onCreateView maps back to blueColorButton.
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 4);
    }
}
