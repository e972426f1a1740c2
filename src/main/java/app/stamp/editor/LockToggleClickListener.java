/*
 * Toggles the lock on the card at a fixed row index and updates that row's lock icon to match.
 */
package app.stamp.editor;

import android.view.View;

import app.recycler.adapters.DocumentListAdapter;
import app.ActionHolder;

import java.util.List;

public final class LockToggleClickListener implements View.OnClickListener {

    public final DocumentListAdapter editor;
    public final int index;
    public final EditorItemViewHolder holder;

    public LockToggleClickListener(DocumentListAdapter editor, int index,
                                   EditorItemViewHolder holder) {
        this.editor = editor;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        List imageCards = (List) this.editor.items;
        int index = this.index;
        EditorImageView card = (EditorImageView) imageCards.get(index);

        boolean toggle = !card.locked;

        // setCardLock also changes the border, so a locked card loses its border and an unlocked
        // one shows it.
        card.setCardLock(toggle);

        ActionHolder actionHolder = (ActionHolder) this.editor.secondary;

        if (actionHolder != null) {
            actionHolder.getClass();
        }

        // Chosen after setCardLock, so the icon reflects the new state.
        int lockIcon = card.locked ? 2131231571 : 2131231760;

        // The icon goes on the left of sizeText; the zeros clear the other three compound
        // drawables.
        this.holder.sizeText.setCompoundDrawablesWithIntrinsicBounds(lockIcon, 0, 0, 0);
    }
}
