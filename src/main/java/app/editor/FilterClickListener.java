/*
 * Handles a tap on one filter entry in a document list. It records the chosen index in
 * FilterPresets.activeFilter and refreshes the list so the selection redraws. It then replaces the
 * editor's source image with either the plain thumbnail or one of eleven effects.
 */
package app.editor;

import android.view.View;

import app.image.FilterPresets;
import app.recycler.adapters.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

public final class FilterClickListener implements View.OnClickListener {
    public final DocumentListAdapter host;
    public final int i;
    public FilterClickListener(DocumentListAdapter host, int i) {
        this.host = host;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        // Set before notifyDataSetChanged so that rebinding rows already see the new selection.
        FilterPresets.activeFilter = i;
        host.notifyDataSetChanged();
        // The adapter's items field holds the editor activity in this path; the cast throws
        // ClassCastException if anything else is stored there.
        DocumentEditor_Activity activity = (DocumentEditor_Activity) host.items;
        switch (i) {
            case 0:
                // Index 0 restores the unfiltered thumbnail.
                activity.photoEditorView.getSource().setImageBitmap(FilterPresets.thumbnail);
                return;
            case 1:
                // Each effect receives FilterPresets.thumbnail rather than the image currently
                // shown. Picking effect 3 and then effect 5 therefore hands effect 5 the same
                // input that effect 3 received.
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect1(activity, FilterPresets.thumbnail));
                return;
            case 2:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect2(activity, FilterPresets.thumbnail));
                return;
            case 3:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect3(activity, FilterPresets.thumbnail));
                return;
            case 4:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect4(activity, FilterPresets.thumbnail));
                return;
            case 5:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect5(activity, FilterPresets.thumbnail));
                return;
            case 6:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect6(activity, FilterPresets.thumbnail));
                return;
            case 7:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect7(activity, FilterPresets.thumbnail));
                return;
            case 8:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect8(activity, FilterPresets.thumbnail));
                return;
            case 9:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect9(activity, FilterPresets.thumbnail));
                return;
            case 10:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect10(activity, FilterPresets.thumbnail));
                return;
            case 11:
                // Index 11 falls through to default, which has the same outcome. Any index above
                // 11 only updates activeFilter and refreshes the list.
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyEffect11(activity, FilterPresets.thumbnail));
            default:
                break;
        }
    }
}
