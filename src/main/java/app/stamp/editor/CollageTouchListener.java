/*
 * Touch listener for the cards of a CollageView that adds double-tap and selection handling to
 * MultiTouchListener's rotate, move and scale gestures. When the collage has a cardTouchListener,
 * every touch clears the sticker selection on the EditorView it holds. A second ACTION_UP within
 * editorView.defaultSize milliseconds of the one before opens a popup just above the touched view.
 * On ACTION_DOWN the touched view becomes the collage's handling card. Every event is then passed
 * to the base listener and reported as consumed.
 */
package app.stamp.editor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.data.DocumentHandler;
import gesture.MultiTouchListener;
import gesture.ScaleDetector;
import gesture.ScaleListener;
import popup.PopupBuilder;
import collage.CardTouchListener;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.collageview.CollageView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.StickerColorListener;

public final class CollageTouchListener extends MultiTouchListener {

    public final CollageView collage;

    /**
     * Enables all three gestures and limits scale to between 0.5 and 10 times; -1 means no active
     * pointer.
     */
    public CollageTouchListener(CollageView collage) {
        this.collage = collage;
        this.rotateEnabled = true;
        this.translateEnabled = true;
        this.scaleEnabled = true;
        this.activePointerId = -1;
        this.scaleDetector = new ScaleDetector(new ScaleListener(this));
        this.maximumScale = 10.0F;
        this.minimumScale = 0.5F;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CollageView view = this.collage;
        CardTouchListener element = view.cardTouchListener;
        if (element != null) {
            // The cast requires the cardTouchListener to be a DocumentHandler whose second value
            // is the EditorView.
            EditorView editorView = (EditorView) ((DocumentHandler) element).second;

            // Drops any selected sticker on every event, whatever its action.
            editorView.stickerView.setHandlingSticker(null);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A second tap within the timeout opens the popup above the card
                if (uptimeMillis - editorView.lastTapTime < editorView.defaultSize) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    PopupBuilder popup = PopupBuilder.create();

                    popup.context = editorView.getContext();

                    popup.contentView = null;
                    popup.layoutId = 2131558799;
                    popup.animationStyle = 2132083097;
                    popup.onDismissListener = new StickerColorListener(editorView);
                    popup.apply();

                    int x = location[0];
                    // Shifted up by the view's height: a view at screen y 900 with height 200 puts
                    // the popup's top left at y 700.
                    int y = location[1] - v.getHeight();

                    if (popup.atAnchorView) {
                        popup.atAnchorView = false;
                    }

                    if (popup.popupWindow == null) {
                        popup.apply();
                    }

                    popup.anchorView = v;
                    popup.offsetX = x;
                    popup.offsetY = y;
                    // 51 is Gravity.TOP | Gravity.LEFT, so x and y are screen coordinates.
                    popup.popupWindow.showAtLocation(v, 51, x, y);

                }
                // Recorded on every ACTION_UP, popup or not, so the next tap is timed from this
                // one; three quick taps open the popup on the second and on the third.
                editorView.lastTapTime = uptimeMillis;
            }
        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            view = this.collage;
            // The index of the previous handling card is taken before the touched view replaces
            // it, so the border is cleared on the card selected before, which may be the touched
            // one.
            int index = view.cards.indexOf(view.handlingCard);
            this.collage.handlingCard = (EditorImageView) v;
            EditorImageView card = (EditorImageView) this.collage.cards.get(index);

            card.setShowBorder(false);
        }

        super.onTouch(v, event);
        return true;
    }
}
