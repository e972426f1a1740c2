package app.scanner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.recycler.adapters.DocumentListAdapter;

public final class AddImageClickListener implements View.OnClickListener {
    public final DocumentListAdapter owner;

    public AddImageClickListener(DocumentListAdapter adapter) {
        this.owner = adapter;
    }

    /**
     * Returns RESULT_OK with addNewImage set and finishes the screen, the activity the grid
     * adapter (type 2) keeps in items.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("addNewImage", true);
        Activity activity = (Activity) this.owner.items;
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
