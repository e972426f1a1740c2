/*
 * Opens the PDF at the view's integer tag position in PDFViewActivity. There is no bounds check,
 * so the tag must be a valid index into adapter.files.
 */
package app.documents.ui;

import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenPdfFromMenuListener implements android.view.View.OnClickListener {
    public final FileListAdapter adapter;
    public OpenPdfFromMenuListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(android.view.View view) {
        int position = (Integer) view.getTag();
        FileListAdapter adapter = this.adapter;
        Intent intent = new Intent((android.content.Context) adapter.context, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(adapter.files.get(position)));
        ((android.content.Context) adapter.context).startActivity(intent);
    }
}
