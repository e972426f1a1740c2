package app.pdf.actions;

import android.view.View;

import app.DispatchRunnable;
import app.coroutine.AppDispatchers;
import app.coroutine.CoroutineBuilders;
import app.dispatchers.DispatcherDefault;
import app.reporting.ReporterCore;
import app.telemetry.CrashReporter;
import app.values.ValueFactory;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * Starts the preview job for the activity's open document on the default dispatcher and returns at
 * once.
 */
public final class PdfPreviewClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PdfPreviewClickListener(PDFViewActivity pdfviewactivity) {
        activity = pdfviewactivity;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        // The outer catch covers failures before launch, such as reading the view. The inner catch
        // covers only building and launching the coroutine.
        try {
            ValueFactory imagPages = new ValueFactory(11);
            PDFView pdfView = activity.pdfView;
            bd.i_2.f(pdfView, "pdfView");
            try {
                ArrayList txtFiles = new ArrayList<>();
                ud.e_2 dispatcher = AppDispatchers.dispatcher;

                // The job runs off the main thread. Failures inside it happen after this method
                // returns and are not caught here.
                CoroutineBuilders.launch(CoroutineBuilders.scope(DispatcherDefault.INSTANCE), null, new ContentInterface(pdfView, activity, txtFiles, imagPages, null), 3);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        } catch (Exception e) {
            // Attach the document details to the crash report
            CrashReporter crashreporter = CrashReporter.getInstance();
            // The keys are queued before the exception is recorded so that they go with the
            // report.
            String key = activity.pdfView.pdfPath;
            ReporterCore core = crashreporter.core;
            DispatchRunnable task = new DispatchRunnable(9, core, "pdf_path", key);
            core.worker.queue.submit(task);

            CrashReporter crashreporter2 = CrashReporter.getInstance();
            // This is "true" whenever a password is set, even an empty one.
            String key2 = Boolean.toString(activity.pdfPassword != null);
            ReporterCore core2 = crashreporter2.core;
            DispatchRunnable task2 = new DispatchRunnable(9, core2, "is_protected", key2);
            core2.worker.queue.submit(task2);

            CrashReporter.getInstance().recordException(e);
        }
    }
}
