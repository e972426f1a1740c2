/*
 * Applies the green highlight color on click: switchColor stores it and redraws the PDF view, and
 * saveColor remembers greenColorButton's id.
 */
package app.highlight;

import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

public final class GreenColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public GreenColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int parseColor = Color.parseColor("#7a90ee90");

        fragment.getClass();
        HighlightPenFragment.switchColor(fragment, parseColor);
        fragment.getClass();
        HighlightPenFragment.saveColor(fragment, fragment.greenColorButton.getId());

        // Index 3 makes onCreateView replay a click on the green button next time.
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 3);
    }
}
