/*
 * Relays events from the office document engine to the document activity's views. Page changes
 * refresh the page counter and may show a snackbar once per activity. Errors and the error-dialog
 * check hide the loading and status views. When opening finishes, the engine's view is attached
 * with small margins and a toolbar is built from the file extension. All state read or written
 * lives on the shared activity instance.
 */
package app.docviewer.ui;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.documentreader.docxreader.xs.extensions.IOffice;
import com.documentreader.docxreader.xs.extensions.PGToolsbar;
import com.documentreader.docxreader.xs.extensions.SSToolsbar;
import com.documentreader.docxreader.xs.extensions.WPToolsbar;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;
import com.ixnetro.DocumentViewer.DocumentReadActivity;

import java.io.File;

public final class DocumentOfficeCallback extends IOffice {
    public final DocumentReadActivity activity;

    public DocumentOfficeCallback(final DocumentReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void changePage(final int page, final int pageCount) {
        final DocumentReadActivity activity = this.activity;
        if (activity.statusText != null) {
            // Status reads as page over total, e.g. page 3 of 12 gives "3 / 12", while the page
            // field shows just "3".
            final String string = page + " / " + pageCount;
            if (activity.statusText.getVisibility() != View.VISIBLE) {
                activity.statusText.setVisibility(View.VISIBLE);
            }
            final TextView pageText = activity.pageText;
            if (pageText != null) {
                pageText.setText((CharSequence) String.valueOf(page));
            }
            activity.statusText.setText((CharSequence) string);
            activity.currentPage = page;
        }
        // The snackbar appears at most once, since isReady is set before showing it. It also needs
        // a positive page count and an app control that is neither a WPControl nor a PGControl.
        if (pageCount > 0 && !activity.isReady && !(activity.controller.getControl().getAppControl() instanceof WPControl) && !(activity.controller.getControl().getAppControl() instanceof PGControl)) {
            activity.isReady = true;
            // Duration -1 is the library's short snackbar duration.
            final com.google.android.material.snackbar.Snackbar make = com.google.android.material.snackbar.Snackbar.make((FrameLayout) activity.viewBinding.rootLayout, activity.getString(2132017773), -1);
            make.setAction("GO TO", new NoOpClickListener(activity));
            make.show();
        }
    }

    @Override
    public final void error(final int errorCode) {
        final DocumentReadActivity activity = this.activity;
        // Any error, whatever its code, hides the status and loading views.
        activity.statusText.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final String getAppName() {
        return this.activity.getString(2132017247);
    }

    @Override
    public final File getTemporaryDirectory() {
        final DocumentReadActivity activity = this.activity;
        // External app storage can be unavailable, in which case null comes back and the internal
        // files directory is used instead.
        final File externalFilesDir = activity.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir;
        }
        return activity.getFilesDir();
    }

    @Override
    public final boolean isPopUpErrorDlg() {
        final DocumentReadActivity activity = this.activity;
        activity.statusText.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        // Hides the same views as error and always answers true.
        return true;
    }

    @Override
    public final void openFileFinish() {
        final DocumentReadActivity activity = this.activity;
        activity.loadingLayout.setVisibility(View.GONE);
        final View view = activity.controller.getView();
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Top and bottom margins of 2 dp converted to pixels; at density 3 that is 6 pixels each.
        layoutParams.setMargins(0, (int)TypedValue.applyDimension(1, 2.0f, activity.getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(1, 2.0f, activity.getResources().getDisplayMetrics()));
        activity.viewBinding.documentFrame.addView(view, (ViewGroup.LayoutParams) layoutParams);
        final String lowerCase = activity.filePath.toLowerCase();
        // Suffixes are tested without a leading dot and in this order: the doc/docx/txt/dot
        // family, then the xls family, then the ppt family. Any other ending, and a name that
        // merely ends in such letters like "memodoc", lands on WPToolsbar.
        if (!lowerCase.endsWith("doc") && !lowerCase.endsWith("docx") && !lowerCase.endsWith("txt") && !lowerCase.endsWith("dot") && !lowerCase.endsWith("dotx") && !lowerCase.endsWith("dotm")) {
            if (!lowerCase.endsWith("xls") && !lowerCase.endsWith("xlsx") && !lowerCase.endsWith("xlt") && !lowerCase.endsWith("xltx") && !lowerCase.endsWith("xltm") && !lowerCase.endsWith("xlsm")) {
                if (!lowerCase.endsWith("ppt") && !lowerCase.endsWith("pptx") && !lowerCase.endsWith("pot") && !lowerCase.endsWith("pptm") && !lowerCase.endsWith("potx") && !lowerCase.endsWith("potm")) {
                    new WPToolsbar((Context)activity.getApplicationContext(), activity.controller.getControl());
                }
                else {
                    new PGToolsbar((Context)activity.getApplicationContext(), activity.controller.getControl());
                }
            }
            else {
                new SSToolsbar((Context)activity.getApplicationContext(), activity.controller.getControl());
            }
        }
        else {
            new WPToolsbar((Context)activity.getApplicationContext(), activity.controller.getControl());
        }
        final String filePath = activity.filePath;
        // A path without a dot keeps the status visible. This comparison ignores case, like the
        // checks above, so ".XLS" hides the status too.
        if (filePath.toLowerCase().endsWith(".xls")) {
            activity.statusText.setVisibility(View.GONE);
            return;
        }
        final String filePath2 = activity.filePath;
        if (filePath2.toLowerCase().endsWith(".xlsx")) {
            activity.statusText.setVisibility(View.GONE);
            return;
        }
        // Every path not ending in .xls or .xlsx shows the status text.
        activity.statusText.setVisibility(View.VISIBLE);
    }
}
