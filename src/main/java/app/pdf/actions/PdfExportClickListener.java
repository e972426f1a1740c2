package app.pdf.actions;

import android.net.Uri;
import android.view.View;

import app.coroutine.AppDispatchers;
import app.coroutine.CoroutineBuilders;
import app.data.WorkQueue;
import app.dispatchers.DispatcherDefault;
import app.jobs.WorkScheduler;
import app.listeners.ScanObserver;
import app.requests.RequestBuilder;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.ixnetro.signaturemakerpros.pdfeditor.worker.PdfToImageWorker;
import com.google.android.gms.common.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Converts the document's pages to images, either as a background work request or as an in-process
 * coroutine.
 */
public final class PdfExportClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;
    public final Uri fileUri;

    public PdfExportClickListener(PDFViewActivity pdfviewactivity, Uri uri) {
        activity = pdfviewactivity;
        fileUri = uri;
    }

    @Override
    public void onClick(View v) {
        String pdfFilePath = fileUri.getPath();
        PDFViewActivity activity = this.activity;
        // A null, empty or whitespace-only password takes the work request path. Any other
        // password converts in-process using the already open view.
        if (Strings.isEmptyOrWhitespace(activity.pdfPassword)) {
            // Unprotected documents are converted by a background worker
            HashMap data = new HashMap();
            data.put("PDF_PATH", pdfFilePath);
            data.put("PDF_PASSWORD", activity.pdfPassword);

            androidx.work.h_2 inputData = new androidx.work.h_2(data);
            androidx.work.h_2.c(inputData);

            RequestBuilder builder = new androidx.work.t_2(0, PdfToImageWorker.class);
            ((WorkQueue) builder.spec).input = inputData;

            androidx.work.D_2 workRequest = builder.build();
            WorkScheduler.getInstance(activity).enqueue(workRequest);

            // Observed with the activity as lifecycle owner, so updates stop when the activity is
            // destroyed.
            WorkScheduler.getInstance(activity).getWorkInfo(workRequest.a).observe(activity, new ScanObserver(this, 1));
        } else {
            PDFView pdfView = activity.pdfView;
            bd.i_2.f(pdfView, "pdfView");

            ArrayList imageFiles = new ArrayList<>();
            ud.e_2 dispatcher = AppDispatchers.dispatcher;

            // Runs off the main thread. This method returns before conversion finishes.
            CoroutineBuilders.launch(CoroutineBuilders.scope(DispatcherDefault.INSTANCE), null, new PdfPageImageTask(pdfView, activity, imageFiles, null), 3);
        }
    }
}
