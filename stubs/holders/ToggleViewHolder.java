// Stand-in for the toggle-switch library's per-toggle holder (the library is not served): the views of one toggle
// of a toggles.BaseToggleSwitch row, as the row's subclass fills them in before painting the toggle.
package holders;

import android.view.View;
import android.widget.TextView;

public class ToggleViewHolder {
    /** The toggle's own view, a direct child of the row's container. */
    public View view;
    /** The toggle's label. */
    public TextView title;
    /** The line drawn between this toggle and the next. */
    public View separator;
}
