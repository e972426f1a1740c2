package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.data.db.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;

/** What the scanner screens' tests share: waiting on the main looper, closing the screens they open, a fresh database. */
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
