/*
 * Handles a click on one filter choice for a single ScanPage. It records filterType 1 in the
 * adapter's preferences and has applyOriginalFilter update the page. It then pushes the page's
 * preview bitmap through setPreviewImage and refreshFilterPage and clears manualCrop.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.R;

import app.logging.PreferenceWriter;

public final class FilterType1ClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter presenter;
    public final ScanPage page;
    public final View view;

    public FilterType1ClickListener(PreviewPagerAdapter previewPagerAdapter, ScanPage scanPage, View rootView) {
        this.presenter = previewPagerAdapter;
        this.page = scanPage;
        this.view = rootView;
    }

    @Override
    public void onClick(View clickedView) {
        PreferenceWriter.putInt(this.presenter.prefs, "filterType", 1);
        ScanPage scanPage = this.page;
        this.presenter.applyOriginalFilter(scanPage);
        // Read only after applyOriginalFilter has run, so whatever that call left in the page is
        // what gets shown.
        Bitmap previewBitmap = scanPage.getPreviewBitmap();
        ImageView imageView = (ImageView) this.view.findViewById(R.id.filter_selection_original_thumbnail);
        this.presenter.setPreviewImage(scanPage, previewBitmap);
        this.presenter.refreshFilterPage(scanPage, false, true, true);
        scanPage.manualCrop = false;
    }
}
