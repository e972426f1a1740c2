package app.listeners;

import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

/**
 * Left out of the build (build/left-out.txt): the spinner callbacks of three library widgets that were merged into
 * SelectionListener as its kinds 5, 4 and 3, kept as they were. The libraries run their own: androidx.preference
 * DropDownPreference's item listener, appcompat SearchView's suggestion selection and ListPopupWindow's
 * list-selection hint.
 */
final class SelectionListenerLibraryCopies {
    void onItemSelected(Object target, int kind, int position) {
        switch (kind) {
            case 5:
                DropDownPreference dropDownPreference = (DropDownPreference) target;
                // A negative position is ignored. A value that equals X0 is not re-applied, so
                // reselecting the current entry does nothing.
                if (position >= 0) {
                    // position indexes W0 directly, so the spinner entries must be listed in W0's
                    // order.
                    String selectedValue = dropDownPreference.W0[position].toString();
                    if (!selectedValue.equals(dropDownPreference.X0)) {
                        dropDownPreference.a(selectedValue);
                        dropDownPreference.y(selectedValue);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((SearchView) target).onItemSelected(position);
                return;
            case 3:
                // -1 means no item. The selection highlight is shown again only if the drop-down
                // list has been created.
                if (position != -1) {
                    DropDownListView dropDownList = ((ListPopupWindow) target).mDropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
