/*
 * Copies an input stream into a file as a coroutine body, creating the parent directories first.
 * invoke builds a fresh job through create and runs invokeSuspend straight away. The result is the
 * number of bytes copied as a Long, or Unit if anything in the copy failed, and the input stream
 * is closed on both paths.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Copies the input stream into the file and always closes the input stream afterwards. */
public final class FileCopyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;
    public final InputStream input;

    public FileCopyJob(File file, InputStream input, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.file = file;
        this.input = input;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((FileCopyJob) create(coroutineScope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FileCopyJob(file, input, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        File file = this.file;
        InputStream input = this.input;
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(value);

        Object result;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }

            // try-with-resources closes the output even when copyTo throws; an existing file at
            // this path is truncated.
            try (FileOutputStream output = new FileOutputStream(file)) {
                long copied = kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                result = Long.valueOf(copied);
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.getLocalizedMessage());
            result = kotlin.Unit.INSTANCE;
        } finally {
            // Closing sits in finally rather than in the inner try, so the input is released even
            // when opening the output file fails; a close error is only printed.
            try {
                input.close();
            } catch (Exception e) {
                System.out.println("Error closing InputStream: " + e.getLocalizedMessage());
            }
        }

        return result;
    }
}
