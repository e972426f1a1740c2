package textlist;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.documents.ui.FileListAdapter;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

import data.FontDownloadViewModel;

/**
 * A tap on a row of the font list: the row's family is requested from the font provider through the
 * list's FontDownloadViewModel, and once it arrives it becomes the font of the stamp maker's selected text.
 */
public final class TextItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final TextViewHolder holder;

    public TextItemClickListener(FileListAdapter adapter, TextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= adapter.files.size()) {
            return;
        }
        String family = String.valueOf(adapter.files.get(position));
        FontDownloadViewModel fonts = (FontDownloadViewModel) adapter.context;
        StampMakerActivity activity = findActivity(view.getContext());
        if (activity != null && activity.stampView != null) {
            StampView stampView = activity.stampView;
            fonts.requestFont(view.getContext(), family, stampView::setTextFont);
        } else {
            fonts.requestFont(view.getContext(), family);
        }
    }

    private static StampMakerActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof StampMakerActivity) {
                return (StampMakerActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
