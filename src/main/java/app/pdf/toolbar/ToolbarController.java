/*
 * Coordinates the editor's bottom toolbar: show and hide route a flag value to one of three child
 * panels, toggle the font toolbar area for flag 4, and give the page view a 50dp bottom margin
 * while the toolbar is visible. The undo, redo and toggle icons are tinted from enabled and from
 * the PdfChangeTracker undo stack. Clicks reach actionHandler only while enabled is false, so
 * enabled acts as a lock, and setActionsEnabled stores the inverse of its argument.
 */
package app.pdf.toolbar;

import android.graphics.PorterDuff;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.Stack;

import app.support.MultiTypeDispatcher;
import pdf.annotate.PdfChangeTracker;
import util.FlagAndTimestampHelpers;

public final class ToolbarController implements View.OnClickListener, ToolPanel {

    /**
     * selectedTint and normalTint are the two colours setIconTint chooses between for the undo,
     * redo and toggle icons.
     */
    public int selectedTint;
    public int normalTint;


    public View rootView;
    /**
     * True blocks toolbar clicks; setActionsEnabled(true) stores false.
     */
    public boolean enabled;
    public StrokeToolPanel strokePanel;
    /**
     * show and hide send flag 2 to toolPanelOne, flag 1 to toolPanelTwo and flag 3 to strokePanel;
     * a null panel is skipped.
     */
    public ToolPanel toolPanelOne, toolPanelTwo;
    public TextView titleText;

    public LinearLayout containerLayout;
    public MultiTypeDispatcher actionHandler;
    public View panelView;
    public LinearLayout headerLayout;
    public PDFView pdfView;



    /**
     * Marks undo and redo with selectedTint, then hides with flags 1, 4 and 2; each hide call also
     * sets the page view's bottom margin to zero.
     */
    public final void resetToolbarState() {
        setIconTint(R.id.undo, true);
        setIconTint(R.id.redo, true);
        hide(1);
        hide(4);
        hide(2);
    }


    /**
     * Looks the icon up under rootView and does nothing if it is not found; true picks
     * selectedTint and false picks normalTint.
     */
    public final void setIconTint(int iconId, boolean enable) {
        View root = rootView;
        ImageView icon = root.findViewById(iconId);
        if (icon != null) {
            if (!enable) {
                icon.setColorFilter(normalTint, PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(selectedTint, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Flips the enabled state and retints the undo, redo and toggle icons
     * from the new state and from whether the change history is empty.
     */
    public final void toggleStackButtons() {
        PDFView pdfView = this.pdfView;
        boolean isEnabled = this.enabled;
        this.enabled = !isEnabled;

        // If enabled was false it becomes true, and undo and redo both take selectedTint; if it
        // was true it becomes false, and they take selectedTint only when the undo stack is empty.
        setIconTint(R.id.undo, !isEnabled
                || ((Stack) ((PdfChangeTracker) pdfView.changesListener).undoStack).isEmpty());
        setIconTint(R.id.redo, enabled
                || ((Stack) ((PdfChangeTracker) pdfView.changesListener).undoStack).isEmpty());
        setIconTint(R.id.toggle, enabled);
    }

    /**
     * Tints undo and redo from the change history after an edit was made or undone: selected while
     * there is nothing to undo.
     */
    public final void refresh() {
        PdfChangeTracker tracker = (PdfChangeTracker) pdfView.changesListener;
        // A missing tracker counts as an empty history, so both icons take selectedTint.
        boolean empty = tracker == null || ((Stack) tracker.undoStack).isEmpty();
        setIconTint(R.id.undo, empty);
        setIconTint(R.id.redo, empty);
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks reach actionHandler only while enabled is false, and any exception the action
            // throws is logged.
            if (! enabled) {

                actionHandler.onAction(v.getId(), null);
            }
        } catch (Exception e) {
            Log.e("ToolbarController", "Toolbar action failed", e);
        }
    }

    @Override
    public final void show(int flags) {
        PDFView pdfView = this.pdfView;
        View panelView = this.panelView;

        // Only the first of flags 2, 1 and 3 that matches is routed, in that order; flag 4 is
        // checked separately below.
        if (FlagAndTimestampHelpers.matches(2, flags)) {
            if (toolPanelOne != null) {
                toolPanelOne.show(flags);
            }
        } else if (FlagAndTimestampHelpers.matches(1, flags)) {
            if (toolPanelTwo != null) {
                toolPanelTwo.show(flags);
            }
        } else if (FlagAndTimestampHelpers.matches(3, flags)) {
            if (strokePanel != null) {
                strokePanel.show(flags);
            }
        }

        if (FlagAndTimestampHelpers.matches(4, flags)) {
            // panelView is shown in both branches; initialized decides whether the edit font
            // toolbar appears, and the drawing and highlight font toolbars stay hidden either way.
            if (TextStylePanel.initialized) {
                panelView.setVisibility(View.VISIBLE);
                panelView.findViewById(R.id.editFontToolbar).setVisibility(View.VISIBLE);
                panelView.findViewById(R.id.drawingFontToolbar).setVisibility(View.GONE);
                panelView.findViewById(R.id.highlightFontToolbar).setVisibility(View.GONE);
            } else {
                panelView.setVisibility(View.VISIBLE);

                panelView.findViewById(R.id.editFontToolbar).setVisibility(View.GONE);
                panelView.findViewById(R.id.drawingFontToolbar).setVisibility(View.GONE);
                panelView.findViewById(R.id.highlightFontToolbar).setVisibility(View.GONE);
            }
        }
        rootView.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 50dp on a screen of density 2.0 gives a 100
        // pixel bottom margin; -1 in the params above is MATCH_PARENT.
        int dp = (int) TypedValue.applyDimension(1, 50, pdfView.getResources().getDisplayMetrics());
        lp.setMargins(0, 0, 0, dp);
        pdfView.setLayoutParams(lp);
    }

    @Override
    public final void hide(int flags) {
        // Routes to the same single panel that show would pick for these flags.
        if (FlagAndTimestampHelpers.matches(2, flags)) {
            if (toolPanelOne != null) {
                toolPanelOne.hide(flags);
            }
        } else if (FlagAndTimestampHelpers.matches(1, flags)) {
            if (toolPanelTwo != null) {
                toolPanelTwo.hide(flags);
            }
        } else if (FlagAndTimestampHelpers.matches(3, flags)) {
            if (strokePanel != null) {
                strokePanel.hide(flags);
            }
        }

        // Hiding the font area also clears the static selected tool id in AnnotationToolbar.
        if (FlagAndTimestampHelpers.matches(4, flags)) {
            panelView.setVisibility(View.GONE);
            AnnotationToolbar.selectedToolId = -1;
        }

        // The margin reset runs for any flags, even when no branch above matched.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.setMargins(0, 0, 0, 0);
        pdfView.setLayoutParams(lp);
    }

    /** Lets the page view scroll and fling again, or holds it still while a save runs. */
    public final void setNavigationEnabled(boolean navigation) {
        pdfView.setSwipeEnabled(navigation);
    }

    /** Lets toolbar clicks reach actionHandler (true) or stops them (false), then retints. */
    public final void setActionsEnabled(boolean actions) {
        // Stored inverted, because onClick lets clicks through only while enabled is false.
        this.enabled = !actions;
        refresh();
    }
}
