// View type 4 of app.recycler.adapters.DocumentListAdapter (class Type4), kept verbatim; this file stays out of the
// build (build/left-out.txt): the photo editor's filter rows, built only by the left-out app.editor2.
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
