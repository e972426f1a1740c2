package app.editor2;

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
        FilterPresets.activeFilter = i;
        host.notifyDataSetChanged();
        DocumentEditor_Activity activity = (DocumentEditor_Activity) host.context;
        switch (i) {
            case 0:
                activity.photoEditorView.getSource().setImageBitmap(FilterPresets.thumbnail);
                return;
            case 1:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter1(activity, FilterPresets.thumbnail));
                return;
            case 2:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter2(activity, FilterPresets.thumbnail));
                return;
            case 3:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter3(activity, FilterPresets.thumbnail));
                return;
            case 4:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter4(activity, FilterPresets.thumbnail));
                return;
            case 5:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter5(activity, FilterPresets.thumbnail));
                return;
            case 6:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter6(activity, FilterPresets.thumbnail));
                return;
            case 7:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter7(activity, FilterPresets.thumbnail));
                return;
            case 8:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter8(activity, FilterPresets.thumbnail));
                return;
            case 9:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter9(activity, FilterPresets.thumbnail));
                return;
            case 10:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter10(activity, FilterPresets.thumbnail));
                return;
            case 11:
                activity.photoEditorView.getSource().setImageBitmap(activity.imageFilters.applyFilter11(activity, FilterPresets.thumbnail));
            default:
                break;
        }
    }
}
