/*
 * Opens the file given at construction in PDFViewActivity, passing its file URI as an extra. The
 * row index in the view's tag is read but does not change which file opens.
 */
package app.documents.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

public final class GalleryPdfClickListener implements View.OnClickListener {
    public final GalleryFileListAdapter adapter;
    public final File file;

    public GalleryPdfClickListener(GalleryFileListAdapter galleryFileListAdapter, File file) {
        this.adapter = galleryFileListAdapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        ((Integer) view.getTag()).intValue();
        final GalleryFileListAdapter listAdapter = this.adapter;
        Intent intent = new Intent(listAdapter.context, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(file));
        listAdapter.context.startActivity(intent);
    }
}
