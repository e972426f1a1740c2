/*
 * One callback object serves the document scan activity in four roles: activity results,
 * PermissionX explain-reason prompts, forward-to-settings prompts and task failures. Only
 * onActivityResult looks at the mode. Mode 0 takes a list of picked URIs and starts a batch
 * import. Any other mode takes a single URI and passes it to UriSelectionHandler, but only while
 * the activity's shared scanType is QRCODE. The permission callbacks show PermissionX dialogs
 * built from the activity's string resources, and failures end in a long toast.
 */
package app.scanner.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.google.android.gms.tasks.OnFailureListener;

import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DocumentScanCallback implements ActivityResultCallback, ExplainReasonCallback, ForwardToSettingsCallback, OnFailureListener {

    /**
     * 0 means the result is a List of URIs; any other value means it is a single Uri or null.
     */
    public final int mode;

    public final DocumentScanActivity activity;

    public DocumentScanCallback(DocumentScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List list) {
        ScanType scanType2 = DocumentScanActivity.scanType;
        Intrinsics.checkNotNullParameter(scope, "scope");
        Context context = this.activity;
        String string2 = context.getString(2132017506);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(2132018124);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Passes the permissions PermissionX routes to settings along with a message, a positive
        // button text and a negative button text. The button text resources are the same ones the
        // explain-reason dialog uses.
        scope.showForwardToSettingsDialog(list, string2, string3, context.getString(2132017381));
    }

    @Override
    public void onActivityResult(Object obj) {
        int mode1 = this.mode;

        switch (mode1) {
            case 0:
                List list = (List) obj;
                ScanType scanType3 = DocumentScanActivity.scanType;
                Intrinsics.checkNotNullParameter(list, "uris");
                // An empty list starts no import.
                if (!list.isEmpty()) {
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The import runs in a coroutine on the main thread, since it shows its progress dialog.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> BatchImportJobKt.batchImportJob(this.activity, list, (Continuation) cont));
                }

                return;
            default:

                Uri uri = (Uri) obj;
                // A null URI is ignored, and a non-null one is handled only in QR-code scan mode;
                // otherwise it is dropped.
                if (uri != null) {
                    ScanType scanType4 = DocumentScanActivity.scanType;
                    if (scanType4 == ScanType.QRCODE) {
                        if (!((Collection) CollectionsKt.listOf(uri)).isEmpty()) {
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            // UriSelectionHandler receives the URI and the activity and runs as
                            // the coroutine body on a main-dispatched scope.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriSelectionHandler(uri, this.activity, null));
                        }
                    }
                } else {
                    ScanType scanType5 = DocumentScanActivity.scanType;
                }

                return;
        }
    }

    @Override
    public void onExplainReason(ExplainScope scope, List list) {
        ScanType scanType2 = DocumentScanActivity.scanType;
        Intrinsics.checkNotNullParameter(scope, "scope");
        Context context = this.activity;
        String string2 = context.getString(2132017353);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(2132018124);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Same dialog shape as onForwardToSettings but with its own message resource, shown when
        // PermissionX asks for the reason to be explained.
        scope.showRequestReasonDialog(list, string2, string3, context.getString(2132017381));
    }

    @Override
    public void onFailure(Exception it) {
        ScanType scanType2 = DocumentScanActivity.scanType;
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.activity;
        // The exception itself is not shown; the user sees only the fixed message.
        Toast.makeText(context, context.getString(2132018095), Toast.LENGTH_LONG).show();
    }

}
