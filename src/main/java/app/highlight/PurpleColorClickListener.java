package app.highlight;

import android.view.View;

import app.util.DebugLogger;

/**
 * Stores the purple button as the selected color. Index 6 must match the branch in onCreateView that
 * replays purpleColorButton.
 */
public final class PurpleColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public PurpleColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HighlightPenFragment.saveColor(fragment, fragment.purpleColorButton.getId());
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 6);
    }
}
