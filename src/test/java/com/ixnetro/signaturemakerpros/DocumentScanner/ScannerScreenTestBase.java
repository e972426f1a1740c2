package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import app.data.db.AppHelpers;
import app.data.repo.Page;
import app.imagefilter.ImageEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the scanner screens' tests share: waiting on the main looper and for a started screen, closing the screens they
 * open, a fresh database, pages saved in it, and the dashboard's scan up to the scanner.
 */
public abstract class ScannerScreenTestBase {

    protected static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = null;
        for (int i = 0; i < 1000 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        }
        return found;
    }

    /** The next screen that ACTIVITY starts of class TARGET, or of any class for null (a picker it launched is passed over). */
    protected static Intent started(Activity activity, Class<?> target) throws InterruptedException {
        return waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && (next.getComponent() == null
                    || target != null && !target.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }

    /** A page of the document as the scanner saves it: the picture written to FILE (JPEG); its page id. */
    protected static int addPage(int documentId, int number, Bitmap picture, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Page page = new Page(0, file.getPath(), file.getPath(), file.getPath(), documentId, number);
        return ((Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                AppHelpers.getDatabase(RuntimeEnvironment.getApplication()).getPageDao().insertPage(page, c))).intValue();
    }

    /**
     * The dashboard's scan in this mode (ImageEffects.selectedIndex: 1 Book, 2 Single), the camera permission granted:
     * a new document screen (opening the scanner's gallery at once where asked), which opens the scanner.
     */
    protected BatchDocActivity newDocument(int mode, boolean gallery) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ImageEffects.selectedIndex = mode;
        return open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("openGalleryOnStart", gallery)).setup());
    }

    /** The scanner that the document screen opened. */
    protected DocumentScanActivity scannerOf(BatchDocActivity document) {
        DocumentScanActivity scanner = open(Robolectric.buildActivity(DocumentScanActivity.class,
                shadowOf(document).getNextStartedActivityForResult().intent).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    /** Screens are closed after the test: one left open would be recreated by a later test's theme or night-mode switch. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Each test's app has its own data folder: the database cached by an earlier test points at a removed one. */
    @Before
    public void forgetCachedDatabase() {
        AppHelpers.database = null;
    }
}
