/*
 * Opens a FileOutputStream on the given file and binds an OpenPDF PdfWriter for the given Document
 * to it, returning the writer as the coroutine's result. create copies the document and file into
 * a new instance, and invoke runs it. Any throwable, checked or not, is rethrown unchanged through
 * sneakyThrow. The stream is not closed here; it stays with the writer.
 */
package app.idcard;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.lowagie.text.Document;

import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class OpenPdfWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Document source;
    public final File file;

    public OpenPdfWriter(Document documentSource, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = documentSource;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenPdfWriter(this.source, this.file, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unlike a Unit-returning body, the writer from invokeSuspend is passed back to the
        // caller.
        return ((OpenPdfWriter) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // Creates the file or truncates an existing one; a path that can't be opened throws
            // FileNotFoundException, which the catch passes on.
            FileOutputStream fileOutputStream = new FileOutputStream(this.file);
            return PdfWriter.getInstance(this.source, fileOutputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
