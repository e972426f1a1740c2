/*
 * Adds a new comment from the dialog's form, using the dialog's own comments list and activity. It
 * saves the typed author under CommentAuth for the next new comment, adds the text and author, and
 * swaps the form for the redrawn list.
 */
package app.highlight;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

public final class SaveCommentClickListener implements View.OnClickListener {

    public final CommentsDialog popup;

    public SaveCommentClickListener(CommentsDialog commentsDialog) {
        this.popup = commentsDialog;
    }

    @Override
    public final void onClick(View view) {
        CommentsDialog commentsDialog = this.popup;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(commentsDialog.activity);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putString("CommentAuth", commentsDialog.authorInput.getText().toString());
        editor.apply();
        commentsDialog.comments.addComment(commentsDialog.textInput.getText().toString(), commentsDialog.authorInput.getText().toString());
        commentsDialog.container.removeView(commentsDialog.formView);
        // Needs comments and activity to be set on the dialog beforehand.
        commentsDialog.refreshList(commentsDialog.activity, commentsDialog.comments);
    }
}
