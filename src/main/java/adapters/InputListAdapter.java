package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are text fields (InputViewHolder). DispatchRunnable kind 2, posted with a row's holder, gives that
 * row's field the focus and the keyboard through this list's context. The rows themselves are the subclass's.
 */
public abstract class InputListAdapter extends RecyclerView.Adapter<InputViewHolder> {
    public final Context context;

    protected InputListAdapter(Context context) {
        this.context = context;
    }
}
