package pdfsource;

import android.content.Context;
import android.net.Uri;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * A document read from a content or file Uri (the viewer's fromUri).
 */
public final class UriSource implements PdfDocumentSource {
    /** The Uri to open; set by the caller before the loader runs. */
    public Uri target;

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        // Opens the Uri read-only through the content resolver; FileNotFoundException propagates.
        return core.openDocument(context.getContentResolver().openFileDescriptor(this.target, "r"), password);
    }
}
