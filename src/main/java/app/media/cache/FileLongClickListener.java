/*
 * Opens a popup of file actions when a file row is long-pressed and routes the picked item to the
 * adapter's fileActions callback through MenuItemActionListener in mode 0.
 */
package app.media.cache;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;

public final class FileLongClickListener implements View.OnLongClickListener {

    public final FileAdapter adapter;
    public final File file;

    public FileLongClickListener(FileAdapter adapter, File file, int i) {
        super();
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNull(view);
        FileAdapter fileAdapter = this.adapter;
        // The menu is anchored to the pressed row view and built with the adapter's context.
        PopupMenu popupMenu = new PopupMenu(fileAdapter.context, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "getMenuInflater(...)");
        menuInflater.inflate(R.menu.file_actions_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemActionListener(fileAdapter, this.file, 0));
        popupMenu.show();
        // Returning true marks the long press as handled.
        return true;
    }
}
