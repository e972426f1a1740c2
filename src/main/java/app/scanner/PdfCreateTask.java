/*
 * Builds a PDF in the background from the JPEG files in a project's cache folder, one A4 page per
 * image, with each image scaled to fit and centred on its page. doInBackground writes the file
 * into the app's external files folder, stores the result in pdfPath and, on success, saves a
 * raised file counter to preferences. onPostExecute then runs on the main thread: it dismisses the
 * screen's dialog, opens the PDF viewer when pdfPath holds a path, and in every case returns
 * RESULT_OK with the project id and closeActivity set before finishing the screen. pdfPath is the
 * only state passed between the two phases, so execute must run doInBackground before
 * onPostExecute reads it.
 */
package app.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import app.util.SizeFit;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import kotlin.io.ByteStreamsKt;
import app.imagefilter.ImageEffects;
import app.imaging.ImageFileUtils;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import android.app.Activity;

public final class PdfCreateTask extends AsyncTask {
    /**
     * Holds the saved PDF path, or null when the project id or name is empty or building the PDF
     * threw; onPostExecute reads it.
     */
    public String pdfPath;
    public final PolygonViewScreen screen;
    /**
     * Set to true by the only constructor, so the viewer is opened whenever a path was produced.
     */
    public final boolean openViewer;

    public PdfCreateTask(PolygonViewScreen polygonViewScreen) {
        this.screen = polygonViewScreen;
        this.openViewer = true;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String str;
        PolygonViewScreen polygonViewScreen = this.screen;
        // The file name is a formatted string resource that includes fileSavedCounter. The count is
        // raised only after a successful save, so failed exports reuse the same name.
        String string = polygonViewScreen.getString(2132018386, polygonViewScreen.fileSavedCounter);
        String str2 = polygonViewScreen.projectUuid;
        String str3 = null;
        // With no project id or no name, nothing is written, str stays null, the counter is left
        // alone and pdfPath ends up null.
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(string)) {
            str = null;
        } else {
            ImageFileUtils.getCacheFilePath(polygonViewScreen, str2);
            // The output path is the external files folder plus the formatted name plus ".pdf",
            // for example ".../Scan 3.pdf" for the name "Scan 3".
            str = polygonViewScreen.getExternalFilesDir("") + "/" + string + ".pdf";
            PDDocument pdfDocument = new PDDocument();
            File fileSync = new File(ImageFileUtils.getCacheFilePath(polygonViewScreen, str2));
            try {
                // When the cache path is not a directory, no pages are added, but the empty
                // document is still saved below and counts as a success.
                if (fileSync.isDirectory()) {
                    File[] fileArrListFiles = fileSync.listFiles();
                    // Sorting by name sets the page order, because listFiles returns entries in no
                    // guaranteed order.
                    ImageFileUtils.sortFilesByName(fileArrListFiles);
                    for (File file : fileArrListFiles) {
                        Log.e("TAG", "pdf create image file: " + file.getAbsolutePath());
                        // This suffix check is case-sensitive, so a file ending in ".JPG" gets no
                        // page here, unlike with JpgFilenameFilter.
                        if (file.getName().endsWith(".jpg")) {
                            Log.e("TAG", "pdf create image process file: " + file.getAbsolutePath());
                            // The page is added before the image is read, so an I/O failure on any
                            // file throws into the catch below and no PDF is kept.
                            PDPage pdfPage = new PDPage(PDRectangle.A4);
                            pdfDocument.addPage(pdfPage);
                            byte[] bytes;
                            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                                // The whole file is read into memory so that the same bytes can be
                                // used twice: once for the bounds decode and once for embedding.
                                bytes = ByteStreamsKt.readBytes(fileInputStream);
                            }
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, decodeStream fills only outWidth and
                            // outHeight and allocates no pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(byteArrayInputStream, null, options);
                            // reset rewinds the ByteArrayInputStream to its start, so
                            // PDImageXObject receives the complete JPEG after the bounds pass has
                            // read it.
                            byteArrayInputStream.reset();
                            // Embeds the raw JPEG bytes with the DCT filter as 8-bit RGB, so the
                            // image is not re-encoded; width and height come from the bounds pass.
                            PDImageXObject pdfImage = new PDImageXObject(pdfDocument, byteArrayInputStream, COSName.DCT_DECODE, options.outWidth, options.outHeight, 8, PDDeviceRGB.INSTANCE);
                            PDRectangle size = pdfPage.getMediaBox();
                            // A full decode is made only so SizeFit can scale the bitmap's
                            // dimensions into the A4 box.
                            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getPath(), new BitmapFactory.Options());
                            PDRectangle pageSize = PDRectangle.A4;
                            Size sizeFitSize = SizeFit.fitSize(bitmapDecodeFile, pageSize.getWidth(), pageSize.getHeight());
                            // Each offset is half the space left over on that axis. Example: the
                            // A4 media box is about 595.28 by 841.89 points, so a fitted size of
                            // 595.28 by 400 gives width 0 and height (841.89 - 400) / 2 ≈ 220.9.
                            float width = (size.getWidth() - sizeFitSize.getWidth()) / 2.0f;
                            float height = (size.getHeight() - sizeFitSize.getHeight()) / 2.0f;
                            float height2 = 0.0f;
                            float width2 = 0.0f;
                            // This early draw happens only when the vertical offset is not
                            // negative; the loop below still runs and the image is drawn again at
                            // the end.
                            if (height >= 0.0f) {
                                PDPageContentStream contentStream = new PDPageContentStream(pdfDocument, pdfPage);
                                contentStream.drawImage(pdfImage, width, height, sizeFitSize.getWidth(), sizeFitSize.getHeight());
                                contentStream.close();
                            }
                            // Shrink the fitting box by the overflow until the image lies inside the page
                            int i = 0;
                            // Runs at most six passes (i from 0 to 5). Each pass adds any negative
                            // offset to the box and fits again. Example: a fitted height of 900
                            // gives height ≈ -29.06, so the next fit uses a height of about
                            // 812.83. When both offsets were already non-negative, the first pass
                            // refits the same box and breaks.
                            while (true) {
                                if (i <= 5) {
                                    if (height < 0.0f) {
                                        height2 += height;
                                    }
                                    if (width < 0.0f) {
                                        width2 += width;
                                    }
                                    PDRectangle pageSize2 = PDRectangle.A4;
                                    sizeFitSize = SizeFit.fitSize(bitmapDecodeFile, pageSize2.getWidth() + width2, pageSize2.getHeight() + height2);
                                    width = (size.getWidth() - sizeFitSize.getWidth()) / 2.0f;
                                    height = (size.getHeight() - sizeFitSize.getHeight()) / 2.0f;
                                    i++;
                                    if (height >= 0.0f && width >= 0.0f) {
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // Draws with the box and offsets from the last pass; if six passes did
                            // not remove the overflow, the image is drawn at a negative offset.
                            PDPageContentStream pageContentStream = new PDPageContentStream(pdfDocument, pdfPage);
                            pageContentStream.drawImage(pdfImage, width, height, sizeFitSize.getWidth(), sizeFitSize.getHeight());
                            pageContentStream.close();
                        }
                    }
                }
                pdfDocument.save(new File(str));
                pdfDocument.close();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    pdfDocument.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
                str = null;
            }
        }
        if (!TextUtils.isEmpty(str)) {
            str3 = str;
            // Only the stored preference is raised; the screen's in-memory fileSavedCounter is not
            // changed here, and apply writes asynchronously.
            polygonViewScreen.prefs.edit().putInt("fileSavedCounter", polygonViewScreen.fileSavedCounter.intValue() + 1).apply();
        }
        this.pdfPath = str3;
        ExecutorService executor = ImageFileUtils.singleExecutor;
        // The result travels through pdfPath rather than this return value.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        super.onPostExecute((Void) obj);
        PolygonViewScreen polygonViewScreen = this.screen;
        polygonViewScreen.dismissDialog();
        if (this.openViewer) {
            String str = this.pdfPath;
            if (!TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(str)) {
                    // Before the viewer starts, the ImageEffects.hasPurchased flag is cleared and
                    // the usage is recorded through CreditUtils.
                    ImageEffects.hasPurchased = false;
                    CreditUtils.incrementUsage(9, polygonViewScreen);
                    Intent intent = new Intent(polygonViewScreen, (Class<?>) PDFViewActivity.class);
                    intent.setData(Uri.fromFile(new File(str)));
                    // The viewer gets the file URI and starts with printing and sharing both
                    // turned off.
                    intent.putExtra("printOnStart", false);
                    intent.putExtra("shareOnStart", false);
                    polygonViewScreen.startActivity(intent);
                }
            }
        }
        // Runs whether or not a PDF was produced, so the caller always receives RESULT_OK with
        // projectUuid and closeActivity set to true.
        Intent intent2 = new Intent();
        intent2.putExtra("projectUuid", polygonViewScreen.projectUuid);
        intent2.putExtra("closeActivity", true);
        polygonViewScreen.setResult(Activity.RESULT_OK, intent2);
        polygonViewScreen.finish();
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
