package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.data.repo.Page;
import app.imagefilter.ImageEffects;
import app.scanner.ui.ScanType;

import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.IDCardPreviewActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ID card (J6/J7): chosen in the scanner's tabs, the card's front is taken with the camera; the two-sided rule:
 * done on the front side asks the scanner for the back side, done on the back opens the card preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardSidesTest extends ScannerScreenTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens are closed after the test: one left open would be recreated by a later test's theme or night-mode switch. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Saves a side as the crop screen leaves it, and presses done on its filter screen; returns the screen started next. */
    private Intent finishSide(AppDatabase db, int documentId, int side) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalCacheDir(), "side" + side + ".jpg");
        Bitmap cropped = Bitmap.createBitmap(340, 214, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageEffects.processedBitmap = cropped;
        Page page = new Page(0, file.getPath(), file.getPath(), file.getPath(), documentId, side);
        int pageId = ((Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.getPageDao().insertPage(page, c))).intValue();
        ActivityController<ApplyFilterActivity> controller = Robolectric.buildActivity(ApplyFilterActivity.class,
                new Intent(app, ApplyFilterActivity.class).putExtra("key_page_id", pageId)
                        .putExtra("key_document_id", documentId).putExtra("path", file.getPath())).setup();
        opened.add(controller);
        ApplyFilterActivity filter = controller.get();
        filter.getBinding().rotateLayout.performClick();
        return waitFor(() -> {
            Intent next = shadowOf(filter).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(filter).getNextStartedActivity();
            }
            return next;
        });
    }

    @Test
    public void theFrontIsTakenOnceTheCardTypeIsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // The dashboard's single-page scan: a new document screen that opens the scanner.
        ImageEffects.selectedIndex = 2;
        ActivityController<BatchDocActivity> document = Robolectric.buildActivity(BatchDocActivity.class, new Intent(app, BatchDocActivity.class)).setup();
        ActivityController<DocumentScanActivity> camera = Robolectric.buildActivity(DocumentScanActivity.class,
                shadowOf(document.get()).getNextStartedActivityForResult().intent).setup();
        opened.add(document);
        opened.add(camera);
        DocumentScanActivity scanner = camera.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The ID Card tab, the one-sided card, then the type chooser's button.
        scanner.getBinding().tabLayout.getTabAt(3).view.performClick();
        scanner.getBinding().oneSidedTab.performClick();
        scanner.getBinding().actionButton.performClick();
        assertTrue(scanner.getBinding().captureButton.isShown());
        assertTrue(scanner.getBinding().previewImage.isShown());
        scanner.getBinding().captureButton.performClick();
        CameraCaptureTest.deliverPicture(scanner, Bitmap.createBitmap(340, 214, Bitmap.Config.ARGB_8888));

        Intent crop = waitFor(() -> {
            Intent next = shadowOf(scanner).getNextStartedActivity();
            while (next != null && !RotateAndCropActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(scanner).getNextStartedActivity();
            }
            return next;
        });
        assertNotNull(crop);
        assertEquals(ScanType.ID_CARD_ONE_SIDED, DocumentScanActivity.scanType);
        Page front = (Page) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppHelpers.getDatabase(app)
                .getPageDao().fetchPageById(crop.getIntExtra("key_page_id", -1), crop.getIntExtra("key_document_id", -1), c));
        assertEquals(340, BitmapFactory.decodeFile(front.originalImageUri).getWidth());
    }

    @Test
    public void theFrontAsksForTheBackAndTheBackOpensThePreview() throws Exception {
        AppDatabase db = AppHelpers.getDatabase(RuntimeEnvironment.getApplication());
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Card", "", ScanType.ID_CARD_TWO_SIDED));
        DocumentScanActivity.scanType = ScanType.ID_CARD_TWO_SIDED;

        Intent back = finishSide(db, documentId, 1);
        assertNotNull(back);
        assertEquals(DocumentScanActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("key_page_number", 0));
        assertEquals(documentId, back.getIntExtra("key_document_id", 0));

        Intent preview = finishSide(db, documentId, 2);
        assertNotNull(preview);
        assertEquals(IDCardPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
