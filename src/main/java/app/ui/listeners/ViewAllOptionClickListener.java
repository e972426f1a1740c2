/*
 * Handles each option of the view-all bottom sheet. Premium users open the feature at once. Other
 * users go through an activity method that gates the feature with a credit model taken from the
 * shared credit list at a fixed index. On every path the sheet is dismissed after the action has
 * been started.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.NewUI.ViewALLActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.imagefilter.ImageEffects;
import app.items.AppSettings;

public final class ViewAllOptionClickListener implements View.OnClickListener {

    // Selects which option of the sheet this instance handles.
    public final int action;

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public final ViewALLActivity activity;

    public ViewAllOptionClickListener(ViewALLActivity viewALLActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.activity = viewALLActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialogSignDoc = this.dialog;
        ViewALLActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Action 0 signs a ppt document; without premium, it uses credit entry 8.
                int requestCode = ViewALLActivity.defaultRequestCode;
                if (AppSettings.getInstance().isPremium) {
                    activity.openSignDocToPdf("ppt");
                } else {
                    // creditList.get throws IndexOutOfBoundsException when the list is too short,
                    // and the cast fails if the entry is not a CreditModel.
                    CreditModel creditModel = (CreditModel) CreditUtils.creditList.get(8);
                    activity.openSignDocWithCredit("ppt", creditModel);
                }
                dialogSignDoc.dismiss();
                break;
            case 1:
                int requestCode2 = ViewALLActivity.defaultRequestCode;
                Intent intent = new Intent(activity, BatchDocActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    activity.startActivity(intent);
                } else {
                    // savedCount is set to 21 before entry 21 is read, so the shared counter and
                    // the credit model passed on both carry 21.
                    CreditUtils.savedCount = 21;
                    CreditModel creditModel2 = (CreditModel) CreditUtils.creditList.get(21);
                    activity.launchAfterCreditCheck(intent, creditModel2);
                }
                dialogSignDoc.dismiss();
                break;
            case 2:
                // Action 2 opens the image picker directly for premium users; other users go to a
                // rewarded ad, which is given 100 and credit entry 22.
                int requestCode3 = ViewALLActivity.defaultRequestCode;
                if (AppSettings.getInstance().isPremium) {
                    activity.pickImage();
                } else {
                    CreditModel creditModel3 = (CreditModel) CreditUtils.creditList.get(22);
                    activity.showRewardedAdForFeature(100, creditModel3);
                }
                dialogSignDoc.dismiss();
                break;
            case 3:
                int requestCode4 = ViewALLActivity.defaultRequestCode;
                // hasPurchased is set before the premium check, so it is true on both paths to the
                // PDF viewer.
                ImageEffects.hasPurchased = true;
                Intent intent2 = new Intent(activity, PDFViewActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    activity.startActivity(intent2);
                } else {
                    // As with action 1, savedCount and the credit index are both 23.
                    CreditUtils.savedCount = 23;
                    CreditModel creditModel4 = (CreditModel) CreditUtils.creditList.get(23);
                    activity.launchAfterCreditCheck(intent2, creditModel4);
                }
                dialogSignDoc.dismiss();
                break;
            case 4:
                // Action 4 is the doc variant of action 0 and uses credit entry 6.
                int requestCode5 = ViewALLActivity.defaultRequestCode;
                if (AppSettings.getInstance().isPremium) {
                    activity.openSignDocToPdf("doc");
                } else {
                    CreditModel creditModel5 = (CreditModel) CreditUtils.creditList.get(6);
                    activity.openSignDocWithCredit("doc", creditModel5);
                }
                dialogSignDoc.dismiss();
                break;
            default:
                // Any other action, such as 5, takes the xxl path with credit entry 7.
                int requestCode6 = ViewALLActivity.defaultRequestCode;
                if (AppSettings.getInstance().isPremium) {
                    activity.openSignDocToPdf("xxl");
                } else {
                    CreditModel creditModel6 = (CreditModel) CreditUtils.creditList.get(7);
                    activity.openSignDocWithCredit("xxl", creditModel6);
                }
                dialogSignDoc.dismiss();
                break;
        }
    }
}
