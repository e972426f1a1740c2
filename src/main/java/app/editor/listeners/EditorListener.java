/*
 * Acts as one listener object for many editor callbacks. Each callback casts the shared target to
 * the type it needs: a locale consumer, the PDF viewer activity, a page label, a sticker view, an
 * editor view or the document editor activity. A constructor fixes kind and may set target, so the
 * object passed in must match the callback that fires, or the cast throws ClassCastException. Only
 * onSuccess switches on kind; the other methods ignore it.
 */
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
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import events.StickerListener;
import listener.LoadCompleteListener;
import pages.PageListener;
import popup.PopupBuilder;
import stamp.StampElement;
import stamp.StampEventListener;
import android.content.res.Resources;
import java.util.Arrays;
import app.recycler.adapters.BaseSticker;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;

public class EditorListener implements OnSuccessListener, ActionCallback, PageIndicator, StickerListener, PageListener, StampEventListener,
        LoadCompleteListener {
    /**
     * Set at construction and never changed. onSuccess switches on it, but that switch has only a
     * default branch, so every value is handled alike.
     */
    public final int kind;
    /**
     * Receiver of every callback's effect; each method casts it on entry. It stays null after the
     * int and boolean constructor.
     */
    public Object target;

    /**
     * The flag is not used and target is not assigned, so onSuccess sees a null consumer and does
     * nothing unless target is set from outside.
     */
    public EditorListener(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
                // The result is read as a language tag. "und", the BCP 47 tag for an undetermined
                // language, is passed on as a null locale. Any other tag is parsed, so "fr-CA"
                // gives French (Canada).
                String languageTag = (String) result;
                LocaleConsumer consumer = (LocaleConsumer) this.target;
                if (languageTag.equals("und")) {
                    if (consumer != null) {
                        consumer.accept(null);
                    }
                } else if (consumer != null) {
                    consumer.accept(Locale.forLanguageTag(languageTag));
                }
                return;
        }
    }

    @Override
    public void performAction(int i, Object obj) {
        // The cast runs before the switch, so it happens even for ids the switch ignores.
        PDFViewActivity pdfViewActivity = (PDFViewActivity) this.target;
        switch (i) {
            // Finishing a text note: the edit state returns to -1, two toolbar icons lose their
            // tint, and the note text is inserted on the page under the touch.
            case 2131361991:
                pdfViewActivity.pdfView.setEditState(-1);
                pdfViewActivity.toolbarController.setIconTint(2131364159, false);
                pdfViewActivity.toolbarController.setIconTint(2131364841, false);
                TextOffset textOffset = (TextOffset) obj;
                PDFView pdfView = pdfViewActivity.pdfView;
                // Turns the touch offset into a point on the page through the gesture controller.
                Point point = pdfView.gestureController.toPagePoint(textOffset.offsetX, textOffset.offsetY);
                PDFView pdfView2 = pdfViewActivity.pdfView;
                // The page is looked up by the negated current y offset plus the touch y at the
                // current zoom. An offset of -500 and a touch at 120 give y 620. The comment is
                // created with an empty second string.
                new CommentList(point, pdfView2.pdfFile.getPageAtOffset(-pdfView2.getCurrentYOffset() + textOffset.offsetY, pdfViewActivity.pdfView.getZoom()), pdfViewActivity.pdfView).insert(textOffset.text, "");
                return;
            case 2131361992:
                pdfViewActivity.pdfView.setEditState(-1);
                return;
            // These ids enter an edit state equal to the id itself and leave any current selection
            // in place.
            case 2131362709:
                pdfViewActivity.pdfView.setEditState(2131362709);
                return;
            case 2131362866:
                pdfViewActivity.pdfView.setEditState(2131362866);
                return;
            // These ids first clear the selection and redraw, so its highlight is gone before the
            // new edit state starts.
            case 2131363106:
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
            // Unknown ids change nothing.
            default:
                return;
        }
    }


    /**
     * Sets both role and receiver, so the callbacks can act as soon as they fire.
     */
    public EditorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * The dialog argument is unused; only the label is kept, as the receiver of the page text.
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
        // x picks the operation: 1 copies the style from y onto the selected text sticker, 2 or 3
        // only turn off text replacement, and any other value does nothing.
        StickerView view = ((StickerView) this.target);
        if (x == 1) {
            // Nothing is applied when there are no stickers or the current sticker is not text.
            if (view.getStickerCount() > 0) {
                Sticker currentSticker = view.getCurrentSticker();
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
                    // The style ints are the Typeface constants: bold and italic give 3
                    // (BOLD_ITALIC), bold alone 1, italic alone 2, neither 0. So bold without
                    // italic gives 1.
                    textSticker.textPaint.setTypeface(Typeface.create(typeface, bold && italic ? 3 : bold ? 1 : italic ? 2 : 0));
                    Paint paint = textSticker.strokePaint;
                    boolean boldStyle = textSticker.bold;
                    // The stroke paint gets the same style, worked out again from the flags just
                    // stored on the sticker, so fill and outline glyphs match.
                    paint.setTypeface(Typeface.create(typeface, !boldStyle || !textSticker.italic ? boldStyle ? 1 : textSticker.italic ? 2 : 0 : 3));
                    // The text is refitted after the text and typeface change, then the sticker is
                    // refreshed in the view.
                    textSticker.fitTextToBounds();
                    view.refreshSticker(currentSticker);

                    view.setTextReplaceable(false);
                    view.invalidate();
                }
            }
        } else if (!(x != 2 && x != 3)) {

            // Sets the same replaceable flag as a style apply does, without touching the sticker.
            view.setTextReplaceable(false);
        }
    }
    /**
     * Setting y page number to shared variable
     */
    @Override
    public void onPageSelected(int y) {
        // The page is stored on the target activity but loaded through the static instance and its
        // page source. The stored number matches the shown page only when both are the same
        // activity.
        DocumentEditor_Activity documentEditorActivity = (DocumentEditor_Activity) this.target;
        documentEditorActivity.currentPage = y;
        DocumentEditor_Activity activity = DocumentEditor_Activity.instance;
        activity.loadPage(y, activity, activity.pageSource);
    }

    /** Kind 28, the action icon of the editor's selected sticker: touching it does nothing; the menu follows the lift. */
    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent motionEvent) {

    }

    /**
     * Lifting a touch takes no action in this listener either.
     */
    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent motionEvent) {

    }

    /**
     * Stamp events are accepted and ignored.
     */
    @Override
    public void onEvent(StampElement event) {

    }

    /**
     * Menu Items Load
     */
    @Override
    public void showStickerMenu(StickerView stickerView, MotionEvent motionEvent) {
        // The target is the editor view that owns the popup. Its mode and flags are set before
        // showPopup is called with the chosen layout.
        EditorView view = (EditorView) this.target;
        Sticker currentSticker = stickerView.getCurrentSticker();
        // Eight floats hold four corner x,y pairs. With no current sticker they stay zero, so the
        // anchor is worked out from 0,0.
        float[] points = new float[8];
        float[] corners = stickerView.stickerPoints;
        if (currentSticker == null) {
            Arrays.fill(points, 0.0f);
        } else {
            currentSticker.mapCorners(corners);
            // The corners are mapped through the sticker's transform into view coordinates.
            currentSticker.transform.mapPoints(points, corners);
        }
        if (currentSticker instanceof TextStickerImpl) {
            view.mode = 0;
            TextStickerImpl textSticker = (TextStickerImpl) currentSticker;
            // For a text sticker, a stroke width above zero sets showCloseButton and the shadow
            // flag sets enabled, then the shadow layout is shown.
            view.showCloseButton = ((double) textSticker.strokePaint.getStrokeWidth()) > 0.0d;
            view.enabled = textSticker.shadowEnabled;
            view.showPopup(R.layout.pdf_note_with_shadow, view.updateHandler);
        } else if (currentSticker instanceof BaseSticker) {
            // Other stickers use mode 4 and the plain note layout.
            view.mode = 4;
            view.showPopup(R.layout.pdf_note, view.animationHandler);
        }
        PopupBuilder popupMenu = view.popup;
        // The third corner pair gives the anchor. Its y is raised by density times 160, so a
        // density of 2.0 lifts it 320 pixels.
        int anchorX = (int) points[4];
        final int density = (int) (Resources.getSystem().getDisplayMetrics().density * 160f);
        int anchorY = (int) (points[5] - density);
        if (!popupMenu.atAnchorView) {
            popupMenu.atAnchorView = true;
        }
        // The window is built only when none exists yet.
        if (popupMenu.popupWindow == null) {
            popupMenu.apply();
        }
        popupMenu.anchorView = stickerView;
        popupMenu.offsetX = anchorX;
        popupMenu.offsetY = anchorY;
        popupMenu.verticalGravity = 0;
        popupMenu.horizontalGravity = 3;
        // Horizontal gravity 3 and vertical gravity 0 go to both helpers, which turn the stored
        // offsets into drop-down offsets from the sticker view.
        int offsetX = PopupBuilder.computeOffsetX(stickerView, 3, popupMenu.popupWidth, popupMenu.offsetX);
        int offsetY = PopupBuilder.computeOffsetY(stickerView, 0, popupMenu.popupHeight, popupMenu.offsetY);
        popupMenu.popupWindow.showAsDropDown(stickerView, offsetX, offsetY, 0);
    }

    /** The page picker's document has loaded (kind 5): the label shows its first page. */
    @Override
    public void onPagesLoaded(int y) {
        ((TextView) this.target).setText(String.format(Locale.getDefault(), "Page %d of %d", new Object[]{1, y}));
    }

}
