/*
 * Switches between a list of comments and an edit form, both drawn into one LinearLayout
 * container. refreshList rebuilds the list from a CommentList and wires each row to listeners that
 * hold the row's index. showEditor replaces the list with the form and hands its confirm button to
 * the caller's listener, which saves the change and calls refreshList again. The editing flag lets
 * the back key return from the form to the list instead of closing the popup.
 */
package app.highlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.comments.CommentList;
import app.comments.model.CommentItem;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentsDialog extends BasePopup {

    /**
     * comments and activity are read by onBackPressed and SaveCommentClickListener to rebuild the
     * list.
     */
    public CommentList comments;
    public PDFViewActivity activity;
    public boolean editing;
    public LinearLayout container;
    public EditText authorInput;
    public EditText textInput;
    public View formView;

    /**
     * Expects container to have been set by refreshList, because the form is added to it. When
     * isNew is true, the author field is prefilled with the last author saved under CommentAuth
     * and stays editable. For an edit, the given author and text are shown and the author field is
     * disabled, so only the text can change.
     */
    public final void showEditor(View.OnClickListener confirmListener, boolean isNew, String authValue, String textValue) {
        this.editing = true;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        this.container.removeAllViews();
        View inflate = getLayoutInflater().inflate(R.layout.fragment_pdf_comments_form, null);
        this.formView = inflate;
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.comment_confirm);
        this.textInput = (EditText) this.formView.findViewById(R.id.edit_comment_text);
        this.authorInput = (EditText) this.formView.findViewById(R.id.edit_comment_author);
        if (!isNew) {
            this.authorInput.setText(authValue);
            this.textInput.setText(textValue);
        } else {
            this.authorInput.setText(defaultSharedPreferences.getString("CommentAuth", ""));
        }
        this.authorInput.setEnabled(isNew);
        linearLayout.setOnClickListener(confirmListener);
        this.container.addView(this.formView);
    }

    public final void refreshList(Context context, CommentList list) {
        this.container = (LinearLayout) findViewById(R.id.comments_scroll);
        this.container.removeAllViews();
        // An empty list closes the popup rather than showing an empty list, for example after the
        // last comment is deleted.
        if (((ArrayList) list.items).size() == 0) {
            dismiss();
            return;
        }
        ImageView imgClose = (ImageView) findViewById(R.id.btnDelete);
        imgClose.setVisibility(View.VISIBLE);
        imgClose.setOnClickListener(new CancelClickListener(this, list));
        ImageView imgAdd = (ImageView) findViewById(R.id.add_comment);
        imgAdd.setVisibility(View.VISIBLE);
        imgAdd.setOnClickListener(new AddCommentClickListener(this, context, list));
        // i counts rows in list order, so each row's listeners get the index of their comment;
        // because every change is followed by a new refreshList, these indices are rebuilt after a
        // delete.
        int i = 0;
        Iterator it = ((ArrayList) list.items).iterator();
        while (it.hasNext()) {
            CommentItem commentItem = (CommentItem) it.next();
            View inflate = getLayoutInflater().inflate(R.layout.list_item_pdf_comment, null);
            inflate.setVisibility(View.VISIBLE);
            ImageView imgOverflow = (ImageView) inflate.findViewById(R.id.comment_overflow);
            TextView textText = (TextView) inflate.findViewById(R.id.comment_text);
            TextView textAuthor = (TextView) inflate.findViewById(R.id.comment_author);
            TextView textDate = (TextView) inflate.findViewById(R.id.comment_date);
            ((LinearLayout) inflate.findViewById(R.id.highlight_dot)).setVisibility(View.VISIBLE);
            LinearLayout color = (LinearLayout) inflate.findViewById(R.id.comment_color);
            color.setVisibility(View.VISIBLE);
            color.setBackgroundColor(commentItem.color);
            Button btnDelete = (Button) inflate.findViewById(R.id.btnDelete);
            Button btnEdit = (Button) inflate.findViewById(R.id.btnEdit);
            imgOverflow.setOnClickListener(new OverflowMenuClickListener(this, context, imgOverflow, list, i));
            btnEdit.setOnClickListener(new EditButtonClickListener(this, list, i, context));
            btnDelete.setOnClickListener(new DeleteCommentClickListener(this, list, i, context));
            LinearLayout authorRow = (LinearLayout) inflate.findViewById(R.id.comment_author_row);
            if (commentItem.author != null && commentItem.author.length() > 0) {
                authorRow.setVisibility(View.VISIBLE);
                textAuthor.setText(commentItem.author);
                textDate.setText("");
            } else {
                // INVISIBLE rather than GONE keeps the row's space when a comment has no author.
                authorRow.setVisibility(View.INVISIBLE);
            }
            textText.setText(commentItem.text);
            this.container.addView(inflate);
            i++;
        }
    }

    @Override
    public final void onBackPressed() {
        // While the form is shown, back removes it and redraws the list from comments, using
        // activity as the context.
        if (this.editing) {
            this.container.removeView(this.formView);
            refreshList(this.activity, this.comments);
            this.editing = false;
        } else {
            super.onBackPressed();
        }
    }

    public CommentsDialog(Context context, int i) {
        super(context, i);
    }
}
