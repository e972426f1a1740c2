package app.highlight;

import android.widget.CompoundButton;

/**
 * The highlight pen panel's switch (kind 0): its state is kept under "switch_state" and picks the edit state the
 * panel restores on opening (on: 2131361928, off: ink, 2131362866), set on the editor and the page view.
 */
public final class PenToolListener implements CompoundButton.OnCheckedChangeListener {
    public final HighlightPenFragment fragment;
    public final int kind;

    public PenToolListener(HighlightPenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.switchOn = isChecked;
        fragment.prefs.edit().putBoolean("switch_state", isChecked).apply();
        int editState = isChecked ? 2131361928 : 2131362866;
        fragment.editorOwner.performAction(editState, null);
        fragment.pdfView.setEditState(editState);
    }
}
