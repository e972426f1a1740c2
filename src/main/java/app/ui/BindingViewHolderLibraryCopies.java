package app.ui;

// Moved verbatim from BindingViewHolder (left out, not built): the data-binding library's
// DataBindingUtil.bind, inlined by the compiler (binding mapper lookup by the view's layout tag).
// The holder now binds the card's views by id (app.ui.binding.FilterCardBinding).

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;

import android.view.View;

final class BindingViewHolderLibraryCopies {
    final Object binding;

    BindingViewHolderLibraryCopies(View view) {
        // Reading these statics makes sure the data binding classes are initialised.
        DataBinderMapperImpl mapperImpl = R0.c_2.a;
        boolean bindingFlag = R0.g_2.x;
        // Reuses a binding already stored under this tag id before building a new one.
        R0.g_2 tag = (R0.g_2) view.getTag(2131362500);
        if (tag == null) {
            Object viewTag = view.getTag();
            // Without a stored binding, the view's own String tag must name its layout.
            if (!(viewTag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) viewTag;
            MergedDataBinderMapper mapper = R0.c_2.a;
            int layoutId = mapper.d(layoutTag);
            // A layout id of 0 means the tag matches no known binding layout, so it is rejected.
            if (layoutId == 0) {
                throw new IllegalArgumentException(Ud.b_2.i(viewTag, "View is not a binding layout. Tag: "));
            }
            tag = mapper.b(view, layoutId);
        }
        this.binding = tag;
    }
}
