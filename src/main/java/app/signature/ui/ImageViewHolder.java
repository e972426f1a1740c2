/*
 * Shows one image path as a thumbnail in the picker for a watermark pattern. A tap reads the
 * adapter's items and source, closes the activity's dialog, and decodes the tapped file into the
 * activity's patternBitmap. It then reapplies the watermark with the activity's current rotation,
 * opacity, size and color.
 */
package app.signature.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.util.ArrayList;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final ImageView imageView;
  public final MultiTypeAdapter adapter;

  public ImageViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
    super(view);
    this.adapter = multiTypeAdapter;
    this.imageView = (ImageView) view.findViewById(R.id.pages_imageView);
    ((Spinner) view.findViewById(R.id.quality_spi)).setVisibility(View.GONE);
    view.setOnClickListener(this);
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View v) {
    MultiTypeAdapter multiTypeAdapter = this.adapter;
    // An empty path list ignores the tap.
    if (((ArrayList) multiTypeAdapter.items).size() > 0) {
      ImgWatermarkActivity imgWatermarkActivity =
          (ImgWatermarkActivity) multiTypeAdapter.source;
      String str = (String) ((ArrayList) multiTypeAdapter.items).get(getBindingAdapterPosition());
      imgWatermarkActivity.dialog.dismiss();
      BitmapFactory.Options options = new BitmapFactory.Options();
      // decodeFile returns null for a file it cannot decode, and that null is stored as the
      // pattern.
      imgWatermarkActivity.patternBitmap =
          BitmapFactory.decodeFile(String.valueOf(new File(str)), options);
      // Any exception from applying the watermark is printed and swallowed, so the dialog stays
      // closed either way.
      try {
        imgWatermarkActivity.applyWatermark(
            imgWatermarkActivity.rotation,
            imgWatermarkActivity.opacity,
            imgWatermarkActivity.sizePercent,
            imgWatermarkActivity.color);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
