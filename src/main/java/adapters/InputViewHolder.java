package adapters;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/** A row of an InputListAdapter: its text field is input. */
public class InputViewHolder extends RecyclerView.ViewHolder {
    public final EditText input;

    public InputViewHolder(View itemView, EditText input) {
        super(itemView);
        this.input = input;
    }
}
