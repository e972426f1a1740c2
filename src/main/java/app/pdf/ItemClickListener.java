package app.pdf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;
import app.pdf.tools.OnPageSelectedListener;
import app.recycler.adapters.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.ArrayList;

/**
 * Click dispatcher for individual items in the document list.
 *
 * <p>Uses a {@code mode} discriminator to either remove the item from the
 * merge selection or open the clicked PDF for preview, mirroring the approach
 * in {@link MergeClickListener}.
 *
 * @see MergeClickListener
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final OnPageSelectedListener activity;
    public final ThumbnailViewHolder holder;

    /**
     * i selects the behavior: 0 removes the item from the merge selection, any other value opens
     * it for preview.
     */
    public ItemClickListener(MergePdfActivity activity, ThumbnailViewHolder thumbnailViewHolder, int i) {
        this.mode = i;
        this.activity = activity;
        this.holder = thumbnailViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        OnPageSelectedListener listener = this.activity;
        RecyclerView.ViewHolder holderRef = this.holder;
        switch (currentMode) {
            case 0:
                {
                    // The layout position: the pre-layout one while a layout is pending, else the position.
                    int position = holderRef.getLayoutPosition();
                    // The constructor only accepts a MergePdfActivity, so this cast always
                    // succeeds.
                    MergePdfActivity mergePdfActivity = (MergePdfActivity) listener;
                    ArrayList arrayList = mergePdfActivity.files;
                    // Removes by index: an out-of-range position throws IndexOutOfBoundsException,
                    // and later items shift down by one.
                    arrayList.remove(position);
                    mergePdfActivity.refreshFileList();
                    DocumentListAdapter selectedAdapter = mergePdfActivity.filesAdapter;
                    // The adapter gets the same list instance, so later edits to selectedUris show
                    // up in it directly.
                    selectedAdapter.items = arrayList;
                    selectedAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    // Same position rule as the removal branch.
                    int position = holderRef.getLayoutPosition();
                    MergePdfActivity mergePdfActivity2 = (MergePdfActivity) listener;
                    mergePdfActivity2.getClass();
                    ImageEffects.hasPurchased = false;
                    Intent intent2 = new Intent(mergePdfActivity2, PDFViewActivity.class);
                    // The element is cast to Parcelable; an entry that is not Parcelable fails
                    // with ClassCastException.
                    intent2.putExtra("external_document_request_uri", (Parcelable) mergePdfActivity2.files.get(position));
                    mergePdfActivity2.startActivity(intent2);
                    return;
                }
        }
    }
}
