package app.scanner.ui;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;

/**
 * Routes tab events by kind: 0 drives a DocumentScanActivity, 1 a TextProcessorActivity, 2 a
 * StampMakerActivity, and any other value a ViewPager.
 */
public final class TabSelectionHandler implements m7.d_2 {
    public final int kind;

    /**
     * This is cast to the type that kind selects, so a mismatched pair fails with
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public TabSelectionHandler(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    // No-op handlers for tab events that these screens ignore.
    private final void ignoreScanTabReselect(m7.g_2 tab) {
    }

    private final void ignoreTextTabReselect(m7.g_2 tab) {
    }

    private final void ignoreScanTabUnselect(m7.g_2 tab) {
    }

    private final void ignoreTextTabUnselect(m7.g_2 tab) {
    }

    private final void ignorePagerTabReselect(m7.g_2 tab) {
    }

    private final void ignorePagerTabUnselect(m7.g_2 tab) {
    }

    @Override
    public final void b(m7.g_2 tab) {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                bd.i_2.f(tab, "tab");
                // The label is passed as-is here, while c lowercases it first.
                StampMakerActivity.filterStampsByCategory((StampMakerActivity) this.target, String.valueOf(tab.b));
                break;
        }
    }

    @Override
    public final void c(m7.g_2 tab) {
        switch (kind) {
            case 0:
                DocumentScanActivity documentScanActivity = (DocumentScanActivity) this.target;
                // A null tab passes null to String.valueOf, so the label becomes "null".
                documentScanActivity.updateModeLabel(String.valueOf(tab != null ? tab.b : null));
                DocumentScanActivity.applyScanTab(documentScanActivity, tab);
                break;
            case 1:
                TextProcessorActivity textProcessorActivity = (TextProcessorActivity) this.target;
                // Only the exact, case-sensitive text "Image" shows the photo. Any other label, or
                // a null tab, shows the editor. 0 is VISIBLE and 8 is GONE.
                if (bd.i_2.a(tab != null ? tab.b : null, "Image")) {
                    ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(0);
                    ((EditText) textProcessorActivity.getBinding().editText).setVisibility(8);
                    break;
                } else {
                    ((PhotoView) textProcessorActivity.getBinding().photoView).setVisibility(8);
                    ((EditText) textProcessorActivity.getBinding().editText).setVisibility(0);
                    break;
                }
            case 2:
                bd.i_2.f(tab, "tab");
                StampMakerActivity stampMakerActivity = (StampMakerActivity) this.target;
                // Locale.ROOT keeps the result the same whatever the device locale is.
                String lowerCase = String.valueOf(tab.b).toLowerCase(Locale.ROOT);
                bd.i_2.e(lowerCase, "toLowerCase(...)");
                StampMakerActivity.filterStampsByCategory(stampMakerActivity, lowerCase);
                break;
            default:
                ((ViewPager) this.target).setCurrentItem(tab.d);
                break;
        }
    }

    @Override
    public final void a(m7.g_2 tab) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            // Only kind 2 does anything here.
            case 2:
                bd.i_2.f(tab, "tab");
                break;
        }
    }
}
