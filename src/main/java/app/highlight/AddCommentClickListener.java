/*
 * Opens the comment editor in an empty state when the add icon is tapped; the form's confirm
 * button gets a ConfirmCommentClickListener, which reads this listener's dialog, context and list.
 */
package app.highlight;

import android.content.Context;
import android.view.View;

import app.comments.CommentList;

public final class AddCommentClickListener implements View.OnClickListener {

    public final CommentsDialog popup;
    public final Context context;
    public final CommentList comments;

    public AddCommentClickListener(CommentsDialog popup, Context context, CommentList comments) {
        this.popup = popup;
        this.context = context;
        this.comments = comments;
    }

    @Override
    public final void onClick(View view) {
        ConfirmCommentClickListener listener = new ConfirmCommentClickListener(this);
        // true marks a new comment, so the author field is prefilled from preferences and stays
        // editable.
        this.popup.showEditor(listener, true, "", "");
    }
}
