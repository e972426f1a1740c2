// View types 0 and 11 of app.recycler.adapters.DocumentListAdapter, kept verbatim; this file stays out of the build
// (build/left-out.txt). They list the layers of the ImranEditor widget (text/drawable stickers for type 0, image cards
// for type 11). No screen inflates that widget (EditorView) and its StickerView is not in the tree, and no call site
// builds an adapter of these types.
// View type 4 (below, class Type4) moved here too: the photo editor's filter rows, built only by the left-out app.editor2.
package app.recycler.adapters;

import android.view.View;
import app.editor2.FilterClickListener;
import app.editor2.LinearHolder;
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

    // View type 4: the filter-effect rows of the photo editor (app.editor2, DocumentEditor_Activity, absent);
    // only the left-out app.editor2.ToolbarClickListener builds this type.
    static final class Type4 {
    public Object context;
    public Object items;
    public Object secondary;
    public int viewType;

        /**
         * Type 4: the filter helper goes in context, the activity in items, and the effect names in
         * secondary, which also set the row count.
         */
        public DocumentListAdapter(Activity documentEditor_Activity, String[] effectNames) {
            this.viewType = 4;
            this.context = new ImageFilters();
            this.items = documentEditor_Activity;
            this.secondary = effectNames;
        }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentListAdapter thisAdapter = null;
        switch (4) {
            case 4:
                LinearHolder linearHolder = (LinearHolder) holder;
                ImageFilters imageFilters = (ImageFilters) this.context;
                Activity activity = (Activity) this.items;
                TextView labelText = linearHolder.labelView;
                View view = linearHolder.container;
                ImageView imageView = linearHolder.imageView;
                labelText.setText(((String[]) this.secondary)[position]);
                // Every filter row starts from the static ImageEffects.processedBitmap, which is
                // also copied into FilterPresets.thumbnail on each bind. The effect is recomputed
                // on the UI thread every time a row binds.
                Bitmap bitmap = ImageEffects.processedBitmap;
                FilterPresets.thumbnail = bitmap;
                // Position 0 shows the unfiltered bitmap, and positions 1 to 11 map to
                // applyEffect1 to applyEffect11. The row count comes from the names array in
                // secondary.
                switch (position) {
                    case 0:
                        imageView.setImageBitmap(bitmap);
                        break;
                    case 1:
                        imageView.setImageBitmap(imageFilters.applyEffect1(activity, bitmap));
                        break;
                    case 2:
                        imageView.setImageBitmap(imageFilters.applyEffect2(activity, bitmap));
                        break;
                    case 3:
                        imageView.setImageBitmap(imageFilters.applyEffect3(activity, bitmap));
                        break;
                    case 4:
                        imageView.setImageBitmap(imageFilters.applyEffect4(activity, bitmap));
                        break;
                    case 5:
                        imageView.setImageBitmap(imageFilters.applyEffect5(activity, bitmap));
                        break;
                    case 6:
                        imageView.setImageBitmap(imageFilters.applyEffect6(activity, bitmap));
                        break;
                    case 7:
                        imageView.setImageBitmap(imageFilters.applyEffect7(activity, bitmap));
                        break;
                    case 8:
                        imageView.setImageBitmap(imageFilters.applyEffect8(activity, bitmap));
                        break;
                    case 9:
                        imageView.setImageBitmap(imageFilters.applyEffect9(activity, bitmap));
                        break;
                    case 10:
                        imageView.setImageBitmap(imageFilters.applyEffect10(activity, bitmap));
                        break;
                    case 11:
                        imageView.setImageBitmap(imageFilters.applyEffect11(activity, bitmap));
                        break;
                    default:
                        break;
                }
                linearHolder.itemView.setOnClickListener(new FilterClickListener(this, position));
                // Only the row equal to FilterPresets.activeFilter gets the selected background.
                // Every other row is reset explicitly, because holders are reused.
                if (FilterPresets.activeFilter == position) {
                    view.setBackground(activity.getResources().getDrawable(R.drawable.item_selected_pack_backgrdoun1d));
                    labelText.setTextColor(activity.getResources().getColor(2131099693));
                    return;
                }
                view.setBackground(activity.getResources().getDrawable(R.drawable.item_pack_background_selector));
                labelText.setTextColor(activity.getResources().getColor(R.color.text_color));
                return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (4) {
            case 4:
                View effectView = LayoutInflater.from((Activity) this.items).inflate(R.layout.layout_edit_effect, parent, false);
                LinearHolder linearHolder = new LinearHolder(effectView);
                linearHolder.container = (LinearLayout) effectView.findViewById(R.id.pdfName);
                linearHolder.imageView = (ImageView) effectView.findViewById(R.id.nameWatermark);
                linearHolder.labelView = (TextView) effectView.findViewById(R.id.headingLayout);
                return linearHolder;
        }
        return null;
    }
    }
}
