/*
 * Holds the thumbnail, name and count views of one folder row. They are looked up once by id when
 * the holder is created, so binding never searches for them again.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;

import bd.i_2;

import com.nguyenhoanglam.imagepicker.R;

public final class FolderViewHolder extends u0_2 {
   public final ImageView thumbnail;
   public final TextView folderName;
   public final TextView photoCount;

   public FolderViewHolder(View itemView) {
      super(itemView);
      // Each view is fetched by id and cast; if the view under that id has another type, this
      // fails with ClassCastException.
      View findViewById = itemView.findViewById(R.id.image_folder_thumbnail);
      i_2.b(findViewById, "itemView.findViewById(R.id.image_folder_thumbnail)");
      this.thumbnail = (ImageView)findViewById;
      findViewById = itemView.findViewById(R.id.text_folder_name);
      i_2.b(findViewById, "itemView.findViewById(R.id.text_folder_name)");
      this.folderName = (TextView)findViewById;
      findViewById = itemView.findViewById(R.id.text_photo_count);
      i_2.b(findViewById, "itemView.findViewById(R.id.text_photo_count)");
      this.photoCount = (TextView)findViewById;
   }
}
