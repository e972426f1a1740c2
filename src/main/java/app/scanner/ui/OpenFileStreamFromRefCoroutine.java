/*
 * Coroutine body that opens a FileOutputStream on the File held in a shared Kotlin ObjectRef and
 * returns it; the caller owns the stream. The ref is read when the body runs, not when the
 * coroutine is built, so the file assigned to its element by then is the one that opens.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileStreamFromRefCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef $fileRef;

    public OpenFileStreamFromRefCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$fileRef = objectRef;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenFileStreamFromRefCoroutine(this.$fileRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenFileStreamFromRefCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // A null element makes the constructor throw NullPointerException, and a missing
            // folder gives FileNotFoundException; both are rethrown unwrapped.
            return new FileOutputStream((File) this.$fileRef.element);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
