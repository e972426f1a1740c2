package pdfsource;

import android.content.Context;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * Where a PDFView reads its document from (a Uri, an asset, a file).
 */
public interface PdfDocumentSource {
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
