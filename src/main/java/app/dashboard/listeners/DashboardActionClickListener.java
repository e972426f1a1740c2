package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import bd.i_2;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import app.items.AppSettings;

/**
 * Routes a dashboard tile tap by index to one fragment method; each index must match the one its
 * tile was built with, or the tap opens the wrong tool.
 */
public final class DashboardActionClickListener implements View.OnClickListener {

    public final int action;
    public final DashboardFragment fragment;

    /**
     * action is fixed at construction, so one listener instance serves one tile.
     */
    public DashboardActionClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Each action index maps to one dashboard tool.
    @Override
    public void onClick(View view) {
        // Index 29 and any out-of-range value, including negatives, reach the default and open PDF
        // compression.
        switch (action) {
            case 0:
                // Cases 0, 3, 8 and 9 don't pass the view on; the rest hand it to the fragment
                // method.
                Intent i = new Intent(fragment.getContext(), AutoSignatureActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i);
                } else {
                    fragment.startActivity(i);
                }
                break;

            case 1:
                i_2.c(view);
                fragment.gotoManual(view);
                break;

            case 2:
                i_2.c(view);
                fragment.gotoscan(view);
                break;

            case 3:
                fragment.openPdfViewer();
                break;

            case 4:
                i_2.c(view);
                fragment.gotosignonppt(view);
                break;

            case 5:
                i_2.c(view);
                fragment.gotosignonword(view);
                break;

            case 6:
                i_2.c(view);
                fragment.documentReader(view);
                break;

            case 7:
                i_2.c(view);
                fragment.ExtractPages(view);
                break;

            case 8:
                // Indexes 8 and 9 open the same screen, as do 2 and 19, and 22 and 26; changing
                // one target leaves its twin as is.
                Intent i2 = new Intent(fragment.getContext(), PdfWatermarkActivity1.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i2);
                } else {
                    fragment.startActivity(i2);
                }
                break;

            case 9:
                Intent i3 = new Intent(fragment.getContext(), PdfWatermarkActivity1.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i3);
                } else {
                    fragment.startActivity(i3);
                }
                break;

            case 10:
                i_2.c(view);
                fragment.imagewatermark(view);
                break;

            case 11:
                i_2.c(view);
                fragment.gotosignonexcel(view);
                break;

            case 12:
                i_2.c(view);
                fragment.gotophoto(view);
                break;

            case 13:
                i_2.c(view);
                fragment.gotoeditpdf(view);
                break;

            case 14:
                i_2.c(view);
                fragment.gotopdftoword(view);
                break;

            case 15:
                i_2.c(view);
                fragment.pdftoexcel(view);
                break;

            case 16:
                i_2.c(view);
                fragment.pdftoppt(view);
                break;

            case 17:
                i_2.c(view);
                fragment.goToCardScan(view);
                break;

            case 18:
                i_2.c(view);
                fragment.rotatePdfPages(view);
                break;

            case 19:
                i_2.c(view);
                fragment.gotoscan(view);
                break;

            case 20:
                i_2.c(view);
                fragment.ImageOcr(view);
                break;

            case 21:
                i_2.c(view);
                fragment.goToPdfOcr(view);
                break;

            case 22:
                i_2.c(view);
                fragment.goToCardScan1(view);
                break;

            case 23:
                i_2.c(view);
                fragment.gotoscanbook(view);
                break;

            case 24:
                i_2.c(view);
                fragment.gotoscansinglepage(view);
                break;

            case 25:
                i_2.c(view);
                fragment.goToBatchPages(view);
                break;

            case 26:
                i_2.c(view);
                fragment.goToCardScan1(view);
                break;

            case 27:
                i_2.c(view);
                fragment.gotoscanPassport(view);
                break;

            case 28:
                i_2.c(view);
                fragment.gotoQrcode(view);
                break;

            default:
                i_2.c(view);
                fragment.CompresPdf(view);
                break;
        }
    }
}
