package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a FileOutputStream for the File held in fileRef.element. The caller owns the returned stream and
 * must close it.
 */
public final class OpenPageFileStream extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef fileRef;

    public OpenPageFileStream(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fileRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPageFileStream) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenPageFileStream(this.fileRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // fileRef.element is read when the body runs, not at construction. A non-File value throws
            // ClassCastException.
            return new FileOutputStream((File) this.fileRef.element);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
