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

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import app.recycler.adapters.StickerText;
import app.recycler.adapters.TextSticker;
import app.recycler.adapters.TextStickerImpl;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import events.StickerListener;

/**
 * Each method casts target to the one type its callback expects, so an instance only works for the
 * callbacks matching how it was built; any other call throws ClassCastException.
 */
public class EditorListener implements OnSuccessListener, ActionCallback, PageIndicator, StickerListener {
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

    /**
     * Apply Text Style
     */
    public void applyTextStyle(int x, StickerText y) {
        StickerView view = ((StickerView) this.target);
        // Action 1 applies y to the selected text sticker; 2 and 3 only clear the replaceable
        // flag; other values do nothing.
        if (x == 1) {
            if (view.getStickerCount() > 0) {
                TextSticker currentSticker = view.getCurrentSticker();
                if (currentSticker instanceof TextStickerImpl) {
                    TextStickerImpl textSticker = (TextStickerImpl) currentSticker;
                    textSticker.text = y.text;
                    textSticker.textPaint.setColor(y.color);
                    boolean underline = y.underline;
                    textSticker.underline = underline;
                    textSticker.textPaint.setUnderlineText(underline);
                    textSticker.strokePaint.setUnderlineText(underline);
                    boolean strikeThrough = y.strikeThrough;
                    textSticker.strikeThrough = strikeThrough;
                    textSticker.textPaint.setStrikeThruText(strikeThrough);
                    textSticker.strokePaint.setStrikeThruText(strikeThrough);
                    boolean bold = y.bold;
                    textSticker.bold = bold;
                    boolean italic = y.italic;
                    textSticker.italic = italic;
                    Typeface typeface = y.typeface;
                    // Style 0, 1, 2, 3 are Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC.
                    textSticker.textPaint.setTypeface(Typeface.create(typeface, bold && italic ? 3 : bold ? 1 : italic ? 2 : 0));
                    Paint paint = textSticker.strokePaint;
                    boolean boldStyle = textSticker.bold;
                    // The stroke paint gets the same style, built from the fields just stored, so
                    // outline and fill match.
                    paint.setTypeface(Typeface.create(typeface, !boldStyle || !textSticker.italic ? boldStyle ? 1 : textSticker.italic ? 2 : 0 : 3));
                    // Bounds are refitted before refresh so the redraw uses the new text size.
                    textSticker.fitTextToBounds();
                    view.refreshSticker(currentSticker);

                    view.setTextReplaceable(false);
                    view.invalidate();
                }
            }
        } else if (!(x != 2 && x != 3)) {

            view.setTextReplaceable(false);
        }
    }
    /** Kind 28, the action icon of the editor's selected sticker: a touch on it does nothing until it lifts. */
    @Override
    public void onDown(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public void onMove(StickerView stickerView, MotionEvent motionEvent) {

    }

    /**
     * Kind 28: the lifted icon opens the editor's sticker menu there (the first commit's own menu, with the text and
     * image tool popups, stays in EditorListenerOrphanCases: its popups are in no file).
     */
    @Override
    public void onUp(StickerView stickerView, MotionEvent motionEvent) {
        ((EditorView) this.target).labelClickListener.onClick(stickerView);
    }
}
