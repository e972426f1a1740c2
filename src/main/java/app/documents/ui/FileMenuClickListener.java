/*
 * Opens a popup menu anchored at the tapped view for a file row. Item clicks go to
 * ItemMenuClickListener in mode 1, with this listener carrying the adapter, the row holder and the
 * File.
 */
package app.documents.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;

public final class FileMenuClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileViewHolder holder;
    public final File file;

    public FileMenuClickListener(FileListAdapter adapter, FileViewHolder holder, File file) {
        this.adapter = adapter;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu((Context) adapter.context, v);
        popup.getMenuInflater().inflate(2131689484, popup.getMenu());

        popup.setOnMenuItemClickListener(new ItemMenuClickListener(
                1,
                this
        ));

        popup.show();
    }
}
