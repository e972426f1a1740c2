/*
 * Wired by CommentsDialog.refreshList to the header's delete icon: it clears the whole comment
 * list and then closes the dialog.
 */
package app.highlight;

import android.view.View;

import app.comments.CommentList;

public final class CancelClickListener implements View.OnClickListener {

    public final CommentList callback;
    public final CommentsDialog popup;

    public CancelClickListener(CommentsDialog popup, CommentList callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        this.callback.clear();
        this.popup.dismiss();
    }
}
