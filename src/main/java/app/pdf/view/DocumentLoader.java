package app.pdf.view;

import android.os.AsyncTask;

import app.LinkHandler;
import app.pdf.scroll.ScrollHandle;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import pdf.annotate.ChangesListener;
import pdfsource.PdfDocumentSource;
import pdfview.selection.PageFitPolicy;

/**
 * The settings of one load of a PDFView: the caller sets the fields it needs, then load(). The
 * listeners are kept as the caller gives them (PageCallbacks); load waits until the view knows its
 * size, then opens the document off the main thread (PdfLoadTask).
 */
public final class DocumentLoader {
    public final PDFView pdfView;
    public final PdfDocumentSource source;
    public int defaultPage = 0;
    public String password;
    public int spacing = 0;
    public boolean autoSpacing = false;
    public PageFitPolicy pageFitPolicy = PageFitPolicy.WIDTH;
    public boolean fitEachPage = false;
    public boolean swipeEnabled = true;
    public boolean swipeHorizontal = false;
    public boolean pageSnap = false;
    public boolean pageFling = false;
    public boolean annotationRendering = false;
    public boolean nightMode = false;
    public Object pageChangeListener;
    public Object loadCompleteListener;
    public Object errorListener;
    public Object renderListener;
    public Object tapListener;
    public Object drawListener;
    public Object pageScrollListener;
    public Object linkHandler;
    public ChangesListener editTracker;
    public ScrollHandle scrollHandle;

    public DocumentLoader(PDFView pdfView, PdfDocumentSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    public DocumentLoader password(String password) {
        this.password = password;
        return this;
    }

    public void load() {
        PDFView view = this.pdfView;
        if (!view.sizeKnown) {
            // onSizeChanged calls load again once the view has its size
            view.resultConsumer = this;
            return;
        }
        view.recycle();
        view.callbacks.loadCompleteListener = loadCompleteListener;
        view.callbacks.errorListener = errorListener;
        view.callbacks.renderListener = renderListener;
        view.callbacks.pageChangeListener = pageChangeListener;
        view.callbacks.pageScrollListener = pageScrollListener;
        view.callbacks.activity = pageScrollListener;
        view.callbacks.drawListener = drawListener;
        view.callbacks.tapListener = tapListener;
        view.callbacks.longPressListener = tapListener;
        view.callbacks.commentListener = tapListener;
        // links open through the view's own handler, enabled until setOutLinkEnability turns them off
        view.callbacks.linkHandler = linkHandler instanceof LinkHandler ? linkHandler : new LinkHandler(LinkHandler.KIND_PDF_LINKS, view, true);
        view.setChangesHandle(editTracker);
        view.setDefaultPage(defaultPage);
        view.setSwipeEnabled(swipeEnabled);
        view.setSwipeVertical(!swipeHorizontal);
        view.setNightMode(nightMode);
        view.annotationRendering = annotationRendering;
        view.setScrollHandle(scrollHandle);
        view.setSpacing(spacing);
        view.setAutoSpacing(autoSpacing);
        view.setPageFitPolicy(pageFitPolicy);
        view.fitEachPage = fitEachPage;
        view.setPageSnap(pageSnap);
        view.setPageFling(pageFling);
        view.detached = false;

        PdfLoadTask task = new PdfLoadTask();
        task.pdfView = view;
        task.boot = source;
        task.path = password;
        task.pdfium = view.pdfiumCore;
        view.loadTask = task;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
