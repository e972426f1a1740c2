/*
 * Handles confirm on the edit form. It reads the row index, list and dialog from the
 * EditButtonClickListener that opened the form, replaces only that comment's text with the typed
 * text, and redraws the list.
 */
package app.highlight;

import android.view.View;

import app.comments.CommentList;

public final class EditCommentClickListener implements View.OnClickListener {

    public final EditButtonClickListener editRequest;

    public EditCommentClickListener(EditButtonClickListener editButtonClickListener) {
        this.editRequest = editButtonClickListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.editRequest.position;
        EditButtonClickListener editButtonClickListener = this.editRequest;
        CommentList commentList = editButtonClickListener.comments;
        // The author is left as it was, matching the disabled author field.
        commentList.updateComment(i, editButtonClickListener.popup.textInput.getText().toString());
        CommentsDialog commentsDialog = editButtonClickListener.popup;
        commentsDialog.container.removeView(commentsDialog.formView);
        editButtonClickListener.popup.refreshList(editButtonClickListener.context, editButtonClickListener.comments);
    }
}
