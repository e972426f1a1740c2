package com.ixnetro.signaturemakerpros;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * What the screens' tests share: waiting for the app's background work, a FileProvider without stale roots, and the
 * text field of a dialog built in code.
 */
public final class ScreenWaits {

    private ScreenWaits() {
    }

    /** Lets background threads finish and runs what they post to the main looper, without moving its clock. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The same for screens that also post delayed work (the PDF tools' progress and result steps): the clock moves. */
    public static void settleAdvancingClock() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * FileProvider keeps each authority's roots in a static cache; under Robolectric every test has its own app
     * folder, so the roots an earlier test in this JVM cached would not hold this test's files.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The first EditText in the view tree (the password prompts build theirs in code, with no id). */
    public static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
