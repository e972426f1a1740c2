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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.data.repo.Page;
import app.scanner.ui.ScanType;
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

/** Crop and rotate a saved page (page menu "change filter"): turned right, its cropped picture is saved turned. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateAndCropEditTest extends ScannerScreenTestBase {

    @Test
    public void aPageTurnedRightIsSavedTurnedAndGoesToTheFilters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLACK);
        new Canvas(picture).drawRect(0f, 0f, 100f, 100f, ink);
        File original = new File(app.getCacheDir(), "original.jpg");
        try (FileOutputStream out = new FileOutputStream(original)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        File cropped = new File(app.getCacheDir(), "cropped.jpg");
        AppDatabase db = AppHelpers.getDatabase(app);
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Doc", "", ScanType.BATCH));
        Page page = new Page(0, original.getPath(), cropped.getPath(), original.getPath(), documentId, 1);
        int pageId = ((Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.getPageDao().insertPage(page, c))).intValue();

        // The intent of the batch page menu's "change filter".
        RotateAndCropActivity crop = open(Robolectric.buildActivity(RotateAndCropActivity.class,
                new Intent(app, RotateAndCropActivity.class).putExtra("key_document_id", documentId)
                        .putExtra("key_page_id", pageId).putExtra("edit_document", true)).setup());
        assertNotNull(waitFor(() -> crop.getBinding().cropImage.getBitmap()));
        crop.getBinding().startView.performClick();
        crop.getBinding().bottomView.performClick();
        Intent filter = waitFor(() -> shadowOf(crop).getNextStartedActivity());
        assertEquals(ApplyFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(cropped.getPath(), filter.getStringExtra("path"));

        Bitmap saved = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
        // The dark corner block went from the top left to the top right.
        assertTrue(Color.red(saved.getPixel(250, 50)) < 60);
        assertTrue(Color.red(saved.getPixel(50, 50)) > 200);
    }
}
