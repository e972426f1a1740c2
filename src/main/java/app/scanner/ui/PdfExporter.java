/*
 * Turns one image file into a one-page PDF in the app's cache directory and opens a share chooser
 * for it. The page is sized to the bitmap's pixel dimensions, and the bitmap is drawn at the
 * origin, so the image fills the page unscaled.
 */
package app.scanner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Wraps one image file in a one-page PDF and shares it. (The Glide model-loader factory once merged here is in
 * PdfExporterLibraryCopies.)
 */
public final class PdfExporter {
    public final int mode;
    public final Context context;

    /** Mode is always 0 here; the factory modes are in PdfExporterLibraryCopies. */
    public PdfExporter(Context context) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public void shareAsPdf(java.io.File file) {
        Context context2 = this.context;
        // The output reuses the image's base name: page_3.jpg becomes page_3.pdf in the cache
        // directory, replacing any earlier export with that name.
        File file2 = new File(context2.getCacheDir(), FilesKt.getNameWithoutExtension(file).concat(".pdf"));
        // If the file cannot be decoded, this is null and the width lookup below throws inside the
        // try, so no PDF is shared.
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
        PdfDocument pdfDocument = null;
        PdfDocument pdfDocument2 = null;
        try {
            pdfDocument2 = new PdfDocument();
            PdfDocument.PageInfo create = new android.graphics.pdf.PdfDocument.PageInfo.Builder(decodeFile.getWidth(), decodeFile.getHeight(), 1).create();
            android.graphics.pdf.PdfDocument.Page startPage = pdfDocument2.startPage(create);
            startPage.getCanvas().drawBitmap(decodeFile, 0.0f, 0.0f, null);
            pdfDocument2.finishPage(startPage);
            try (FileOutputStream out = new FileOutputStream(file2)) {
                pdfDocument2.writeTo(out);
            }
            // Set only after writeTo returns, so it marks success. Any exception leaves it null,
            // and sharing is skipped.
            pdfDocument = pdfDocument2;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pdfDocument2 != null) {
                // The document is closed in every case, including after a successful write, before
                // the share intent is built.
                pdfDocument2.close();
            }
        }
        if (pdfDocument != null) {
            Uri uri = FileProvider.getUriForFile(context2, "com.example.docscan.provider", file2);
            Intrinsics.checkNotNull(uri);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("application/pdf");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context2.startActivity(Intent.createChooser(intent, "Share File"));
        }
    }

}
