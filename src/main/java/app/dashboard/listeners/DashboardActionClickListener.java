/*
 * Routes a click on one dashboard tool to the matching screen, chosen by an integer action fixed
 * at construction. onClick switches on that action and either builds an intent and starts it
 * through the fragment, or calls one of the fragment's handler methods with the clicked view. Most
 * handler paths first assert the view is non-null, so a null view makes them throw before the
 * fragment is reached.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.dashboard.DashboardFragment;
import app.items.AppSettings;

public final class DashboardActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: values 0 through 28 have their own case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int action;
    /**
     * Supplies the context for the intents built here and owns every handler method the switch
     * calls.
     */
    public final DashboardFragment fragment;

    public DashboardActionClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Each action index maps to one dashboard tool.
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Actions 0, 8 and 9 build an explicit intent here rather than through a fragment
                // method, and read AppSettings' premium flag at click time, so a change to the
                // flag applies to the next click.
                Intent i = new Intent(fragment.getContext(), AutoSignatureActivity.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i);
                } else {
                    fragment.startActivity(i);
                }
                break;

            case 1:
                // Kotlin's checkNotNull throws NullPointerException on a null view, so the
                // fragment method always receives a non-null view; the same guard comes before
                // every call that passes the view on.
                Intrinsics.checkNotNull(view);
                fragment.gotoManual(view);
                break;

            case 2:
                Intrinsics.checkNotNull(view);
                fragment.gotoscan(view);
                break;

            case 3:
                // This path needs no view, so it has no null check.
                fragment.openPdfViewer();
                break;

            case 4:
                Intrinsics.checkNotNull(view);
                fragment.gotosignonppt(view);
                break;

            case 5:
                Intrinsics.checkNotNull(view);
                fragment.gotosignonword(view);
                break;

            case 6:
                Intrinsics.checkNotNull(view);
                fragment.documentReader(view);
                break;

            case 7:
                Intrinsics.checkNotNull(view);
                fragment.ExtractPages(view);
                break;

            case 8:
                Intent i2 = new Intent(fragment.getContext(), PdfWatermarkActivity1.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i2);
                } else {
                    fragment.startActivity(i2);
                }
                break;

            case 9:
                // Builds the same PdfWatermarkActivity1 intent as action 8, so both tiles lead to
                // one screen.
                Intent i3 = new Intent(fragment.getContext(), PdfWatermarkActivity1.class);
                if (AppSettings.getInstance().isPremium) {
                    fragment.startActivity(i3);
                } else {
                    fragment.startActivity(i3);
                }
                break;

            case 10:
                Intrinsics.checkNotNull(view);
                fragment.imagewatermark(view);
                break;

            case 11:
                Intrinsics.checkNotNull(view);
                fragment.gotosignonexcel(view);
                break;

            case 12:
                Intrinsics.checkNotNull(view);
                fragment.gotophoto(view);
                break;

            case 13:
                Intrinsics.checkNotNull(view);
                fragment.gotoeditpdf(view);
                break;

            case 14:
                Intrinsics.checkNotNull(view);
                fragment.gotopdftoword(view);
                break;

            case 15:
                Intrinsics.checkNotNull(view);
                fragment.pdftoexcel(view);
                break;

            case 16:
                Intrinsics.checkNotNull(view);
                fragment.pdftoppt(view);
                break;

            case 17:
                Intrinsics.checkNotNull(view);
                fragment.goToCardScan(view);
                break;

            case 18:
                Intrinsics.checkNotNull(view);
                fragment.rotatePdfPages(view);
                break;

            case 19:
                Intrinsics.checkNotNull(view);
                // Reuses gotoscan, the handler behind action 2.
                fragment.gotoscan(view);
                break;

            case 20:
                Intrinsics.checkNotNull(view);
                fragment.ImageOcr(view);
                break;

            case 21:
                Intrinsics.checkNotNull(view);
                fragment.goToPdfOcr(view);
                break;

            case 22:
                Intrinsics.checkNotNull(view);
                fragment.goToCardScan1(view);
                break;

            case 23:
                Intrinsics.checkNotNull(view);
                fragment.gotoscanbook(view);
                break;

            case 24:
                Intrinsics.checkNotNull(view);
                fragment.gotoscansinglepage(view);
                break;

            case 25:
                Intrinsics.checkNotNull(view);
                fragment.goToBatchPages(view);
                break;

            case 26:
                Intrinsics.checkNotNull(view);
                // Calls goToCardScan1 exactly as action 22 does.
                fragment.goToCardScan1(view);
                break;

            case 27:
                Intrinsics.checkNotNull(view);
                fragment.gotoscanPassport(view);
                break;

            case 28:
                Intrinsics.checkNotNull(view);
                fragment.gotoQrcode(view);
                break;

            default:
                Intrinsics.checkNotNull(view);
                // Any action without its own case, for example 29 or -1, compresses a PDF here.
                fragment.CompresPdf(view);
                break;
        }
    }
}
