package app.highlight;

import android.graphics.Color;
import android.view.View;

import app.util.DebugLogger;

/**
 * Stores the red button as the selected color. Index 1 must match the branch in onCreateView that
 * replays redColorButton.
 */
public final class RedColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public RedColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Get the color integer value from the passed color code string
        int parseColor = Color.parseColor("#b0ff6961");

        fragment.getClass();
        HighlightPenFragment.switchColor(fragment, parseColor);
        fragment.getClass();
        HighlightPenFragment.saveColor(fragment, fragment.redColorButton.getId());

        // Remember the index of the selected color
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 1);
    }
}
