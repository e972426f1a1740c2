package app.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

/** One row of the language list: the flag, the language's name and the selection mark. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flag;
    public final TextView name;
    public final RadioButton selected;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        this.flag = itemView.findViewById(R.id.language_flag);
        this.name = itemView.findViewById(R.id.language_name);
        this.selected = itemView.findViewById(R.id.language_selected);
    }
}
