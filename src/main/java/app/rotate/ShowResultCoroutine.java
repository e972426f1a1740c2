/*
 * Coroutine body run when rotation ends, taking the output path or null, and it first closes the
 * progress dialog. On null it shows an error toast and deletes any output file left behind.
 * Otherwise it shows a snackbar with a view action, clears the page-range input, and hands the
 * result to the in-app PDF viewer through the interstitial ad manager.
 */
package app.rotate;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import app.ads.InterstitialManager;
import app.debug.DebugLogger;
import app.home.ActivityLaunchTask;
import app.util.ViewInflater;
import app.ui.binding.OptionsBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Color;

public final class ShowResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RotatePDFPagesActivity activity;
    public final String path;

    public ShowResultCoroutine(RotatePDFPagesActivity rotatePDFPagesActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = rotatePDFPagesActivity;
        this.path = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ShowResultCoroutine continuation = (ShowResultCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowResultCoroutine(this.activity, this.path, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RotatePDFPagesActivity rotatePDFPagesActivity = this.activity;
        Dialog dialog = rotatePDFPagesActivity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        String str = rotatePDFPagesActivity.toolName;

        String str2 = this.path;
        // Logs the path before branching, so a null result is recorded too.
        DebugLogger.log("onPostExecute: ", str2, str);

        if (str2 == null) {
            Toast.makeText(rotatePDFPagesActivity, "Error When Creating", Toast.LENGTH_SHORT).show();
            // The name is rebuilt from outputDir and fileName with the "Rot_" prefix and ".pdf"
            // suffix, as in RotateActionListener, so a file left by a failed run is removed.
            File file = new File(rotatePDFPagesActivity.outputDir, ViewInflater.createFileName("Rot_", rotatePDFPagesActivity.fileName, ".pdf"));
            File file2 = file.exists() ? file : null;
            if (file2 != null) {
                file2.delete();
            }
        } else {
            OptionsBinding optionsBinding = rotatePDFPagesActivity.binding;
            Intrinsics.checkNotNull(optionsBinding);
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar make = Snackbar.make(optionsBinding.optionsLayout, "Generated PDF File.", 0);
            // Action code 2 falls to the listener's default branch, which opens the output in an
            // external viewer.
            make.setAction("VIEW FILES", new RotateActionListener(rotatePDFPagesActivity, 2));
            View view = make.getView();
            // The background is set to opaque dark gray, 0xFF444444.
            view.setBackgroundColor(-12303292);
            ((TextView) view.findViewById(2131364374)).setTextColor(Color.WHITE);
            ((Button) view.findViewById(2131364373)).setTextColor(ContextCompat.getColor(rotatePDFPagesActivity, 2131099731));

            make.show();
            TextView textView = rotatePDFPagesActivity.pageRangeInput;
            Intrinsics.checkNotNull(textView);
            textView.setText("");
            // The viewer gets the file rebuilt from outputDir and fileName, not this.path; the
            // path only signals success here.
            String path = new File(rotatePDFPagesActivity.outputDir, ViewInflater.createFileName("Rot_", rotatePDFPagesActivity.fileName, ".pdf")).getPath();
            Intent intent = new Intent(rotatePDFPagesActivity, PDFViewActivity.class);
            Log.e(rotatePDFPagesActivity.toolName, "showDialogRotationSuccessfully: " + path);

            intent.putExtra("external_document_request_uri", Uri.fromFile(new File(path)));
            // The launch intent is wrapped in a launch task and passed to the ad manager instead
            // of being started directly.
            InterstitialManager.Companion.getInstance().showAd(rotatePDFPagesActivity, new ActivityLaunchTask(rotatePDFPagesActivity, intent, 4));

        }
        return Unit.INSTANCE;
    }
}
