/*
 * Shows the page images of one scan project in a swipeable pager and lets the user rotate a page,
 * detect its corners, add more pages and save; each page is an image file in the project's cache
 * folder. Pages come either from a SEND or SEND_MULTIPLE share, whose images are copied into a new
 * project folder, or from TakePicturesActivity, which onCreate opens under request 9090 and whose
 * result onActivityResult turns into a reloaded page list. The adapter's pages list is the shared
 * state: setupViewPager creates it, loadPageList and onActivityResult rebuild it from the folder,
 * and showPage and the click handlers read the current page from it. cropPage converts
 * preview-space corners into bitmap pixels and hands them to warpPerspective. The views looked up
 * in onCreate must be assigned before setupViewPager, showPage or loadPageList runs, since these
 * use the pager and the next and done buttons.
 */
package com.ixnetro.signaturemakerpros.Activities.documentscanner;

import app.listeners.SignatureSaveTask;
import app.listeners.DialogDismissListener;
import app.listeners.DialogActionListener;

import app.scanner.PointDetectTask;
import app.scanner.PreviewPagerAdapter;
import app.scanner.ScanPage;
import app.scanner.PageChangeForwarder;

import org.opencv.core.CvType;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.imaging.ImageFileUtils;
import app.telemetry.CrashReporter;
import app.util.FileUtils;
import app.util.ViewInflater;
import com.google.android.material.elevation.SurfaceColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.updated.PicViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import android.app.Activity;

/**
 * One click listener serves every button; onClick switches on the view id, and nextLayout is the
 * view with id buttonNext, so its clicks land in that case.
 */
public class PolygonViewScreen extends AppCompatActivity implements View.OnClickListener {
    public PreviewPagerAdapter adapter;
    public SharedPreferences prefs;
    public PicViewPager pager;
    public AlertDialog dialog = null;
    /**
     * 1-based number of the visible page, shown as the first number of the counter text, such as
     * "2/5".
     */
    public Integer currentPage = 1;
    public TextView pageCounter;
    /**
     * Set from the editMode extra in onCreate before setupViewPager runs, so pages built there get
     * manualCrop true; it is also passed back to TakePicturesActivity on a back press.
     */
    public boolean editModeEnabled = false;
    /**
     * Value of the "edit" extra; while it is non-null a back press does nothing.
     */
    public String editTarget;
    /**
     * Each place that changes doneLayout or nextLayout shows one of the two and hides the other.
     */
    public LinearLayout doneLayout;
    public LinearLayout nextLayout;
    /**
     * Names the project's cache folder (ImageFileUtils.getCacheFilePath) that holds the page
     * files; a share creates a new random one.
     */
    public String projectUuid;
    /**
     * Read from the "Prefs" file in onCreate, with 1 when the key is missing.
     */
    public Integer fileSavedCounter;

/**
 * Applies a perspective warp to a bitmap, mapping four source corners onto a rectangle.
 */
public static Bitmap warpPerspective(Bitmap bitmap, float tlx, float tly, float trx, float tryy, float brx, float bry, float blx, float bly) {
    // Converts the bitmap to an RGBA Mat; false skips un-premultiplying alpha.
    Mat bitmapMat = new Mat();
    Utils.bitmapToMat(bitmap, bitmapMat, false);
    // absBitmapMat is the same Mat object, so releasing it at the end frees this conversion.
    Mat absBitmapMat = bitmapMat;
    // Each estimate is the distance between two adjacent corners. For example, corners 100 apart
    // in x and 0 apart in y give 100.
    float w1 = (float) Math.sqrt(Math.pow(blx - brx, 2.0d) + Math.pow(bly - bry, 2.0d));
    float w2 = (float) Math.sqrt(Math.pow(tlx - trx, 2.0d) + Math.pow(tly - tryy, 2.0d));
    float h1 = (float) Math.sqrt(Math.pow(trx - blx, 2.0d) + Math.pow(tryy - bly, 2.0d));
    float h2 = (float) Math.sqrt(Math.pow(tlx - brx, 2.0d) + Math.pow(tly - bry, 2.0d));
    // maxWidth and maxHeight each take the smaller of their two estimates. With the arguments in
    // the order cropPage passes them, w1 and w2 measure the bottom and top edges and h1 and h2 the
    // two side edges. For example, corners (0,0), (100,0), (0,50), (100,50) give a 100 by 50
    // output.
    float maxWidth = w1 >= w2 ? w2 : w1;
    float maxHeight = h1 >= h2 ? h2 : h1;
    // Blank 4-channel canvas; Size takes the width first, so the columns are the width and the
    // rows the height.
    Mat perspectiveImageMat = Mat.zeros(new Size((double) maxWidth, (double) maxHeight), CvType.CV_8UC4);
    ArrayList<org.opencv.core.Point> dstPoints = new ArrayList();
    ArrayList<org.opencv.core.Point> srcPoints = new ArrayList();
    // Rectangle corners run top-left, top-right, bottom-left, bottom-right, with size minus one as
    // the last pixel index. The third source point therefore lands at the bottom-left and the
    // fourth at the bottom-right, whatever the parameter names say.
    dstPoints.add(new org.opencv.core.Point(0.0d, 0.0d));
    dstPoints.add(new org.opencv.core.Point((double) (maxWidth - 1.0f), 0.0d));
    dstPoints.add(new org.opencv.core.Point(0.0d, (double) (maxHeight - 1.0f)));
    dstPoints.add(new org.opencv.core.Point((double) (maxWidth - 1.0f), (double) (maxHeight - 1.0f)));
    srcPoints.add(new org.opencv.core.Point((double) tlx, (double) tly));
    srcPoints.add(new org.opencv.core.Point((double) trx, (double) tryy));
    srcPoints.add(new org.opencv.core.Point((double) brx, (double) bry));
    srcPoints.add(new org.opencv.core.Point((double) blx, (double) bly));
    org.opencv.core.Point[] dstPointArray = new org.opencv.core.Point[]{
            srcPoints.get(0),
            srcPoints.get(1),
            srcPoints.get(2),
            srcPoints.get(3)
    };
    org.opencv.core.Point[] srcPointArray = new org.opencv.core.Point[]{
            dstPoints.get(0),
            dstPoints.get(1),
            dstPoints.get(2),
            dstPoints.get(3)
    };
    // Despite the array names, the first argument holds the image corners and the second the
    // rectangle corners, so the matrix maps the image quadrilateral onto the rectangle, as
    // warpPerspective needs.
    Mat transformMatrix = Imgproc.getPerspectiveTransform(new MatOfPoint2f(dstPointArray), new MatOfPoint2f(srcPointArray));
    Imgproc.warpPerspective(absBitmapMat, perspectiveImageMat, transformMatrix, perspectiveImageMat.size());
    Bitmap perspectiveImageBitmap;
    try {
        // ARGB_8888 matches the 4-channel Mat; if that allocation runs out of memory, it retries
        // with RGB_565, which uses half the bytes per pixel.
        perspectiveImageBitmap = Bitmap.createBitmap(perspectiveImageMat.cols(), perspectiveImageMat.rows(), Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError e2) {
        perspectiveImageBitmap = Bitmap.createBitmap(perspectiveImageMat.cols(), perspectiveImageMat.rows(), Bitmap.Config.RGB_565);
        e2.printStackTrace();
    }
    try {
        Utils.matToBitmap(perspectiveImageMat, perspectiveImageBitmap, false);
    } catch (Exception e) {
        // Conversion failures surface as an unchecked RuntimeException, which cropPage catches
        // around its first warp call.
        throw new RuntimeException("Not able to convert mat to bitmap", e);
    }
    absBitmapMat.release();
    perspectiveImageMat.release();
    return perspectiveImageBitmap;
}

    /**
     * Scales a bitmap into the given width/height, keeping its aspect ratio (CENTER fitting).
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // CENTER picks one uniform scale so the whole bitmap fits the target, then centres it.
        // cropPage passes the bitmap's own size, so the scale there is 1 and the size is
        // unchanged.
        matrix.setRectToRect(new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight()), new RectF(0.0f, 0.0f, (float) width, (float) height), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final void dismissDialog() {
        try {
            AlertDialog alertDialog = this.dialog;
            // The dialog is dismissed and forgotten only while it is showing; any exception from
            // dismissing is swallowed.
            if (alertDialog != null && alertDialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }

    public final ArrayList<ScanPage> loadPageList() {
        ArrayList<ScanPage> toastList = new ArrayList<>();
        // Rebuilds the page list from the project folder's files, sorted by name, keeping only
        // .jpg and .png files.
        File tempDir = new File(ImageFileUtils.getCacheFilePath(this, projectUuid));
        ArrayList<String> uncropedPageList = new ArrayList<>();
        ArrayList<ScanPage> cropedPageList = new ArrayList<>();
        // Names of the files the adapter already shows are collected first, so each reloaded page
        // found among them gets manualCrop true and only newly added files keep false.
        // onActivityResult uses that flag to find the first new page. Example: the adapter holds
        // a.jpg and b.jpg and the folder has a.jpg, b.jpg and c.jpg, so only c.jpg comes back with
        // manualCrop false.
        PreviewPagerAdapter previewPagerAdapter = this.adapter;
        if (previewPagerAdapter != null) {
            List<ScanPage> pages = previewPagerAdapter.pages;
            if (pages != null) {
                cropedPageList.addAll(pages);
            }
        }
        if (cropedPageList.size() > 0) {
            for (ScanPage sp : cropedPageList) {
                uncropedPageList.add(sp.sourceFile.getName());
            }
        }
        if (tempDir.exists()) {
            File[] files = tempDir.listFiles();
            ImageFileUtils.sortFilesByName(files);
            for (File cutFile : files) {
                if ((cutFile.isFile() && cutFile.getName().endsWith(".jpg")) || (cutFile.isFile() && cutFile.getName().endsWith(".png"))) {
                    ScanPage page = new ScanPage();
                    page.sourceFile = cutFile;
                    if (uncropedPageList.contains(cutFile.getName())) {
                        page.manualCrop = true;
                    }
                    toastList.add(page);
                }
            }
        }
        // The counter shows currentPage over the new total, for example "1/3"; an empty list
        // leaves the text unchanged.
        if (toastList.size() > 0) {
            Integer lastPageIndex = toastList.size();
            TextView textView = this.pageCounter;
            if (textView != null) {
                textView.setText(String.format("%d/%d", this.currentPage, lastPageIndex));
            }
        }
        // Exactly one page shows done; any other count, zero included, shows next.
        if (toastList.size() == 1) {
            this.nextLayout.setVisibility(View.GONE);
            this.doneLayout.setVisibility(View.VISIBLE);
        } else {
            this.nextLayout.setVisibility(View.VISIBLE);
            this.doneLayout.setVisibility(View.GONE);
        }
        return toastList;
    }

    public final Bitmap cropPage(ScanPage page, Bitmap scaneBitmap, Map<Integer, PointF> pointsMap) {
        // Keys 0 to 3 into pointsMap. Given the shifts below, 1 and 3 are the right-hand corners
        // and 2 and 3 the bottom ones, so the warp receives top-left, top-right, bottom-left,
        // bottom-right.
        Integer numPoints = 0;
        Integer rectSizeSmall = 1;
        Integer rectSizeLarge = 2;
        Integer rectSize = 3;
        // Ratios from preview size to bitmap size on each axis; for example, a 2000-pixel-wide
        // bitmap shown 1000 wide gives 2.
        float bitmapScale = (float) scaneBitmap.getWidth() / ((int) page.previewWidth);
        float fy = (float) scaneBitmap.getHeight() / ((int) page.previewHeight);
        boolean fillHoriz = false;
        // Half the gap between the view and its preview is the margin on each side of a centred
        // preview; for example, a 1080 view and a 1000 preview give 40.
        int offsetX = (((int) page.viewWidth) - ((int) page.previewWidth)) / 2;
        if (offsetX > 0) {
            fillHoriz = true;
        }
        int offsetY = (((int) page.viewHeight) - ((int) page.previewHeight)) / 2;
        boolean fillVert = false;
        if (offsetY > 0) {
            fillVert = true;
        }
        int actionBarHeight = (int) getResources().getDimension(R.dimen.cpv_corner_rect_size);
        int[] points = {0, 0, 0, 0, 0, 0, 0, 0};
        Bitmap bitmap = scaneBitmap;
        // With no map or fewer than four points the warp is skipped, and the uncropped bitmap goes
        // on to scaling.
        if (pointsMap != null && pointsMap.size() >= 4) {
            // With a centring margin, right-hand corners move in by one pixel horizontally and bottom corners vertically
            float shiftX = fillHoriz ? 1.0f : 0.0f;
            float shiftY = fillVert ? 1.0f : 0.0f;
            // Each coordinate is (view coordinate + corner-rect dimension - margin) * ratio,
            // truncated to int. For x = 300, a margin of 40 and a ratio of 2, that is (300 +
            // dimension - 40) * 2.
            points[0] = (int) ((pointsMap.get(numPoints).x + actionBarHeight - offsetX) * bitmapScale);
            points[1] = (int) ((pointsMap.get(numPoints).y + actionBarHeight - offsetY) * fy);
            points[2] = (int) ((pointsMap.get(rectSizeSmall).x + actionBarHeight - offsetX - shiftX) * bitmapScale);
            points[3] = (int) ((pointsMap.get(rectSizeSmall).y + actionBarHeight - offsetY) * fy);
            points[4] = (int) ((pointsMap.get(rectSizeLarge).x + actionBarHeight - offsetX) * bitmapScale);
            points[5] = (int) ((pointsMap.get(rectSizeLarge).y + actionBarHeight - offsetY - shiftY) * fy);
            points[6] = (int) ((pointsMap.get(rectSize).x + actionBarHeight - offsetX - shiftX) * bitmapScale);
            points[7] = (int) ((pointsMap.get(rectSize).y + actionBarHeight - offsetY - shiftY) * fy);
            try {
                bitmap = warpPerspective(scaneBitmap, (float) points[0], (float) points[1], (float) points[2], (float) points[3], (float) points[4], (float) points[5], (float) points[6], (float) points[7]);
            } catch (Exception e) {
                // The retry uses the raw view coordinates from pointsMap without conversion; an
                // exception from this retry reaches the caller.
                bitmap = warpPerspective(scaneBitmap, pointsMap.get(numPoints).x, pointsMap.get(numPoints).y, pointsMap.get(rectSizeSmall).x, pointsMap.get(rectSizeSmall).y, pointsMap.get(rectSizeLarge).x, pointsMap.get(rectSizeLarge).y, pointsMap.get(rectSize).x, pointsMap.get(rectSize).y);
                e.printStackTrace();
            }
        }
        Bitmap scaledBitmap = null;
        try {
            // After scaling, the pre-scale bitmap goes to recycleBitmap; when no warp ran, that is
            // the caller's scaneBitmap. If scaleToFit throws an exception or OutOfMemoryError,
            // null is returned.
            scaledBitmap = scaleToFit(bitmap, bitmap.getWidth(), bitmap.getHeight());
            ImageFileUtils.recycleBitmap(bitmap, false);
            return scaledBitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
            return scaledBitmap;
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return scaledBitmap;
        }
    }

    public final int handleIncomingIntent() throws FileNotFoundException {
        // The return code tells onCreate how to go on. 0 means shared images were copied and
        // shown, and 1 means the share was handled with a message or finish. -1 means the intent
        // is not a typed share, or a SEND_MULTIPLE with no stream list, so onCreate reads its own
        // extras.
        Integer result = 1;
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (!"android.intent.action.SEND".equals(action) || type == null) {
            if (!"android.intent.action.SEND_MULTIPLE".equals(action) || type == null) {
                return -1;
            }
            if (type.startsWith("image/") || type.startsWith("*/*")) {
                this.projectUuid = UUID.randomUUID().toString();
                ImageFileUtils.createImageDirs(this, this.projectUuid);
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (imageUris != null) {
                    // Images are saved under numbers starting at 1 in list order. A
                    // FileNotFoundException from openInputStream is not caught here and reaches
                    // onCreate.
                    int index = 1;
                    Iterator<Uri> it = imageUris.iterator();
                    while (it.hasNext()) {
                        Uri imageUri = it.next();
                        ImageFileUtils.saveImageFromStream(getContentResolver().openInputStream(imageUri), this.projectUuid, Integer.valueOf(index), this);
                        index++;
                    }
                    // If index is still 1, the list was empty, so the method shows a toast and
                    // finishes. Otherwise index - 1 is the page count; three URIs leave index at 4
                    // and the counter reads "1/3".
                    if (index == 1) {
                        ImageFileUtils.showToast(R.string.imagesNotAvailable, getApplicationContext());
                        finish();
                        return 1;
                    }
                    setupViewPager();
                    showPage(0, index - 1);
                    return 0;
                }
            } else {
                ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
                return 1;
            }
        } else {
            this.projectUuid = UUID.randomUUID().toString();
            ImageFileUtils.createImageDirs(this, this.projectUuid);
            if (!type.startsWith("image/") && !type.startsWith("*/*")) {
                ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
                return 1;
            }
            try {
                Uri imageUri2 = intent.getParcelableExtra("android.intent.extra.STREAM");
                // A resolvable file path is copied directly, and an empty path falls back to
                // reading the URI's stream; a null result from either save counts as failure.
                String path = FileUtils.getFilePath(this, imageUri2);
                if (TextUtils.isEmpty(path)) {
                    if (ImageFileUtils.saveImageFromStream(getContentResolver().openInputStream(imageUri2), this.projectUuid, result, this) == null) {
                        ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
                        return 1;
                    }
                } else if (ImageFileUtils.saveImageFromPath(path, this.projectUuid, result, this) == null) {
                    ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
                    return 1;
                }
                setupViewPager();
                showPage(0, result);
                return 0;
            } catch (Exception e) {
                // Any failure in this branch is logged, recorded with CrashReporter and shown as
                // the not-available dialog, returning 1.
                e.printStackTrace();
                CrashReporter.getInstance().recordException(e);
                ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
                return 1;
            }
        }
        return -1;
    }

    public final void setupViewPager() {
        File[] files;
        // The intent must carry extras here, since getExtras() is dereferenced directly.
        this.editTarget = getIntent().getExtras().getString("edit");
        getIntent().getExtras().getString("folder");
        ArrayList<ScanPage> tempPages = new ArrayList<>();
        if (!TextUtils.isEmpty(this.projectUuid)) {
            // Pages come from the project folder sorted by name; with no projectUuid the pager
            // starts empty. manualCrop copies editModeEnabled, so onCreate must set edit mode
            // before calling this.
            File tempDir = new File(ImageFileUtils.getCacheFilePath(this, this.projectUuid));
            if (tempDir.exists()) {
                files = tempDir.listFiles();
                ImageFileUtils.sortFilesByName(files);
                if (files != null) {
                    for (File cutFile : files) {
                        if ((cutFile.isFile() && cutFile.getName().endsWith(".jpg")) || (cutFile.isFile() && cutFile.getName().endsWith(".png"))) {
                            ScanPage page = new ScanPage();
                            page.sourceFile = cutFile;
                            page.manualCrop = this.editModeEnabled;
                            tempPages.add(page);
                        }
                    }
                }
            }
        }
        // The adapter starts at page 0 with an empty view map and holds this activity, the page
        // list and the default shared preferences. The same tempPages list goes to
        // PageChangeForwarder, so both see changes made later in place through adapter.pages.
        PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter();
        previewPagerAdapter.pageIndex = 0;
        previewPagerAdapter.viewsByPath = new HashMap<>();
        previewPagerAdapter.activity = this;
        previewPagerAdapter.pages = tempPages;
        previewPagerAdapter.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        previewPagerAdapter.inflater = LayoutInflater.from(this);
        this.adapter = previewPagerAdapter;
        this.pager.setAdapter(previewPagerAdapter);
        this.pager.addOnPageChangeListener(new PageChangeForwarder(this, tempPages, 0));
        setTitle(getString(R.string.cpv_title));
        // Click listeners are attached here rather than in onCreate, so the buttons do nothing
        // until a pager has been set up.
        findViewById(R.id.buttonAddNew).setOnClickListener(this);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(this);
        findViewById(R.id.buttonRotateRight).setOnClickListener(this);
        findViewById(R.id.buttonAutoWrap).setOnClickListener(this);
        this.doneLayout.setOnClickListener(this);
        this.nextLayout.setOnClickListener(this);
    }

    public final void showPage(int index, int lastPageIndex) {
        // Callers pass a 0-based index and the total page count; the stored page number is
        // 1-based.
        Integer currentPage2 = index + 1;
        this.currentPage = currentPage2;
        PreviewPagerAdapter previewPagerAdapter = this.adapter;
        Map<String, View> viewsByPath = previewPagerAdapter.viewsByPath;
        ScanPage page = previewPagerAdapter.pages.get(index);
        // This runs only on a page's first visit (sortIndex 0), with applyDefaultFilter set and an
        // original bitmap loaded. If the "filterType" preference (default 2) differs from the
        // page's filter, it replaces it, the old preview bitmap is recycled and the page's filter
        // buttons are rebound. sortIndex is raised either way, so this happens once.
        if (page.sortIndex == 0 && page.applyDefaultFilter && page.getOriginalBitmap() != null) {
            int filterOptionIndex = previewPagerAdapter.prefs.getInt("filterType", 2);
            if (page.defaultFilter != ViewInflater.fromIndex(filterOptionIndex)) {
                page.defaultFilter = ViewInflater.fromIndex(filterOptionIndex);
                ImageFileUtils.recycleBitmap(page.getPreviewBitmap(), false);
                previewPagerAdapter.bindFilterButtons(viewsByPath.get(page.sourceFile.getPath()), page);
            }
            page.sortIndex++;
        }
        View pagerView = viewsByPath.get(page.sourceFile.getPath());
        // Scrolls the page's filter list to its current filter, whether or not it changed.
        PreviewPagerAdapter.scrollFilterListTo(pagerView, ViewInflater.toIndex(page.defaultFilter));
        this.adapter.pageIndex = index;
        Integer currentItem = currentPage2;
        TextView textView = this.pageCounter;
        if (textView != null) {
            textView.setText(String.format("%d/%d", new Object[]{currentItem, lastPageIndex}));
        }
        // Done appears when the pager's current item, not index, is the last page; this method
        // never brings next back.
        if (this.adapter.pages.size() == this.pager.getCurrentItem() + 1) {
            this.doneLayout.setVisibility(View.VISIBLE);
            this.nextLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int pageIndex;
        int pageListSize;
        super.onActivityResult(requestCode, resultCode, data);
        List<ScanPage> currentPageList = null;
        // Only an OK result for request 9090 with extras is acted on. Its extras choose between
        // reopening TakePicturesActivity, closing, or reloading the pages.
        if (resultCode == Activity.RESULT_OK && requestCode == 9090 && data.getExtras() != null) {
            if (data.getExtras().getBoolean("addNewImage")) {
                // Reopens TakePicturesActivity in saveMode for the same project under 9090, so its
                // result comes back here.
                Intent intent = new Intent(this, TakePicturesActivity.class);
                intent.putExtra("projectUuid", this.projectUuid);
                intent.putExtra("saveMode", true);
                intent.setData(getIntent().getData());
                startActivityForResult(intent, 9090);
            } else if (data.getExtras().getBoolean("closeActivity")) {
                // Passes closeActivity and the project back to this activity's caller, then
                // finishes.
                Intent intent2 = new Intent();
                intent2.putExtra("projectUuid", this.projectUuid);
                intent2.putExtra("closeActivity", true);
                setResult(Activity.RESULT_OK, intent2);
                finish();
            } else {
                // The project named in the result becomes current before the folder is reloaded.
                this.projectUuid = data.getExtras().getString("projectUuid");
                ArrayList<ScanPage> pageListNode = loadPageList();
                if (pageListNode.size() == 0) {
                    finish();
                    return;
                }
                // The old page count is read here because adapter.pages is the very list cleared
                // below.
                currentPageList = this.adapter.pages;
                if (currentPageList == null) {
                    pageListSize = 0;
                } else {
                    pageListSize = currentPageList.size();
                }
                Integer currentPageCount = pageListSize;
                boolean foundIndexPage = true;
                // Finds the first reloaded page with manualCrop false, which is the first file the
                // adapter did not hold. If every page was already known, foundIndexPage stays
                // true, pageIndex becomes min(new size, old size) and done is shown.
                int i = 0;
                while (true) {
                    if (i >= pageListNode.size()) {
                        pageIndex = 0;
                        break;
                    } else if (!pageListNode.get(i).manualCrop) {
                        pageIndex = i;
                        foundIndexPage = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (foundIndexPage) {
                    pageIndex = Math.min(pageListNode.size(), currentPageCount);
                    this.doneLayout.setVisibility(View.VISIBLE);
                    this.nextLayout.setVisibility(View.GONE);
                }
                this.pager.setOffscreenPageLimit(1);
                PreviewPagerAdapter previewPagerAdapter = this.adapter;
                // The contents are replaced in place, so PageChangeForwarder, holding the same
                // list, sees the new pages.
                previewPagerAdapter.pages.clear();
                previewPagerAdapter.pages.addAll(pageListNode);
                previewPagerAdapter.notifyDataSetChanged();
                // The pager jumps only when 0 < pageIndex < size. Two known pages plus a new c.jpg
                // give pageIndex 2, so the pager moves to the third page; with no new pages,
                // pageIndex equals the size and no jump happens. These returns also skip the empty
                // check below.
                if (pageIndex <= 0 || pageIndex >= pageListNode.size()) {
                    return;
                }
                this.pager.setCurrentItem(pageIndex);
            }
        }
        // Every other path, including cancelled results and other request codes, reloads the list
        // and finishes when the folder has no pages; loadPageList also updates the counter and the
        // next and done buttons.
        if (loadPageList().size() == 0) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens TakePicturesActivity for the same project and edit mode under 9090 instead of
        // leaving; super is not called, so with editTarget set, back does nothing.
        if (this.editTarget == null) {
            Intent intent = new Intent(this, TakePicturesActivity.class);
            intent.setData(getIntent().getData());
            intent.putExtra("projectUuid", this.projectUuid);
            intent.putExtra("editMode", this.editModeEnabled);
            startActivityForResult(intent, 9090);
        }
    }

    @Override
    public void onClick(View view) {
        Integer currentItem;
        switch (view.getId()) {
            case R.id.buttonAddNew /*2131362258*/:
                // The confirmation message depends on the launching intent's editMode extra.
                // Continue goes to DialogActionListener with code 1, and the end-session button
                // goes to DialogDismissListener with code 6.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
                String dialogTitle = getString(R.string.txt_save);
                dialogBuilder.setTitle(dialogTitle);
                Intent intent = getIntent();
                String dialogMessage = (intent.getExtras() == null || !getIntent().getExtras().getBoolean("editMode")) ? getString(R.string.txt_mssg_save_discard) : getString(R.string.txt_mssg_discard);
                dialogBuilder.setMessage(dialogMessage);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(getString(R.string.btn_continue), new DialogActionListener(this, 1));
                dialogBuilder.setNegativeButton(getString(R.string.end_session), new DialogDismissListener(6));
                dialogBuilder.show();
                return;
            case R.id.buttonAutoWrap /*2131362727*/:
                PreviewPagerAdapter previewPagerAdapter = this.adapter;
                currentItem = this.pager.getCurrentItem();
                ScanPage page = previewPagerAdapter.pages.get(currentItem);
                // Corner detection runs in PointDetectTask on the current page only when that page
                // has a processed or an original bitmap.
                if (page.getProcessedBitmap() != null || page.getOriginalBitmap() != null) {
                    // Touch the bitmap the detection will work on
                    if (PreviewPagerAdapter.isBitmapNullOrRecycled(page.getProcessedBitmap())) {
                        page.getOriginalBitmap();
                    } else {
                        page.getProcessedBitmap();
                    }
                    new PointDetectTask(previewPagerAdapter, page, true).execute(new Void[0]);
                    return;
                }
                return;
            case R.id.buttonNext /*2131363729*/:
                PicViewPager picViewPager = this.pager;
                // Moves one page on; reaching the last page swaps next for done.
                picViewPager.setCurrentItem(picViewPager.getCurrentItem() + 1);
                if (this.adapter.pages.size() == this.pager.getCurrentItem() + 1) {
                    this.doneLayout.setVisibility(View.VISIBLE);
                    this.nextLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case R.id.buttonRotateLeft /*2131364127*/:
                previewPagerAdapter = this.adapter;
                currentItem = this.pager.getCurrentItem();
                // Rotates the current page by 270 here and by 90 for the right button.
                previewPagerAdapter.rotatePage(previewPagerAdapter.pages.get(currentItem), 270);
                return;
            case R.id.buttonRotateRight /*2131364130*/:
                previewPagerAdapter = this.adapter;
                currentItem = this.pager.getCurrentItem();
                previewPagerAdapter.rotatePage(previewPagerAdapter.pages.get(currentItem), 90);
                return;
            case R.id.doneLayout /*2131364457*/:
                // Saving runs in SignatureSaveTask with this activity.
                new SignatureSaveTask(this).execute(new Void[0]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pdf);
        Window win = getWindow();
        // One of two fixed system UI flag sets, chosen by whether the platform is O_MR1 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            win.getDecorView().setSystemUiVisibility(-2147475440);
        } else {
            win.getDecorView().setSystemUiVisibility(-2147475456);
        }
        // Status bar, navigation bar and top areas share the SURFACE_2 elevation colour.
        int doc_container_color = SurfaceColors.SURFACE_2.getColor(this);
        win.setStatusBarColor(doc_container_color);
        win.setNavigationBarColor(doc_container_color);
        findViewById(R.id.topLayout1).setBackgroundColor(doc_container_color);
        findViewById(R.id.topLayout).setBackgroundColor(doc_container_color);
        findViewById(R.id.surfaceLayout).setBackgroundColor(doc_container_color);
        // The "Prefs" file, separate from the default preferences the adapter reads.
        this.prefs = getSharedPreferences("Prefs", 0);
        this.fileSavedCounter = this.prefs.getInt("fileSavedCounter", 1);
        // These views are assigned before handleIncomingIntent because setupViewPager and showPage
        // use them.
        this.pageCounter = findViewById(R.id.pageCounter);
        this.pager = findViewById(R.id.surfaceLayout);
        this.nextLayout = findViewById(R.id.buttonNext);
        this.doneLayout = findViewById(R.id.doneLayout);
        // OpenCV's native library is loaded before any Mat is made in warpPerspective.
        System.loadLibrary("opencv_java4");
        try {
            int opStatus = handleIncomingIntent();
            // 0 or 1 means a share was handled; only -1 goes on to the extras below.
            if (opStatus >= 0) {
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A shared stream that cannot be opened shows the not-available dialog.
            ImageFileUtils.showMessageDialog(this, R.string.imagesNotAvailable, true);
            return;
        }
        if (getIntent().getExtras() != null) {
            this.projectUuid = getIntent().getExtras().getString("projectUuid");
        }
        // newProject sets up the pager from the named project, possibly empty, and opens
        // TakePicturesActivity under 9090, passing openGalleryOnStart through; its result fills
        // the pager in onActivityResult.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("newProject")) {
            setupViewPager();
            Intent intent = new Intent(this, TakePicturesActivity.class);
            intent.putExtra("openGalleryOnStart", getIntent().getExtras().getBoolean("openGalleryOnStart"));
            intent.putExtra("newProject", true);
            intent.setData(getIntent().getData());
            startActivityForResult(intent, 9090);
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("editMode")) {
            // Edit mode is set before setupViewPager, so existing pages are marked manualCrop;
            // then TakePicturesActivity opens in edit mode. With neither extra, nothing more
            // happens.
            this.editModeEnabled = true;
            setupViewPager();
            Intent intent2 = new Intent(this, TakePicturesActivity.class);
            intent2.putExtra("projectUuid", getIntent().getExtras().getString("projectUuid"));
            intent2.putExtra("editMode", true);
            intent2.setData(getIntent().getData());
            startActivityForResult(intent2, 9090);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Recycles every page's bitmaps and clears the pages and the view map; the pages list is
        // the same one PageChangeForwarder holds.
        PreviewPagerAdapter previewPagerAdapter = this.adapter;
        if (previewPagerAdapter != null) {
            List<ScanPage> pages = previewPagerAdapter.pages;
            for (ScanPage page : pages) {
                page.recycleBitmaps();
            }
            pages.clear();
            previewPagerAdapter.viewsByPath.clear();
        }
        dismissDialog();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only home does anything, by running the back handler.
        if (item.getItemId() != android.R.id.home) {
            return true;
        }
        onBackPressed();
        return true;
    }
}
