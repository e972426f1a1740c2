/*
 * Handles a click on the contrast choice for one ScanPage. It stores filterType 6 in the
 * preferences and filters the page's current image with ScanPageFilters.applyContrast. The result
 * becomes the preview with defaultFilter 3, is shown through setPreviewImage and
 * refreshFilterPage, and manualCrop is cleared.
 */
package app.scanner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixnetro.signaturemakerpros.R;

import app.filters.ScanPageFilters;
import app.logging.PreferenceWriter;

public final class FilterType6ClickListener implements View.OnClickListener {
    public final PreviewPagerAdapter presenter;
    public final ScanPage page;
    public final View view;

    public FilterType6ClickListener(PreviewPagerAdapter previewPagerAdapter, ScanPage scanPage, View rootView) {
        this.presenter = previewPagerAdapter;
        this.page = scanPage;
        this.view = rootView;
    }

    @Override
    public void onClick(View clickedView) {
        PreferenceWriter.putInt(this.presenter.prefs, "filterType", 6);
        ScanPage scanPage = this.page;
        // The source is the processed bitmap, or the original when the processed one is null or
        // recycled.
        scanPage.previewBitmap = ScanPageFilters.applyContrast(PreviewPagerAdapter.isBitmapNullOrRecycled(scanPage.getProcessedBitmap()) ? scanPage.getOriginalBitmap() : scanPage.getProcessedBitmap());
        scanPage.defaultFilter = 3;
        Bitmap previewBitmap = scanPage.getPreviewBitmap();
        ImageView imageView = (ImageView) this.view.findViewById(R.id.filter_selection_contrast_thumbnail);
        this.presenter.setPreviewImage(scanPage, previewBitmap);
        this.presenter.refreshFilterPage(scanPage, false, true, true);
        scanPage.manualCrop = false;
    }
}
