/*
 * Click listener for one row of the layer list that makes the card at that row's index the
 * collage's handling card. It reaches the collage through the adapter's secondary ActionHolder and
 * does nothing when that holder is null.
 */
package app.stamp.editor;

import android.view.View;

import app.recycler.adapters.DocumentListAdapter;
import app.ActionHolder;
import app.database.schema.MultiRoleListener;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;

import java.util.List;

public final class HandlingCardClickListener implements View.OnClickListener {

    public final DocumentListAdapter editor;
    /**
     * Captured at creation and looked up in items again on each click.
     */
    public final int index;

    public HandlingCardClickListener(DocumentListAdapter editor, int index) {
        this.editor = editor;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        DocumentListAdapter editor = this.editor;
        ActionHolder holder = (ActionHolder) editor.secondary;

        if (holder != null) {
            EditorImageView card = (EditorImageView) ((List) editor.items).get(this.index);

            // holder.target must be a MultiRoleListener whose owner is an EditorView. Otherwise
            // these casts throw.
            EditorView editorView = (EditorView) ((MultiRoleListener) holder.target).target;

            editorView.collageView.setHandlingCardView(card);
        }
    }
}
