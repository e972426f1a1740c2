/*
 * Coroutine body that loads a picked image and sends it to barcode scanning on the scan screen. It
 * decodes the Uri into a Bitmap, stores it in the shared ImageEffects.processedBitmap, hides the
 * progress layout and passes an ML Kit InputImage of that bitmap to scanBarcode. invoke always
 * returns Unit and ignores the body's result.
 */
package app.scanner.ui;

import android.net.Uri;

import app.imagefilter.ImageEffects;
import android.view.View;

/**
 * Acts only when $it is non-null and the list of it holds exactly one entry. Otherwise it does nothing
 * and returns the unit value.
 */
public final class UriSelectionHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final android.net.Uri $it;
    public final com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity this$0;

    public UriSelectionHandler(android.net.Uri uri, com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$it = uri;
        this.this$0 = documentScanActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new UriSelectionHandler(this.$it, this.this$0, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        UriSelectionHandler handler = (UriSelectionHandler) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        android.net.Uri uri2 = this.$it;
        if (uri2 != null && kotlin.collections.CollectionsKt.listOf(uri2).size() == 1) {
            // The one-element list returns $it itself, so selectedUri is the same object.
            Uri selectedUri = (Uri) kotlin.collections.CollectionsKt.listOf(uri2).get(0);
            com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity activity = this.this$0;
            // The decoded bitmap replaces the static that ScanBitmapSaver later encodes, so it
            // becomes the image any later save of that kind writes.
            ImageEffects.processedBitmap = RoomDatabaseUtil.decodeBitmapFromUri(activity, selectedUri);
            // This changes a view, so the body must run on the main thread; Android rejects view
            // changes from other threads.
            activity.getBinding().progressLayout.setVisibility(View.GONE);
            // Rotation 0 means the bitmap is scanned as stored, with no orientation correction.
            // The static is read back right after being set above.
            activity.scanBarcode(com.google.mlkit.vision.common.InputImage.fromBitmap(ImageEffects.processedBitmap, 0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
