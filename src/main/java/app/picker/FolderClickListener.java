/*
 * Opens a folder's images when its row is tapped. It builds an ImageFragment whose arguments carry
 * the folder's bucketId under "BucketId" and runs it through a fragment transaction on the picker
 * activity. It then sets the toolbar title to the folder name.
 */
package app.picker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.D_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import app.model.ImageFolder;
import app.screen.ImageFragment;

import com.nguyenhoanglam.imagepicker.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.nguyenhoanglam.imagepicker.widget.ImagePickerToolbar;

public final class FolderClickListener implements View.OnClickListener {
   public final FolderAdapter adapter;
   public final ImageFolder folder;

   public FolderClickListener(FolderAdapter adapter, ImageFolder folder) {
      this.adapter = adapter;
      this.folder = folder;
   }

   @Override
   public final void onClick(View view) {
      // The adapter's listener must be an ImagePickerActivity, or this cast throws
      // ClassCastException.
      ImagePickerActivity activity = (ImagePickerActivity)this.adapter.listener;
      c0_2 fragmentManager = activity.getSupportFragmentManager();
      a_2 transaction = new a_2(fragmentManager);
      ImageFolder folder = this.folder;
      // This is the folder captured when the row was bound.
      long bucketId = folder.bucketId;
      D_2 fragment = new ImageFragment();
      Bundle arguments = new Bundle();
      arguments.putLong("BucketId", bucketId);
      fragment.setArguments(arguments);
      transaction.d(R.id.fragment_container, fragment, null, 1);
      transaction.c(null);
      transaction.g(false);
      ((ImagePickerToolbar)activity.C(R.id.imagepickerToolbar)).setTitle(folder.name);
   }
}
