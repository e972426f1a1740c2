// Stand-in for the mapper of the data-binding adapters library (androidx.databinding:databinding-adapters, an AAR
// not served here). That library holds binding adapters and no layouts, so its mapper binds none: every lookup
// answers "not mine" (null, layout id 0), as the library's own generated mapper does.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
