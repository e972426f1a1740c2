/*
 * Opens a PDF off the main thread, then hands the result to the PDFView on the main thread.
 * doInBackground builds a PdfFile from the document that the PdfDocumentSource creates, using the
 * view's current size, fit policy and spacing. It returns any Throwable as its result instead of
 * throwing. onPostExecute either reports that error, or installs the file, starts the render
 * thread with a new PageRenderHandler, attaches the scroll handle, enables touch, reports the page
 * count to the load listener, and jumps to the default page.
 */
package app.pdf.view;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.util.Log;

import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import app.pdf.scroll.PdfScrollHandle;
import app.pdf.scroll.ScrollHandle;

import core.PageCallbacks;

import listener.LoadCompleteListener;

import pdfsource.PdfDocumentSource;

public final class PdfLoadTask extends AsyncTask {
    /**
     * The caller fills in boot, path, pdfium and pdfView before execute, because there is no
     * constructor and doInBackground reads them.
     */
    public PdfDocumentSource boot;
    public boolean cancelled;
    public PdfFile document;
    public PDFView pdfView;
    public String path;
    public PdfiumCore pdfium;

    @Override
    public final Object doInBackground(Object[] params) {
        PDFView view = this.pdfView;
        // Catching Throwable means errors such as running out of memory also reach onPostExecute
        // as its result.
        try {
            this.document = new PdfFile(this.pdfium, this.boot.createDocument(view.getContext(), this.pdfium, this.path), view.getPageFitPolicy(), new Size(view.getWidth(), view.getHeight()), view.fitEachPage, view.getSpacingPx(), view.autoSpacing);
            return null;
        } catch (Throwable error) {
            return error;
        }
    }

    @Override
    public final void onCancelled() {
        this.cancelled = true;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Throwable error = (Throwable) obj;
        PDFView view = this.pdfView;
        // loadState becomes 4 on failure and 2 on success. On failure the view is recycled and
        // redrawn first. Then a PDFViewActivity error listener gets the error through
        // showPasswordDialog; otherwise the error is only logged.
        if (error != null) {
            view.loadState = 4;
            PDFViewActivity activity = view.callbacks.errorListener instanceof PDFViewActivity ? (PDFViewActivity) view.callbacks.errorListener : null; // the unlock screen listens with TypeSwitchingHandler 8
            view.recycle();
            view.invalidate();
            if (activity != null) {
                activity.showPasswordDialog(error);
                return;
            } else {
                Log.e("PDFView", "load pdf error", error);
                return;
            }
        }
        if (this.cancelled) {
            return;
        }
        PdfFile pdfFile = this.document;
        view.loadState = 2;
        view.pdfFile = pdfFile;
        HandlerThread handlerThread = view.renderThread;
        // A Thread can be started only once, so the shared render thread is started only if it is
        // not alive yet. getLooper then waits until the thread's looper exists.
        if (!handlerThread.isAlive()) {
            handlerThread.start();
        }
        PageRenderHandler pageRenderHandler = new PageRenderHandler(handlerThread.getLooper());
        pageRenderHandler.pageRect = new RectF();
        pageRenderHandler.matrix = new Matrix();
        pageRenderHandler.bounds = new Rect();
        pageRenderHandler.pdfView = view;
        view.renderHandler = pageRenderHandler;
        pageRenderHandler.postResult = true;
        ScrollHandle scrollHandle = view.scrollHandle;
        if (scrollHandle != null) {
            ((PdfScrollHandle) scrollHandle).setupLayout(view);
            view.scrollHandleAttached = true;
        }
        view.gestureController.isTouchEnabled = true;
        PageCallbacks pageCallbacks = view.callbacks;
        int pageCount = pdfFile.pageCount;
        LoadCompleteListener loadCompleteListener = (LoadCompleteListener) pageCallbacks.loadCompleteListener;
        if (loadCompleteListener != null) {
            loadCompleteListener.onPagesLoaded(pageCount);
        }
        view.jumpTo(view.defaultPage, false);
    }
}
