/*
 * Handles a tap on one option in a bottom sheet shown by the dashboard, chosen by an integer fixed
 * at construction. For premium users the option starts its feature at once. Otherwise it fetches a
 * CreditModel from CreditUtils.creditModels by a fixed index and passes it, with the intent,
 * request code or document type, to one of the fragment's ad-unlock methods. Every branch
 * dismisses the sheet afterwards, whether the feature opened or the unlock flow began.
 */
package app.dashboard.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.imagefilter.ImageEffects;
import app.items.AppSettings;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class DashboardOptionClickListener implements View.OnClickListener {

    public final int option;
    public final DashboardFragment fragment;
    /**
     * The sheet that holds the tapped option; each branch closes it as its last step.
     */
    public final BottomSheetDialog dialog;

    public DashboardOptionClickListener(DashboardFragment fragment, BottomSheetDialog dialog, int option) {
        this.option = option;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // Premium users open the feature directly; others unlock it with the feature's credit model.
    @Override
    public void onClick(View view) {
        switch (option) {
            case 0:
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached, before any intent is built.
                Intent signatureIntent = new Intent(fragment.requireContext(), BatchDocActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(signatureIntent);
                } else {
                    // Only options 0 and 2 set savedCount; the other branches leave its
                    // earlier value in place.
                    CreditUtils.savedCount = 21;
                    // Index 21 must map to a model: checkNotNull throws NullPointerException when
                    // the lookup returns null, so the unlock is never shown without a model.
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(21);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForIntent(signatureIntent, model);
                }
                dialog.dismiss();
                break;

            case 1:
                if (AppSettings.getInstance().isPremium) {
                    fragment.pickImageFromGallery();
                }else {
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(22);
                    Intrinsics.checkNotNull(model);
                    // Uses the request-code form of the unlock, with code 100 and model 22, since
                    // the gallery pick has no intent built here.
                    fragment.showAdUnlockForRequest(100,model);
                }
                dialog.dismiss();

                break;

            case 2:
                // Set before the premium check, so the flag is true after this option on both the
                // premium and the non-premium path.
                ImageEffects.hasPurchased = true;
                Intent intent = new Intent(fragment.getContext(), PDFViewActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(intent);
                } else {
                    CreditUtils.savedCount = 23;
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(23);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForIntent(intent, model);
                }
                dialog.dismiss();
                break;

            case 3:
                if (AppSettings.getInstance().isPremium) {
                    // Options 3, 4 and the default share one shape: a document type "doc", "xxl"
                    // or "ppt" paired with credit model 6, 7 or 8, and none of them sets
                    // savedCount.
                    fragment.startSignDoc("doc");
                } else {
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(6);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForSignDoc("doc", model);
                }
                dialog.dismiss();
                break;

            case 4:
                if (AppSettings.getInstance().isPremium) {
                    fragment.startSignDoc("xxl");
                } else {
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(7);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForSignDoc("xxl", model);
                }
                dialog.dismiss();
                break;

            default:
                // Any option above 4 or below 0 lands here and signs a ppt document.
                if (AppSettings.getInstance().isPremium) {
                    fragment.startSignDoc("ppt");
                } else {
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(8);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForSignDoc("ppt", model);
                }
                dialog.dismiss();
                break;
        }
    }
}
