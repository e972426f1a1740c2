/*
 * Handles a dialog click for PDFViewActivity by branching only on the mode given at construction,
 * and never on which button was pressed. The modes cover rewarded-ad saving, discarding every
 * pending annotation change, and closing or saving the document. Any mode above 4 cancels the
 * dialog and finishes the activity.
 */
package app.pdf.actions;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.adapter.MultiTypeHandler;
import credit.AdForCreditFriendlyClass;
import app.listeners.ActivityTask;
import app.util.DebugLogger;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import pdf.annotate.PageMark;
import pdf.annotate.PdfChangeTracker;

import java.util.Stack;

public final class PdfDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PDFViewActivity activity;

    public PdfDialogClickListener(PDFViewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                // The counter lives in the app's default shared preferences and is raised by one
                // for each click in this mode.
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(this.activity), 0);
                DebugLogger.putInt(sharedPreferences, "Premuimcount", sharedPreferences.getInt("Premuimcount", 0) + 1);
                Toast.makeText(this.activity, R.string.reward_ad, Toast.LENGTH_SHORT).show();
                // Picks the credit entry at CreditUtils.savedCount. An index outside creditList
                // throws here before the ad dialog is shown.
                CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                // The ad dialog gets a MultiTypeHandler with mode 13 to run after the ad.
                AdForCreditFriendlyClass pageCache = new AdForCreditFriendlyClass(this.activity, creditModel, "Save Document", "Watch Ad & Save", new MultiTypeHandler(this.activity, 13), null);
                pageCache.showDialog();
                return;
            case 1:
                PDFViewActivity pdfActivity = this.activity;
                PdfChangeTracker pdfChangeTracker = pdfActivity.changeTracker;
                Stack stack = (Stack) pdfChangeTracker.undoStack;
                if (!stack.isEmpty()) {
                    // Undo every pending change before leaving edit mode.
                    while (!stack.isEmpty()) {
                        PageMark pageMark = (PageMark) stack.pop();
                        pageMark.listener.onBoundsChanged(pageMark.bounds);
                    }
                    // The depth counter and the undo button are reset only when there was
                    // something to undo.
                    pdfChangeTracker.depth = 0;
                    ((PDFViewActivity) pdfChangeTracker.pdfViewActivity).setUndoEnabled(false);
                }
                // After undoing, the view returns to plain viewing: no tool highlighted, state
                // mode 0, edit state -1 and links enabled again. The toolbar is then rebuilt.
                pdfActivity.setEditMode(0);
                pdfActivity.annotationToolbar.clearToolHighlights();
                pdfActivity.pdfView.setStateMode(0);
                pdfActivity.pdfView.setEditState(-1);
                pdfActivity.pdfView.setOutLinkEnability(true);
                dialogInterface.cancel();
                pdfActivity.toolbarController.resetToolbarState();
                pdfActivity.updateToolbar();
                return;
            case 2:
                dialogInterface.dismiss();
                this.activity.finish();
                return;
            case 3:
                dialogInterface.dismiss();
                this.activity.saveDocument();
                return;
            case 4:
                // Finishes without closing the dialog itself.
                this.activity.finish();
                return;
            default:
                dialogInterface.cancel();
                this.activity.finish();
                return;
        }
    }
}
