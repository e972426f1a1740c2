package app.camera;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The filter strip's thumbnails of a page picture (the corner editor shows them on its filter buttons): a small copy
 * of the picture through each filter type, saved as thumbnail/NAME/TYPE.jpg beside the picture (the names
 * ScanPage.getThumbnailFile reads: NORMAL, ENHANCED, LIGHTEN, GRAY, BW, AUTO, BW_2, SCAN, MAGIC).
 */
public final class FilterThumbnails {
    /** Longest side of a thumbnail, in pixels. */
    private static final int THUMB_SIDE = 200;

    private FilterThumbnails() {
    }

    public static void createThumbnail(Context context, Bitmap bitmap, File imageFile) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        File folder = new File(imageFile.getParent() + File.separator + "thumbnail" + File.separator + imageFile.getName().replace(".jpg", ""));
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        float scale = Math.min(1f, (float) THUMB_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        float[] sharpen = {0, -1, 0, -1, 5, -1, 0, -1, 0};
        save(small, folder, "NORMAL");
        save(app.filters.ScanPageFilters.presetFilterTwo(small), folder, "ENHANCED");
        save(app.filters.ScanPageFilters.presetFilterThree(small), folder, "LIGHTEN");
        save(app.filters.ScanPageFilters.presetFilterFour(small), folder, "GRAY");
        save(app.filters.ScanPageFilters.brightnessFilter(small), folder, "BW");
        save(app.filters.ScanPageFilters.convolve(app.filters.ScanPageFilters.presetFilterThree(small), context, sharpen), folder, "AUTO");
        save(app.filters.ScanPageFilters.presetFilterSeven(small), folder, "BW_2");
        save(app.filters.ScanPageFilters.presetFilterEight(context, small), folder, "SCAN");
        save(app.filters.ScanPageFilters.edgeFilter(app.filters.ScanPageFilters.edgeFilter(small)), folder, "MAGIC");
    }

    private static void save(Bitmap bitmap, File folder, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
