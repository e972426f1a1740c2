package app.highlight;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.I0_2;

import app.adapter.MultiTypeHandler;
import app.data.ResultConsumer;
import app.pdf.bridge.DelegatingWrapper;

import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;

/**
 * OverflowMenuClickListener.onClick as it was, moved here verbatim and left out of the build: appcompat's
 * PopupMenu (constructor, inflate, setOnMenuItemClickListener, show through MenuPopupHelper) inlined; the listener
 * now uses androidx.appcompat.widget.PopupMenu itself.
 */
final class OverflowMenuClickListenerLibraryCopies {
    Context context;
    ImageView anchor;
    app.comments.CommentList comments;

    public final void onClick() {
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
