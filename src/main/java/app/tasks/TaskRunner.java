/*
 * Runs one job, chosen by an integer kind, using three untyped slots whose meaning changes with
 * each kind. Kind 2 files a finished page render into a PDF view's thumbnail list or tile cache
 * and redraws the view. Kinds 7 and 8 filter a bitmap with OpenCV and post the result through a
 * Handler. Kind 14 refreshes a file browser's list and path bar, and kind 16 loads a native
 * library and then moves from the scanner to the crop screen. Any throwable a job raises is
 * rethrown unwrapped, checked ones included.
 */
package app.tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.docviewer.ui.FileBrowserFragment;
import app.errors.ScanException;
import app.pdf.bridge.DelegatingWrapper;
import app.pdf.cache.PageCache;
import core.PageCallbacks;
import app.pdf.model.PageBitmap;
import app.pdf.view.PageRenderHandler;
import app.pdf.view.RenderTask;
import app.runner.DispatchRunnable;
import app.scanner.ScannerLoadCallback;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;
import app.scanner.NativeLibraryLoader;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;
import java.util.ArrayList;


public final class TaskRunner implements Runnable {
    // selects the task that run() performs
    public final int kind;
    /**
     * Owner of the job: the render handler for kind 2, the fragment for 14 and the library loader
     * for 16.
     */
    public Object state;
    /**
     * Input of the job: the rendered part (2), the source bitmap (7, 8), the new entry list (14)
     * or the scanner activity (16).
     */
    public Object target;
    /**
     * Extra argument: the render task (2), the Handler that receives the result (7, 8), the folder
     * path (14) or the load callback (16).
     */
    public Object payload;

    /**
     * Leaves every slot null, and kind 17 matches no case, so run() does nothing for such an
     * instance.
     */
    public TaskRunner() {
        this.kind = 17;
    }

    public TaskRunner(int kind, Object state, Object target, Object payload) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fills the same slots as the four-argument constructor but takes them in a different order;
     * the boolean is not stored.
     */
    public TaskRunner(Object target, Object payload, Object state, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.state = state;
    }

    @Override
    public void run() {
        try {
            switch (this.kind) {

                case 2: {
                    PDFView pdfView = ((PageRenderHandler) this.state).pdfView;
                    PageBitmap part = (PageBitmap) this.target;
                    // A result that arrives while the view is in load state 2 moves it to state 3.
                    if (pdfView.loadState == 2) {
                        pdfView.loadState = 3;
                        PageCallbacks callbacks = pdfView.callbacks;
                        int pageCount = pdfView.pdfFile.pageCount;
                    }
                    // Thumbnail parts go to a short list guarded by its own lock, while full-size
                    // parts go to the cache.
                    if (part.thumbnail) {
                        PageCache cache = pdfView.cache;
                        ArrayList thumbnails = (ArrayList) cache.visibleTiles;
                        synchronized (thumbnails) {
                            // keep fewer than eight thumbnails, dropping the oldest first
                            while (thumbnails.size() >= 8) {
                                ((PageBitmap) thumbnails.remove(0)).bitmap.recycle();
                            }
                            // Trimming runs before the duplicate check, so after an add the list
                            // can hold eight again: eight entries are cut to seven, then the new
                            // part makes eight.
                            boolean present = false;
                            for (Object cachedPart : thumbnails) {
                                if (((PageBitmap) cachedPart).equals(part)) {
                                    present = true;
                                    break;
                                }
                            }
                            // A part equal to one already listed is not kept, so its bitmap is
                            // recycled here and the listed copy stays.
                            if (present) {
                                part.bitmap.recycle();
                            } else {
                                thumbnails.add(part);
                            }
                        }
                    } else {
                        pdfView.cache.cachePart(part);
                    }
                    // The view is redrawn first, and then the task's page index is passed to it.
                    pdfView.invalidate();
                    ((PageRenderHandler) this.state).pdfView.setPageLang(((RenderTask) this.payload).pageIndex);
                    break;
                }


                case 7: {
                    Bitmap b = (Bitmap) this.target;
                    // The filter chain is a colour conversion, then a 3x3 median blur, then
                    // adaptive thresholding over 11x11 blocks with offset 3, where pixels that
                    // pass become 255.
                    Mat bMatEnhance = new Mat(b.getWidth(), b.getHeight(), CvType.CV_8UC4);
                    Utils.bitmapToMat(b, bMatEnhance, false);
                    Imgproc.cvtColor(bMatEnhance, bMatEnhance, 7);
                    Imgproc.medianBlur(bMatEnhance, bMatEnhance, 3);
                    Imgproc.adaptiveThreshold(bMatEnhance, bMatEnhance, 255.0, 1, 0, 11, 3.0);
                    Bitmap bOut = Bitmap.createBitmap(bMatEnhance.cols(), bMatEnhance.rows(), Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(bMatEnhance, bOut, false);
                    // The native Mat memory is freed once its pixels are copied into the output
                    // bitmap, which then goes back through the payload Handler as dispatch kind
                    // 28.
                    bMatEnhance.release();
                    ((Handler) this.payload).post(new DispatchRunnable(28, this, bOut, false));
                    break;
                }
                case 8: {
                    Bitmap b2 = (Bitmap) this.target;
                    Mat bMatBright = new Mat(b2.getWidth(), b2.getHeight(), CvType.CV_8UC4);
                    Utils.bitmapToMat(b2, bMatBright, false);
                    // A depth of -1 keeps the 8-bit type, and scale 1 with offset 40 adds 40 to
                    // every channel with saturation, so 100 becomes 140 and 230 clips to 255.
                    bMatBright.convertTo(bMatBright, -1, 1.0, 40.0);
                    Bitmap bOut2 = Bitmap.createBitmap(bMatBright.cols(), bMatBright.rows(), Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(bMatBright, bOut2, false);
                    // The Mat is freed, and the brightened copy goes back through the payload
                    // Handler as dispatch kind 29.
                    bMatBright.release();
                    ((Handler) this.payload).post(new DispatchRunnable(29, this, bOut2, false));
                    break;
                }


                case 14: {
                    FileBrowserFragment fileBrowserFragment = (FileBrowserFragment) this.state;
                    // The fragment's list is rebuilt from the new entries, and the adapter is
                    // later pointed at this same list object.
                    fileBrowserFragment.items.clear();
                    fileBrowserFragment.items.addAll((ArrayList) this.target);
                    // repeat the previous entry at index 3 and at every tenth index
                    for (int i = 0; i < fileBrowserFragment.items.size(); i++) {
                        // The loop bound is read on each pass, so inserted copies shift later
                        // indices. With 12 entries, index 3 copies entry 2 (13 entries), then
                        // index 10 copies entry 9 (14 entries). A list with fewer than four
                        // entries gets no copies, and the size check always holds because i is
                        // below the size.
                        if (i == 3) {
                            if (fileBrowserFragment.items.size() >= i)
                                fileBrowserFragment.items.add(i, fileBrowserFragment.items.get(i - 1));
                        } else if (i == 0 || i % 10 != 0) {
                            continue;
                        } else {
                            if (fileBrowserFragment.items.size() >= i)
                                fileBrowserFragment.items.add(i, fileBrowserFragment.items.get(i - 1));
                        }
                    }
                    fileBrowserFragment.fileAdapter.items = fileBrowserFragment.items;
                    // After the list redraws, the pull-to-refresh spinner is stopped.
                    fileBrowserFragment.fileAdapter.notifyDataSetChanged();

                    ((SwipeRefreshLayout) fileBrowserFragment.binding.refreshLayout).setRefreshing(false);
                    // The path bar gets one segment per separator-split part, so
                    // "/storage/emulated/0" yields four segments, the first of them empty.
                    fileBrowserFragment.folderAdapter.secondary = ((String) this.payload).split(File.separator);
                    // Jumping to position 0 and then smooth-scrolling to the last segment leaves
                    // the current folder's segment in view.
                    fileBrowserFragment.folderAdapter.notifyDataSetChanged();

                    ((RecyclerView) fileBrowserFragment.binding.pathRecyclerView).scrollToPosition(0);
                    ((RecyclerView) fileBrowserFragment.binding.pathRecyclerView).smoothScrollToPosition(((String[]) fileBrowserFragment.folderAdapter.secondary).length - 1);
                    break;
                }

                case 16: {
                    ScannerLoadCallback listener2 = (ScannerLoadCallback) this.payload;
                    try {
                        // loadLibrary receives the scanner activity, and the crop screen starts
                        // only if it returns normally.
                        NativeLibraryLoader loader = (NativeLibraryLoader) this.state;
                        loader.loadLibrary((Scanner_Activity) this.target);
                        Scanner_Activity act = (Scanner_Activity) listener2.activity;
                        Intent intent = new Intent(act, CropDocument_Activity.class);
                        act.startActivity(intent);
                        // The crop screen is started before the scanner finishes, so going back
                        // from it does not return to the scanner.
                        act.finish();
                    } catch (UnsatisfiedLinkError e) {
                        // the scanner stays open when the document cannot be loaded
                    } catch (ScanException e) {
                        // the scanner stays open when the document cannot be loaded
                    }
                    break;
                }

            }
        } catch (Throwable thrown) {
            // Every throwable leaves run() unwrapped through the generic helper, even though run()
            // declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * throwable from run(). The erased cast throws the original object. The RuntimeException
     * return type only lets callers write throw, and that throw is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
