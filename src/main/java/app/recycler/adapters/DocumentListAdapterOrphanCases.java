// View types 0 and 11 of app.recycler.adapters.DocumentListAdapter, kept verbatim; this file stays out of the build
// (build/left-out.txt). They list the layers of the ImranEditor widget (text/drawable stickers for type 0, image cards
// for type 11). No screen inflates that widget (EditorView) and its StickerView is not in the tree, and no call site
// builds an adapter of these types.
package app.recycler.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnetro.signaturemakerpros.R;
import app.lottie.content.ViewInflater;
import java.util.List;
import app.stamp.editor.EditorImageView;
import app.stamp.editor.EditorItemViewHolder;
import app.stamp.editor.HandlingCardClickListener;
import app.stamp.editor.LockToggleClickListener;

final class DocumentListAdapterOrphanCases {
    public Object items;

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentListAdapter thisAdapter = null;
        switch (0) {
            case 0:
                final ItemViewHolder stickerHolder = (ItemViewHolder) holder;
                TextSticker item = (TextSticker) ((List) this.items).get(position);
                TextView leftText = stickerHolder.leftView;
                TextView centerText = stickerHolder.centerView;
                TextView styleText = stickerHolder.styleView;
                // The text and icon are cleared first because holders are reused. A sticker that
                // is neither a text nor a drawable sticker would otherwise show the previous row's
                // content.
                leftText.setText("");
                stickerHolder.iconView.setImageDrawable(null);
                if (item instanceof TextStickerImpl) {
                    stickerHolder.leftView.setText(((TextStickerImpl) item).text);
                } else if (item instanceof DrawableSticker) {
                    stickerHolder.iconView.setImageDrawable(((DrawableSticker) item).drawable);
                }
                stickerHolder.titleView.setOnTouchListener(new StickerTouchListener(this, stickerHolder, 0));
                stickerHolder.container.setOnClickListener(new ItemClickListener(this, position));
                int styleIcon = item.selected ? R.drawable.selected : R.drawable.deselected;
                styleText.setCompoundDrawablesWithIntrinsicBounds(styleIcon, 0, 0, 0);
                styleText.setOnClickListener(new StyleToggleListener(this, position, stickerHolder));
                int visibility = item.visible ? R.drawable.ic_selected_text_mark : R.drawable.ic_mark;
                centerText.setCompoundDrawablesWithIntrinsicBounds(visibility, 0, 0, 0);
                centerText.setOnClickListener(new AlignToggleListener(this, position, stickerHolder));
                return;
            case 11:
                final EditorItemViewHolder editorItemViewHolder = (EditorItemViewHolder) holder;
                EditorImageView originalEditorImage = (EditorImageView) ((List) this.items).get(position);
                editorItemViewHolder.dateText.setText("");
                ImageView editorThumbnail = editorItemViewHolder.thumbnail;
                editorThumbnail.setImageDrawable(null);
                // Cleared before assigning, so a null drawable from the item leaves the thumbnail
                // empty rather than showing the previous row's image.
                editorThumbnail.setImageDrawable(originalEditorImage.getDrawable());
                editorItemViewHolder.nameText.setOnTouchListener(new StickerTouchListener(this, editorItemViewHolder, 1));
                editorItemViewHolder.container.setOnClickListener(new HandlingCardClickListener(this, position));
                TextView dateText = editorItemViewHolder.sizeText;
                // The locked flag picks the selected or deselected icon on the lock toggle.
                dateText.setCompoundDrawablesWithIntrinsicBounds(originalEditorImage.locked ? R.drawable.selected : R.drawable.deselected, 0, 0, 0);
                dateText.setOnClickListener(new LockToggleClickListener(this, position, editorItemViewHolder));
                editorItemViewHolder.pathText.setVisibility(View.GONE);
                return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (0) {
            case 0:
                View view = ViewInflater.inflate(parent, R.layout.sticker_template, parent, false);
                ItemViewHolder stickerHolder = new ItemViewHolder(view);
                stickerHolder.background = view.findViewById(R.id.layoutRight);
                stickerHolder.container = (FrameLayout) view.findViewById(R.id.container);
                stickerHolder.leftView = (TextView) view.findViewById(R.id.nameText);
                stickerHolder.iconView = (ImageView) view.findViewById(2131364443);
                stickerHolder.titleView = (TextView) view.findViewById(2131362611);
                stickerHolder.styleView = (TextView) view.findViewById(R.id.nameText1);
                stickerHolder.centerView = (TextView) view.findViewById(R.id.pathText);
                return stickerHolder;
            case 11:
                View editorView = ViewInflater.inflate(parent, R.layout.sticker_template, parent, false);
                EditorItemViewHolder editorHolder = new EditorItemViewHolder(editorView);
                editorHolder.background = editorView.findViewById(R.id.layoutRight);
                editorHolder.container = (FrameLayout) editorView.findViewById(R.id.container);
                editorHolder.dateText = (TextView) editorView.findViewById(R.id.nameText);
                editorHolder.thumbnail = (ImageView) editorView.findViewById(2131364443);
                editorHolder.nameText = (TextView) editorView.findViewById(2131362611);
                editorHolder.sizeText = (TextView) editorView.findViewById(R.id.nameText1);
                editorHolder.pathText = (TextView) editorView.findViewById(R.id.pathText);
                return editorHolder;
        }
        return null;
    }
}
