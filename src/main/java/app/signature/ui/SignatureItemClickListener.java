/*
 * Opens a signature for viewing when its row is tapped. The position comes from the Integer tag on
 * the holder's thumbnail. The entry at that position in the adapter's entries list is published
 * through the static ImageEffects.documentRef. ViewActivity then starts with the signaturePath
 * from the same position in items and a signature_type flag of true. The two lists must stay
 * aligned by index.
 */
package app.signature.ui;

import android.content.Intent;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.database.schema.SignatureModelWord;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity;

public final class SignatureItemClickListener implements View.OnClickListener {
  public final ImageListAdapter adapter;
  public final DocumentViewHolder holder;

  public SignatureItemClickListener(ImageListAdapter adapter, DocumentViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    DocumentViewHolder h = holder;
    // The tag must be an Integer set when the row was bound; a missing tag fails on unboxing.
    int position = (Integer) h.thumbnail.getTag();
    ImageListAdapter imageListAdapter1 = adapter;

    ImageEffects.documentRef = (SignatureModelWord) imageListAdapter1.entries.get(position);
    h.itemView.getContext()
        .startActivity(
            new Intent(h.itemView.getContext(), ViewActivity.class)
                .putExtra("path", ((SignatureModelWord) imageListAdapter1.items.get(position)).signaturePath)
                .putExtra("signature_type", true));
  }
}
