/*
 * Runs a second tool strip whose clicks go to colorDispatcher and to the shared TextStylePanel,
 * much like AnnotationToolbar but with its own tinting. applyTint resets six icons to tintColor
 * with MULTIPLY, and onClick then paints the clicked tool's icon with tintValue using SRC_ATOP.
 * show and hide act only when FlagAndTimestampHelpers.matches(2, flags) holds, and hide also
 * resets tints and closes toolActions and actionPanel.
 */
package app.pdf.toolbar;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.pdfeditor.R;

import app.editor.listeners.EditorListener;
import util.FlagAndTimestampHelpers;

public final class ShapeToolPanel implements ToolPanel, View.OnClickListener {
    public View rootView;
    public LinearLayout actionPanel;
    public ImageView headerIcon;
    public LinearLayout headerPanel;
    public ImageView strikeIcon;
    public LinearLayout strikePanel;
    public ImageView circleIcon;
    public LinearLayout penPanel;
    public ImageView underlineIcon;
    public LinearLayout underlinePanel;
    public ImageView imageIcon;
    public LinearLayout imagePanel;
    public ImageView penIcon;
    public LinearLayout lineSubPanel;
    public ImageView freehandIcon;

    public EditorListener colorDispatcher;
    public TextStylePanel toolActions;
    /**
     * Base tint that applyTint multiplies into each icon; tintValue is the colour that replaces it
     * on the selected icon.
     */
    public int tintColor;
    public int tintValue;

    public final void applyTint() {
        headerIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        strikeIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        circleIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        underlineIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        imageIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);

        penIcon.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onClick(View v) {
        // Ids outside the switch send no action but still reach the retint below.
        int id = v.getId();

        switch (id) {
            case R.id.highlightSection:
                colorDispatcher.performAction(R.id.highlightSection, null);
                actionPanel.setVisibility(View.GONE);
                toolActions.hideImmediately();

                break;
            case R.id.textDoneBtn:
                colorDispatcher.performAction(R.id.action_text_complete, null);
                actionPanel.setVisibility(View.GONE);
                toolActions.hideImmediately();
                break;
            case R.id.textSquareBtn:
                colorDispatcher.performAction(R.id.action_add_text, null);
                toolActions.selectStyle(R.id.textSquareBtn);
                actionPanel.setVisibility(View.VISIBLE);
                break;
            case 2131363107:
                colorDispatcher.performAction(2131363106, null);
                toolActions.selectStyle(2131363107);
                actionPanel.setVisibility(View.VISIBLE);
                break;
            // This branch sends action 2131363540, whereas AnnotationToolbar opens a
            // BottomNavFragment for the same clicked id.
            case 2131363541:
                colorDispatcher.performAction(2131363540, null);
                toolActions.selectStyle(2131363541);
                actionPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.redactSection:
                colorDispatcher.performAction(R.id.action_redact, null);
                toolActions.selectStyle(R.id.redactSection);
                actionPanel.setVisibility(View.VISIBLE);
                break;
        }

        // Resetting before highlighting keeps only one icon marked. Panel and icon names do not
        // pair up in every case: penPanel lights circleIcon and lineSubPanel lights penIcon. An id
        // that matches no panel leaves every icon at the base tint.
        applyTint();
        int selectedColor = tintValue;
        if (headerPanel.getId() == id) {
            headerIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (strikePanel.getId() == id) {
            strikeIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (penPanel.getId() == id) {
            circleIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (underlinePanel.getId() == id) {
            underlineIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (imagePanel.getId() == id) {
            imageIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (lineSubPanel.getId() == id) {
            penIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final void show(int flags) {
        // Acts only when FlagAndTimestampHelpers.matches(2, flags) holds.
        if (FlagAndTimestampHelpers.matches(2, flags)) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hide(int flags) {
        // Gated like show; tints are reset so the panel reopens with nothing marked, then the
        // root, the style panel and the action row are hidden.
        if (FlagAndTimestampHelpers.matches(2, flags)) {
            applyTint();
            rootView.setVisibility(View.GONE);
            toolActions.hideImmediately();
            actionPanel.setVisibility(View.GONE);
        }
    }
}
