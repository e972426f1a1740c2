package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.IOException;

import display.UriDisplayUtils;

/** Small helpers that several screens share. */
public final class FileHelpers {
    private FileHelpers() {
    }

    /** The name the document's provider shows (for a file Uri, its last path segment). */
    public static String getFileName(Context context, Uri uri) {
        return UriDisplayUtils.getDisplayText(context, uri);
    }

    /**
     * Sends the PDF to the system print dialog. A password-protected file is printed from an
     * unlocked copy in the cache.
     */
    public static void printPdf(android.app.Activity activity, java.io.File file, String password) {
        java.io.File toPrint = file;
        if (password != null && !password.isEmpty()) {
            try (PDDocument document = PDDocument.load(file, password)) {
                document.setAllSecurityToBeRemoved(true);
                toPrint = new java.io.File(activity.getCacheDir(), "print_" + file.getName());
                document.save(toPrint);
            } catch (IOException e) {
                android.util.Log.e("FileHelpers", "unlock for printing", e);
                android.widget.Toast.makeText(activity, "Could not open the file for printing",
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
        }
        final java.io.File source = toPrint;
        android.print.PrintManager printManager = (android.print.PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print(file.getName(), new android.print.PrintDocumentAdapter() {
            @Override
            public void onLayout(android.print.PrintAttributes oldAttributes, android.print.PrintAttributes newAttributes,
                                 android.os.CancellationSignal cancellationSignal, LayoutResultCallback callback, android.os.Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new android.print.PrintDocumentInfo.Builder(file.getName())
                        .setContentType(android.print.PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(android.print.PageRange[] pages, android.os.ParcelFileDescriptor destination,
                                android.os.CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (java.io.InputStream in = new java.io.FileInputStream(source);
                     java.io.OutputStream out = new java.io.FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    callback.onWriteFinished(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, new android.print.PrintAttributes.Builder().build());
    }

    /** The bitmap as a PDF image of the document, pixels kept exactly (Flate-compressed). */
    public static PDImageXObject createImage(PDDocument document, Bitmap bitmap) throws IOException {
        return LosslessFactory.createFromImage(document, bitmap);
    }

    /**
     * Gives the file a new name in the same folder, keeping its extension ("report" for
     * "a.pdf" gives "report.pdf"), and tells the user whether it worked.
     */
    public static void renameFile(android.app.Activity activity, java.io.File file, String newName) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        String target = newName.endsWith(extension) ? newName : newName + extension;
        java.io.File renamed = new java.io.File(file.getParentFile(), target);
        boolean done = !renamed.exists() && file.renameTo(renamed);
        android.widget.Toast.makeText(activity, done ? "Renamed to " + target : "Could not rename the file",
                android.widget.Toast.LENGTH_SHORT).show();
    }
}
