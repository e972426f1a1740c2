/*
 * Builds the popup from its own menu resource, anchored at the tapped view. Every item click goes
 * to ItemMenuClickListener in mode 2, with this listener as the holder of the row state.
 */
package app.documents.ui;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Opens the row popup for a GalleryFileListAdapter entry, holding the file and row holder for the item
 * handler.
 */
public final class TextFileMenuClickListener implements View.OnClickListener {
    public final GalleryFileListAdapter adapter;
    public final File file;
    public final RecyclerView.ViewHolder holder;

    public TextFileMenuClickListener(GalleryFileListAdapter adapter, File file, RecyclerView.ViewHolder holder) {

        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final GalleryFileListAdapter listAdapter = this.adapter;
        PopupMenu popupMenu = new PopupMenu(listAdapter.context, view);

        popupMenu.getMenuInflater().inflate(2131689486, popupMenu.getMenu());

        // Mode 2 sets this popup apart from mode 1 of the file list and mode 3 of the tools popup,
        // which share the same handler class.
        popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(
                2,
                this
        ));

        popupMenu.show();
    }
}
