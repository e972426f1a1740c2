/*
 * Click handler that starts a background coroutine to turn the viewed document's pages into
 * shareable images through a new ImageExporter. Errors from the launch go to the crash reporter;
 * errors from the outer setup first attach the document path and whether a password is set as
 * custom crash keys, then record the exception.
 */
package app.pdf.actions;

import android.view.View;

import app.DispatchRunnable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.telemetry.CrashReporter;
import app.pdf.export.ImageExporter;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;

public final class PdfPreviewClickListener implements View.OnClickListener {
    public final PDFViewActivity activity;

    public PdfPreviewClickListener(PDFViewActivity pdfviewactivity) {
        activity = pdfviewactivity;
    }

    @Override
    public void onClick(View v) {
        PDFViewActivity activity = this.activity;
        try {
            ImageExporter imagPages = new ImageExporter();
            PDFView pdfView = activity.pdfView;
            // Throws NullPointerException when pdfView is null, which lands in the outer catch
            // with its crash keys.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pdfView, "pdfView");
            try {
                ArrayList txtFiles = new ArrayList<>();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();

                // The scope is created fresh on the Default dispatcher rather than taken from the
                // activity lifecycle, so the task is not cancelled when the activity is destroyed.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SharePageImagesTask(pdfView, activity, txtFiles, imagPages, null));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        } catch (Exception e) {
            // Attach the document details to the crash report
            FirebaseCrashlytics crashreporter = CrashReporter.getInstance();
            // pdfView is null-checked here because a missing view is one way to reach this catch.
            String key = activity.pdfView != null ? activity.pdfView.filePath : null;
            FirebaseCrashlytics core = FirebaseCrashlytics.getInstance();
            core.setCustomKey("pdf_path", key);

            FirebaseCrashlytics crashreporter2 = CrashReporter.getInstance();
            // is_protected is "true" for any non-null password, including an empty one.
            String key2 = Boolean.toString(activity.password != null);
            FirebaseCrashlytics core2 = FirebaseCrashlytics.getInstance();
            core2.setCustomKey("is_protected", key2);

            CrashReporter.getInstance().recordException(e);
        }
    }
}
