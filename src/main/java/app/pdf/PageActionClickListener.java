package app.pdf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

/**
 * The buttons of a merge card (list type 8): action 0 (delete) drops the card's file from the files to merge
 * and shows the lists again; action 1 (the picture) opens that file in the PDF viewer.
 */
public final class PageActionClickListener implements View.OnClickListener {
    public final MergePdfActivity activity;
    public final ThumbnailViewHolder holder;
    public final int action;

    public PageActionClickListener(MergePdfActivity activity, ThumbnailViewHolder holder, int action) {
        this.activity = activity;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (action) {
            case 0:
                activity.files.remove(position);
                activity.refreshFileList();
                if (activity.filesAdapter != null) {
                    activity.filesAdapter.items = activity.files;
                    activity.filesAdapter.notifyDataSetChanged();
                }
                return;
            default:
                Intent intent = new Intent(activity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", (Parcelable) activity.files.get(position));
                activity.startActivity(intent);
        }
    }
}
