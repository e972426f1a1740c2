/*
 * Coroutine body that closes six file output streams in a fixed order and returns Unit. The
 * streams are captured once in the constructor, and create hands the same six to a copy bound to a
 * new continuation. invoke runs that copy and discards its result. It only closes the streams, so
 * any writes must finish before this runs.
 */
package app.scanner.ui;

public final class MultiStreamCloser extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final java.io.FileOutputStream $fileOut;
    public final java.io.FileOutputStream $thumbOut;
    public final java.io.FileOutputStream $exportStream;
    public final java.io.FileOutputStream $archiveOut;
    public final java.io.FileOutputStream $archiveThumbOut;
    public final java.io.FileOutputStream $thumbPdfOut;

    public MultiStreamCloser(java.io.FileOutputStream fileOutputStream, java.io.FileOutputStream fileOutputStream2, java.io.FileOutputStream fileOutputStream3, java.io.FileOutputStream fileOutputStream4, java.io.FileOutputStream fileOutputStream5, java.io.FileOutputStream fileOutputStream6, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$fileOut = fileOutputStream;
        this.$thumbOut = fileOutputStream2;
        this.$exportStream = fileOutputStream3;
        this.$archiveOut = fileOutputStream4;
        this.$archiveThumbOut = fileOutputStream5;
        this.$thumbPdfOut = fileOutputStream6;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        java.io.FileOutputStream fileOutputStream5 = this.$archiveThumbOut;
        java.io.FileOutputStream fileOutputStream6 = this.$thumbPdfOut;
        return new MultiStreamCloser(this.$fileOut, this.$thumbOut, this.$exportStream, this.$archiveOut, fileOutputStream5, fileOutputStream6, completion);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object completion) {
        MultiStreamCloser closer = (MultiStreamCloser) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        closer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        try {
            kotlin.ResultKt.throwOnFailure(result);
            // Closes in this order: fileOut, thumbOut, exportStream, archiveOut, archiveThumbOut,
            // thumbPdfOut. If one close throws, the exception leaves at once through rethrow$ and
            // the streams after it are not reached. A null field throws NullPointerException at
            // its turn. Closing an already closed FileOutputStream does nothing, so a second run
            // does not fail for that reason.
            this.$fileOut.close();
            this.$thumbOut.close();
            this.$exportStream.close();
            this.$archiveOut.close();
            this.$archiveThumbOut.close();
            this.$thumbPdfOut.close();
            return kotlin.Unit.INSTANCE;
        } catch (java.lang.Throwable error) {
            throw rethrow$(error);
        }
    }

    /**
     * Lets an IOException from close escape unchanged; the cast to the erased T is unchecked.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
