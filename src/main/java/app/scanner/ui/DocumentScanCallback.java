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

import scheduling.DefaultDispatcher;
import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;
import dispatchers.IoDispatcherHolder;

import helpers.FileParents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One callback object for several asynchronous results; mode decides how onResult reads its
 * argument.
 */
public final class DocumentScanCallback implements ActivityResultCallback, ExplainReasonCallback, ForwardToSettingsCallback, OnFailureListener {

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
        scope.showForwardToSettingsDialog(list, string2, string3, context.getString(2132017381));
    }

    @Override
    public void onActivityResult(Object obj) {
        int mode1 = this.mode;

        // Mode 0 expects a List of URIs. Every other mode expects a single Uri, which may be null.
        switch (mode1) {
            case 0:
                List list = (List) obj;
                ScanType scanType3 = DocumentScanActivity.scanType;
                Intrinsics.checkNotNullParameter(list, "uris");
                // An empty selection launches no job.
                if (!list.isEmpty()) {
                    DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                    // The import runs on the IO dispatcher, off the calling thread.
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcherHolder.dispatcher), null, new BatchImportJob(this.activity, list, null), 3);
                }

                return;
            default:

                Uri uri = (Uri) obj;
                // A null Uri does nothing.
                if (uri != null) {
                    ScanType scanType4 = DocumentScanActivity.scanType;
                    // A picked Uri is handled only when the scan type is QRCODE and at least one
                    // code can be read from it; otherwise it is dropped.
                    if (scanType4 == ScanType.QRCODE) {
                        if (!((Collection) FileParents.readCodes(uri)).isEmpty()) {
                            DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                            CoroutineBuilders.launch(CoroutineBuilders.createScope(IoDispatcherHolder.dispatcher), null, new UriSelectionHandler(uri, this.activity, null), 3);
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
        scope.showRequestReasonDialog(list, string2, string3, context.getString(2132017381));
    }

    @Override
    public void onFailure(Exception it) {
        ScanType scanType2 = DocumentScanActivity.scanType;
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.activity;
        Toast.makeText(context, context.getString(2132018095), 1).show();
    }

}
