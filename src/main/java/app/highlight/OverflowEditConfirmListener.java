/*
 * Handles confirm for an edit started from a comment's overflow menu. The wrapper's target is that
 * row's OverflowMenuClickListener, whose index, list, dialog and context are used to replace the
 * comment's text and redraw the list.
 */
package app.highlight;

import android.view.View;

import app.comments.CommentList;
import app.pdf.bridge.DelegatingWrapper;

public final class OverflowEditConfirmListener implements View.OnClickListener {

    public final DelegatingWrapper delegating;

    public OverflowEditConfirmListener(DelegatingWrapper delegatingWrapper) {
        this.delegating = delegatingWrapper;
    }

    @Override
    public final void onClick(View view) {
        DelegatingWrapper delegatingWrapper = this.delegating;
        // target must be an OverflowMenuClickListener, otherwise the cast throws
        // ClassCastException.
        OverflowMenuClickListener overflowMenuClickListener = (OverflowMenuClickListener) delegatingWrapper.target;
        int i = overflowMenuClickListener.position;
        CommentList commentList = overflowMenuClickListener.comments;
        String text = overflowMenuClickListener.popup.textInput.getText().toString();
        commentList.updateComment(i, text);
        CommentsDialog commentsDialog = ((OverflowMenuClickListener) delegatingWrapper.target).popup;
        commentsDialog.container.removeView(commentsDialog.formView);
        ((OverflowMenuClickListener) delegatingWrapper.target).popup.refreshList(((OverflowMenuClickListener) delegatingWrapper.target).context, ((OverflowMenuClickListener) delegatingWrapper.target).comments);
    }
}
