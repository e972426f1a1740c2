// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime, an AAR not
// served here): a module's mapper builds the generated binding of one of its layouts from the inflated views, gives
// the id of a layout from its "layout/<name>_0" tag, and names the mappers of the libraries the module uses.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of layoutId over its inflated root view, or null when the layout is not one of this mapper's. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding of a layout with several roots (a merge layout), or null when the layout is not one of these. */
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    /** The layout id that a root's tag names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this module's layouts use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
