/*
 * Opens a FileOutputStream on the given file and attaches a com.lowagie PdfWriter for the given
 * Document to it, returning the writer. The stream is handed to the writer and not closed here,
 * and the document itself is not opened or written. invoke binds a copy to the given continuation
 * and runs it at once.
 */
package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

public final class ExportDocumentToFile extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Document document;
    public final File file;

    public ExportDocumentToFile(Document documentSource, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.document = documentSource;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportDocumentToFile) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportDocumentToFile(this.document, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // Opening the stream creates the file or truncates it to zero length. If the path
            // cannot be opened, FileNotFoundException is thrown before any writer exists.
            // getInstance registers the writer as a listener on the document, so content added to
            // the document later goes to this stream.
            return PdfWriter.getInstance(this.document, new FileOutputStream(this.file));
        } catch (Throwable thrown) {
            // FileNotFoundException and DocumentException leave as the same objects, without a
            // declared throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
