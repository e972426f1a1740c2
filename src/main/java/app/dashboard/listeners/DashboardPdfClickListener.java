/*
 * Sends a tap on one PDF tool of the dashboard to the fragment, chosen by an integer action fixed
 * at construction. Most actions call a fragment method with the clicked view after a non-null
 * check. The signing actions 4 and 5 consult the premium flag. For non-premium users they store
 * the credit index in CreditUtils.savedCount, read the model back through it, and then ask the
 * fragment for an ad unlock.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.items.AppSettings;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.imagestopdf.ImageToPdfActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;

public final class DashboardPdfClickListener implements View.OnClickListener {

    public final int action;
    public final DashboardFragment fragment;

    public DashboardPdfClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Actions 0 to 14 each have a case; anything else opens the PDF viewer.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNull(view);
                fragment.goToCardScan(view);
                break;

            case 1:
                Intrinsics.checkNotNull(view);
                fragment.cropPdfFile(view);
                break;

            case 2:
                Intrinsics.checkNotNull(view);
                fragment.gotogallery(view);
                break;

            case 3:
                // Actions 3 and 6 both start PPT signing, with no premium check and no use of the
                // view.
                fragment.startPptSigning();
                break;

            case 4: // Sign Doc
                if (AppSettings.getInstance().isPremium) {
                    fragment.startSignDoc("doc");
                } else {
                    CreditUtils.savedCount = 6;
                    // The lookup reads the savedCount just written, so the index is 6; swapping
                    // these two lines would look up whatever savedCount held before.
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(CreditUtils.savedCount);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForSignDoc("doc", model);
                }
                break;

            case 5:
                if (AppSettings.getInstance().isPremium) {
                    fragment.startSignDoc("xxl");
                } else {
                    CreditUtils.savedCount = 7;
                    CreditModel model = (CreditModel) CreditUtils.creditModels.get(CreditUtils.savedCount);
                    Intrinsics.checkNotNull(model);
                    fragment.showAdUnlockForSignDoc("xxl", model);
                }
                break;

            case 6:
                fragment.startPptSigning();
                break;

            case 7: // Add PDF Page Number
                Intrinsics.checkNotNull(view);
                fragment.AddPdfPageNumber(view);
                break;

            case 8: // Merge PDFs
                Intrinsics.checkNotNull(view);
                fragment.MergePdf(view);
                break;

            case 9: // Image to PDF
                Intent intent = new Intent(fragment.getContext(), ImageToPdfActivity.class);
                // Opens the image-to-PDF screen directly, with no premium check and no check on
                // the view.
                fragment.startActivity(intent);
                break;

            case 10: // Unlock PDF
                Intrinsics.checkNotNull(view);
                fragment.unlockPdf(view);
                break;

            // The hex labels 0xb to 0xe are the values 11 to 14.
            case 0xb: // Password
                Intrinsics.checkNotNull(view);
                fragment.ProtectPdf(view);
                break;

            case 0xc: // Organize PDF
                Intrinsics.checkNotNull(view);
                fragment.OrganizedPdf(view);
                break;

            case 0xd: // Convert to Images
                Intrinsics.checkNotNull(view);
                fragment.PdftoImages(view);
                break;

            case 0xe:
                fragment.openPdfViewer();
                break;

            default:
                // Any action outside 0 to 14 opens the PDF viewer, the same as action 14.
                fragment.openPdfViewer();
                break;
        }
    }
}
