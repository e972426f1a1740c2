package app.idcard;

import Sc.j;

import ad.p_2;

import document.DocumentSource;

import documentio.DocumentWriter;

import java.io.File;
import java.io.FileOutputStream;

import app.data.f_2;

import nd.w_2;

/**
 * Coroutine body that writes the document source into the file through DocumentWriter and returns
 * the writer's result.
 */
public final class SaveBitmapToFile extends j implements p_2 {
    public final DocumentSource source;
    public final File file;

    public SaveBitmapToFile(DocumentSource documentSource, File file, Qc.c_2 continuation) {
        super(2, continuation);
        this.source = documentSource;
        this.file = file;
    }

    @Override
    public final Qc.c_2 l(Qc.c_2 continuation, Object obj) {
        return new SaveBitmapToFile(this.source, this.file, continuation);
    }

    @Override
    public final Object j(Object coroutineScope, Object continuation) {
        return ((SaveBitmapToFile) l((Qc.c_2) continuation, (w_2) coroutineScope)).n(Mc.w_2.a);
    }

    @Override
    public final Object n(Object obj) {
        // Any failure, including a checked exception from opening the file, reaches the caller
        // unchanged through sneakyThrow.
        try {
            f_2.D(obj);
            FileOutputStream fileOutputStream = new FileOutputStream(this.file);
            return DocumentWriter.write(this.source, fileOutputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
