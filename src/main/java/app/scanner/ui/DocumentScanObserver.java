package app.scanner.ui;

import app.data.db.ProDatabase;

/**
 * Loads the document for the activity and hands it to a ScanResultCallback.
 */
public final class DocumentScanObserver extends Sc.j implements ad.p_2 {

    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;

    public DocumentScanObserver(com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, Qc.c_2 completion) {
        super(2, completion);
        this.this$0 = documentScanActivity;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new DocumentScanObserver(this.this$0, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        DocumentScanObserver observer = (DocumentScanObserver) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        observer.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        k2.f_2.D(result);
        com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
        // documentId is read when n runs, not when this object is built.
        androidx.lifecycle.F_2 liveData = ProDatabase.getDatabase(activity).documentDao().getDocumentById(activity.documentId);
        // Each run creates and registers a new callback pair.
        ScanResultCallback callback = new ScanResultCallback(activity, 1);
        liveData.e(activity, new CallbackObserver(callback, 1));
        return Mc.w_2.a;
    }
}
