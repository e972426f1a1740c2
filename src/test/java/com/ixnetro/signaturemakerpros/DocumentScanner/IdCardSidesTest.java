package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.data.repo.Page;
import app.imagefilter.ImageEffects;
import app.scanner.ui.ScanType;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ID card: chosen in the scanner's tabs, the card's front is taken with the camera; the two-sided rule:
 * done on the front side asks the scanner for the back side, done on the back opens the card preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardSidesTest extends ScannerScreenTestBase {

    /** Saves a side as the crop screen leaves it, and presses done on its filter screen; returns the screen started next. */
    private Intent finishSide(int documentId, int side) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalCacheDir(), "side" + side + ".jpg");
        ImageEffects.processedBitmap = Bitmap.createBitmap(340, 214, Bitmap.Config.ARGB_8888);
        int pageId = addPage(documentId, side, ImageEffects.processedBitmap, file);
        ApplyFilterActivity filter = open(Robolectric.buildActivity(ApplyFilterActivity.class,
                new Intent(app, ApplyFilterActivity.class).putExtra("key_page_id", pageId)
                        .putExtra("key_document_id", documentId).putExtra("path", file.getPath())).setup());
        filter.getBinding().rotateLayout.performClick();
        return started(filter, null);
    }

    @Test
    public void theFrontIsTakenOnceTheCardTypeIsChosen() throws Exception {
        // The dashboard's single-page scan: a new document screen that opens the scanner.
        DocumentScanActivity scanner = scannerOf(newDocument(2, false));

        // The ID Card tab, the one-sided card, then the type chooser's button.
        scanner.getBinding().tabLayout.getTabAt(3).view.performClick();
        scanner.getBinding().oneSidedTab.performClick();
        scanner.getBinding().actionButton.performClick();
        assertTrue(scanner.getBinding().captureButton.isShown());
        assertTrue(scanner.getBinding().previewImage.isShown());
        scanner.getBinding().captureButton.performClick();
        CameraCaptureTest.deliverPicture(scanner, Bitmap.createBitmap(340, 214, Bitmap.Config.ARGB_8888));

        Intent crop = started(scanner, RotateAndCropActivity.class);
        assertNotNull(crop);
        assertEquals(ScanType.ID_CARD_ONE_SIDED, DocumentScanActivity.scanType);
        Page front = (Page) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppHelpers.getDatabase(RuntimeEnvironment.getApplication())
                .getPageDao().fetchPageById(crop.getIntExtra("key_page_id", -1), crop.getIntExtra("key_document_id", -1), c));
        assertEquals(340, BitmapFactory.decodeFile(front.originalImageUri).getWidth());
    }

    @Test
    public void theFrontAsksForTheBackAndTheBackOpensThePreview() throws Exception {
        AppDatabase db = AppHelpers.getDatabase(RuntimeEnvironment.getApplication());
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Card", "", ScanType.ID_CARD_TWO_SIDED));
        DocumentScanActivity.scanType = ScanType.ID_CARD_TWO_SIDED;

        Intent back = finishSide(documentId, 1);
        assertNotNull(back);
        assertEquals(DocumentScanActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("key_page_number", 0));
        assertEquals(documentId, back.getIntExtra("key_document_id", 0));

        Intent preview = finishSide(documentId, 2);
        assertNotNull(preview);
        assertEquals(IDCardPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
