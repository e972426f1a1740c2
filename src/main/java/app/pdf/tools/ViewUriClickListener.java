/*
 * Row tap handler for the PDF-to-images list. It takes the Parcelable item at the holder's bound
 * position and puts it under the path extra. Then it starts ViewUriActivity from the
 * PdfToImagesActivity that owns the adapter.
 */
package app.pdf.tools;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.signature.ui.MultiTypeAdapter;

import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ViewUriActivity;

import java.util.ArrayList;

public final class ViewUriClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;

    public final ImageTextViewHolder holder;

    public ViewUriClickListener(MultiTypeAdapter multiTypeAdapter, ImageTextViewHolder imageTextViewHolder) {
        this.adapter = multiTypeAdapter;
        this.holder = imageTextViewHolder;
    }

    @Override
    public void onClick(View view) {
        MultiTypeAdapter adapter = this.adapter;
        // Any exception here, such as a failed cast or a position of -1, is printed, and the tap
        // then has no further effect.
        try {
            Intent intent = new Intent((PdfToImagesActivity) adapter.source, ViewUriActivity.class);
            intent.putExtra("path", (Parcelable) ((ArrayList) adapter.items).get(this.holder.getBindingAdapterPosition()));
            ((PdfToImagesActivity) adapter.source).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
