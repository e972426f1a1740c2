/*
 * Resume point for DocumentScanActivity.loadGalleryImage. It keeps the step label, the latest
 * awaited result and slots for two holder refs, an activity and two more results across
 * suspensions. On resume it calls loadGalleryImage again with null and this continuation.
 */
package app.scanner.ui;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;

import java.io.FileNotFoundException;

public final class DocumentScanCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.internal.Ref.ObjectRef bitmapRef;
    public kotlin.jvm.internal.Ref.ObjectRef fileRef;
    public int label;
    public DocumentScanActivity scanner;
    public Object secondResult;
    public Object thirdResult;
    public Object result;
    public final DocumentScanActivity activity;

    public DocumentScanCoroutine(DocumentScanActivity documentScanActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = documentScanActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as a resumption for loadGalleryImage, and the lower
        // bits hold the step.
        this.label |= Integer.MIN_VALUE;
        try {
            // Only FileNotFoundException is caught, so every other exception from the resumed call
            // passes through untouched.
            return this.activity.loadGalleryImage(null, this);
        } catch (FileNotFoundException notFound) {
            // loadGalleryImage declares it for Java callers (@Throws); it goes on unchanged, as in Kotlin.
            throw rethrow$(notFound);
        }
    }

    /**
     * The unchecked cast lets a checked exception pass a method with no throws clause. The method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
