/*
 * Opens a FileOutputStream on the File held in a shared ObjectRef, as a coroutine body. invoke
 * builds a fresh instance through create, which passes on the same ObjectRef, and then runs
 * invokeSuspend, whose result is the opened stream. The File is read from the ref when the body
 * runs, not at construction. Any failure, such as FileNotFoundException, reaches the caller
 * unchanged through sneakyThrow.
 */
package app.scanner.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;
import java.io.FileOutputStream;

public final class OpenFileOutputStreamJob1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ObjectRef $fileHolder;

    public OpenFileOutputStreamJob1(ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.$fileHolder = objectRef;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((OpenFileOutputStreamJob1) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenFileOutputStreamJob1(this.$fileHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The new stream is returned open; closing it is left to whoever receives it.
            return new FileOutputStream((File) this.$fileHolder.element);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception object passes through with
        // its own type.
        throw (T) thrown;
    }
}
