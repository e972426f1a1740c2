/*
 * Holds the views of one file-list row. The fields start null, and
 * FileListAdapter.onCreateViewHolder fills each one by id right after construction.
 */
package app.documents.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public TextView modifiedText;
    public ImageView thumbnail;
    public ImageView previewImage;
    public PDFView pdfView;
    public TextView nameText;
    public ImageView menuButton;

    public FileViewHolder(View view) {
        super(view);
    }
}
