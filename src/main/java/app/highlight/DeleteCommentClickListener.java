/*
 * Deletes the comment at the row index this listener was built with, then redraws the list.
 */
package app.highlight;

import android.content.Context;
import android.view.View;

import app.comments.CommentList;

public final class DeleteCommentClickListener implements View.OnClickListener {

    public final CommentsDialog popup;

    public final CommentList comments;

    public final int position;

    public final Context context;

    public DeleteCommentClickListener(CommentsDialog commentsDialog, CommentList commentList, int i, Context context) {
        this.popup = commentsDialog;
        this.comments = commentList;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        CommentList commentList = this.comments;
        commentList.removeComment(i);
        // Redrawing renumbers the remaining rows, so their listeners keep matching the list; if no
        // comments remain, refreshList closes the popup.
        this.popup.refreshList(this.context, commentList);
    }
}
