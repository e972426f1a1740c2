package app.ui2;

import app.ui.actions.ActionClickListener;
import app.ui.binding.CardImageBaseBinding;
import app.ui.gestures.LongClickActionListener;
import app.ui.main.FilterState;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;
import androidx.recyclerview.widget.u0_2;

public final class BindingViewHolder extends u0_2 {
    public final CardImageBaseBinding binding;
    public final FilterState callback;

    public BindingViewHolder(FilterState callback, View view) {
        super(view);
        this.callback = callback;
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
        this.binding = (CardImageBaseBinding) tag;
        // Codes 19 and 2 pick which action each shared listener runs for this holder.
        view.setOnClickListener(new ActionClickListener(this, 19));
        view.setOnLongClickListener(new LongClickActionListener(this, 2));
    }
}
