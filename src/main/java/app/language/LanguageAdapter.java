package app.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.cache.PremiumClickHandler;

import com.bumptech.glide.Glide;
import com.ixnetro.signaturemakerpros.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The language list: one row per language with its flag (loaded from its address) and name; the selected row is
 * marked. A tap moves the mark and hands the new position to the callback.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final List<Language> items;
    public final Function1 callback;
    public int selectedPosition;

    public LanguageAdapter(List<Language> items, Function1 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        Language language = items.get(position);
        holder.name.setText(language.languageName);
        holder.selected.setChecked(position == selectedPosition);
        Glide.with(holder.itemView).load(language.flagResId).placeholder(R.drawable.shs_flag_placeholder).into(holder.flag);
        holder.itemView.setOnClickListener(new PremiumClickHandler(this, holder, position, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
