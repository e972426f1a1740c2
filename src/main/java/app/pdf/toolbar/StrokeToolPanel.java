/*
 * Controls a stroke and text-style strip: updateButtonVisibility picks which of six formatting
 * buttons to show for the selected tool, and onClick forwards button ids to strokeActions. While
 * enabled is false, only the button with id 2131362344 still sends its action. show and hide act
 * only when FlagAndTimestampHelpers.matches(3, flags) holds.
 */
package app.pdf.toolbar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.warkiz.widget.IndicatorSeekBar;

import app.pdf.handler.ActionDispatcher;
import util.FlagAndTimestampHelpers;

public final class StrokeToolPanel implements ToolPanel, View.OnClickListener {
    public IndicatorSeekBar widthSeekBar, opacitySeekBar;
    public ImageButton boldButton, italicButton, underlineButton, fontButton, colorButton, sizeButton;
    /**
     * Gate for onClick: when false, every click except 2131362344 is ignored.
     */
    public boolean enabled;
    public LinearLayout strokePanel;
    public ActionDispatcher strokeActions;
    public View rootView;

    /**
     * Each case sets all six buttons, so the result does not depend on the previous tool, while an
     * id with no case leaves visibility unchanged. For example, action_ink_complete shows the
     * colour, italic and underline buttons and hides the rest.
     */
    public final void updateButtonVisibility(int selectedId) {
        switch (selectedId) {
            case R.id.underlineSection:
                fontButton.setVisibility(View.VISIBLE);
                colorButton.setVisibility(View.VISIBLE);
                sizeButton.setVisibility(View.GONE);
                boldButton.setVisibility(View.GONE);
                italicButton.setVisibility(View.GONE);
                underlineButton.setVisibility(View.GONE);
                break;

            case R.id.action_erase_pen_enable:
                fontButton.setVisibility(View.GONE);
                colorButton.setVisibility(View.VISIBLE);
                sizeButton.setVisibility(View.VISIBLE);
                boldButton.setVisibility(View.VISIBLE);
                italicButton.setVisibility(View.GONE);
                underlineButton.setVisibility(View.GONE);
                break;

            case R.id.action_ink_complete:
                fontButton.setVisibility(View.GONE);
                sizeButton.setVisibility(View.GONE);
                boldButton.setVisibility(View.GONE);
                colorButton.setVisibility(View.VISIBLE);

                italicButton.setVisibility(View.VISIBLE);
                underlineButton.setVisibility(View.VISIBLE);
                break;

            // Same layout as the action_erase_pen_enable case: colour, size and bold are shown.
            case 2131362018:
                fontButton.setVisibility(View.GONE);
                colorButton.setVisibility(View.VISIBLE);
                sizeButton.setVisibility(View.VISIBLE);
                boldButton.setVisibility(View.VISIBLE);
                italicButton.setVisibility(View.GONE);
                underlineButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Id 2131362344 sends the same action whether or not the panel is enabled.
        if (!enabled) {
            if (id == 2131362344) {
                strokeActions.performAction(2131362343, null);
                return;
            }
            return;
        }
        // Each of the ten ids maps to one action id; some are sent unchanged, others as the id one
        // lower, and an unlisted id sends nothing.
        switch (id) {
            case 2131362344:
                strokeActions.performAction(2131362343, null);
                break;
            case 2131362355:
                strokeActions.performAction(2131362355, null);
                break;
            case 2131362705:
                strokeActions.performAction(2131362704, null);
                break;
            case 2131363132:
                strokeActions.performAction(2131363131, null);
                break;
            case 2131363362:
                strokeActions.performAction(2131363362, null);
                break;
            case 2131363402:
                strokeActions.performAction(2131363402, null);
                break;
            case 2131363622:
                strokeActions.performAction(2131363621, null);
                break;
            case 2131364093:
                strokeActions.performAction(2131364093, null);
                break;
            case 2131364344:
                strokeActions.performAction(2131364344, null);
                break;
            case 2131364345:
                strokeActions.performAction(2131364345, null);
                break;
        }
    }

    @Override
    public final void show(int flags) {
        // Acts only when FlagAndTimestampHelpers.matches(3, flags) holds.
        if (FlagAndTimestampHelpers.matches(3, flags)) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hide(int flags) {
        // Gated on flag value 3 like show; only the root view is hidden.
        if (FlagAndTimestampHelpers.matches(3, flags)) {
            this.enabled = this.enabled;
            rootView.setVisibility(View.GONE);
        }
    }
}
