package app.highlight;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.appcompat.app.d_2;

/**
 * MenuItemAdapter's mode 1, moved here verbatim and left out of the build: appcompat's AlertController list adapter
 * for multi-choice alert lists (AlertController.AlertParams#createListView), which the library itself provides.
 */
final class MenuItemAdapterLibraryCopies extends ArrayAdapter {
    Object owner;
    Object host;

    public MenuItemAdapterLibraryCopies(d_2 alertParams, ContextThemeWrapper contextThemeWrapper, int i, CharSequence[] charSequenceArr, AlertController$RecycleListView alertController$RecycleListView) {
        super(contextThemeWrapper, i, android.R.id.text1, charSequenceArr);
        this.owner = alertParams;
        this.host = alertController$RecycleListView;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (0) {
            default: {
                view = super.getView(i, view, viewGroup);
                boolean[] checkedItems = ((d_2) this.owner).u;
                // A null array means no item starts checked. A non-null array must have an entry
                // for every position.
                if (checkedItems != null && checkedItems[i]) {
                    ((AlertController$RecycleListView) this.host).setItemChecked(i, true);
                }
                return view;
            }
        }
    }
}
