/*
 * Opens a gallery row from the index stored in the tapped view's tag. Names containing pdf go to
 * PDFViewActivity with a file URI, and Office names go to DocumentReadActivity with the path and
 * name. Any other name does nothing.
 */
package app.documents.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener {
    public final GalleryFileListAdapter adapter;

    public OpenFileClickListener(GalleryFileListAdapter galleryFileListAdapter) {
        this.adapter = galleryFileListAdapter;
    }

    @Override
    public void onClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        final GalleryFileListAdapter listAdapter = this.adapter;
        File file = new File((String) listAdapter.paths.get(intValue));
        // indexOf finds pdf anywhere in the name, so pdf_notes.txt also opens as a PDF. This check
        // runs before the Office check.
        if (new File((String) listAdapter.paths.get(intValue)).getName().indexOf("pdf") != -1) {
            Intent intent = new Intent(listAdapter.context, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", Uri.fromFile(file));
            listAdapter.context.startActivity(intent);
        } else if (file.getName().contains("docx") || file.getName().contains("xlsx") || file.getName().contains("pptx")) {
            Intent intent2 = new Intent(listAdapter.context, DocumentReadActivity.class);
            intent2.putExtra("path", file.getAbsolutePath());
            intent2.putExtra("filename", file.getName());
            listAdapter.context.startActivity(intent2);
        }
    }
}
