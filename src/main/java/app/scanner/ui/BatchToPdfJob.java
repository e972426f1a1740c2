/*
 * Builds one PDF from the batch activity's selected scanned pages, as the body of a coroutine.
 * invoke gets a fresh instance from create, which carries over the activity, progress dialog and
 * root view, and then runs invokeSuspend. invokeSuspend reads orientation, page size and margin
 * from the default shared preferences and picks an output file name that is not yet taken. It
 * draws each page image that decodes, scaled and centered, on its own PDF page, then saves and
 * closes the document, opens the file in PDFViewActivity and finishes the activity. An empty
 * selection only shows a toast.
 */
package app.scanner.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import app.data.repo.Page;
import app.imagetopdf.MarginOption;
import app.imagetopdf.Orientation;
import app.imagetopdf.PageSize;
import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BatchToPdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured values; create copies all three into each new instance, so every run works on the
     * same activity and dialog.
     */
    public final BatchDocActivity $activity;
    public final AlertDialog $progressDialog;
    public final View $rootView;

    public BatchToPdfJob(BatchDocActivity batchDocActivity, AlertDialog progressDialog, View rootView, Continuation continuation) {
        super(2, continuation);
        this.$activity = batchDocActivity;
        this.$progressDialog = progressDialog;
        this.$rootView = rootView;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        BatchToPdfJob job = (BatchToPdfJob) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlertDialog progressDialog = this.$progressDialog;
        View rootView = this.$rootView;
        return new BatchToPdfJob($activity, progressDialog, rootView, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the incoming result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Clears the references held in ImageEffects' static bitmap fields before the pages are
        // decoded.
        ImageEffects.processedBitmap = null;
        ImageEffects.cachedBitmap = null;
        ImageEffects.previewBitmap = null;
        BatchDocActivity activity = this.$activity;
        ArrayList pages = activity.selectedItems;
        String documentName = activity.pdfname;
        String prefsName = PreferenceManager.getDefaultSharedPreferencesName(activity);
        int index = 0;
        // Only the string "1" selects Landscape; a missing key reads as "" and gives Portrait.
        boolean landscape = Intrinsics.areEqual(activity.getSharedPreferences(prefsName, 0).getString("orientation", ""), "1");
        Orientation landscapeOrientation = Orientation.Landscape;
        Orientation orientation = landscape ? landscapeOrientation : Orientation.Portrait;
        String pageSizeSetting = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0).getString("pagesize", "");
        PageSize pageSize;
        // "1" maps to Fit and "3" to US_Letter; "2", a missing key and any other value fall
        // through to A4.
        if (Intrinsics.areEqual(pageSizeSetting, "1")) {
            pageSize = PageSize.Fit;
        } else {
            boolean isA4 = Intrinsics.areEqual(pageSizeSetting, "2");
            pageSize = PageSize.A4;
            if (!isA4 && Intrinsics.areEqual(pageSizeSetting, "3")) {
                pageSize = PageSize.US_Letter;
            }
        }
        String marginSetting = activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0).getString("margin", "");
        // "1" or any value other than "2" or "3", including a missing key, leaves NoMargin; "2"
        // gives SmallMargin and "3" gives BigMargin.
        boolean noMargin = Intrinsics.areEqual(marginSetting, "1");
        MarginOption margin = MarginOption.NoMargin;
        if (!noMargin) {
            if (Intrinsics.areEqual(marginSetting, "2")) {
                margin = MarginOption.SmallMargin;
            } else if (Intrinsics.areEqual(marginSetting, "3")) {
                margin = MarginOption.BigMargin;
            }
        }
        if (pages.isEmpty()) {
            Toast.makeText(activity, 2132018407, Toast.LENGTH_SHORT).show();
        } else {
            MyApplication application = MyApplication.instance;
            String outputDir = app.storage.AppFolders.convertedFolder();
            File file = new File(outputDir, documentName + ".pdf");
            // Append a counter until the file name is free
            int copyNumber = 1;
            // Example: if "Scan.pdf" and "Scan(1).pdf" both exist, the loop tries "Scan(1).pdf"
            // and then settles on "Scan(2).pdf".
            while (file.exists()) {
                file = new File(outputDir, documentName + "(" + copyNumber + ").pdf");
                copyNumber++;
            }
            // One document collects every page; it is saved and closed only after the loop.
            PDDocument document = new PDDocument();
            int size = pages.size();
            while (index < size) {
                Object item = pages.get(index);
                index++;
                Page page = (Page) item;
                new ByteArrayOutputStream();
                // decodeFile returns null for a path it cannot decode, and such a page adds
                // nothing to the PDF.
                Bitmap bitmap = BitmapFactory.decodeFile(page.filteredImageUri);
                // This runs once per selected page, before the decode check, so a page that fails
                // to decode still triggers it. savedCount is then reset to -1.
                CreditUtils.consume(CreditUtils.savedCount, activity);
                CreditUtils.savedCount = -1;
                if (bitmap != null) {
                    PDRectangle mediaBox;
                    // Fit sizes the page to the bitmap's pixel dimensions, one pixel per point;
                    // every other size uses the enum's width and height.
                    switch (pageSize) {
                        case Fit:
                            mediaBox = new PDRectangle(bitmap.getWidth(), bitmap.getHeight());
                            break;
                        default:
                            mediaBox = new PDRectangle(pageSize.width, pageSize.height);
                            if (orientation == landscapeOrientation) {
                                // Width and height are swapped, so a W×H box becomes H×W.
                                mediaBox = new PDRectangle(mediaBox.getHeight(), mediaBox.getWidth());
                            }
                            break;
                    }
                    PDPage pdfPage = new PDPage(mediaBox);
                    document.addPage(pdfPage);
                    // The margin's enum position picks the inset in PDF points: position 0 gives
                    // 0, 1 gives 36 and 2 gives 72; any other position throws.
                    int ordinal = margin.ordinal();
                    float inset;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            inset = 72.0F;
                        } else {
                            inset = 36.0F;
                        }
                    } else {
                        inset = 0.0F;
                    }
                    float pageWidth = pdfPage.getMediaBox().getWidth();
                    float two = 2;
                    // The inset applies on both sides: a 600-point-wide page with a 36-point inset
                    // leaves 528 points.
                    float totalInset = inset * two;
                    float availableWidth = pageWidth - totalInset;
                    float availableHeight = pdfPage.getMediaBox().getHeight() - totalInset;
                    // The stream appends to the new page with compression on, and
                    // try-with-resources closes it even if drawing throws.
                    try (PDPageContentStream contentStream = new PDPageContentStream(document, pdfPage, PDPageContentStream.AppendMode.APPEND, true)) {
                        PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                        // Scale the image to fit inside the margins and center it
                        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
                        // Example: a 1000×2000 bitmap in a 528×700 area gives scales 0.528 and
                        // 0.35, and the smaller one, 0.35, yields 350×700.
                        float drawWidth = scale * bitmap.getWidth();
                        float drawHeight = scale * bitmap.getHeight();
                        // Offsets are half the leftover space of the full media box, so the
                        // margins come out equal. On a 600×772 page, a 350×700 image sits at x
                        // 125, y 36.
                        contentStream.drawImage(image, (pdfPage.getMediaBox().getWidth() - drawWidth) / two, (pdfPage.getMediaBox().getHeight() - drawHeight) / two, drawWidth, drawHeight);
                    } catch (IOException e) {
                        // Drops the half-built page so that a failed image leaves no page behind.
                        document.removePage(pdfPage);
                        e.printStackTrace();
                    }
                }
            }
            // The dialog closes once every page has been drawn, before the save.
            this.$progressDialog.dismiss();
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            try {
                // A failed save or close is only logged; the viewer is still started with this
                // file's Uri afterward.
                document.save(new File(absolutePath));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    document.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(activity, PDFViewActivity.class);
            // The output file goes to the viewer as a file Uri under this extra key, and then the
            // batch activity is finished.
            intent.putExtra("external_document_request_uri", Uri.fromFile(file));
            activity.startActivity(intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
