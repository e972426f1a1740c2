/*
 * Renders every page of the PDF named by the PDF_PATH input at its own size and stacks the pages
 * top to bottom into one PNG in the cache directory. The path of that PNG is returned as
 * OUTPUT_PATH. The output width is the widest page and the height is the sum of all page heights.
 * A missing path, a null descriptor or any exception gives a failure, and the finally block closes
 * whatever page, renderer or descriptor is still open.
 */
package com.ixnetro.signaturemakerpros.pdfeditor.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PdfToImageWorker extends Worker {
    public PdfToImageWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        String pdfPath = getInputData().getString("PDF_PATH");
        getInputData().getString("PDF_PASSWORD");

        if (pdfPath == null) return Result.failure();

        Uri fromFile = Uri.fromFile(new File(pdfPath));

        ParcelFileDescriptor openFileDescriptor = null;
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page openPage = null;
        try {
            // A missing file throws FileNotFoundException, which the catch below turns into a failure.
            openFileDescriptor = getApplicationContext().getContentResolver().openFileDescriptor(fromFile, "r");

            if (openFileDescriptor == null) return Result.failure();

            pdfRenderer = new PdfRenderer(openFileDescriptor);
            ArrayList arrayList = new ArrayList();
            int pageCount = pdfRenderer.getPageCount();

            // For example, pages of 600×800 and 500×700 give a 600×1500 image. The narrower page
            // leaves a transparent strip on its right, because a new ARGB_8888 bitmap starts fully
            // transparent.
            int totalHeight = 0;
            int maxWidth = 0;
            // All page bitmaps are held in memory at once until they are stacked below.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                openPage = pdfRenderer.openPage(pageIndex);
                Bitmap createBitmap = Bitmap.createBitmap(openPage.getWidth(), openPage.getHeight(), Bitmap.Config.ARGB_8888);
                openPage.render(createBitmap, null, null, 1);
                arrayList.add(createBitmap);
                totalHeight += createBitmap.getHeight();
                maxWidth = Math.max(maxWidth, createBitmap.getWidth());
                openPage.close();
                // Clearing the reference after closing keeps the finally block from closing this
                // page a second time. The same applies to the renderer below.
                openPage = null;
            }

            pdfRenderer.close();
            pdfRenderer = null;

            // Stacks all pages vertically into one image
            Bitmap createBitmap2 = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(createBitmap2);
            Iterator it = arrayList.iterator();
            // f is the running top offset, so each page is drawn directly under the previous one.
            float f = 0.0f;

            while (it.hasNext()) {
                Bitmap bitmap2 = (Bitmap) it.next();
                canvas.drawBitmap(bitmap2, 0.0f, f, null);
                f += bitmap2.getHeight();
                // Each page bitmap is recycled once it has been drawn, which frees its memory
                // before the PNG is encoded.
                bitmap2.recycle();
            }

            File createTempFile = File.createTempFile("pdf_image_", ".png", getApplicationContext().getCacheDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            createBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            createBitmap2.recycle();
            HashMap hashMap = new HashMap();
            hashMap.put("OUTPUT_PATH", createTempFile.getAbsolutePath());
            Data outputData = new Data(hashMap);
            Data.toByteArrayInternal(outputData);
            return Result.success(outputData);
        } catch (Exception e) {
            e.printStackTrace();
            return Result.failure();
        } finally {
            // On success the page and renderer are already null, so only the descriptor is closed
            // here. After an early return or an exception, the page, renderer and descriptor are
            // closed in that order.
            try {
                if (openPage != null) openPage.close();
                if (pdfRenderer != null) pdfRenderer.close();
                if (openFileDescriptor != null) openFileDescriptor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
