package app.highlight;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import app.comments.CommentList;
import app.pdf.bridge.DelegatingWrapper;

import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;

/**
 * Overflow icon of one comment row. position is the row's index from when the list was built.
 */
public final class OverflowMenuClickListener implements View.OnClickListener {

    public final CommentsDialog popup;
    public final Context context;
    public final ImageView anchor;
    public final CommentList comments;
    public final int position;

    public OverflowMenuClickListener(CommentsDialog popup, Context context, ImageView anchor, CommentList comments, int position) {
        this.popup = popup;
        this.context = context;
        this.anchor = anchor;
        this.comments = comments;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // builds and shows the options popup of a comment, anchored at its overflow icon; its choices go
        // through a wrapper around this listener, which gives them this row's position and list
        PopupMenu popupMenu = new PopupMenu(this.context, this.anchor);
        popupMenu.inflate(R.menu.popup_comment_menu);
        popupMenu.setOnMenuItemClickListener(new DelegatingWrapper(this, 13));
        MenuItem itemDeleteMulti = popupMenu.getMenu().findItem(R.id.action_delete_multi);
        // With a single comment, the multi-delete choice is hidden.
        if (itemDeleteMulti != null && ((ArrayList) this.comments.items).size() == 1) {
            itemDeleteMulti.setVisible(false);
        }
        popupMenu.show();
    }
}
