/*
 * Binds one row of the merge list and handles its four buttons with a single click handler that
 * branches on the clicked view's id. The move and delete buttons change the files list of the
 * MergePdfActivity reached through the adapter's secondary field. They then call refreshFileList
 * and give that same list to the activity's filesAdapter before a full notifyDataSetChanged. The
 * image button opens PDFViewActivity on the row's entry. Each branch reads the row index from
 * getBindingAdapterPosition at click time, so the index follows any moves made since the row was
 * bound.
 */
package app.pdf.tools;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.adapters.DocumentListAdapter;
import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.ArrayList;

/**
 * Row in the merge list. Up, down and delete edit the activity's files in place and refresh
 * both lists. The image opens the viewer.
 */
public final class MergeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Adapter that owns this row; in each of the four button branches its secondary field is cast
     * to MergePdfActivity.
     */
    public final DocumentListAdapter adapter;
    public final TextView label;
    public final ImageView moveDownButton;
    public final ImageView moveUpButton;

    /**
     * Looks up the row's views by id and registers this holder as the one click listener for all
     * four, so onClick has to tell them apart by view id.
     */
    public MergeItemViewHolder(DocumentListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.label = view.findViewById(R.id.title_item);

        ImageView imgView = (ImageView) view.findViewById(R.id.imgView);

        this.moveUpButton = (ImageView) view.findViewById(R.id.imgUp);

        this.moveDownButton = (ImageView) view.findViewById(R.id.imgDown);

        ImageView ivDel = (ImageView) view.findViewById(R.id.ivDel);

        this.moveUpButton.setOnClickListener(this);
        this.moveDownButton.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        imgView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the four registered ones fall to the default case and do nothing.
        int id = view.getId();
        DocumentListAdapter adapter = this.adapter;

        ArrayList uris;

        switch (id) {
            case R.id.imgDown: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                // Read at click time rather than at bind time, so the index reflects earlier moves
                // and deletions.
                int position = this.getBindingAdapterPosition();

                uris = activity.files;

                // Removes the item and reinserts it one slot later: with files [A, B, C] and
                // position 0, remove leaves [B, C], then add at 1 gives [B, A, C]. remove runs
                // first, so the index given to add counts the shortened list.
                uris.add(position + 1, uris.remove(position));

                // refreshFileList runs before the adapter is updated; the adapter is then handed
                // the same list object and redrawn in full.
                activity.refreshFileList();

                DocumentListAdapter fileAdapter = activity.filesAdapter;
                fileAdapter.items = uris;
                fileAdapter.notifyDataSetChanged();

                return;
            }

            case R.id.ivDel: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int position = this.getBindingAdapterPosition();

                uris = activity.files;
                // Deleting shifts every later item down by one, so the full notifyDataSetChanged
                // below is what brings the rows' positions back in line.
                uris.remove(position);

                activity.refreshFileList();

                DocumentListAdapter fileAdapter = activity.filesAdapter;
                fileAdapter.items = uris;
                fileAdapter.notifyDataSetChanged();

                return;
            }

            case R.id.imgUp: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int position = this.getBindingAdapterPosition();

                uris = activity.files;

                // Mirror of the move-down case: with [A, B, C] and position 2, remove leaves [A,
                // B], then add at 1 gives [A, C, B].
                uris.add(position - 1, uris.remove(position));

                activity.refreshFileList();

                DocumentListAdapter fileAdapter = activity.filesAdapter;
                fileAdapter.items = uris;
                fileAdapter.notifyDataSetChanged();

                return;
            }

            case R.id.imgView: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int pos = this.getBindingAdapterPosition();

                ImageEffects.hasPurchased = false;
                Intent intent = new Intent(
                    activity,
                    PDFViewActivity.class);

                // Because of the cast, each entry of files has to be Parcelable, or this line
                // throws ClassCastException.
                intent.putExtra("external_document_request_uri", (Parcelable) activity.files.get(pos));
                activity.startActivity(intent);
                return;
            }

            default:
                return;
        }
    }
}
