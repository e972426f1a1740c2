/*
 * Click handler that turns the viewed PDF into page images by one of two paths chosen by the
 * activity's password. With a blank password it enqueues a one-time WorkManager job carrying the
 * path and password, then observes that job's state with the activity as lifecycle owner;
 * otherwise it launches a coroutine in the activity's lifecycle scope that works from the
 * on-screen PDFView.
 */
package app.pdf.actions;

import android.net.Uri;
import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.Data;
import kotlinx.coroutines.Dispatchers;
import androidx.work.WorkManager;
import app.listeners.ScanObserver;
import androidx.work.OneTimeWorkRequest;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.ixnetro.signaturemakerpros.pdfeditor.worker.PdfToImageWorker;
import com.google.android.gms.common.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;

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
        // isEmptyOrWhitespace treats null, "" and "   " alike, so any of them takes the worker
        // path.
        if (Strings.isEmptyOrWhitespace(activity.password)) {
            // Unprotected documents are converted by a background worker
            HashMap data = new HashMap();
            data.put("PDF_PATH", pdfFilePath);
            // The password is stored even though it is blank on this path, so the input data
            // always holds both keys.
            data.put("PDF_PASSWORD", activity.password);

            // build() checks that the data stays within WorkManager's size limit.
            Data inputData = new Data.Builder().putAll(data).build();

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PdfToImageWorker.class);
            builder.setInputData(inputData);

            OneTimeWorkRequest workRequest = builder.build();
            WorkManager.getInstance(activity).enqueue(workRequest);

            // The observer is bound to the activity's lifecycle and stops receiving updates once
            // the activity is destroyed; ScanObserver is given this listener and the constant 1.
            WorkManager.getInstance(activity).getWorkInfoByIdLiveData(workRequest.getId()).observe(activity, new ScanObserver(this, 1));
        } else {
            PDFView pdfView = activity.pdfView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pdfView, "pdfView");

            ArrayList imageFiles = new ArrayList<>();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();

            // The task runs on the Default dispatcher inside the activity's lifecycle scope, so it
            // is cancelled when that lifecycle ends; the new empty list is passed to it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PdfPageImageTask(pdfView, activity, imageFiles, null));
        }
    }
}
