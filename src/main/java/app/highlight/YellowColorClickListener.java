package app.highlight;

import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

/**
 * Stores the yellow button as the selected color. Index 2 must match the branch in onCreateView
 * that replays yellowColorButton.
 */
public final class YellowColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public YellowColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Get the color integer value from the passed color code string
        int parseColor = Color.parseColor("#7affff99");

        fragment.getClass();
        HighlightPenFragment.switchColor(fragment, parseColor);
        fragment.getClass();
        HighlightPenFragment.saveColor(fragment, fragment.yellowColorButton.getId());

        // Remember the index of the selected color
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 2);
    }
}
