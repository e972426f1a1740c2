/*
 * Handles confirm on the new-comment form. It stores the typed author in default preferences under
 * CommentAuth so the next new comment starts with it. It then adds the typed text and author to
 * the list and swaps the form back for the rebuilt list.
 */
package app.highlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.comments.CommentList;

public final class ConfirmCommentClickListener implements View.OnClickListener {

    public final AddCommentClickListener addListener;

    public ConfirmCommentClickListener(AddCommentClickListener addCommentClickListener) {
        this.addListener = addCommentClickListener;
    }

    @Override
    public final void onClick(View view) {
        AddCommentClickListener addCommentClickListener = this.addListener;
        Context context = addCommentClickListener.context;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        CommentsDialog commentsDialog = addCommentClickListener.popup;
        editor.putString("CommentAuth", commentsDialog.authorInput.getText().toString());
        editor.apply();
        CommentList commentList = addCommentClickListener.comments;
        commentList.addComment(commentsDialog.textInput.getText().toString(), commentsDialog.authorInput.getText().toString());
        commentsDialog.container.removeView(commentsDialog.formView);
        // refreshList redraws every row, including the new one, and re-wires their index-based
        // listeners.
        commentsDialog.refreshList(context, commentList);
    }
}
