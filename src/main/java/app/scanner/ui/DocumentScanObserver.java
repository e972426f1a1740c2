/*
 * Coroutine body that subscribes the scan screen to the page list of its current document. It gets
 * the document DAO from the app database and asks for a LiveData of pages keyed by the activity's
 * documentId. It then observes that LiveData with the activity as lifecycle owner, forwarding each
 * emission through a ForwardingObserver to a ScanResultCallback. Each run adds another observer.
 */
package app.scanner.ui;

import app.data.db.AppHelpers;

public final class DocumentScanObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;

    public DocumentScanObserver(com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.this$0 = documentScanActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new DocumentScanObserver(this.this$0, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        DocumentScanObserver observer = (DocumentScanObserver) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        // documentId is read when the body runs, not when this object is built.
        androidx.lifecycle.LiveData liveData = AppHelpers.getDatabase(activity).getDocumentDao().observePages(activity.documentId);
        ScanResultCallback callback = new ScanResultCallback(activity, 1);
        // LiveData.observe must be called on the main thread and throws otherwise. Tying it to the
        // activity's lifecycle means updates arrive only while the activity is started, and the
        // observer is dropped when the activity is destroyed.
        liveData.observe(activity, new ForwardingObserver(callback, 1));
        return kotlin.Unit.INSTANCE;
    }
}
