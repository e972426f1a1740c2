package app.highlight;

import android.view.View;

import app.util.DebugLogger;

/**
 * Stores the black button as the selected color. Index 7 must match the branch in onCreateView that
 * replays blackColorButton.
 */
public final class BlackColorClickListener implements View.OnClickListener {

    public final HighlightPenFragment fragment;

    public BlackColorClickListener(HighlightPenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HighlightPenFragment.saveColor(fragment, fragment.blackColorButton.getId());
        DebugLogger.saveInt(fragment.prefs, "trackHighlightPenColo", 7);
    }
}
