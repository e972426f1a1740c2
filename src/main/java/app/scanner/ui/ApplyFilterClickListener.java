/*
 * Handles clicks on the filter screen's controls for one ApplyFilterActivity, with the int given
 * at construction choosing the behaviour. Several actions only change the activity's shared
 * fields, such as currentFilter, originalBitmap and the three adjustment values, and then ask it
 * to refresh its controls or photo view. One action renders the collected bitmaps into an A4 PDF
 * and replaces the activity with PDFViewActivity. Two others choose the next screen from
 * DocumentScanActivity.scanType, either by starting an activity directly or by launching a
 * coroutine on the main thread that takes over.
 */
package app.scanner.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import app.imagefilter.ImageEffects;
import app.signature.ui.PageNumberStamper;

import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import android.app.Activity;

public final class ApplyFilterClickListener implements View.OnClickListener {
    /**
     * Chooses what onClick does: 0 goes back, 1 and 2 pick contrast and sharpness, 3 exports a
     * PDF, 4 rotates, 5 and 6 hand off by scan type, and 7 and 8 reset the adjustments. Any other
     * value, negative ones included, picks brightness.
     */
    public final int action;
    public final ApplyFilterActivity activity;

    public ApplyFilterClickListener(ApplyFilterActivity applyFilterActivity, int i) {
        this.action = i;
        this.activity = applyFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ApplyFilterActivity.defaultFilterIndex;
        ApplyFilterActivity applyFilterActivity = this.activity;
        Bitmap rotatedBitmap = null;
        switch (this.action) {
            case 0:
                applyFilterActivity.onBackPressed();
                return;
            case 1:
                // Choosing a filter only stores it; the controls reflect the choice after
                // updateFilterControls runs.
                applyFilterActivity.currentFilter = FilterType.CONTRAST;
                applyFilterActivity.updateFilterControls();
                return;
            case 2:
                applyFilterActivity.currentFilter = FilterType.SHARPNESS;
                applyFilterActivity.updateFilterControls();
                return;
            case 3:
                // Set first, so the flag passed to PDFViewActivity below is true on every path
                // that reaches it.
                applyFilterActivity.hasChanges = true;
                // The current page is appended to whatever selectedItems already holds, so earlier
                // entries become earlier PDF pages; a null bitmap adds nothing.
                ArrayList arrayList = applyFilterActivity.selectedItems;
                Bitmap bitmap = applyFilterActivity.originalBitmap;
                if (bitmap != null) {
                    arrayList.add(bitmap);
                }
                String str = applyFilterActivity.savedFileTitle;
                // The title names the file, so without it the click fails with Kotlin's
                // uninitialized-property exception before any folder or file is touched.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfname");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(arrayList, "arrayList");
                Document documentSource = new Document();
                FileOutputStream pdfStream = null;
                File pdfFile = null;
                try {
                    // Lets the catch below name the library's exception type.
                    if (false) {
                        throw (DocumentException) null;
                    }
                    MyApplication myApplication = MyApplication.instance;
                    String str2 = app.storage.AppFolders.convertedFolder().concat("/");
                    File file = new File(str2);
                    // mkdirs may fail without throwing; then opening the stream below throws
                    // FileNotFoundException, which the IOException handler takes.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file, str + ".pdf");
                    // A previous PDF with the same title is removed, so the export starts from a
                    // new file.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    String absolutePath = file2.getAbsolutePath();
                    Intrinsics.checkNotNullParameter(absolutePath, "<set-?>");
                    // tempFileName is read back below to build the Uri handed to the viewer.
                    applyFilterActivity.tempFileName = absolutePath;
                    // pdfFile is set before the stream opens, so in the handler a non-null
                    // pdfStream always comes with a non-null pdfFile.
                    pdfFile = file2;
                    pdfStream = new FileOutputStream(file2);
                    // The writer has to be attached before open() so that PageNumberStamper,
                    // registered as the page event, sees every page as it is written.
                    PdfWriter.getInstance(documentSource, pdfStream).setPageEvent(new PageNumberStamper(1));
                    documentSource.open();
                    documentSource.addCreationDate();
                    // Author and creator both take the same string resource.
                    documentSource.addAuthor(applyFilterActivity.getResources().getString(2132017247));
                    documentSource.addCreator(applyFilterActivity.getResources().getString(2132017247));
                    Iterator it = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        // The size is set before newPage, so each page is started at A4 whatever
                        // the image's shape.
                        Rectangle pageSize = PageSize.A4;
                        documentSource.setPageSize(pageSize);
                        documentSource.newPage();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        ((Bitmap) it.next()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        Image fromBytes = Image.getInstance(byteArrayOutputStream.toByteArray());
                        // scaleToFit keeps the aspect ratio: an image whose plain size is 1000 by
                        // 2000, on A4 (595 by 842 points), shrinks by min(0.595, 0.421) to about
                        // 421 by 842.
                        fromBytes.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                        // The offsets centre the image: (595 − 421) / 2 ≈ 87 horizontally and 0
                        // vertically for the example above.
                        float width = (pageSize.getWidth() - fromBytes.getScaledWidth()) / 2.0f;
                        float height = (pageSize.getHeight() - fromBytes.getScaledHeight()) / 2.0f;
                        fromBytes.setAbsolutePosition(width, height);
                        documentSource.add(fromBytes);
                    }
                    // close() writes out the finished PDF; only after it is the file complete for
                    // the viewer.
                    documentSource.close();
                    // The activity's own intent is replaced, filled with the file Uri and
                    // hasChanges, and started as the viewer after finish().
                    applyFilterActivity.setIntent(new Intent(applyFilterActivity, PDFViewActivity.class));
                    Intent intent3 = applyFilterActivity.getIntent();
                    String str3 = applyFilterActivity.tempFileName;
                    if (str3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        throw null;
                    }
                    intent3.putExtra("external_document_request_uri", Uri.fromFile(new File(str3)));
                    applyFilterActivity.getIntent().putExtra("DisplayButtonsOnStart", applyFilterActivity.hasChanges);
                    // The result is set before finish so the caller receives RESULT_OK; starting
                    // the viewer after finish still launches it.
                    applyFilterActivity.setResult(Activity.RESULT_OK);
                    applyFilterActivity.finish();
                    applyFilterActivity.startActivity(applyFilterActivity.getIntent());
                    return;
                } catch (IOException | DocumentException unused) {
                    // Only an opened stream is closed, ignoring close errors, and its partial PDF
                    // deleted; if opening failed, nothing is deleted. Either way the screen
                    // finishes without showing the viewer.
                    if (pdfStream != null) {
                        try {
                            pdfStream.close();
                        } catch (IOException ignored) {
                        }
                        pdfFile.delete();
                    }
                    applyFilterActivity.finish();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            case 4:
                Bitmap bitmap2 = applyFilterActivity.originalBitmap;
                if (bitmap2 != null) {
                    Matrix matrix = new Matrix();
                    // A negative angle turns the page a quarter turn counter-clockwise, swapping
                    // its sides: 800 by 600 becomes 600 by 800.
                    matrix.postRotate(-90.0f);
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "run(...)");
                    rotatedBitmap = createBitmap;
                }
                // With no bitmap to rotate, the field stays null and the photo view is given null.
                applyFilterActivity.originalBitmap = rotatedBitmap;
                applyFilterActivity.getBinding().photoView.setImageBitmap(applyFilterActivity.originalBitmap);
                return;
            case 5:
                ScanType scanType = DocumentScanActivity.scanType;
                // These two types go straight to the preview screen; a null scanType matches none
                // of the checks and ends in the last branch.
                if (scanType == ScanType.ID_CARD_ONE_SIDED || scanType == ScanType.PASSPORT) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // launch returns before the coroutine body runs, because Dispatchers.Main
                    // posts it to the main thread's queue, so the lines below run first.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FilterPageLoaderKt.filterPageLoader(applyFilterActivity, (kotlin.coroutines.Continuation) cont));
                    Bitmap bitmap3 = applyFilterActivity.originalBitmap;
                    // Throws NullPointerException when there is no page bitmap, after the
                    // coroutine is already queued.
                    Intrinsics.checkNotNull(bitmap3);
                    ImageEffects.processedBitmap = bitmap3;
                    Intent intent4 = new Intent(applyFilterActivity, (Class<?>) IDCardPreviewActivity.class);
                    // FORWARD_RESULT passes whatever result IDCardPreviewActivity sets on to the
                    // activity that started this screen for a result.
                    intent4.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent4.putExtra("key_document_id", applyFilterActivity.documentId);
                    intent4.putExtra("key_page_id", applyFilterActivity.pageId);
                    applyFilterActivity.startActivity(intent4);
                    applyFilterActivity.finishAfterTransition();
                    return;
                }
                // For two-sided cards filterNavigation does all the navigation; nothing else
                // happens in this click.
                if (scanType == ScanType.ID_CARD_TWO_SIDED) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FilterNavigationKt.filterNavigation(applyFilterActivity, (kotlin.coroutines.Continuation) cont));
                    return;
                } else {
                    // Every other type, including a null one, finishes through
                    // filterResultFinisher.
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> FilterResultFinisherKt.filterResultFinisher(applyFilterActivity, (kotlin.coroutines.Continuation) cont));
                    return;
                }
            case 6:
                // Mode 0 is Context.MODE_PRIVATE. The stored counter becomes the activity's
                // fileCounter plus one, e.g. 4 gives 5; a null fileCounter throws before anything
                // is written.
                SharedPreferences.Editor edit = applyFilterActivity.getSharedPreferences("Prefs", 0).edit();
                Integer fileCounter = applyFilterActivity.fileCounter;
                Integer nextCounter = fileCounter != null ? Integer.valueOf(fileCounter.intValue() + 1) : null;
                Intrinsics.checkNotNull(nextCounter);
                edit.putInt("fileSavedCounter", nextCounter.intValue());
                edit.apply();
                edit.clear();
                // Single scans hand the current bitmap to ImageWatermarkActivity through the
                // static ImageEffects.processedBitmap rather than an intent extra.
                if (DocumentScanActivity.scanType == ScanType.SINGLE) {
                    ImageEffects.processedBitmap = applyFilterActivity.originalBitmap;
                    Intent intent5 = new Intent(applyFilterActivity, (Class<?>) ImageWatermarkActivity.class);
                    intent5.putExtra("watermark", true);
                    applyFilterActivity.startActivity(intent5);
                    applyFilterActivity.finish();
                    return;
                }
                // A missing path extra gives null, which is passed on to batchOpener as is.
                String stringExtra = applyFilterActivity.getIntent().getStringExtra("path");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> BatchOpenerKt.batchOpener(stringExtra, applyFilterActivity, (kotlin.coroutines.Continuation) cont));
                return;
            case 7:
                // All three adjustment values go back to 50 before the page is restored.
                applyFilterActivity.brightnessValue = 50;
                applyFilterActivity.saturationValue = 50;
                applyFilterActivity.contrastValue = 50;
                Bitmap bitmap4 = applyFilterActivity.bitmapTempCopy;
                // The page is restored from bitmapTempCopy through copyBitmap and shown; when
                // bitmapTempCopy is null, only the values and controls are reset.
                if (bitmap4 != null) {
                    if (bitmap4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmapTempCopy");
                        throw null;
                    }
                    applyFilterActivity.originalBitmap = ApplyFilterActivity.copyBitmap(bitmap4);
                    applyFilterActivity.getBinding().photoView.setImageBitmap(applyFilterActivity.originalBitmap);
                }
                applyFilterActivity.setPreviewVisible(false);
                applyFilterActivity.updateFilterControls();
                return;
            case 8:
                applyFilterActivity.brightnessValue = 50;
                applyFilterActivity.saturationValue = 50;
                applyFilterActivity.contrastValue = 50;
                // Action 8 restores from previewBitmap instead, and unlike action 7 it does not
                // hand the new bitmap to the photo view here.
                Bitmap bitmap5 = applyFilterActivity.previewBitmap;
                if (bitmap5 != null) {
                    applyFilterActivity.originalBitmap = ApplyFilterActivity.copyBitmap(bitmap5);
                }
                applyFilterActivity.setPreviewVisible(false);
                applyFilterActivity.updateFilterControls();
                return;
            default:
                applyFilterActivity.currentFilter = FilterType.BRIGHTNESS;
                applyFilterActivity.updateFilterControls();
                return;
        }
    }
}
