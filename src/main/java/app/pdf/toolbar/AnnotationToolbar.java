/*
 * Drives the annotation tool strip: onClick turns a tapped tool view into an action id for
 * actionDispatcher, sets the matching style on textStylePanel and shows or hides optionsPanel.
 * highlightTool then tints that tool's icon with activeColor after resetting every other icon to
 * inactiveColor. Three static fields carry state across instances and classes, and
 * ToolbarController resets selectedToolId to -1 when it hides with flag 4. show and hide act only
 * when FlagAndTimestampHelpers.matches(1, flags) holds, and hide also clears every highlight and
 * closes optionsPanel and the colour panel.
 */
package app.pdf.toolbar;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import app.highlight.BottomNavFragment;
import app.pdf.actions.PdfMenuHandler;
import util.FlagAndTimestampHelpers;

public final class AnnotationToolbar implements ToolPanel, View.OnClickListener {
    /**
     * Set true by the textHighlightBtn click and false by the click on id 2131362015; being
     * static, every instance and any other reader sees the same value.
     */
    public static boolean inkModeOn = false;
    /** Text colours are read from the sign colour key instead of the text colour key. */
    public static boolean signColorMode = false;
    /**
     * Static id of the tool last passed to highlightTool; -1 means none, and
     * ToolbarController.hide sets it back to -1 when flag 4 matches.
     */
    public static int selectedToolId = -1;
    /**
     * Tint for the one selected tool icon, while inactiveColor is the tint every other icon gets;
     * both are applied with SRC_ATOP, so the tint replaces the icon's colour wherever the icon is
     * opaque.
     */
    public int activeColor;
    public int inactiveColor;
    /**
     * Receives the action id for most tool clicks; the 2131363541 branch of onClick is the one
     * case that sends nothing here.
     */
    public PdfMenuHandler actionDispatcher;
    public PDFViewActivity activity;
    public TextStylePanel textStylePanel;
    public ColorPanel colorPanel;
    public LinearLayout underlinePanel;
    public LinearLayout eraseDrawPanel;
    public LinearLayout stampPanel;
    public LinearLayout circlePanel;
    public LinearLayout rectPanel;
    public LinearLayout notePanel;
    public LinearLayout imagePanel;
    public LinearLayout penPanel;
    public LinearLayout lineSubPanel;
    public LinearLayout arrowPanel;
    public View rootView;
    public ImageView signatureIcon;
    public ImageView freehandIcon;
    public ImageView underlineIcon;
    public ImageView eraseDrawIcon;
    public ImageView imageIcon;
    public ImageView strikeIcon;
    public ImageView arrowIcon;
    public ImageView rectIcon;
    public ImageView circleIcon;
    public ImageView lineIcon;
    public ImageView penIcon;
    public ImageView noteIcon;
    public ImageView stampIcon;
    public ImageView overlayIcon;
    public LinearLayout textPanel;
    public ImageView textIcon;
    public ImageView eraserIcon;
    public LinearLayout optionsPanel;
    public LinearLayout eraserPanel;
    public LinearLayout strikePanel;
    public LinearLayout highlightPanel;
    public LinearLayout freehandPanel;
    public ImageView highlightIcon;
    public LinearLayout signaturePanel;
    /**
     * Id of the last clicked tool view; clearToolHighlights sets it to -1, and both highlightTool
     * and onClick set it to the clicked id.
     */
    public int lastClickedId;
    /** The tool strip's close button. */
    public View closeLayout;

    /**
     * Resets the sixteen tool icons to inactiveColor and forgets the last click. highlightTool
     * calls it first so that at most one icon stays tinted, and hide calls it so that a reopened
     * strip shows no tool as selected. The static selectedToolId is left untouched.
     */
    public final void clearToolHighlights() {
        underlineIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        eraseDrawIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        imageIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        strikeIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        freehandIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        arrowIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        rectIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        circleIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        penIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        lineIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        noteIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        stampIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        highlightIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        textIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        eraserIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        signatureIcon.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_ATOP);
        lastClickedId = -1;
    }

    /**
     * Compares selectedId with each panel's view id in a fixed order and tints only the first
     * matching icon. An id that matches no panel still clears all highlights and is recorded in
     * both lastClickedId and selectedToolId. For example, passing textPanel.getId() leaves only
     * textIcon in activeColor.
     */
    public final void highlightTool(int selectedId) {
        clearToolHighlights();
        if (underlinePanel.getId() == selectedId) {
            underlineIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (strikePanel.getId() == selectedId) {
            strikeIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (freehandPanel.getId() == selectedId) {
            freehandIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (eraseDrawPanel.getId() == selectedId) {
            eraseDrawIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (imagePanel.getId() == selectedId) {
            imageIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (arrowPanel.getId() == selectedId) {
            arrowIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (rectPanel.getId() == selectedId) {
            rectIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (circlePanel.getId() == selectedId) {
            circleIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (penPanel.getId() == selectedId) {
            penIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (lineSubPanel.getId() == selectedId) {
            lineIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (notePanel.getId() == selectedId) {
            noteIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (stampPanel.getId() == selectedId) {
            stampIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (highlightPanel.getId() == selectedId) {
            highlightIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (textPanel.getId() == selectedId) {
            textIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (eraserPanel.getId() == selectedId) {
            eraserIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        } else if (signaturePanel.getId() == selectedId) {
            signatureIcon.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        }
        lastClickedId = selectedId;
        selectedToolId = selectedId;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        PdfMenuHandler actionDispatcher = this.actionDispatcher;
        TextStylePanel textStylePanel = this.textStylePanel;
        // The clicked view's id picks the branch, but the action id sent is often a different one,
        // as when underlineSection sends action_underline.
        int id = v.getId();

        switch (id) {
            case R.id.highlightSection:
                // Sends highlightSection unchanged as the action id, marks view_color_selected as
                // the style, and closes both optionsPanel and the style panel.
                actionDispatcher.performAction(R.id.highlightSection, null);
                textStylePanel.selectStyle(R.id.view_color_selected);
                optionsPanel.setVisibility(View.GONE);
                textStylePanel.hideImmediately();
                break;

            case R.id.underlineSection:
                actionDispatcher.performAction(R.id.action_underline, null);
                textStylePanel.selectStyle(R.id.underlineSection);
                optionsPanel.setVisibility(View.VISIBLE);

                // pending is set true in the underline, 2131362017, view_color_selected,
                // textSquareBtn and 2131363107 branches and false in the redact branch; every
                // other branch leaves it as it was.
                textStylePanel.pending = true;
                break;
            case R.id.textHighlightBtn:
                // Ink mode is switched on before the ink action is dispatched, so the flag is
                // already set while that action runs.
                inkModeOn = true;
                actionDispatcher.performAction(R.id.action_ink_enable, null);
                textStylePanel.selectStyle(R.id.textHighlightBtn);
                optionsPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.erasePenBtn:
                actionDispatcher.performAction(R.id.clear_button, null);
                textStylePanel.selectStyle(R.id.erasePenBtn);
                optionsPanel.setVisibility(View.GONE);
                break;
            case R.id.textClearBtn:
                actionDispatcher.performAction(R.id.action_ink_clear, null);
                textStylePanel.selectStyle(R.id.textClearBtn);
                optionsPanel.setVisibility(View.VISIBLE);
                break;
            // These three numeric ids are forwarded with their paired action ids and leave
            // optionsPanel as it is; the 2131362010 branch passes the action id rather than the
            // clicked id to selectStyle.
            case 2131362007:
                actionDispatcher.performAction(2131362006, null);
                textStylePanel.selectStyle(2131362007);
                break;
            case 2131362010:
                actionDispatcher.performAction(2131364859, null);
                textStylePanel.selectStyle(2131364859);
                break;
            case 2131362013:
                actionDispatcher.performAction(2131362012, null);
                textStylePanel.selectStyle(2131362013);
                break;
            case 2131362015:
                // Ink mode is switched off before the ink-complete action is sent.
                inkModeOn = false;
                actionDispatcher.performAction(R.id.action_ink_complete, null);
                textStylePanel.selectStyle(2131362015);
                optionsPanel.setVisibility(View.VISIBLE);
                break;
            case 2131362017:
                actionDispatcher.performAction(2131362016, null);
                textStylePanel.selectStyle(2131362017);
                optionsPanel.setVisibility(View.VISIBLE);
                textStylePanel.pending = true;
                break;
            case R.id.view_color_selected:
                actionDispatcher.performAction(2131362018, null);
                textStylePanel.selectStyle(R.id.view_color_selected);
                optionsPanel.setVisibility(View.VISIBLE);
                textStylePanel.pending = true;
                break;

            // Finishing text closes the options row and the style panel and selects no new style.
            case R.id.textDoneBtn:
                actionDispatcher.performAction(R.id.action_text_complete, null);
                optionsPanel.setVisibility(View.GONE);
                textStylePanel.hideImmediately();
                break;
            case R.id.textSquareBtn:
                actionDispatcher.performAction(R.id.action_add_text, null);
                textStylePanel.selectStyle(R.id.textSquareBtn);
                optionsPanel.setVisibility(View.VISIBLE);
                textStylePanel.pending = true;
                break;
            case 2131363107:
                actionDispatcher.performAction(2131363106, null);
                textStylePanel.selectStyle(2131363107);
                optionsPanel.setVisibility(View.VISIBLE);
                textStylePanel.pending = true;
                break;
            // Unlike the other branches this one sends no action: it leaves edit mode on the
            // activity and opens a BottomNavFragment, which is given the dispatcher and the page
            // view before show is called.
            case 2131363541: {
                textStylePanel.selectStyle(2131363541);
                textStylePanel.hideImmediately();
                optionsPanel.setVisibility(View.GONE);
                activity.exitEditMode();
                PDFView pdfView = activity.pdfView;
                BottomNavFragment fragment = new BottomNavFragment();
                fragment.viewModel = actionDispatcher;
                fragment.pdfView = pdfView;
                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                break;
            }
            case R.id.redactSection:
                actionDispatcher.performAction(R.id.action_redact, null);
                textStylePanel.selectStyle(R.id.redactSection);
                optionsPanel.setVisibility(View.VISIBLE);
                textStylePanel.pending = false;
                break;
        }

        // Runs for every click, including ids that no case matches, so the tapped tool becomes the
        // highlighted one and selectedToolId follows it.
        highlightTool(id);
        lastClickedId = id;
    }

    @Override
    public final void show(int flags) {
        // Acts only when FlagAndTimestampHelpers.matches(1, flags) holds; any other flags leave the view
        // as it is.
        if (FlagAndTimestampHelpers.matches(1, flags)) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hide(int flags) {
        // Hiding clears all highlights first, then closes the strip, the options row and the
        // colour panel.
        if (FlagAndTimestampHelpers.matches(1, flags)) {
            clearToolHighlights();

            rootView.setVisibility(View.GONE);
            optionsPanel.setVisibility(View.GONE);
            ColorPanel colorPanel = this.colorPanel;
            // removeCallbacksAndMessages(null) drops every pending callback and message on the
            // colour panel's handler, so nothing queued there runs after the panel is hidden.
            colorPanel.handler.removeCallbacksAndMessages(null);
            colorPanel.rootView.setVisibility(View.GONE);
        }
    }
}
