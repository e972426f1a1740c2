/*
 * Handles the two buttons of a StampTextSheetFragment, chosen by mode. Mode 0 clears the text held
 * by the shared PolygonViewModel and closes the sheet. Any other mode takes the sheet's typed text
 * and applies it to the StampMakerActivity's StampView. When stampIndex points into the drawn
 * list, it rewrites the text stamp at that index. Otherwise it appends a new text stamp at the
 * centre, selects it and refreshes the activity's selection UI.
 */
package app.ui.sheet;

import sheets.StampTextSheetFragment;
import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.PointF;
import android.text.Editable;
import android.view.View;


import stamp.OnStampSelectedListener;
import stamp.StampText;
import app.viewmodel.PolygonViewModel;

import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

public final class StampTextClickListener implements View.OnClickListener {

    public final int mode;
    public final StampTextSheetFragment owner;

    public StampTextClickListener(StampTextSheetFragment circleElement, int i) {
        this.mode = i;
        this.owner = circleElement;
    }

    @Override
    public final void onClick(View view) {
        StampTextSheetFragment circleElement;
        switch (this.mode) {
            case 0:
                circleElement = this.owner;
                ((PolygonViewModel) circleElement.viewModel.getValue()).text.setValue(null);
                circleElement.dismiss();
                return;
            default:
                circleElement = this.owner;
                AppCompatEditText textInput = circleElement.textInput;
                Editable editable;
                // A missing input field, a missing Editable or an empty string all leave the
                // stamps unchanged, and the sheet is still dismissed below.
                String newText = (textInput == null || (editable = textInput.getText()) == null) ? null : editable.toString();
                if (!(newText == null || newText.length() == 0)) {
                    StampMakerActivity stampMakerActivity = circleElement.stampMakerActivity;
                    int index = circleElement.stampIndex;
                    stampMakerActivity.getClass();
                    boolean isText = false;
                    // a valid index edits the existing text stamp, otherwise a new one is added at the centre
                    if (index >= 0) {
                        StampView stampView = stampMakerActivity.stampView;
                        if (stampView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stampView");
                            throw null;
                        }
                        // An index at or past the list size falls through to the add path, just as
                        // a negative index does. With 3 drawn stamps, index 2 edits the existing
                        // stamp and index 3 adds a new one.
                        if (index < stampView.getStampsToDraw().size()) {
                            StampView currentView = stampMakerActivity.stampView;
                            if (currentView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("stampView");
                                throw null;
                            }
                            Object stamp = currentView.stampsToDraw.get(index);
                            // If the stamp at the index is not a StampText it is left unchanged,
                            // but the view is still redrawn and the sheet is still closed.
                            if (stamp instanceof StampText) {
                                isText = true;
                            }
                            StampText stampText = isText ? (StampText) stamp : null;
                            if (stampText != null) {
                                stampText.text = newText;
                                // rebuildLayout is called after the text is assigned, so it works
                                // from the new text.
                                stampText.rebuildLayout();
                            }
                            currentView.invalidate();
                            circleElement.dismiss();
                            return;
                        }
                    }
                    StampView targetView = stampMakerActivity.stampView;
                    if (targetView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stampView");
                        throw null;
                    }
                    // The new stamp is placed at the view's centre: a 1080 by 1920 view puts it at
                    // (540, 960). Colour and size come from the view's textPaint, and the rounded flag comes
                    // from the activity.
                    StampText newStamp = new StampText(newText, new PointF(targetView.getWidth() / 2.0f, targetView.getHeight() / 2.0f), targetView.textPaint.getColor(), targetView.textPaint.getTextSize(), stampMakerActivity.isSelectedTextItalicRounded, 2097120);
                    newStamp.rebuildLayout();
                    targetView.stampsToDraw.add(newStamp);
                    targetView.recordState(newStamp); // undo takes the adding back, as the line tool records its line
                    // The new stamp is the last element, so with 3 stamps before the add,
                    // selectedIndex becomes 3.
                    targetView.selectedIndex = targetView.stampsToDraw.size() - 1;
                    OnStampSelectedListener onStampSelectedListener = targetView.listener;
                    // The view's listener must be set and must be the StampMakerActivity. A null
                    // listener throws a NullPointerException, and any other type throws a
                    // ClassCastException.
                    Intrinsics.checkNotNull(onStampSelectedListener);
                    ((StampMakerActivity) onStampSelectedListener).updateSelectionUi();
                    targetView.invalidate();
                }
                circleElement.dismiss();
                return;
        }
    }
}
