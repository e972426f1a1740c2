/*
 * Handles the popup menu of one gallery row. It reads the row's position from the more button's
 * tag and its path from view tags. It then opens the file for viewing or editing, shares it, asks
 * to delete or rename it through GalleryFileListAdapter's static dialogs, or starts a
 * ScreenBackgroundTask. The adapter, holder, anchor view and file are fixed at construction, so
 * each listener belongs to the row it was built for.
 */
package app.documents.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.R;

import app.doc2pdf.ScreenBackgroundTask;

import java.io.File;

public final class FileMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final GalleryFileListAdapter adapter;
    public final GalleryFileViewHolder holder;
    public final View anchorView;
    public final File file;

    public FileMenuListener(GalleryFileListAdapter adapter,
                            GalleryFileViewHolder holder,
                            View anchorView,
                            File file) {
        this.adapter = adapter;
        this.holder = holder;
        this.anchorView = anchorView;
        this.file = file;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Unboxes the Integer that onBindViewHolder stored on the more button. It is read before
        // the item id is checked, so a null tag throws NullPointerException for every menu choice.
        int position = (Integer) holder.moreButton.getTag();

        if (item.getItemId() == R.id.open) {
            String path = (String) anchorView.getTag();

            // Only fileType 3 flags the file as a signature for the viewer; any other type sends
            // false.
            boolean signatureType = adapter.fileType == 3;

            adapter.context.startActivity(
                    new Intent(adapter.context, ViewActivity.class)
                            .putExtra("path", path)
                            .putExtra("signature_type", signatureType)
            );

        } else if (item.getItemId() == R.id.shareBmp) {
            Uri uria;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uria = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
            } else {
                uria = Uri.fromFile(file);
            }
            Intent is = new Intent();
            is.setAction(Intent.ACTION_SEND);
            is.putExtra(Intent.EXTRA_STREAM, uria);
            is.setType("image/*");
            adapter.context.startActivity(Intent.createChooser(is, adapter.context.getResources().getText(R.string.share_image)));
        } else if (item.getItemId() == R.id.editFile) {
            // Unlike the open action, the path comes from the row's item view tag, which the image
            // branch of onBindViewHolder sets to the path string.
            String path = (String) holder.itemView.getTag();

            boolean signatureType = adapter.fileType == 3;

            adapter.context.startActivity(
                    new Intent(adapter.context, ScanSignActivity.class)
                            .putExtra("path", path)
                            .putExtra("signature_type", signatureType)
            );
        } else if (item.getItemId() == R.id.deleteFile) {
            GalleryFileListAdapter.showDeleteDialog(adapter, position);
        } else if (item.getItemId() == R.id.rename) {
            // ".png" is the extension appended to whatever name the user types.
            GalleryFileListAdapter.showRenameDialog(adapter, file, ".png");
        } else if (item.getItemId() == R.id.svePdf) {
            ScreenBackgroundTask backgroundTask = new ScreenBackgroundTask(adapter, file, 2);
            backgroundTask.execute();
        }

        // Returns true for every item, including ids not matched above, so the click is always
        // consumed.
        return true;
    }
}
