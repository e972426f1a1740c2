/*
 * Turns the bitmap held in ImageEffects.processedBitmap into a one-page PDF in the app's private
 * files directory, then opens it in PDFViewActivity. launch runs writePdfAndOpen on a background
 * IO coroutine, which works in strict order: save the bitmap as a PNG, build a page the bitmap's
 * size, place the PNG on it, close the document, then start the viewer with the file's URI. Just
 * before the viewer opens it sets the shared static ImageEffects.hasPurchased flag to true.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.Activities.HomeActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.imagefilter.ImageEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/** Writes the captured bitmap into a one-page PDF and opens it in the PDF viewer. */
public final class CaptureToPdfTask {

    /**
     * Used as the Context both for resolving private file paths and for starting the viewer
     * activity.
     */
    public final HomeActivity activity;

    public CaptureToPdfTask(HomeActivity homeActivity, Object unused) {
        this.activity = homeActivity;
    }

    /** Runs the task on the IO dispatcher and returns at once. */
    public final Job launch() {
        // A fresh scope on the IO dispatcher keeps the file work off the caller's thread; the
        // returned Job lets a caller wait on or cancel it.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> writePdfAndOpen(Unit.INSTANCE));
    }

    public final Object writePdfAndOpen(Object obj) {
        Context context = activity;
        Bitmap bitmap = ImageEffects.processedBitmap;
        // Throws here when no processed bitmap is present, before any file is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        try {
            if (false) {
                throw (DocumentException) null;
            }
            String uuid = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            // A random UUID name gives each export its own PDF, so earlier exports are not
            // overwritten.
            String absolutePath = context.getFileStreamPath(uuid.concat(".pdf")).getAbsolutePath();
            // The PNG copy always uses this one name and is replaced on every run; iText loads the
            // image from this file below.
            File fileStreamPath = context.getFileStreamPath("captured_file");
            // Try-with-resources closes the stream, so the PNG is complete on disk before
            // Image.getInstance reads it.
            try (FileOutputStream pngOut = new FileOutputStream(fileStreamPath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
            }
            // The page size in points equals the bitmap size in pixels, e.g. an 800 x 600 bitmap
            // gives an 800 x 600 page.
            final Rectangle pageSize = new Rectangle(bitmap.getWidth(), bitmap.getHeight());
            Document document = new Document(pageSize);
            PdfWriter.getInstance(document, new FileOutputStream(absolutePath));
            document.open();
            Image image = Image.getInstance(fileStreamPath.getAbsolutePath());
            // Keep the bitmap size unless it is larger than the page
            if (!(bitmap.getWidth() > pageSize.getWidth()) && !(bitmap.getHeight() > pageSize.getHeight())) {
                image.scaleToFit(bitmap.getWidth(), bitmap.getHeight());
            } else {
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
            }
            // Center the image on the page
            float widthDiff = pageSize.getWidth() - image.getScaledWidth();
            // In the 800 x 600 example the scaled image is also 800 x 600, so both offsets are 0
            // and the image fills the page from its lower-left corner.
            float top = (pageSize.getHeight() - image.getScaledHeight()) / 2f;
            image.setAbsolutePosition(widthDiff / 2f, top);
            document.add(image);
            document.newPage();
            // Closing flushes the PDF to disk, and the viewer is started only after this.
            document.close();
            String uuid2 = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid2, "toString(...)");
            ImageEffects.hasPurchased = true;
            Intent intent = new Intent(context, PDFViewActivity.class);
            Uri uriFromFile = Uri.fromFile(new File(absolutePath));
            // The viewer receives the document as a file URI under this extra key.
            Intent putExtra = intent.putExtra("external_document_request_uri", uriFromFile);
            context.startActivity(putExtra);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DocumentException e2) {
            e2.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
