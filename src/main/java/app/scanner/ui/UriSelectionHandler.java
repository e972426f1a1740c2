package app.scanner.ui;

import android.net.Uri;

import app.imagefilter.ImageEffects;

/**
 * Acts only when $it is non-null and Y7.v0_2.w yields exactly one entry. Otherwise it does nothing
 * and returns the unit value.
 */
public final class UriSelectionHandler extends Sc.j implements ad.p_2 {
    public final android.net.Uri $it;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;

    public UriSelectionHandler(android.net.Uri uri, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, Qc.c_2 completion) {
        super(2, completion);
        this.$it = uri;
        this.this$0 = documentScanActivity;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 completion, java.lang.Object value) {
        return new UriSelectionHandler(this.$it, this.this$0, completion);
    }

    @Override
    public final java.lang.Object j(java.lang.Object scope, java.lang.Object completion) {
        UriSelectionHandler handler = (UriSelectionHandler) l((Qc.c_2) completion, (nd.w_2) scope);
        Mc.w_2 unit = Mc.w_2.a;
        handler.n(unit);
        return unit;
    }

    @Override
    public final java.lang.Object n(java.lang.Object result) {
        k2.f_2.D(result);
        android.net.Uri uri2 = this.$it;
        if (uri2 != null && Y7.v0_2.w(uri2).size() == 1) {
            Uri selectedUri = (Uri) Y7.v0_2.w(uri2).get(0);
            com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
            // Overwrites the shared static processedBitmap. ScanBitmapSaver later reads this same
            // field.
            ImageEffects.processedBitmap = androidx.work.C_2.p(activity, selectedUri);
            // 8 is GONE, so the placeholder is hidden before scanning starts.
            activity.getBinding().placeholderView.setVisibility(8);
            activity.scanBarcode(Y8.a_2.a(ImageEffects.processedBitmap));
        }
        return Mc.w_2.a;
    }
}
