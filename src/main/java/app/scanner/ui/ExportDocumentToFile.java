package app.scanner.ui;

import java.io.File;
import java.io.FileOutputStream;

import docs.DocumentSource;
import writer.DocumentWriter;

/**
 * Writes a document into a file through DocumentWriter and returns the writer's result unchanged.
 */
public final class ExportDocumentToFile extends Sc.j implements ad.p_2 {
    public final DocumentSource document;
    public final File file;

    public ExportDocumentToFile(DocumentSource documentSource, File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.document = documentSource;
        this.file = file;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ExportDocumentToFile) l((Qc.c_2) obj2, (nd.w_2) obj)).n(Mc.w_2.a);
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new ExportDocumentToFile(this.document, this.file, continuation);
    }

    @Override
    public final Object n(Object obj) {
        try {
            k2.f_2.D(obj);
            // The file is truncated as soon as the stream opens, before any document data is
            // written. An open failure is rethrown unchecked.
            return DocumentWriter.write(this.document, new FileOutputStream(this.file));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
