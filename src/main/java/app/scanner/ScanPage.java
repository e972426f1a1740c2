/*
 * Holds one scanned page's files, bitmaps, corner points, orientation and filter settings;
 * PageLoadTask, PointDetectTask and PreviewPagerAdapter read and change these fields. The bitmap
 * getters return null for a missing or recycled bitmap, and recycleBitmaps releases all three
 * bitmaps.
 */
package app.scanner;

import android.graphics.Bitmap;

import app.imaging.ImageFileUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ScanPage {

    public File sourceFile;
    public File outputFile;
    public File previewFile;
    public File scaledFile;
    public File jpegFile;
    public File cacheFile;
    public File exportFile;
    public File tempFile;
    public Bitmap originalBitmap;
    public Bitmap processedBitmap;
    public Bitmap previewBitmap;
    /**
     * Keyed 0 to 3. PointDetectTask stores detected bitmap coordinates here, or null when none
     * were found, and later replaces them with view coordinates.
     */
    public Map corners;
    public int rotation;
    public int mirror;
    public float previewWidth;
    public float previewHeight;
    /**
     * Set to true when a load or detect task finishes. deleted is checked in those tasks'
     * onPostExecute, where it triggers cleanup instead of layout and is reset.
     */
    public boolean loading = false;
    public boolean deleted = false;
    /**
     * Type 6 is the one getThumbnailFile names AUTO.
     */
    public int defaultFilter = 6;
    public int filter;
    public int sortIndex = 0;
    public boolean manualCrop = false;
    /** Whether the saved filter choice is put on the page when it is first shown (the corner editor). */
    public boolean applyDefaultFilter = true;
    public float viewWidth = 0.0F;
    public float viewHeight = 0.0F;


    /**
     * Each bitmap is passed to ImageFileUtils.recycleBitmap with true; once one is recycled, its
     * getter below returns null.
     */
    public final void recycleBitmaps() {
        ExecutorService executor = ImageFileUtils.singleExecutor;
        System.gc();                           // Run garbage collector
        ImageFileUtils.recycleBitmap(originalBitmap, true);
        System.gc();
        ImageFileUtils.recycleBitmap(processedBitmap, true);
        ImageFileUtils.recycleBitmap(previewBitmap, true);
    }

    /**
     * Example: source /x/page1.jpg with filter 2 gives /x/thumbnail/page1/ENHANCED.jpg. Every
     * ".jpg" in the file name is removed to form the folder name. Filter types outside 1 to 9
     * throw a NullPointerException.
     */
    public final File getThumbnailFile(int filterType) {
        File folder = new File(sourceFile.getParent() + File.separator + "thumbnail" + File.separator + sourceFile.getName().replace(".jpg", "") + File.separator);

        String suffix;
        switch (filterType) {
            case 1:
                suffix = "NORMAL";
                break;
            case 2:
                suffix = "ENHANCED";
                break;
            case 3:
                suffix = "LIGHTEN";
                break;
            case 4:
                suffix = "GRAY";
                break;
            case 5:
                suffix = "BW";
                break;
            case 6:
                suffix = "AUTO";
                break;
            case 7:
                suffix = "BW_2";
                break;
            case 8:
                suffix = "SCAN";
                break;
            case 9:
                suffix = "MAGIC";
                break;
            default:
                throw null;
        }

        return new File(folder.getPath() + File.separator + suffix + ".jpg");
    }

    public final Bitmap getOriginalBitmap() {
        return originalBitmap != null && !originalBitmap.isRecycled() ? originalBitmap : null;
    }

    public final Bitmap getProcessedBitmap() {
        return processedBitmap != null && !processedBitmap.isRecycled() ? processedBitmap : null;
    }

    public final Bitmap getPreviewBitmap() {
        return previewBitmap != null && !previewBitmap.isRecycled() ? previewBitmap : null;
    }

    /** The same as getThumbnailFile: the filter strip's thumbnail file for a filter type. */
    public final File getFilterThumbnail(int filterType) {
        return getThumbnailFile(filterType);
    }
}
