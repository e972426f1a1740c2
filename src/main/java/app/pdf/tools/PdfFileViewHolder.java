/*
 * Holder for a PDF file row in the split-pages list. It finds the title and thumbnail views. When
 * the title is tapped, it opens the file at this row's position in PDFViewActivity.
 */
package app.pdf.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.signature.ui.MultiTypeAdapter;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.util.ArrayList;

public final class PdfFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public PdfFileViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.titleView = (TextView) view.findViewById(2131362753);
        this.thumbnailView = (ImageView) view.findViewById(2131362698);
        // Only the title is clickable; taps on the thumbnail or elsewhere in the row are not
        // handled here.
        this.titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MultiTypeAdapter adapter = this.adapter;
        // The adapter source must be a SplitPdfPagesActivity implementing PdfViewCallback, or the
        // casts fail.
        PdfViewCallback listener = (PdfViewCallback) adapter.source;
        // The adapter items are file paths. getAdapterPosition gives the row's current index,
        // which is -1 once the row has left the adapter, and then get throws.
        String path = (String) ((ArrayList) adapter.items).get(getAdapterPosition());
        Context context = (SplitPdfPagesActivity) listener;
        Intent intent = new Intent(context, PDFViewActivity.class);
        // The path becomes a file URI, passed under the extra name external_document_request_uri.
        intent.putExtra("external_document_request_uri", Uri.fromFile(new File(path)));
        context.startActivity(intent);
    }
}
