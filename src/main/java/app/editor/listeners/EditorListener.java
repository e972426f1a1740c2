package app.editor.listeners;

import app.listeners.PdfPageSelectDialog;
import app.pdf.toolbar.ActionCallback;
import app.pdf.toolbar.TextOffset;
import listeners.PageIndicator;
import config.LocaleConsumer;
import app.comments.CommentList;

import android.graphics.Point;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.Locale;

/**
 * Each method casts target to the one type its callback expects, so an instance only works for the
 * callbacks matching how it was built; any other call throws ClassCastException.
 */
public class EditorListener implements OnSuccessListener, ActionCallback, PageIndicator {
    /**
     * Chooses the branch in get(), onSuccess(), toString() and the one-int constructor; other
     * methods ignore it.
     */
    public final int kind;
    public Object target;

    /**
     * Leaves target null until a caller assigns it.
     */
    public EditorListener(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object r) {
        switch (kind) {
            default:
                // Other kinds need a non-null String; "und", the BCP 47 undetermined tag, maps to
                // a null locale; a null consumer drops the result.
                String languageTag = (String) r;
                LocaleConsumer h = (LocaleConsumer) this.target;
                if (languageTag.equals("und")) {
                    if (h != null) {
                        h.accept(null);
                    }
                } else if (h != null) {
                    h.accept(Locale.forLanguageTag(languageTag));
                }
                return;
        }
    }

    @Override
    public void performAction(int i, Object obj) {
        // i is a view id; these modes set the edit state to the same id, and two actions reset it
        // to -1.
        PDFViewActivity pdfViewActivity = (PDFViewActivity) this.target;
        switch (i) {
            case 2131361991:
                pdfViewActivity.pdfView.setEditState(-1);
                pdfViewActivity.toolbarController.setIconTint(2131364159, false);
                pdfViewActivity.toolbarController.setIconTint(2131364841, false);
                TextOffset textOffset = (TextOffset) obj;
                PDFView pdfView = pdfViewActivity.pdfView;
                Point point = pdfView.gestureController.toPagePoint(textOffset.offsetX, textOffset.offsetY);
                PDFView pdfView2 = pdfViewActivity.pdfView;
                // Page index uses the tap y minus the current y offset at the current zoom.
                new CommentList(point, pdfView2.pdfFile.getPageAtOffset(-pdfView2.getCurrentYOffset() + textOffset.offsetY, pdfViewActivity.pdfView.getZoom()), pdfViewActivity.pdfView).insert(textOffset.text, "");
                return;
            case 2131361992:
                pdfViewActivity.pdfView.setEditState(-1);
                return;
            case 2131362709:
                pdfViewActivity.pdfView.setEditState(2131362709);
                return;
            case 2131362866:
                pdfViewActivity.pdfView.setEditState(2131362866);
                return;
            case 2131363106:
                // Selection and pending edits are cleared before the mode switch.
                pdfViewActivity.pdfView.clearSelection();
                pdfViewActivity.pdfView.invalidate();
                pdfViewActivity.pdfView.setEditState(2131363106);
                return;
            case 2131363540:
                pdfViewActivity.pdfView.clearSelection();
                pdfViewActivity.pdfView.invalidate();
                pdfViewActivity.pdfView.setEditState(2131363540);
                return;
            case 2131364836:
                pdfViewActivity.pdfView.clearSelection();
                pdfViewActivity.pdfView.invalidate();
                pdfViewActivity.pdfView.setEditState(2131364836);
                return;
            default:
                return;
        }
    }


    public EditorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind is fixed at 5; the dialog argument is not stored.
     */
    public EditorListener(PdfPageSelectDialog pdfPageSelectDialog, TextView textView) {
        this.kind = 5;
        this.target = textView;
    }

    /**
     * The page picker's PDF view moved to another page: the label shows it, counted from 1 (kind 5).
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        ((TextView) this.target).setText(String.format(Locale.getDefault(), "Page %d of %d", new Object[]{page + 1, pageCount}));
    }
}
