/*
 * Handles a click on one filter choice for a single ScanPage. It records filterType 9 in the
 * preferences and has the static applyBrightnessFilter update the page. It then pushes the page's
 * preview bitmap through setPreviewImage and refreshFilterPage and clears manualCrop.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.R;

import app.logging.PreferenceWriter;

public final class FilterType9ClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter presenter;
    public final ScanPage page;
    public final View view;

    public FilterType9ClickListener(PreviewPagerAdapter previewPagerAdapter, ScanPage scanPage, View rootView) {
        this.presenter = previewPagerAdapter;
        this.page = scanPage;
        this.view = rootView;
    }

    @Override
    public void onClick(View clickedView) {
        PreferenceWriter.putInt(this.presenter.prefs, "filterType", 9);
        ScanPage scanPage = this.page;
        PreviewPagerAdapter.applyBrightnessFilter(scanPage);
        // Read only after applyBrightnessFilter has run, so whatever that call left in the page is
        // what gets shown.
        Bitmap previewBitmap = scanPage.getPreviewBitmap();
        ImageView imageView = (ImageView) this.view.findViewById(R.id.filter_selection_wb_thumbnail);
        this.presenter.setPreviewImage(scanPage, previewBitmap);
        this.presenter.refreshFilterPage(scanPage, false, true, true);
        scanPage.manualCrop = false;
    }
}
