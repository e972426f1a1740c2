/*
 * An Observer whose kind, fixed at construction, decides what the target is cast to and how each
 * emitted value is used. Kind 3 merges signature file paths into a fragment's file list, sorts the
 * list and installs a new adapter. Kind 4 refills a picker's adapter or shows its empty layout.
 * Kind 2 and unknown kinds forward the value to a presenter or receiver. Kind 0 sets crop and
 * preview state on the scan activity, and kind 1 shares a finished work output. A target or value
 * of the wrong type for its kind fails its cast with ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;

import app.database.schema.SignatureModelWord;
import app.documents.ui.FileListAdapter;
import app.gallery.DocumentPickerFragment;
import app.gallery.FileListFragment;
import app.observers.ValueReceiver;
import app.pdf.actions.PdfExportClickListener;
import app.signature.ui.ImageListAdapter;
import app.sorting.FileComparator;
import app.sorting.TimeComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.view.View;

public final class ScanObserver implements Observer {
    public final int kind;
    public final Object target;

    public ScanObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 3:
                FileListFragment activity = (FileListFragment) target;
                // Each non-empty emission adds the files not yet in fileList; an empty list
                // leaves the list and adapter untouched.
                List list = (List) value;
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        SignatureModelWord modelWord = (SignatureModelWord) list.get(i);
                        File file = new File(modelWord.signaturePath);
                        // contains uses File.equals, which compares path strings, so the same file
                        // reached through a differently written path would be added again.
                        if (!activity.fileList.contains(file)) {
                            activity.fileList.add(file);
                        }
                    }

                    // Collections.sort is stable, so the second comparator sets the final order.
                    // The first comparator's order survives only among files the second treats as
                    // equal.
                    Collections.sort(activity.fileList, new FileComparator(24));
                    Collections.sort(activity.fileList, new TimeComparator(5));

                    FileListAdapter adapter = new FileListAdapter(activity.context, activity.fileList);
                    activity.recyclerView.setAdapter(adapter);
                    return;
                }
                return;
            case 4:
                DocumentPickerFragment pickerActivity = (DocumentPickerFragment) target;
                List signatureModels = (List) value;
                if (signatureModels.size() > 0) {
                    pickerActivity.emptyLayout.setVisibility(View.GONE);
                    pickerActivity.addButton.setVisibility(View.GONE);
                    pickerActivity.recyclerView.setVisibility(View.VISIBLE);
                    ImageListAdapter adapter2 = pickerActivity.adapter;
                    // items is created lazily. entries keeps a reference to the emitted list
                    // itself, while items gets a copy of its elements.
                    if (adapter2.items == null) {
                        adapter2.items = new ArrayList<>();
                    }
                    adapter2.items.clear();
                    adapter2.entries = signatureModels;
                    adapter2.items.addAll(signatureModels);
                    adapter2.notifyDataSetChanged();
                    return;
                }
                // An empty emission shows the empty layout and hides the list; the add button is
                // hidden in both branches.
                pickerActivity.emptyLayout.setVisibility(View.VISIBLE);
                pickerActivity.addButton.setVisibility(View.GONE);
                pickerActivity.recyclerView.setVisibility(View.GONE);
                return;
            case 2:
                ((app.gallery.ResultPresenter) target).present(value);
                return;
            case 0:
            case 1:
                // Kinds 0 and 1 leave the switch and continue in the shared code below.
                break;
            default:
                ((ValueReceiver) target).receive(value);
                return;
        }

        // workInfo and presenter are set only for kind 1, so kind 0 never reaches the share step.
        androidx.work.WorkInfo workInfo = null;
        PdfExportClickListener presenter = null;
        if (kind == 0) {
            ScanSignActivity activity2 = (ScanSignActivity) target;
            Boolean isProcessing = (Boolean) value;
            boolean ready = activity2.previewVisible;
            // While processing, the crop icon is selected and the preview is hidden. When
            // processing ends, only the crop icon is cleared and the preview visibility is left as
            // it is.
            if (isProcessing.booleanValue()) {
                activity2.setCropIconSelected(true);
                activity2.setPreviewVisible(false);
            } else {
                activity2.setCropIconSelected(false);
            }
        } else if (kind == 1) {
            presenter = (PdfExportClickListener) target;
            workInfo = (androidx.work.WorkInfo) value;
        }
        // Sharing happens only when the work succeeded and the output data holds an OUTPUT_PATH.
        if (workInfo != null && workInfo.getState() == androidx.work.WorkInfo.State.SUCCEEDED) {
            String output = workInfo.getOutputData().getString("OUTPUT_PATH");
            if (output != null) {
                Context context = presenter.activity;
                File file = new File(output);
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared in the manifest, or getUriForFile throws IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                shareIntent.setType("image/*");
                // The flag grants the receiving app read access to the content URI; the chooser
                // lets the user pick that app.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }
        }
    }
}
