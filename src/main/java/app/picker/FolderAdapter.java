/*
 * Lists image folders as rows: j inflates a listitem_folder row into a FolderViewHolder, h fills
 * it from the folder at that position, and a reports the folder count. A tap on a row goes to
 * FolderClickListener together with the bound folder.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.u0_2;

import app.adapter.MultiTypeHandler;
import app.listener.FolderListener;
import app.model.ImageFolder;

import bd.i_2;

import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public final class FolderAdapter extends BaseImageAdapter {
   public final FolderListener listener;
   public final MultiTypeHandler imageLoader;
   public final ArrayList folders;

   public FolderAdapter(I_2 activity, FolderListener listener) {
      super(activity);
      this.listener = listener;
      this.imageLoader = new MultiTypeHandler(18);
      // Starts empty, so a() returns 0 until folders are added.
      this.folders = new ArrayList();
   }

   @Override
   public final int a() {
      return this.folders.size();
   }

   @Override
   public final void h(u0_2 holder, int position) {
      FolderViewHolder folderHolder = (FolderViewHolder)holder;
      ImageFolder folder = (ImageFolder)this.folders.get(position);
      int imageCount = folder.images.size();
      // The thumbnail comes from the first image, so a folder with no images throws
      // IndexOutOfBoundsException here.
      Object first = folder.images.get(0);
      i_2.b(first, "folder.images[0]");
      Image firstImage = (Image)first;
      this.imageLoader.loadThumbnail(firstImage.a, firstImage.i, folderHolder.thumbnail);
      folderHolder.folderName.setText(folder.name);
      TextView photoCountText = folderHolder.photoCount;
      // The count is shown as plain digits; for example, 12 images give "12".
      photoCountText.setText("" + imageCount);
      View itemView = folderHolder.a;
      itemView.setOnClickListener(new FolderClickListener(this, folder));
   }

   @Override
   public final u0_2 j(ViewGroup parent, int viewType) {
      // attachToRoot is false, so the row comes back unattached to the parent.
      View itemView = this.inflater.inflate(R.layout.listitem_folder, parent, false);
      i_2.b(itemView, "itemView");
      return new FolderViewHolder(itemView);
   }
}
