/*
 * Routes callbacks from several listener interfaces to one target object, casting target to
 * whatever activity or fragment each callback expects. The same instance can serve as shape,
 * toggle, activity-result, page-range, colour-picker and file-list listener. kind chooses between
 * two targets only in onToggle and onActivityResult, and every other callback assumes a single
 * target type. A target that does not suit the callback or kind fails with ClassCastException on
 * first use.
 */
package app.items;

import app.adapter.DocumentListAdapter;
import app.adapter.OnItemActionListener;
import app.ads.InterstitialManager;
import app.filebrowser.FileListFragment;
import app.files.ModelFile;
import app.listeners.ActivityTask;
import app.split.PageRangesListener;
import app.ui.binding.OptionsBinding;
import androidx.activity.result.ActivityResultCallback;
import app.callbacks.StylePanelListener;
import utils.UriUtils;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.UnlockPdfActivity;
import com.ixnetro.signaturemakerpros.R;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.List;
import toggles.ToggleListener;
import app.gradients.ShapeItem;
import shapes.ShapeListener;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.pdf.tools.OrganizeLoadCheckSuspend;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanManualSignatureActivity;
import com.raed.rasmview.RasmContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DelegatingHandler implements OnItemActionListener, ShapeListener, ToggleListener, ActivityResultCallback, PageRangesListener, ColorPickerClickListener {
    /**
     * Picks the branch in onToggle (5 versus anything else) and in onActivityResult (7 versus
     * anything else); it is fixed at construction.
     */
    public final int kind;
    /**
     * Receives every forwarded call; it is held as Object and cast per callback, so its runtime
     * type must match the kind in use.
     */
    public final Object target;

    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the picked gradient shape unchanged to the target's style panel.
     */
    @Override
    public void onShape(ShapeItem shapeItem) {
        ((StylePanelListener) this.target).onGradientSelected(shapeItem);
    }

    /**
     * With kind 5, a true z turns hints off and the signature settings are then redrawn; any other
     * kind ignores z and shows an interstitial for the merge screen, handing it an ActivityTask
     * built from this handler with code 11.
     */
    @Override
    public void onToggle(boolean z) {
        switch (this.kind) {
            case 5:

                AutoSignatureActivity autoSignatureActivity = (AutoSignatureActivity) this.target;
                autoSignatureActivity.showHints = !z;
                autoSignatureActivity.showSignatureSettings();
                return;
            default:
                InterstitialManager.companion.getInstance().showAd((MergePdfActivity) this.target, new ActivityTask(this, 11));
                return;
        }
    }
    /**
     * Handles a picked document Uri; in both branches a null result closes the target activity
     * instead of loading anything.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 7:
                Uri uri = (Uri) obj;
                UnlockPdfActivity unlockPdfActivity = (UnlockPdfActivity) this.target;
                if (uri != null) {
                    unlockPdfActivity.fileUri = uri;
                    String fileName = UriUtils.getFileName(unlockPdfActivity, uri);
                    unlockPdfActivity.unlockButton.setText(fileName);
                    LottieAnimationView loader = unlockPdfActivity.findViewById(R.id.loader);
                    try {
                        // Hiding the loader is best-effort, so a failure here, such as a missing
                        // view, does not stop the file from loading.
                        loader.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }
                    try {
                        // Opening the descriptor is where problems surface: a SecurityException
                        // shows the locked layout and action button, a FileNotFoundException only
                        // shows a toast, and neither path changes isUnlocked.
                        unlockPdfActivity.fileDescriptor = unlockPdfActivity.getContentResolver().openFileDescriptor(unlockPdfActivity.fileUri, "r");
                        new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(unlockPdfActivity.fileDescriptor.getFileDescriptor()))));
                        unlockPdfActivity.showPdf(uri);
                        unlockPdfActivity.lockedLayout.setVisibility(View.GONE);
                        unlockPdfActivity.pdfView.setVisibility(View.VISIBLE);
                        TextView textView = unlockPdfActivity.findViewById(R.id.hint);
                        // Prepends the file name to whatever the hint already says, so a hint of
                        // "Tap to save" with file "a.pdf" becomes "a.pdf\nTap to save"; each later
                        // pick prepends again.
                        textView.setText(fileName + "\n" + ((Object) textView.getText()));
                        unlockPdfActivity.actionButton.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        unlockPdfActivity.isUnlocked = true;
                        unlockPdfActivity.actionButton.setText(R.string.save_as_pdf);
                        return;
                    } catch (SecurityException ignored) {
                        unlockPdfActivity.lockedLayout.setVisibility(View.VISIBLE);
                        unlockPdfActivity.actionButton.setVisibility(View.VISIBLE);
                        return;
                    } catch (FileNotFoundException ignored) {
                        Toast.makeText(unlockPdfActivity, "Unable to open file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                unlockPdfActivity.finish();
                return;
            default:
                Uri pickedUri = (Uri) obj;
                OrganizePDFActivity organizePDFActivity = (OrganizePDFActivity) this.target;
                // The picked Uri is stored on the activity before OrganizeLoadCheckSuspend is
                // launched on an IO-dispatcher scope, and this method returns without waiting for
                // it.
                if (pickedUri != null) {
                    organizePDFActivity.selectedUri = pickedUri;
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrganizeLoadCheckSuspend(organizePDFActivity, null));
                    return;
                }
                organizePDFActivity.finish();
                return;
        }
    }
    /**
     * Sets the chosen colour as the drawing context's brush and keeps it in brushColor; if
     * drawingContext is null, NullPointerException is thrown before either is changed.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] allColors) {
        ScanManualSignatureActivity scanManualSignatureActivity = (ScanManualSignatureActivity) this.target;
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Intrinsics.checkNotNullParameter(allColors, "allColors");
        RasmContext canvasContext = scanManualSignatureActivity.drawingContext;
        Intrinsics.checkNotNull(canvasContext);
        canvasContext.setBrushColor(color);
        scanManualSignatureActivity.brushColor = color;
    }
    /**
     * Opens the options for the tapped file; getActivity() returns null once the fragment is
     * detached, and that null is passed on as is.
     */
    @Override
    public void onItemClick(int position, ModelFile modelFile) {


        FileListFragment fileListFragment = (FileListFragment) this.target;
        fileListFragment.showFileOptions(modelFile, position, fileListFragment.getActivity());
    }
    /**
     * Stores the new ranges and rebuilds the result list; without a pdfUri the adapter is null,
     * which empties the RecyclerView. An unset binding throws UninitializedPropertyAccessException
     * after pageRanges has already been replaced.
     */
    @Override
    public void onPageRangesChanged(List list) {
        Intrinsics.checkNotNullParameter(list, "pageRanges");
        SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity) this.target;
        splitPdfPagesActivity.pageRanges = list;
        Uri uri = splitPdfPagesActivity.pdfUri;
        DocumentListAdapter documentListAdapter = uri != null ? new DocumentListAdapter(list, splitPdfPagesActivity, uri, splitPdfPagesActivity.password) : null;
        OptionsBinding optionsBinding = splitPdfPagesActivity.binding;
        if (optionsBinding != null) {
            ((RecyclerView) optionsBinding.listOne).setAdapter(documentListAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
    /**
     * Opens the file by its extension, which is everything after the last dot, so
     * "/docs/report.pdf" gives "pdf"; a path with no dot yields the whole path because lastIndexOf
     * returns -1.
     */
    @Override
    public void onItemLongClick(int position, ModelFile modelFile) {

        FileListFragment fileListFragment = (FileListFragment) this.target;
        String path = modelFile.path;
        String extension = path.substring(path.lastIndexOf(".") + 1);
        // Any exception from openFile becomes a toast, which is shown only while the fragment is
        // still attached.
        try {
            fileListFragment.openFile(extension, position, modelFile);
        } catch (Exception ignored) {
            if (fileListFragment.getActivity() != null) {
                Toast.makeText(fileListFragment.getActivity(), "Unable to open file", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
