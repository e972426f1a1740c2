/*
 * Runs one of several UI or page-loading jobs as a Runnable, picking the job by a kind code and
 * casting target to the type that job needs. The jobs show a brightness-adjusted crop, move from
 * the watermark screen to the gallery, and clear a page-jump flag. Others highlight a spoken
 * sentence in the PDF viewer, fill in a scanner preview page, re-enable an editor field and hide a
 * scroll handle. Each case reads the target's current fields when run() executes, not when the
 * task is built.
 */
package app.dispatch;

import app.listeners.SignatureSaveTask;
import app.speech.SentenceStep;
import app.pdf.actions.TtsProgressListener;
import app.runner.DispatchRunnable;
import pdfactions.PageInputWatcher;
import app.scanner.PageLoadTask;
import app.scanner.PreviewPagerAdapter;
import app.scanner.PointDetectTask;
import app.imaging.ImageFileUtils;
import app.util.ViewInflater;
import app.pdf.view.GestureController;
import app.pdf.view.EditorRunnable;
import app.pdf.scroll.PdfScrollHandle;
import app.crop.ApplyBrightnessRunnable;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import java.util.concurrent.ExecutorService;

/**
 * Each instance does one job, chosen by kind in run(). The target's type depends on kind, so
 * pairing a kind with the wrong target type fails with a ClassCastException when the task runs.
 * The library runnables once merged here are in TaskRunnableLibraryCopies; kinds that nothing starts, in
 * TaskRunnableOrphanCases.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Job selector for run(). Only 1, 2, 7, 8, 9, 13, 14 and 23 do anything; every other value
     * falls through the switch and returns.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                // Reads scaledCroppedBitmap at run time, so the view shows whatever crop the
                // activity holds when this task executes.
                CropDocument_Activity cropDocument_Activity = ((ApplyBrightnessRunnable) this.target).activity;
                cropDocument_Activity.cropView.setImageBitmap(cropDocument_Activity.scaledCroppedBitmap);
                return;
            case 2:
                // The gallery opens with position key 2, and finish() then removes the watermark
                // screen from the back stack so Back does not return to it.
                SignatureSaveTask signatureSaveTask = (SignatureSaveTask) this.target;
                ((ImgWatermarkActivity) signatureSaveTask.host).startActivity(new Intent((ImgWatermarkActivity) signatureSaveTask.host, ActivityGallery.class).putExtra("gallery_pos_key", 2));
                ((ImgWatermarkActivity) signatureSaveTask.host).finish();
                return;
            case 7:
                // Kind 4 (DispatchRunnable) set the flag before its jump; it is cleared 500 ms later.
                ((PageInputWatcher) ((DispatchRunnable) this.target).target).activity.pageJumped = false;
                return;
            case 8:
                // Holds one text-to-speech step: the sentences array and the index of the sentence
                // being spoken.
                SentenceStep pdfNavigationState = ((TtsProgressListener) this.target).state;
                try {
                    ((PDFViewActivity) pdfNavigationState.activity).dismissLoading();
                    if (((PDFViewActivity) pdfNavigationState.activity).pageNumberView.getVisibility() != View.VISIBLE) {
                        ((PDFViewActivity) pdfNavigationState.activity).pageNumberView.setVisibility(View.VISIBLE);
                    }
                    // The selection is loaded only when searchText finds the current sentence;
                    // with no match this step changes nothing further in the view.
                    if (((PDFViewActivity) pdfNavigationState.activity).pdfView.searchText(((String[]) pdfNavigationState.sentences)[pdfNavigationState.index], true)) {
                        ((PDFViewActivity) pdfNavigationState.activity).pdfView.loadSelection();
                    }
                    // The switch into view mode happens only on the first continuous step, because
                    // ttsActive is set here and later steps skip this block while it stays true.
                    if (pdfNavigationState.continuous && !((PDFViewActivity) pdfNavigationState.activity).ttsActive) {
                        ((PDFViewActivity) pdfNavigationState.activity).loadingLayout.setVisibility(View.GONE);
                        ((PDFViewActivity) pdfNavigationState.activity).enterViewMode();
                        ((PDFViewActivity) pdfNavigationState.activity).setToolbarVisible(true);
                        ((PDFViewActivity) pdfNavigationState.activity).ttsActive = true;
                    }
                } catch (Exception e) {
                    // Any failure here, such as an index past the end of sentences or a failed
                    // cast, is printed and swallowed, so the task ends without rethrowing.
                    e.printStackTrace();
                    return;
                }
                return;
            case 9:
                PageLoadTask pageLoadTask = (PageLoadTask) this.target;
                PreviewPagerAdapter previewPagerAdapter = pageLoadTask.owner;
                // On a page's first load (sortIndex 0), the default filter is reset from the
                // stored filterType preference, or from 2 when none is stored.
                if (pageLoadTask.page.sortIndex == 0) {
                    int filterType = previewPagerAdapter.prefs.getInt("filterType", 2);
                    if (pageLoadTask.page.defaultFilter != ViewInflater.toFilter(filterType)) {
                        pageLoadTask.page.defaultFilter = ViewInflater.toFilter(filterType);
                    }
                }
                // sortIndex only grows when this page is the adapter's current one. For example, 0
                // becomes 1, and a later run then skips the preference reset above.
                if (previewPagerAdapter.pageIndex == pageLoadTask.index) {
                    pageLoadTask.page.sortIndex++;
                }
                // Reloads the full-size source at scale 1.0 when no original is held or it was
                // recycled. The old bitmap is recycled only after a new one decodes, so a null
                // result keeps the previous one, and decode errors are ignored.
                if (pageLoadTask.page.getOriginalBitmap() == null || pageLoadTask.page.getOriginalBitmap().isRecycled()) {
                    ExecutorService executor = ImageFileUtils.singleExecutor;
                    if (pageLoadTask.page != null) {
                        try {
                            Bitmap decodeScaledBitmap = ImageFileUtils.decodeScaledBitmap(pageLoadTask.page.sourceFile, 1.0f);
                            if (decodeScaledBitmap != null) {
                                ImageFileUtils.recycleBitmap(pageLoadTask.page.originalBitmap, true);
                                pageLoadTask.page.originalBitmap = decodeScaledBitmap;
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // Fits to the screen only for mirrored pages that lack a usable processed bitmap
                // and have a known height. viewHeight is truncated, so for example 0.6 becomes 0
                // and skips the fit.
                if (pageLoadTask.page.mirror != 0 && (pageLoadTask.page.getProcessedBitmap() == null || pageLoadTask.page.getProcessedBitmap().isRecycled()) && ((int) pageLoadTask.page.viewHeight) != 0) {
                    previewPagerAdapter.fitBitmapToScreen(pageLoadTask.page);
                }
                // With four or more stored corners the polygon is drawn from them. Otherwise
                // corner detection starts in the background, this load is marked cancelled, and
                // filter takes the page's index.
                if (pageLoadTask.page.corners != null && pageLoadTask.page.corners.size() >= 4) {
                    pageLoadTask.polygonView.setNativePointsCoordinates(pageLoadTask.page.corners);
                } else {
                    new PointDetectTask(previewPagerAdapter, pageLoadTask.page, false).execute(new Void[0]);
                    pageLoadTask.cancelled = true;
                    pageLoadTask.page.filter = pageLoadTask.index;
                }
                previewPagerAdapter.bindFilterButtons(pageLoadTask.itemView, pageLoadTask.page);
                ImageView imageView = (ImageView) pageLoadTask.itemView.findViewById(R.id.img_filter);
                // An image already on the view is kept. Otherwise the preview bitmap is used
                // first, then the processed one, and the view stays empty if both are missing or
                // recycled.
                if (imageView.getDrawable() == null) {
                    if (pageLoadTask.page.getPreviewBitmap() == null || pageLoadTask.page.getPreviewBitmap().isRecycled()) {
                        if (pageLoadTask.page.getProcessedBitmap() == null || pageLoadTask.page.getProcessedBitmap().isRecycled()) {
                            return;
                        } else {
                            imageView.setImageBitmap(pageLoadTask.page.getProcessedBitmap());
                            return;
                        }
                    }
                    imageView.setImageBitmap(pageLoadTask.page.getPreviewBitmap());
                    return;
                }
                return;
            case 13:
                ((GestureController) this.target).getClass();
                return;
            case 14:
                ((EditorRunnable) this.target).editor.editText.setEnabled(true);
                return;
            case 23:
                ((PdfScrollHandle) this.target).setVisibility(View.INVISIBLE);
                return;
        }
    }


}
