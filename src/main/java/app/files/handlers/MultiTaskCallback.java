/*
 * Routes several unrelated listener callbacks through one object, with each interface method
 * casting target to the one type it serves. Only onActivityResult reads kind: 2 and 22 pick their
 * own branches, and every other value picks a third, each storing a picked document Uri on its
 * screen and opening it. The other methods handle an image-delete dialog, a search close, menu
 * items on a page-list screen and a forwarded task result. Since target is cast without a check,
 * each registration must pair the method it triggers with a target of the type that method
 * expects, or a ClassCastException is thrown.
 */
package app.files.handlers;

import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;
import com.ixnetro.signaturemakerpros.StampActivity.ImageDetailActivity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ActionDialog;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ContentInterface;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnSuccessListener;

import app.listeners.ActivityTask;
import credit.AdForCreditFriendlyClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;

/** Shared callback; {@code kind} selects which behaviour runs. */
public final class MultiTaskCallback implements OnSuccessListener, Toolbar.OnMenuItemClickListener, ActivityResultCallback, ContentInterface,
        SearchView.OnCloseListener {
    /**
     * Read only by onActivityResult, where 2 and 22 have their own branches and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on; its required type depends on which interface method is
     * invoked, not on kind.
     */
    public final Object target;

    // The second argument is not used.
    public MultiTaskCallback(int kind, Object unused, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Action 1 deletes the image file and, on success, sets RESULT_OK and closes the screen; 2
     * closes without setting a result; 3 dismisses the dialog; any other value does nothing.
     */
    @Override
    public void onDialogAction(ActionDialog dialog, int action) {
        ImageDetailActivity activity = (ImageDetailActivity) target;
        if (action != 1) {
            if (action == 2) {
                activity.finish();
                return;
            }
            if (action == 3) {
                dialog.dismiss();
            }
            return;
        }
        // Only the path part of the parsed imageUrl is used as a file path; if delete() returns
        // false the screen stays open and an error toast is shown instead.
        if (new File(Uri.parse(activity.imageUrl).getPath()).delete()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(Object o) {
        // Each branch stores a non-null Uri on its screen before using it, and a null result is
        // ignored without any change.
        switch (kind) {
            case 2: {
                ProtectPdfActivity activity = (ProtectPdfActivity) target;
                Uri uri = (Uri) o;
                if (uri != null) {
                    // fileUri is set first because both the file name lookup and the PDF loader
                    // below read it.
                    activity.fileUri = uri;
                    ((RelativeLayout) activity.getBinding().selectFileContainer).setVisibility(View.GONE);
                    ((RelativeLayout) activity.getBinding().previewContainer).setVisibility(View.VISIBLE);
                    ((ScrollView) activity.getBinding().scrollView).setVisibility(View.VISIBLE);
                    ((TextView) activity.getBinding().fileNameText).setText(files.FileNameUtils.getFileName(activity, activity.fileUri));
                    // The loader is set up field by field: open at page 0, render annotations,
                    // attach a scroll handle and leave 12 between pages, with load() coming after
                    // so these settings are already in place.
                    app.pdf.view.DocumentLoader configurator = ((PDFView) activity.getBinding().pdfView).fromUri(activity.fileUri);
                    configurator.defaultPage = 0;
                    configurator.annotationRendering = true;
                    configurator.scrollHandle = new app.pdf.scroll.PdfScrollHandle(activity);
                    configurator.spacing = 12;
                    configurator.load();
                } else {
                }
                return;
            }
            case 22: {
                CompressPDFActivity activity = (CompressPDFActivity) target;
                Uri uri = (Uri) o;
                if (uri != null) {
                    activity.inputUri = uri;
                    // The file is opened in a coroutine on the main dispatcher inside the
                    // activity's lifecycle scope, so the work is cancelled with that scope.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressOpenCoroutine(activity));
                } else {
                }
                return;
            }
            // Any kind other than 2 or 22 lands here.
            default: {
                RotatePDFPagesActivity activity = (RotatePDFPagesActivity) target;
                Uri uri = (Uri) o;
                if (uri != null) {
                    activity.pdfUri = uri;
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new rotate.OpenPathCoroutine(activity));
                } else {
                }
                return;
            }
        }
    }

    /**
     * Shows again the view that was hidden during search; returning false keeps the SearchView's
     * default close handling.
     */
    @Override
    public boolean onClose() {
        View view = ((NotificationsFragment) target).hiddenDuringSearchView;
        view.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * One menu id removes the selected rows, another shows a watch-ad dialog for credit model 18,
     * and any other id or a null item still reports the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        OrganizePDFActivity activity = (OrganizePDFActivity) target;
        if (item != null) {
            int itemId = item.getItemId();
            if (itemId != 2131361921) {
                if (itemId == 2131361942) {
                    // Entry 18 of creditModels goes with the same 18 given to ActivityTask.
                    Object value = CreditUtils.creditModels.get(18);
                    CreditModel creditModel = (CreditModel) value;
                    new AdForCreditFriendlyClass(activity, creditModel, "Organize Pdf", "Watch Ad & Save", new ActivityTask(activity, 18),
                            null).show();
                    return true;
                }
            } else {
                app.recycler.adapters.DocumentListAdapter adapter = activity.getAdapter();
                List items = (List) adapter.items;
                app.recycler.adapters.DocumentListAdapter selectionAdapter = activity.getAdapter();
                ArrayList selectedPositions = selectionAdapter.getSelectedPositions();
                // Sorting positions from highest to lowest means removing a row never shifts the
                // index of a row still waiting to be removed.
                java.util.Comparator order = java.util.Collections.reverseOrder();
                java.util.Collections.sort(selectedPositions, order);
                // Remove runs of consecutive positions at once.
                while (!selectedPositions.isEmpty()) {
                    // A lone remaining position is removed and reported on its own.
                    if (selectedPositions.size() == 1) {
                        int position = ((Number) selectedPositions.get(0)).intValue();
                        items.remove(position);
                        adapter.notifyItemRemoved(position);
                        selectedPositions.remove(0);
                        continue;
                    }
                    int runLength;
                    // Counts how many following entries are each exactly one below the one before;
                    // for [7, 6, 5, 2] this stops at 2 with runLength 3.
                    for (runLength = 1; selectedPositions.size() > runLength
                            && ((Number) selectedPositions.get(runLength)).intValue()
                                    == ((Number) selectedPositions.get(runLength - 1)).intValue() - 1; runLength++) {}
                    if (runLength == 1) {
                        int position = ((Number) selectedPositions.get(0)).intValue();
                        items.remove(position);
                        adapter.notifyItemRemoved(position);
                    } else {
                        // The run's lowest position is removed runLength times, because each
                        // removal shifts the next row of the run into that slot: for [7, 6, 5]
                        // index 5 is removed three times and one range notification covers rows 5
                        // to 7.
                        int position = ((Number) selectedPositions.get(runLength - 1)).intValue();
                        for (int i = 0; i < runLength; i++) {
                            items.remove(position);
                        }
                        adapter.notifyItemRangeRemoved(position, runLength);
                    }
                    // The finished run is dropped from the front, so in the example [2] is left
                    // and takes the single-entry path on the next pass.
                    for (int i = 0; i < runLength; i++) {
                        selectedPositions.remove(0);
                    }
                }
                ((SparseBooleanArray) adapter.getSelectedItems()).clear();
                // The count is read after the selection was cleared, so it reports 0.
                app.recycler.adapters.DocumentListAdapter countAdapter = activity.getAdapter();
                activity.updateSelectionCount(((SparseBooleanArray) countAdapter.getSelectedItems()).size());
            }
        }
        return true;
    }

    /**
     * Passes the task result unchanged to target, which must be a Function1; whatever it returns
     * is discarded.
     */
    @Override
    public void onSuccess(Object o) {
        ((kotlin.jvm.functions.Function1) target).invoke(o);
    }

    /**
     * Same as the three-argument constructor minus the ignored argument, with kind and target in
     * reversed order.
     */
    public MultiTaskCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
