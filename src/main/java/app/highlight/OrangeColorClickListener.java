package app.highlight;

import android.view.View;

import app.util.DebugLogger;

/**
 * Stores the orange button as the selected color. Index 5 must match the branch in onCreateView that
 * replays orangeColorButton.
 */
public final class OrangeColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public OrangeColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HighlightPenFragment.saveColor(fragment, fragment.orangeColorButton.getId());
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 5);
    }
}
