/*
 * Opens the file options popup for a FileListAdapter row, anchored at the tapped view. The chosen
 * item goes to ItemMenuClickListener type 0, which reads this listener's adapter and holder to
 * find the file.
 */
package app.documents.ui;

import com.ixnetro.signaturemakerpros.R;

public final class ItemMenuOpenListener implements android.view.View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileViewHolder holder;

    public ItemMenuOpenListener(FileListAdapter adapter, FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        android.widget.PopupMenu popupMenu = new android.widget.PopupMenu((android.content.Context) adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_file_options, popupMenu.getMenu());
        // Type 0 must pair with this class, because ItemMenuClickListener casts its listener on
        // that basis.
        popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(0, this));
        popupMenu.show();
    }
}
