/*
 * Handles taps on rows of a BottomSheetDialog opened from the home fragment, and the integer given
 * to the constructor chooses one branch of the switch in onClick. Each branch starts a document
 * tool through the HomeFragment and then dismisses the dialog it was given. Premium status comes
 * from the AppSettings singleton. Without premium, most branches set the static
 * CreditUtils.savedCount and pass an entry of CreditUtils.creditList to the fragment's
 * credit-aware methods instead of the direct ones.
 */
package app.home.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.items.AppSettings;

import app.imagefilter.ImageEffects;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;
    /**
     * Every branch dismisses this dialog after starting its action.
     */
    public final BottomSheetDialog dialog;

    public HomeDialogClickListener(HomeFragment fragment, BottomSheetDialog dialog, int i) {
        this.action = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CreditModel creditModel;
        switch (this.action) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                Context context2 = homeFragment.getContext();
                Intent intent = new Intent(context2, BatchDocActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    homeFragment.startActivity(intent);
                } else {
                    // Without premium, entry 21 of creditList goes to startWithCredits, and
                    // savedCount still holds 21 afterwards.
                    CreditUtils.savedCount = 21;
                    CreditModel creditModel2 = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                    homeFragment.startWithCredits(intent, creditModel2);
                }
                this.dialog.dismiss();
                return;
            case 1:
                if (AppSettings.getInstance().isPremium) {
                    this.fragment.startDocumentTool();
                } else {
                    // Both paths call startDocumentTool; the non-premium path also fetches entry
                    // 22 and leaves savedCount unchanged.
                    creditModel = (CreditModel) CreditUtils.creditList.get(22);
                    this.fragment.startDocumentTool();
                }
                this.dialog.dismiss();
                return;
            case 2:
                // Sets the static ImageEffects.hasPurchased flag to true and savedCount to 23 for
                // every user, with no premium check, before opening the PDF view.
                ImageEffects.hasPurchased = true;
                CreditUtils.savedCount = 23;
                Fragment hostFragment = this.fragment;
                Context context3 = hostFragment.getContext();
                hostFragment.startActivity(new Intent(context3, PDFViewActivity.class));
                this.dialog.dismiss();
                return;
            case 3:
                if (AppSettings.getInstance().isPremium) {
                    // Cases 3 and 4 and the default branch share one shape and differ only in the
                    // type string and credit index: doc with 6, xxl with 7 and ppt with 8.
                    this.fragment.openSignDoc2Pdf("doc");
                } else {
                    CreditUtils.savedCount = 6;
                    creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                    this.fragment.openFilePickerWithCredits("doc", creditModel);
                }
                this.dialog.dismiss();
                return;
            case 4:
                if (AppSettings.getInstance().isPremium) {
                    this.fragment.openSignDoc2Pdf("xxl");
                } else {
                    CreditUtils.savedCount = 7;
                    creditModel = (CreditModel) CreditUtils.creditList.get(CreditUtils.savedCount);
                    this.fragment.openFilePickerWithCredits("xxl", creditModel);
                }
                this.dialog.dismiss();
                return;
            // Any code other than 0 to 4 takes this ppt branch.
            default:
                if (AppSettings.getInstance().isPremium) {
                    this.fragment.openSignDoc2Pdf("ppt");
                } else {
                    CreditUtils.savedCount = 8;
                    creditModel = (CreditModel) CreditUtils.creditList.get(8);
                    this.fragment.openFilePickerWithCredits("ppt", creditModel);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
