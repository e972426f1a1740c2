/*
 * Coroutine body that opens a writable stream on $normalFile, replacing any existing contents, and
 * returns that stream from invoke. create only rebinds the same file to a new continuation.
 * Closing the stream is left to the caller.
 */
package app.scanner.ui;

public final class FileStreamOpener extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.File $normalFile;

    public FileStreamOpener(java.io.File file, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$normalFile = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        return new FileStreamOpener(this.$normalFile, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        return ((FileStreamOpener) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            // If the path is a directory, or cannot be created or opened, FileNotFoundException is
            // thrown and reaches the caller through rethrow$ without wrapping.
            return new java.io.FileOutputStream(this.$normalFile);
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
