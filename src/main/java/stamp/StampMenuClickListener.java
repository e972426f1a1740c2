/*
 * Runs one entry of a bottom-sheet menu in the stamp editor, chosen by the action code, and
 * dismisses the dialog in every branch. Actions 0, 2 and 3, and any other value, call
 * StampMakerActivity methods. Action 1 builds a line itself and registers it in the StampView.
 */
package stamp;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import app.stamp.style.ShadowStyle;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.ixnetro.signaturemakerpros.stamp.StampView;

public final class StampMenuClickListener implements View.OnClickListener {
    public final int action;
    public final StampMakerActivity activity;
    public final BottomSheetDialog dialog;

    public StampMenuClickListener(StampMakerActivity stampMakerActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.activity = stampMakerActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.addRectangle();
                this.dialog.dismiss();
                return;
            case 1:
                StampView stampView = this.activity.stampView;
                if (stampView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stampView");
                    throw null;
                }
                // The line's width is half the view width, and its point is the view centre, where
                // integer division happens before the float conversion. For example, a 1081 by 601
                // view gives a width of 540.5 and a centre of (540, 300).
                float width = ((float) stampView.getWidth()) / 2.0f;
                PointF pointF = new PointF((float) (stampView.getWidth() / 2), (float) (stampView.getHeight() / 2));
                // The label counts the existing stamps plus one, so with two stamps already drawn
                // the new one is named "3 - Line".
                String str = (stampView.stampsToDraw.size() + 1) + " - Line";
                Context context = stampView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                StampLine stampLine = new StampLine(pointF, str, -7829368, -16777216, width, 0.0f, 6.0f, 0.0f, 0.0f, 0.0f, true, true, 255.0f, new ShadowStyle(), context);
                // The line joins both the draw list and the undo list, and it becomes selected as
                // the last index of the draw list.
                stampView.stampsToDraw.add(stampLine);
                stampView.stampsToDrawUndo.add(stampLine);
                stampView.selectedIndex = stampView.stampsToDraw.size() - 1;
                // A listener of another type fails the cast, and a null listener fails the check.
                // So the selection UI refresh and the redraw run only when the listener is a
                // StampMakerActivity.
                StampMakerActivity stampMakerActivity = (StampMakerActivity) stampView.listener;
                Intrinsics.checkNotNull(stampMakerActivity);
                stampMakerActivity.updateSelectionUi();
                stampView.invalidate();
                this.dialog.dismiss();
                return;
            case 2:
                this.activity.addPolygon();
                this.dialog.dismiss();
                return;
            case 3:
                this.activity.shiftStampRight();
                this.dialog.dismiss();
                return;
            default:
                this.activity.shiftStampLeft();
                this.dialog.dismiss();
                return;
        }
    }
}
