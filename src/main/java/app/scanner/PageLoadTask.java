/*
 * Loads one page's bitmap off the UI thread while the page's item view shows a progress bar in
 * place of the PolygonView. When loading ends, it shows the polygon, refreshes its mask and, if
 * the page is the current one, scrolls the filter list to the page's filter. If the page was
 * flagged deleted during the load, its bitmaps are released and its view is dropped from
 * viewsByPath instead.
 */
package app.scanner;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonView;

import app.dispatch.TaskRunnable;
import app.imaging.ImageFileUtils;

public final class PageLoadTask extends AsyncTask {
    public final PreviewPagerAdapter owner;
    public boolean cancelled = false;
    public final int index;
    public final ScanPage page;
    public final View itemView;
    public final PolygonView polygonView;
    public final ProgressBar progressBar;

    /**
     * The page's item view must already be in viewsByPath under the page's source path, or the
     * findViewById calls here fail.
     */
    public PageLoadTask(PreviewPagerAdapter owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
        this.page = (ScanPage) owner.pages.get(index);
        this.itemView = (View) owner.viewsByPath.get(page.sourceFile.getPath());
        this.polygonView = (PolygonView) itemView.findViewById(2131363899);
        this.progressBar = (ProgressBar) itemView.findViewById(2131362906);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        try {
            // Load failures are swallowed, so the task still posts to the UI thread and completes
            // normally.
            owner.loadBitmapIfNeeded(page);
        } catch (Exception ignore) {
        }
        owner.activity.runOnUiThread(new TaskRunnable(this, 9));
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressBar.setVisibility(View.VISIBLE);
        polygonView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (!cancelled) {
            progressBar.setVisibility(View.GONE);
            polygonView.setVisibility(View.VISIBLE);
            int currentFilter = page.filter;
            polygonView.invalidate();
            polygonView.updateMask();
            if (page.deleted) {
                page.deleted = false;
                page.recycleBitmaps();
                ImageFileUtils.recycleBitmap(polygonView.maskBitmap, true);
                ImageFileUtils.recycleBitmap(polygonView.croppedBitmap, true);
                owner.viewsByPath.remove(page.sourceFile.getPath());
                page.loading = false;
                return;
            }
            page.loading = true;
        }
        // This also runs when cancelled is set. A manual-crop page selects filter 0; otherwise the
        // saved filterType preference is used, or 2 when none is saved.
        if (owner.pageIndex == index) {
            int filterType = page.manualCrop ? 0 : owner.prefs.getInt("filterType", 2);
            PreviewPagerAdapter.scrollFilterListTo(itemView, filterType);
        }
    }
}
