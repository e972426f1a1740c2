/*
 * Opens a gallery row's popup menu from its resource. Each entry of the tools submenu gets a
 * ToolMenuItemClickListener, and all other item clicks go to ItemMenuClickListener in mode 3.
 */
package app.documents.ui;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;

public final class ToolsMenuClickListener implements View.OnClickListener {
    public final GalleryFileListAdapter adapter;
    public final GalleryFileViewHolder holder;
    public final File file;

    public ToolsMenuClickListener(GalleryFileListAdapter galleryFileListAdapter, GalleryFileViewHolder galleryFileViewHolder, File file) {
        this.adapter = galleryFileListAdapter;
        this.holder = galleryFileViewHolder;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        final GalleryFileListAdapter listAdapter = this.adapter;
        PopupMenu popupMenu = new PopupMenu(listAdapter.context, view);
        new PopupMenu(listAdapter.context, view);
        Menu menu = popupMenu.getMenu();

        popupMenu.getMenuInflater().inflate(2131689485, menu);
        // Every entry of the tools submenu gets its own item listener
        Menu toolsSubMenu = popupMenu.getMenu().findItem(2131363521).getSubMenu();
        // findItem must find the tools item and that item must have a submenu, or this call throws
        // before the popup is shown.
        for (int i = 0; i < toolsSubMenu.size(); i++) {
            // Each of these listeners returns true, so a tools entry is consumed here and never
            // reaches the popup-wide listener set below.
            toolsSubMenu.getItem(i).setOnMenuItemClickListener(new ToolMenuItemClickListener(this));

        }

        popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(
                3,
                this
        ));

        popupMenu.show();
    }
}
