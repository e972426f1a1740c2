package app.highlight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixnetro.signaturemakerpros.R;

/**
 * A dialog with no title showing the given layout. When it shows (ShowListener kind 1), and again
 * whenever its width changes, its window is fitted to the screen: at most 80% of the display
 * height, cut in the middle of the list row at that limit, or its content's height when all rows fit.
 */
public class BasePopup extends Dialog {
    /** The window width the last fitting was made for. */
    public int width;

    public BasePopup(Context context, int layoutRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        setOnShowListener(new ShowListener(this, 1));
    }

    /** Fits the window height; force fits it even when the window is below the limit. */
    public final void relayout(boolean force) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int limit = getContext().getResources().getDisplayMetrics().heightPixels * 8 / 10;
        if (!force && decor.getHeight() <= limit) {
            return;
        }
        int height = limit;
        View list = decor.findViewById(R.id.popup_list);
        if (list == null) {
            list = decor.findViewById(R.id.comments_scroll);
        }
        if (list instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) list;
            ListAdapter adapter = group instanceof ListView ? ((ListView) group).getAdapter() : null;
            int count = adapter != null ? adapter.getCount() : group.getChildCount();
            int top = group.getTop();
            int i = 0;
            for (; i < count; i++) {
                int rowHeight;
                if (adapter != null) {
                    View row = adapter.getView(i, null, group);
                    row.measure(View.MeasureSpec.makeMeasureSpec(Math.max(decor.getWidth(), 1), View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.UNSPECIFIED);
                    rowHeight = row.getMeasuredHeight();
                } else {
                    rowHeight = group.getChildAt(i).getHeight();
                }
                if (top < limit && top + rowHeight > limit) {
                    height = top + rowHeight / 2;
                    break;
                }
                top += rowHeight;
            }
            if (i >= count && top < limit) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
