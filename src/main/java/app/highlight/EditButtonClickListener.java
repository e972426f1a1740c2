/*
 * Opens the editor for an existing comment, filled with the author and text at the stored row
 * index, with an EditCommentClickListener that writes the change back.
 */
package app.highlight;

import android.content.Context;
import android.view.View;

import app.comments.CommentList;
import app.comments.model.CommentItem;

import java.util.ArrayList;

public final class EditButtonClickListener implements View.OnClickListener {

    public final CommentsDialog popup;

    public final CommentList comments;

    public final int position;

    public final Context context;

    public EditButtonClickListener(CommentsDialog commentsDialog, CommentList commentList, int i, Context context) {
        this.popup = commentsDialog;
        this.comments = commentList;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        CommentsDialog commentsDialog = this.popup;
        EditCommentClickListener editCommentClickListener = new EditCommentClickListener(this);
        int i = this.position;
        CommentList commentList = this.comments;
        // false marks an edit, so the author field is shown but disabled; position must still be a
        // valid index into items.
        commentsDialog.showEditor(editCommentClickListener, false, ((CommentItem) ((ArrayList) commentList.items).get(i)).author, ((CommentItem) ((ArrayList) commentList.items).get(this.position)).text);
    }
}
