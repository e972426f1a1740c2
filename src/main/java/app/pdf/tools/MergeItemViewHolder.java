package app.pdf.tools;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

import adapters.DocumentListAdapter;
import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.ArrayList;

/**
 * Row in the merge list. Up, down and delete edit the activity's selectedUris in place and refresh
 * both lists. The image opens the viewer.
 */
public final class MergeItemViewHolder extends u0_2 implements View.OnClickListener {

    public final DocumentListAdapter adapter;
    public final TextView index;
    public final ImageView imgDown;
    public final ImageView imgUp;

    public MergeItemViewHolder(DocumentListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.index = view.findViewById(R.id.title_item);

        ImageView imgView = (ImageView) view.findViewById(R.id.imgView);

        this.imgUp = (ImageView) view.findViewById(R.id.imgUp);

        this.imgDown = (ImageView) view.findViewById(R.id.imgDown);

        ImageView ivDel = (ImageView) view.findViewById(R.id.ivDel);

        this.imgUp.setOnClickListener(this);
        this.imgDown.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        imgView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        DocumentListAdapter adapter = this.adapter;

        ArrayList uris;

        switch (id) {
            case R.id.imgDown: {
                // adapter.secondary must be a MergePdfActivity, or this cast throws.
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int position = this.c();

                uris = activity.selectedUris;

                // Remove, then re-insert one index later, to move the row down. For [A,B,C] at 0:
                // [B,C], then [B,A,C].
                uris.add(position + 1, uris.remove(position));

                activity.refreshSelectedList();

                DocumentListAdapter fileAdapter = activity.fileAdapter;
                // Hands the adapter the same list object it just edited.
                fileAdapter.items = uris;
                fileAdapter.d();

                return;
            }

            case R.id.ivDel: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int position = this.c();

                uris = activity.selectedUris;
                uris.remove(position);

                activity.refreshSelectedList();

                DocumentListAdapter fileAdapter = activity.fileAdapter;
                fileAdapter.items = uris;
                fileAdapter.d();

                return;
            }

            case R.id.imgUp: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int position = this.c();

                uris = activity.selectedUris;

                // Remove, then re-insert one index earlier, to move the row up. For [A,B,C] at 2:
                // [A,B], then [A,C,B].
                uris.add(position - 1, uris.remove(position));

                activity.refreshSelectedList();

                DocumentListAdapter fileAdapter = activity.fileAdapter;
                fileAdapter.items = uris;
                fileAdapter.d();

                return;
            }

            case R.id.imgView: {
                MergePdfActivity activity = (MergePdfActivity) adapter.secondary;
                int pos = this.c();

                ImageEffects.hasPurchased = false;
                Intent intent = new Intent(
                    activity,
                    PDFViewActivity.class);

                // The list is raw, so the cast selects the Parcelable overload of putExtra.
                intent.putExtra("external_document_request_uri", (Parcelable) activity.selectedUris.get(pos));
                activity.startActivity(intent);
                return;
            }

            default:
                return;
        }
    }
}
