/*
 * Opens the tapped PDF in PDFViewActivity, using the view's integer tag as an index into the
 * adapter's files. An out-of-range tag logs the position and list size and shows an "Invalid
 * selection" toast instead.
 */
package app.documents.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class OpenPdfClickListener implements android.view.View.OnClickListener {
    public final FileListAdapter adapter;
    public OpenPdfClickListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(android.view.View view) {
        int position = (Integer) view.getTag();
        FileListAdapter adapter = this.adapter;
        if (position >= 0 && position < adapter.files.size()) {
            // The static ImageEffects.hasPurchased flag is cleared before each launch.
            app.imagefilter.ImageEffects.hasPurchased = false;
            Intent intent = new Intent((android.content.Context) adapter.context, PDFViewActivity.class);
            intent.putExtra("external_document_request_uri", Uri.fromFile(adapter.files.get(position)));
            ((android.content.Context) adapter.context).startActivity(intent);
        } else {
            Log.e("Error", app.util.ViewInflater.builderOf(position, "Index out of bounds: pos = ", ", size = ").append(adapter.files.size()).toString());
            Toast.makeText((android.content.Context) adapter.context, "Invalid selection", Toast.LENGTH_SHORT).show();
        }
    }
}
