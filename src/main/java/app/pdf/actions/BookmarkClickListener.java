package app.pdf.actions;

import android.app.AlertDialog;
import android.view.View;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.util.ArrayList;
import java.util.List;

import model.Bookmark;

/**
 * Lists the document's outline; picking an entry goes to its page. A document without one says so.
 */
public final class BookmarkClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public BookmarkClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    private static void flatten(List<Bookmark> bookmarks, String indent, List<Bookmark> out, List<String> titles) {
        for (Bookmark bookmark : bookmarks) {
            out.add(bookmark);
            titles.add(indent + bookmark.title);
            flatten(bookmark.children, indent + "  ", out, titles);
        }
    }

    @Override
    public void onClick(View v) {
        List<Bookmark> entries = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        flatten(activity.pdfView.getTableOfContents(), "", entries, titles);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(com.ixnetro.signaturemakerpros.R.string.label_bookmarks);
        if (entries.isEmpty()) {
            builder.setMessage(com.ixnetro.signaturemakerpros.R.string.message_no_bookmarks);
        } else {
            builder.setItems(titles.toArray(new String[0]), (dialog, which) -> {
                long page = entries.get(which).pageIdx;
                if (page >= 0) {
                    activity.pdfView.jumpTo((int) page, true);
                }
            });
        }
        builder.setNegativeButton(com.ixnetro.signaturemakerpros.R.string.btn_cancel, null);
        builder.show();
    }
}
