/*
 * Click handler that offers a watch-an-ad dialog to earn credit for rotating pages. It takes the
 * credit entry at index 12 of the shared credit list and passes it to the dialog along with titles
 * and a follow-up listener bound to the activity, then shows the dialog.
 */
package app.rotate;

import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;

import credit.AdForCreditFriendlyClass;
import app.loader.SortListener;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAdClickListener implements View.OnClickListener {
    public final RotatePDFPagesActivity activity;

    public WatchAdClickListener(RotatePDFPagesActivity rotatePDFPagesActivity) {
        this.activity = rotatePDFPagesActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // get(12) throws IndexOutOfBoundsException if the credit list has 12 or fewer entries.
        Object obj = CreditUtils.creditList.get(12);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        CreditModel creditModel = (CreditModel) obj;
        int defaultPageIndex = RotatePDFPagesActivity.DEFAULT_PAGE_INDEX;
        RotatePDFPagesActivity rotatePDFPagesActivity = this.activity;
        new AdForCreditFriendlyClass(rotatePDFPagesActivity, creditModel, "Rotate Pages", "Watch Ad & Rotate", new SortListener(rotatePDFPagesActivity, 16), null).show();
    }
}
