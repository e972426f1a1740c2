package app.comments;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;

import app.comments.model.CommentItem;
import app.highlight.AddCommentClickListener;
import app.highlight.CommentsDialog;
import app.highlight.ConfirmCommentClickListener;
import app.pdf.view.PdfFile;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The comments (text annotations, pdfium type 1) of a page whose box holds a page point. Adding,
 * editing and removing them changes the annotations of the document at once.
 */
public final class CommentList {
    /** Half the side of the box of a new comment, in page units. */
    private static final float ICON_HALF = 10f;

    public final Point point;
    public final int page;
    public final PDFView pdfView;
    public final ArrayList<CommentItem> items = new ArrayList<>();

    public CommentList(Point point, int page, PDFView pdfView) {
        this.point = point;
        this.page = page;
        this.pdfView = pdfView;
        load();
    }

    private void load() {
        items.clear();
        PdfFile file = pdfView.pdfFile;
        if (file == null || point == null) {
            return;
        }
        PdfiumCore core = file.pdfiumCore;
        int docPage = file.findPageIndex(page);
        if (docPage < 0) {
            return;
        }
        long count = core.getAnnotCount(file.pdfDocument, docPage);
        for (int i = 0; i < count; i++) {
            long annot = file.getAnnotation(page, i);
            if (annot == 0) {
                continue;
            }
            if (core.getAnnotType(annot) == 1) {
                RectF rect = core.getAnnotRect(annot);
                // page rects keep top above bottom, so the box is given bottom first
                if (rect != null && new RectF(rect.left, rect.bottom, rect.right, rect.top).contains(point.x, point.y)) {
                    CommentItem item = new CommentItem();
                    String text = core.getAnnotText(annot);
                    item.text = text.endsWith("\0") ? text.substring(0, text.length() - 1) : text;
                    item.author = core.getAnnotCreator(annot);
                    long color = core.getAnnotColor(annot);
                    item.color = color == 0 ? Color.YELLOW : (int) color;
                    item.name = core.getAnnotName(annot);
                    if (item.name.isEmpty()) {
                        item.name = UUID.randomUUID().toString();
                        file.setAnnotationName(annot, item.name);
                    }
                    items.add(item);
                }
            }
            file.closeAnnotation(annot);
        }
    }

    /** The same as addComment: places a new comment with this text at the point. */
    public void insert(String text, String author) {
        addComment(text, author);
    }

    /** Adds a comment at the point. */
    public void addComment(String text, String author) {
        PdfFile file = pdfView.pdfFile;
        int docPage = file.findPageIndex(page);
        long annot;
        synchronized (PdfFile.lock) {
            file.ensureLoaded(docPage);
            annot = file.pdfiumCore.createComment(docPage, 1, file.pdfDocument);
        }
        if (annot == 0) {
            return;
        }
        CommentItem item = new CommentItem();
        item.text = text;
        item.author = author;
        item.color = Color.YELLOW;
        item.name = UUID.randomUUID().toString();
        file.setAnnotationRect(annot, point.x - ICON_HALF, point.y + ICON_HALF, point.x + ICON_HALF, point.y - ICON_HALF);
        file.pdfiumCore.setAnnotText(annot, text);
        file.pdfiumCore.setAnnotCreator(annot, author);
        file.pdfiumCore.setAnnotCreationTime(annot, new SimpleDateFormat("'D:'yyyyMMddHHmmss", Locale.US).format(new Date()));
        file.pdfiumCore.setAnnotColor(Color.red(item.color), Color.green(item.color), Color.blue(item.color), annot);
        file.setAnnotationName(annot, item.name);
        file.closeAnnotation(annot);
        items.add(item);
        changed();
    }

    /** Sets the text of the position-th comment. */
    public void updateComment(int position, String text) {
        CommentItem item = items.get(position);
        PdfFile file = pdfView.pdfFile;
        int index = file.findAnnotationIndex(page, item.name);
        if (index >= 0) {
            long annot = file.getAnnotation(page, index);
            file.pdfiumCore.setAnnotText(annot, text);
            file.closeAnnotation(annot);
        }
        item.text = text;
        changed();
    }

    public void removeComment(int position) {
        CommentItem item = items.remove(position);
        PdfFile file = pdfView.pdfFile;
        int index = file.findAnnotationIndex(page, item.name);
        if (index >= 0) {
            file.removeAnnotation(index, page);
        }
        changed();
    }

    /** Removes every comment of the list. */
    public void clear() {
        while (!items.isEmpty()) {
            removeComment(items.size() - 1);
        }
    }

    private void changed() {
        pdfView.pdfFile.reloadPage(page);
        pdfView.removePageTiles(page, new RectF(point.x - ICON_HALF, point.y + ICON_HALF, point.x + ICON_HALF, point.y - ICON_HALF));
    }

    /** Opens the comments dialog on this list, through the viewer activity. */
    public void showComments() {
        PDFViewActivity activity = (PDFViewActivity) pdfView.callbacks.commentListener;
        if (activity == null) {
            return;
        }
        CommentsDialog dialog = new CommentsDialog(activity, 2131558538);
        dialog.editing = false;
        dialog.comments = this;
        dialog.activity = activity;
        dialog.refreshList(activity, this);
        activity.commentsDialog = dialog;
        if (items.isEmpty()) {
            dialog.showEditor(new ConfirmCommentClickListener(new AddCommentClickListener(dialog, activity, this)), true, "", "");
        }
        dialog.show();
    }
}
