package app.documents.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

/**
 * The fields stay null until GalleryFileListAdapter.onCreateViewHolder looks them up in the item_image
 * layout.
 */
public final class GalleryFileViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon, previewIcon;
    public TextView nameText, dateText;
    public ImageView moreButton;
    public PDFView pdfView;

    public GalleryFileViewHolder(View itemView) {
        super(itemView);

    }
}
