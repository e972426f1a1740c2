/*
 * A single tab listener shared by four screens, where kind chooses both the behaviour and how
 * target is cast: 0 drives DocumentScanActivity, 1 TextProcessorActivity, 2 StampMakerActivity,
 * and any other value a ViewPager. Selecting a tab does the real work. Reselecting acts only for
 * kind 2, and unselecting only null-checks for kind 2. Pairing a kind with the wrong kind of
 * target fails with ClassCastException on the first event that casts it.
 */
package app.scanner.ui;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;
import android.view.View;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    /**
     * Fixed at construction. Values other than 0, 1 and 2 take the ViewPager branch on selection
     * and do nothing on reselect or unselect.
     */
    public final int kind;

    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold any of the four targets.
     */
    public final KeyEvent.Callback target;

    public TabSelectionHandler(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    // No-op handlers for tab events that these screens ignore.
    private final void ignoreScanTabReselect(TabLayout.Tab tab) {
    }

    private final void ignoreTextTabReselect(TabLayout.Tab tab) {
    }

    private final void ignoreScanTabUnselect(TabLayout.Tab tab) {
    }

    private final void ignoreTextTabUnselect(TabLayout.Tab tab) {
    }

    private final void ignorePagerTabReselect(TabLayout.Tab tab) {
    }

    private final void ignorePagerTabUnselect(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Passes the tab text as shown, without the Locale.ROOT lower-casing that
                // onTabSelected applies. A null tab has already thrown in the check above.
                StampMakerActivity.filterStampsByCategory((StampMakerActivity) this.target, String.valueOf(tab.getText()));
                break;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                DocumentScanActivity documentScanActivity = (DocumentScanActivity) this.target;
                // A null tab yields the text "null", because String.valueOf on a null object
                // returns that word. The same tab, possibly null, is then passed to the activity's
                // static handler.
                documentScanActivity.showModeIndicator(String.valueOf(tab != null ? tab.getText() : null));
                DocumentScanActivity.onTabSelected(documentScanActivity, tab);
                break;
            case 1:
                TextProcessorActivity textProcessorActivity = (TextProcessorActivity) this.target;
                // Intrinsics.areEqual calls equals on the tab text, so only text equal to the
                // String "Image" shows the zoomable image and hides the editor. Any other label,
                // or a null tab, does the reverse.
                if (Intrinsics.areEqual(tab != null ? tab.getText() : null, "Image")) {
                    ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(View.VISIBLE);
                    ((EditText) textProcessorActivity.getBinding().editText).setVisibility(View.GONE);
                    break;
                } else {
                    ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(View.GONE);
                    ((EditText) textProcessorActivity.getBinding().editText).setVisibility(View.VISIBLE);
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(tab, "tab");
                StampMakerActivity stampMakerActivity = (StampMakerActivity) this.target;
                // Lower-cases with Locale.ROOT so the result does not depend on the device
                // language; for example "Business" becomes "business".
                String lowerCase = String.valueOf(tab.getText()).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                StampMakerActivity.filterStampsByCategory(stampMakerActivity, lowerCase);
                break;
            default:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                // Only checks that tab is non-null; nothing else happens when a stamp tab loses
                // selection.
                Intrinsics.checkNotNullParameter(tab, "tab");
                break;
        }
    }
}
