/*
 * Handles taps on the rows of a bottom-sheet dialog from HomeActivity, picking the action by the
 * actionId fixed at construction and dismissing the dialog after that action has been started.
 * Most branches check AppSettings.isAppPurchase: purchasers go straight to the feature, while
 * others first get a credit or watch-ad dialog built from an entry of CreditUtils.creditList, with
 * CreditUtils.savedCount usually set to that entry's index. It shares static state with other code
 * through CreditUtils.savedCount and ImageEffects.hasPurchased.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import credit.AdForCreditFriendlyClass;
import app.imagefilter.ImageEffects;
import app.items.AppSettings;

public final class HomeDialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 batch scan, 1 image picker, 2 PDF viewer, while 3, 4 and any other
     * value run the doc, xxl and ppt conversions through openSignDoc2Pdf.
     */
    public final int actionId;
    public final HomeActivity activity;
    /**
     * Dismissed at the end of every branch, after the action has been started or its dialog shown.
     */
    public final BottomSheetDialog dialog;

    public HomeDialogClickListener(HomeActivity activity, BottomSheetDialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final HomeActivity home = this.activity;
        BottomSheetDialog dialogToDismiss = this.dialog;
        switch (this.actionId) {
            case 0:
                int i = HomeActivity.INITIAL_VALUE;
                final HomeActivity home2 = this.activity;
                final Intent intent2 = new Intent(home2, BatchDocActivity.class);
                if (AppSettings.getInstance().isAppPurchase) {
                    home2.startActivity(intent2);
                } else {
                    CreditUtils.savedCount = 21;
                    CreditModel creditModel2 = CreditUtils.creditList.get(21);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditModel2);
                    // The BatchDocActivity launch is handed to the credit dialog as a callback, so
                    // without a purchase the screen opens only through that dialog.
                    new AdForCreditFriendlyClass(home2, creditModel2, "Use Feature", "Watch Ad & Use Feature", () -> home2.startActivity(intent2), null).showDialog();
                }
                dialogToDismiss.dismiss();
                return;
            case 1:
                int i1 = HomeActivity.INITIAL_VALUE;
                if (AppSettings.getInstance().isAppPurchase) {
                    // The picker opens in both branches; the unpurchased one only reads credit
                    // entry 22 and leaves savedCount unchanged.
                    home.openImagePicker();
                } else {
                    CreditModel creditModel = CreditUtils.creditList.get(22);
                    home.openImagePicker();
                }
                dialogToDismiss.dismiss();
                return;
            case 2:
                int i2 = HomeActivity.INITIAL_VALUE;
                // Sets the shared hasPurchased flag and savedCount before opening the viewer,
                // which here gets no document URI extra, unlike the capture-to-PDF path.
                ImageEffects.hasPurchased = true;
                CreditUtils.savedCount = 23;
                home.startActivity(new Intent(home, PDFViewActivity.class));
                dialogToDismiss.dismiss();
                return;
            case 3:
                int i3 = HomeActivity.INITIAL_VALUE;
                if (AppSettings.getInstance().isAppPurchase) {
                    home.openSignDoc2Pdf("doc");
                } else {
                    CreditUtils.savedCount = 6;
                    // savedCount is assigned first and then used as the index, so the dialog
                    // receives entry 6.
                    CreditModel creditModel3 = CreditUtils.creditList.get(CreditUtils.savedCount);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditModel3);
                    // The type string that purchasers pass to openSignDoc2Pdf is passed here
                    // instead, together with the credit entry.
                    home.showWatchAdDialog("doc", creditModel3);
                }
                dialogToDismiss.dismiss();
                return;
            case 4:
                int i4 = HomeActivity.INITIAL_VALUE;
                if (AppSettings.getInstance().isAppPurchase) {
                    home.openSignDoc2Pdf("xxl");
                } else {
                    CreditUtils.savedCount = 7;
                    CreditModel creditModel4 = CreditUtils.creditList.get(7);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditModel4);
                    home.showWatchAdDialog("xxl", creditModel4);
                }
                dialogToDismiss.dismiss();
                return;
            // Any actionId other than 0 to 4 lands here and is handled as the ppt conversion.
            default:
                int i5 = HomeActivity.INITIAL_VALUE;
                if (AppSettings.getInstance().isAppPurchase) {
                    home.openSignDoc2Pdf("ppt");
                } else {
                    CreditUtils.savedCount = 8;
                    CreditModel creditModel5 = CreditUtils.creditList.get(8);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(creditModel5);
                    home.showWatchAdDialog("ppt", creditModel5);
                }
                dialogToDismiss.dismiss();
                return;
        }
    }
}
