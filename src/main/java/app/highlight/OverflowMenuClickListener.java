package app.highlight;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.I0_2;

import app.adapter.MultiTypeHandler;
import app.comments.CommentList;
import app.data.ResultConsumer;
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
        // builds and shows the options popup of a comment, anchored at its overflow icon
        Context context = this.context;
        ResultConsumer resultConsumer = new ResultConsumer();
        ImageView imgMenu = this.anchor;
        resultConsumer.anchor = imgMenu;
        o.j menu = new o.j(context);
        resultConsumer.menu = menu;
        menu.n = new MultiTypeHandler(resultConsumer, 24);
        o.s_2 popup = new o.s_2(context, menu, imgMenu, false, R.attr.actionOverflowMenuStyle, 0);
        resultConsumer.popupHelper = popup;
        popup.f = 0;
        popup.j = new I0_2(resultConsumer, 0);
        new n.h_2(context).inflate(R.menu.popup_comment_menu, (o.j) resultConsumer.menu);
        // Menu choices go through a wrapper around this listener, which gives them this row's
        // position and list.
        resultConsumer.itemClickListener = new DelegatingWrapper(this, 13);
        MenuItem itemDeleteMulti = ((o.j) resultConsumer.menu).findItem(R.id.action_delete_multi);
        // With a single comment, the multi-delete choice is hidden.
        if (itemDeleteMulti != null && ((ArrayList) this.comments.items).size() == 1) {
            itemDeleteMulti.setVisible(false);
        }
        o.s_2 helper = (o.s_2) resultConsumer.popupHelper;
        // Returns early when b() is true, before the anchor check.
        if (helper.b()) {
            return;
        }
        // A helper without an anchor fails here with an exception.
        if (helper.e == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        helper.d(0, 0, false, false);
    }
}
