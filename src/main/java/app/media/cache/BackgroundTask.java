/*
 * Runs one of six background jobs, picked by taskType, on the object held in target: opening
 * ThumbnailCache's disk cache, waiting until a project folder holds the expected number of picture
 * files, refreshing a TileRenderer, copying asset fonts into app storage, or rendering a PDF's
 * pages to JPEG files for one of two page-organizing screens. doInBackground casts both the
 * execute arguments and target to the types its branch expects, so the caller must pair them
 * correctly. onPostExecute then runs on the main thread. It either finishes the picture screen or
 * fills an organizing screen's page grid from the list that the background branch filled.
 */
package app.media.cache;

import app.ui.binding.CropScreenBinding;

import app.pages.PageItem;

import app.scanner.JpgFilenameFilter;

import app.scanner.ui.ReorderCallback;

import app.tiles.TileRenderer;

import app.recycler.adapters.DocumentListAdapter;

import com.jakewharton.disklrucache.DiskLruCache;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.CropOrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import android.app.Activity;

public final class BackgroundTask extends AsyncTask {

    /**
     * Selects the branch in doInBackground and onPostExecute: 0 opens the disk cache, 1 waits for
     * pictures, 2 renders tiles, 3 copies fonts, 4 renders pages for the crop-organize screen, and
     * any other value renders pages for the organize screen.
     */
    public final int taskType;
    /**
     * Cast per branch to ThumbnailCache, TakePicturesActivity, TileRenderer, Context,
     * CropOrganizePDFActivity or OrganizePDFActivity; pairing it with the wrong taskType fails
     * with ClassCastException at run time.
     */
    public Object target;

    // Defaults to the font copy task
    public BackgroundTask() {
        super();
        // target stays null here, so it must be set to a Context before execute, because the font
        // branch and saveFont both cast it and use it.
        this.taskType = 3;
    }

    // Main constructor
    public BackgroundTask(Object target, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] paramsaa) {
        // Runs on AsyncTask's worker thread. Every branch returns null, so onPostExecute never
        // gets a result and works only from state stored on target.
        switch (taskType) {
            case 0: {
                File[] dirs = (File[]) paramsaa;
                Intrinsics.checkNotNullParameter(dirs, "params");
                ThumbnailCache thumbnailCache = (ThumbnailCache) this.target;

                // Holding the cache's lock for the whole open makes addBitmap and
                // getBitmapFromDisk wait until diskCache and initializing are both settled.
                ReentrantLock lock = (ReentrantLock) thumbnailCache.lock;
                lock.lock();
                try {
                    File abc = dirs[0];
                    try {
                        if (!abc.exists()) {
                            abc.mkdirs();
                        }
                        // Version 1 with one value per entry matches the single index 0 that
                        // ThumbnailCache reads and writes; the size limit is 10485760 bytes, 10
                        // MiB. If open throws, diskCache keeps its null, so getBitmapFromDisk
                        // returns null and addBitmap writes only to memory.
                        thumbnailCache.diskCache = DiskLruCache.open(abc, 1, 1, 10485760L);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    // Cleared and signalled whether or not the open succeeded, so threads waiting
                    // in getBitmapFromDisk wake up instead of blocking forever; signalAll is legal
                    // here only because the lock is still held.
                    thumbnailCache.initializing = false;
                    Condition condition = (Condition) thumbnailCache.lockCondition;
                    condition.signalAll();
                } finally {
                    lock.unlock();
                }
                break;
            }
            case 1: {
                String[] strArgs = (String[]) paramsaa;
                Intrinsics.checkNotNullParameter(strArgs, "params");

                TakePicturesActivity activity = (TakePicturesActivity) this.target;

                // With no pictures expected, the branch returns at once and onPostExecute finishes
                // the screen straight away.
                if (activity.imageCount > 0) {
                    String str = activity.projectDirPath;
                    File file = new File(str);
                    JpgFilenameFilter filter = new JpgFilenameFilter();
                    // listFiles gives null when the folder is missing or unreadable, and a null
                    // result also ends the wait below.
                    File[] imageFiles = file.listFiles(filter);

                    // A one-second pause comes first; after it the folder is rescanned once per
                    // second until the number of accepted files equals imageCount, e.g. three
                    // expected and two on disk means another second's sleep. An interrupt is only
                    // printed and the polling carries on.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }

                    // Wait until every picture has been written to the project folder
                    while (imageFiles != null && imageFiles.length != activity.imageCount) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                        imageFiles = file.listFiles(filter);
                    }
                }
                break;
            }
            case 2: {
                Void[] args = (Void[]) paramsaa;
                TileRenderer renderer = (TileRenderer) this.target;
                try {
                    // A failure in updateScale is swallowed, so renderPage still runs with
                    // whatever scale the renderer already had.
                    renderer.updateScale();
                } catch (Exception ignored) {
                    // Intentionally ignored
                }

                renderer.renderPage();
                break;
            }
            case 3: {
                String[] ignored = (String[]) paramsaa;
                try {
                    Context context = (Context) this.target;
                    AssetManager assetManager = context.getAssets();
                    // Lists the asset folder "fonts"; each entry is copied by saveFont under the
                    // same name into filesDir/fonts.
                    String[] fontFiles = assetManager.list("fonts");

                    for (String fontFile : fontFiles) {
                        InputStream inputStream = assetManager.open("fonts/" + fontFile);
                        // saveFont swallows its own IOException, so one failed copy does not stop
                        // the rest. An IOException from list or open ends the loop and leaves the
                        // later fonts uncopied.
                        saveFont(inputStream, fontFile);
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                return null;
            }
            case 4: {
                Uri[] uriArray = (Uri[]) paramsaa;
                Intrinsics.checkNotNullParameter(uriArray, "strArr");

                CropOrganizePDFActivity activity = (CropOrganizePDFActivity) this.target;

                Object descriptorField = PdfiumCore.descriptorField;
                // Only the first Uri passed to execute is rendered, and it is read through the
                // activity's ContentResolver.
                Uri currentUri = uriArray[0];
                CropOrganizePDFActivity context = activity.activeInstance;
                ArrayList listRef = activity.items;

                PdfiumCore pdfiumCore = new PdfiumCore(context);
                PdfDocument document = null;

                try {
                    int pageCount;
                    String filePath;
                    File dir;

                    // A null or empty password opens the document with null, and any other
                    // password is passed to PdfiumCore. Both paths then read the page count and
                    // make sure tempDir exists.
                    if (activity.password == null || activity.password.length() == 0) {
                        Context ctx = activity.activeInstance;
                        Intrinsics.checkNotNull(ctx);
                        ContentResolver resolver = ctx.getContentResolver();
                        ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(currentUri, "r");

                        document = pdfiumCore.openDocument(fileDescriptor, null);
                        pageCount = pdfiumCore.getPageCount(document);
                        filePath = activity.tempDir;
                        dir = new File(filePath);

                        if (!dir.exists()) dir.mkdirs();

                    } else {
                        Context ctx = activity.activeInstance;
                        Intrinsics.checkNotNull(ctx);
                        ContentResolver resolver = ctx.getContentResolver();
                        ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(currentUri, "r");

                        document = pdfiumCore.openDocument(fileDescriptor, activity.password);
                        pageCount = pdfiumCore.getPageCount(document);
                        filePath = activity.tempDir;
                        dir = new File(filePath);

                        if (!dir.exists()) dir.mkdirs();
                    }

                    // Each page index from 0 to pageCount - 1 yields one PageItem with page number
                    // index + 1, even when its bitmap cannot be made, so the number added equals
                    // the page count. Items are appended after anything already in activity.items.
                    int index = 0;
                    while (index < pageCount) {
                        // The name is tempDir followed directly by the current time in
                        // milliseconds and ".jpg", so the files land inside the directory only
                        // when tempDir ends with a separator.
                        filePath = activity.tempDir + System.currentTimeMillis() + ".jpg";
                        FileOutputStream fos = new FileOutputStream(filePath);

                        pdfiumCore.loadPage(document, index);
                        // The bitmap takes the page's size in points one to one: a 612 × 792 point
                        // page becomes a 612 × 792 RGB_565 bitmap of 969,408 bytes.
                        int width = pdfiumCore.getPageWidthPoint(document, index);
                        int height = pdfiumCore.getPageHeightPoint(document, index);

                        Bitmap bmp = null;

                        try {
                            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(...)");
                        } catch (OutOfMemoryError oom) {
                            // On OutOfMemoryError the user is told on the UI thread, and the empty
                            // JPEG file already created is closed. That file is still listed, and
                            // the loop moves on to the next page.
                            activity.runOnUiThread(() -> Toast.makeText(activity.activeInstance, R.string.out_of_memory, Toast.LENGTH_LONG).show());
                            fos.close();
                            oom.printStackTrace();

                            File file = new File(filePath);
                            Uri fileUri = Uri.fromFile(file);
                            Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(...)");

                            PageItem pageItem = new PageItem(fileUri, index + 1);
                            listRef.add(pageItem);
                            index++;
                            continue;
                        }

                        try {
                            // Renders the whole page into the bitmap, then writes it as JPEG at
                            // quality 100. An OutOfMemoryError here is swallowed, and the page is
                            // listed with whatever was written.
                            pdfiumCore.renderPageBitmap(document, bmp, index, 0, 0, width, height, true);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (OutOfMemoryError oom) {
                        }
                        fos.close();

                        File file = new File(filePath);
                        Uri fileUri = Uri.fromFile(file);
                        Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(...)");

                        PageItem pageItem = new PageItem(fileUri, index + 1);
                        listRef.add(pageItem);
                        index++;
                    }

                    // Closed here on the normal path. The catch below closes it when an exception
                    // stopped the loop part way, and the pages listed so far stay in
                    // activity.items.
                    pdfiumCore.closeDocument(document);

                } catch (Exception exc) {
                    exc.printStackTrace();
                    if (document != null) pdfiumCore.closeDocument(document);
                    return null;
                }

                break;
            }
            // Every taskType other than 0 to 4 runs this branch, though onPostExecute sets up the
            // organize screen only for 5. It renders like the crop branch but always passes
            // activity.password, which may be null, and it writes smaller, lower-quality files.
            default: {
                Uri[] uriArray = (Uri[]) paramsaa;
                Intrinsics.checkNotNullParameter(uriArray, "strArr");

                OrganizePDFActivity activity = (OrganizePDFActivity) this.target;

                Object descriptorField = PdfiumCore.descriptorField;
                Uri currentUri = uriArray[0];
                OrganizePDFActivity context = activity.context;
                ArrayList listRef = activity.pages;

                PdfiumCore pdfiumCore = new PdfiumCore(context);
                PdfDocument document = null;

                try {
                    Context ctx = activity.context;
                    Intrinsics.checkNotNull(ctx);

                    ContentResolver resolver = ctx.getContentResolver();
                    ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(currentUri, "r");

                    // The password the page count opened the document with (null when it has none).
                    document = pdfiumCore.openDocument(fileDescriptor, activity.password);
                    int pageCount = pdfiumCore.getPageCount(document);
                    String filePath = activity.tempDir;
                    File dir = new File(filePath);

                    if (!dir.exists()) dir.mkdirs();

                    int index = 0;
                    while (index < pageCount) {
                        filePath = activity.tempDir + System.currentTimeMillis() + ".jpg";
                        FileOutputStream fos = new FileOutputStream(filePath);

                        pdfiumCore.loadPage(document, index);

                        // Half the point size in each direction, by integer division: a 612 × 792
                        // point page gives a 306 × 396 bitmap, a quarter of the crop branch's
                        // pixels.
                        int width = pdfiumCore.getPageWidthPoint(document, index) / 2;
                        int height = pdfiumCore.getPageHeightPoint(document, index) / 2;

                        Bitmap bmp;

                        try {
                            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(...)");
                        } catch (OutOfMemoryError oom) {
                            activity.runOnUiThread(() -> Toast.makeText(activity.context, R.string.out_of_memory, Toast.LENGTH_LONG).show());
                            fos.close();
                            oom.printStackTrace();

                            File file = new File(filePath);
                            Uri fileUri = Uri.fromFile(file);
                            Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(...)");

                            PageItem pageItem = new PageItem(fileUri, index + 1);
                            listRef.add(pageItem);
                            index++;
                            continue;
                        }

                        try {
                            pdfiumCore.renderPageBitmap(document, bmp, index, 0, 0, width, height, true);
                            // JPEG quality 50 here, against 100 in the crop branch.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        } catch (OutOfMemoryError oom) {
                        }
                        fos.close();

                        File file = new File(filePath);
                        Uri fileUri = Uri.fromFile(file);
                        Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(...)");

                        PageItem pageItem = new PageItem(fileUri, index + 1);
                        listRef.add(pageItem);
                        index++;
                    }

                    pdfiumCore.closeDocument(document);

                } catch (Exception exc) {
                    exc.printStackTrace();
                    if (document != null) pdfiumCore.closeDocument(document);
                    return null;
                }

                break;
            }
        }
        return null;
    }


    @Override
    public void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground. Types 0, 2 and 3, and every type above 5,
        // do nothing beyond super.
        switch (this.taskType) {
            case 1: {
                TakePicturesActivity activity = (TakePicturesActivity) this.target;
                try {
                    // The dialog held in errorDialog is dismissed, and the field cleared, if it is
                    // showing. Any exception from this is ignored, so the result is still
                    // delivered.
                    Dialog progressDialog = activity.errorDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        Dialog dialog = activity.errorDialog;
                        Intrinsics.checkNotNull(dialog);
                        dialog.dismiss();
                        activity.errorDialog = null;
                    }
                } catch (Exception ignored) {
                }
                // Once the wait in doInBackground has ended, this returns editMode and projectUuid
                // to the caller as an OK result and closes the screen.
                Intent intent = new Intent();
                intent.putExtra("editMode", activity.editMode);
                intent.putExtra("projectUuid", activity.projectUuid);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 2:
                super.onPostExecute(obj);
                return;
            case 4: {
                super.onPostExecute(obj);
                // Each PageItem's JPEG is decoded to a full bitmap here on the main thread, in
                // list order, so the grid shows pages in the order they were rendered.
                ArrayList bitmaps = new ArrayList<>();
                CropOrganizePDFActivity activity = (CropOrganizePDFActivity) this.target;
                ArrayList items = activity.items;
                int size = items.size();
                int index = 0;
                try {
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        PageItem pageItem = (PageItem) item;
                        bitmaps.add(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), pageItem.imageUrl));
                    }
                } catch (IOException ioException) {
                    // An IOException while reading any page is rethrown unchecked, and it ends
                    // onPostExecute before the grid is set up.
                    throw sneakyThrow(ioException);
                }
                activity.pageAdapter = new DocumentListAdapter(activity, bitmaps, 7);
                RecyclerView recyclerView = activity.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                // Six columns on tablets, three otherwise.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, DeviceProperties.isTablet(activity) ? 6 : 3));
                View progressBar = activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                progressBar.setVisibility(View.GONE);
                RecyclerView pageList = activity.recyclerView;
                Intrinsics.checkNotNull(pageList);
                pageList.setAdapter(activity.pageAdapter);
                // Switches the toolbar to its reorder mode, and invalidateMenu rebuilds the menu
                // for it. The ItemTouchHelper then routes drag and swipe gestures on the grid to
                // ReorderCallback.
                activity.toolbarMode = activity.reorderToolbarMode;
                activity.invalidateMenu();
                new ItemTouchHelper(new ReorderCallback(activity, 1)).attachToRecyclerView(activity.recyclerView);
                return;
            }
            case 5: {
                super.onPostExecute(obj);
                OrganizePDFActivity activity = (OrganizePDFActivity) this.target;
                // Unlike the crop screen, this adapter gets activity.pages itself, the PageItem
                // list, rather than decoded bitmaps.
                activity.pageAdapter = new DocumentListAdapter(activity, activity.pages, 9);
                RecyclerView recyclerView = activity.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                int index = 0;
                // Same column rule as the crop screen: six on tablets, three otherwise.
                recyclerView.setLayoutManager(new GridLayoutManager(activity, DeviceProperties.isTablet(activity) ? 6 : 3));
                View progressBar = activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                progressBar.setVisibility(View.GONE);
                RecyclerView pageList = activity.recyclerView;
                Intrinsics.checkNotNull(pageList);
                pageList.setAdapter(activity.pageAdapter);
                CropScreenBinding binding = activity.binding;
                // A missing binding throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Menu menu = ((MaterialToolbar) binding.toolbar).getMenu();
                Intrinsics.checkNotNull(menu);
                // Makes every toolbar menu item visible, one index at a time; a null item aborts
                // with IndexOutOfBoundsException.
                while (index < menu.size()) {
                    MenuItem item = menu.getItem(index);
                    index++;
                    if (item == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    item.setVisible(true);
                }
                new ItemTouchHelper(new ReorderCallback(activity, 2)).attachToRecyclerView(activity.recyclerView);
                return;
            }
            default:
                super.onPostExecute(obj);
                return;
        }
    }

    /**
     * Copies inputStream to filesDir/fonts/fontFileName, creating the folder when it is missing
     * and replacing any existing file of that name.
     */
    public void saveFont(InputStream inputStream, String fontFileName) {
        try {
            Context context = (Context) this.target;
            File filesDir = context.getFilesDir();
            File fontsDir = new File(filesDir, "fonts");

            if (!fontsDir.exists()) {
                fontsDir.mkdirs();
            }

            File fontFile = new File(fontsDir, fontFileName);
            FileOutputStream outputStream = new FileOutputStream(fontFile);

            byte[] buffer = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks until read returns -1 or 0, and closes both streams after
            // the last chunk. Any IOException is dropped, so the caller goes on to the next font.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.close();
            inputStream.close();
        } catch (IOException ignored) {
            // Intentionally ignore the exception
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
        // checked exception there. The cast is unchecked, so the original exception is what
        // actually propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
