/*
 * Applies the gray highlight color on click, stores the button id and records color index 0.
 */
package app.highlight;

import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

public final class  GrayColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public GrayColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Get the color integer value from the passed color code string
        int parseColor = Color.parseColor("#52d3d3d3");

        fragment.getClass();
        HighlightPenFragment.switchColor(fragment, parseColor);
        fragment.getClass();
        HighlightPenFragment.saveColor(fragment, fragment.grayColorButton.getId());

        // Index 0 is also onCreateView's default, so gray is clicked on first open when nothing is
        // saved.
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 0);
    }
}
