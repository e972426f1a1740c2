/*
 * Runs one of several PDFViewActivity tasks selected by the mode given at construction. Mode 0
 * passes a pending bitmap to the loaded document. Mode 1 closes the loading dialog, counts a
 * credit use and recreates the activity. Mode 2 clears the find-bar flag. Mode 3 restores or
 * records the recent-file entry for the open document. Mode 4 does nothing, and any other mode
 * trims the recent-file table.
 */
package app.pdf.actions;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.data.DataHolder;
import app.imagefilter.ImageEffects;
import app.scanner.model.ImageItem;
import app.element.ElementType;
import app.pdf.toolbar.TextStylePanel;
import app.telemetry.CrashReporter;
import app.util.DebugLogger;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import pdf.annotate.PdfChangeTracker;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class PdfViewRunnable implements Runnable {
    public final int mode;
    public final PDFViewActivity activity;

    public PdfViewRunnable(PDFViewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        PDFViewActivity pdfActivity = this.activity;
        switch (i) {
            case 0:
                // The image flow's picture waits for the loaded document (onPagesLoaded runs this
                // again) and is handed over once.
                if (pdfActivity.pdfView.getPageCount() == 0 || !TextStylePanel.hasPendingBitmap || ImageEffects.cachedBitmap == null) {
                    return;
                }
                // The flag is cleared before adding, so a later run finds it false and does not
                // add the same cached bitmap a second time.
                TextStylePanel.hasPendingBitmap = false;
                Bitmap bitmap = ImageEffects.cachedBitmap;
                pdfActivity.addBitmapElement(bitmap, ElementType.BitmapStamp);
                return;
            case 1:
                Dialog dialog = pdfActivity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    pdfActivity.loadingDialog.dismiss();
                }
                CreditUtils.incrementUsage(CreditUtils.savedCount, pdfActivity);
                // Recreating rebuilds the activity after the credit use is recorded.
                pdfActivity.recreate();
                return;
            case 2:
                pdfActivity.findBarShown = false;
                return;
            case 3: {
                Uri uri = pdfActivity.documentUri;
                long size;
                // Any failure to open or measure the document, such as an unreadable URI, leaves
                // size at 0, and mode 3 then does nothing.
                try {
                    FileInputStream fileInputStream = new FileInputStream(pdfActivity.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor());
                    size = fileInputStream.getChannel().size();
                    fileInputStream.close();
                } catch (Exception ignored) {
                    size = 0;
                }
                if (size != 0) {
                    ImageItem imageItem = null;
                    // The entry is looked up first by request id. If that finds nothing, it is
                    // looked up by URI and display name.
                    if (pdfActivity.documentRequestId != null) {
                        imageItem = DataHolder.getInstance(pdfActivity).getRecentFileById(pdfActivity.documentRequestId);
                    }
                    String path = pdfActivity.getFileDisplayName(pdfActivity.documentUri);
                    if (imageItem == null && !TextUtils.isEmpty(path)) {
                        try {
                            imageItem = DataHolder.getInstance(pdfActivity).getRecentFileByUri(pdfActivity.documentUri.toString(), path);
                            // An entry whose URI was modified is deleted and treated as missing,
                            // so a fresh entry is saved below.
                            if (imageItem != null && DataHolder.getInstance(pdfActivity).isUriModified(pdfActivity.documentUri)) {
                                DataHolder.getInstance(pdfActivity).deleteRecentFile(imageItem);
                                imageItem = null;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    if (imageItem == null) {
                        try {
                            // A new entry is saved. A failure there is reported to the crash
                            // reporter and not thrown.
                            pdfActivity.saveRecentFile(true);
                            return;
                        } catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                            return;
                        }
                    }
                    int height = imageItem.height;
                    DataHolder dataHolder = DataHolder.getInstance(pdfActivity);
                    long width = imageItem.width;
                    Date date = new Date();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_last_view", Long.valueOf(date.getTime()));
                    ((SQLiteDatabase) dataHolder.second).beginTransaction();
                    ((SQLiteDatabase) dataHolder.second).update("Files", contentValues, DebugLogger.concat(width, "_id = "), null);
                    ((SQLiteDatabase) dataHolder.second).setTransactionSuccessful();
                    ((SQLiteDatabase) dataHolder.second).endTransaction();
                    pdfActivity.currentRecentFile = imageItem;
                    PdfChangeTracker pdfChangeTracker = pdfActivity.changeTracker;
                    // The change tracker must point at this activity before filePath is set.
                    pdfChangeTracker.saveActivity = pdfActivity;
                    imageItem.uri.getPath();
                    // filePath is the recent file's own path, unless workingFile equals that URI.
                    // In that case it is built from new java.io.File(pdfActivity.getCacheDir(), "inProg").getPath(), a slash
                    // and the file name.
                    if (pdfActivity.documentUri.compareTo(pdfActivity.currentRecentFile.uri) != 0) {
                        pdfActivity.changeTracker.filePath = pdfActivity.currentRecentFile.uri.getPath();
                    } else {
                        pdfActivity.changeTracker.filePath = new java.io.File(pdfActivity.getCacheDir(), "inProg").getPath() + "/" + new java.io.File(pdfActivity.currentRecentFile.name).getName();
                    }
                    Log.e("-----1", "mRecentFile = " + pdfActivity.currentRecentFile.name);
                    // The stored height is used as the page to jump to, with 0 opening the first
                    // page.
                    if (height != 0) {
                        pdfActivity.pdfView.jumpTo(height, false);
                        return;
                    } else {
                        pdfActivity.pdfView.jumpTo(0, false);
                        return;
                    }
                }
                return;
            }
            case 4:
                return;
            default: {
                DataHolder dataHolder = DataHolder.getInstance(pdfActivity);
                ArrayList arrayList = new ArrayList();
                // Rows come newest first by _last_view, so the rows counted past 250 are the
                // oldest.
                Cursor query = ((SQLiteDatabase) dataHolder.second).query("Files", (String[]) dataHolder.first, null, null, null, null, "_last_view DESC");
                query.moveToFirst();
                // Keeps the 250 most recently viewed files and deletes the rest.
                int count = 0;
                while (!query.isAfterLast()) {
                    count++;
                    // With 260 rows, count passes 250 at the 251st row, so the ten least recently
                    // viewed rows are read into the list.
                    if (count > 250) {
                        arrayList.add(DataHolder.readRecentFile(query));
                    }
                    query.moveToNext();
                }
                query.close();
                // Deletion happens only after the cursor is closed, so the table does not change
                // while it is being read.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    dataHolder.deleteRecentFile((ImageItem) it.next());
                }
                return;
            }
        }
    }
}
