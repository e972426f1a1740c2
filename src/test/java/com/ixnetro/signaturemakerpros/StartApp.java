package com.ixnetro.signaturemakerpros;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import conversion.MultipartUploadRequest;
import conversion.local.ConverterReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The app's start under Robolectric (not a test: surefire's patterns skip this name). Run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}. It starts the launcher activity,
 * runs the main looper, taps the views named in -Dstart.taps (view id names, comma separated, each tapped on the
 * first screen that holds it), follows each activity that a screen starts, prints each screen's views and writes a
 * PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final int MAX_SCREENS = Integer.getInteger("start.maxScreens", 12);

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("START: the manifest names no launcher activity yet.");
            return;
        }
        String launcher = found.get(0).activityInfo.name;
        Class<?> cls;
        try {
            cls = Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            System.out.println("START: the launcher " + launcher + " is not in the build yet: see build/left-out.txt"
                    + " and `python3 build/full-compile.py` for what it still lacks.");
            return;
        }
        // The remote converter's host is a placeholder: the conversion screens post to its local replacement.
        String converterRoot = new ConverterReplacementServer().start();
        MultipartUploadRequest.serverUrl = converterRoot + "doc2pdf";
        Pdf2DocActivity.converterUrl = converterRoot;
        // So is the font server's: the typed-signature screen's font panel reads its local replacement.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(downloads.FontServer.SETTING, new downloads.local.FontReplacementServer().start()).commit();
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), cls).setAction(Intent.ACTION_MAIN);
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
            settle();
            String name = activity.getClass().getSimpleName();
            while (!taps.isEmpty()) {
                View target = find(activity.getWindow().getDecorView(), taps.peek());
                if (target == null) break;
                System.out.println("START: tap " + taps.pop() + " on " + name);
                target.performClick();
                settle();
            }
            System.out.println("SCREEN " + screen + ": " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            png(activity.getWindow().getDecorView(), new File(dir, screen + "-" + name + ".png"));
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("START: " + name + " started an outside intent " + next + "; stopping.");
                next = null;
            }
        }
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static View find(View root, String idName) {
        if (root.getId() != View.NO_ID && idName.equals(idName(root))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), idName);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(v.getId());
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) line.append(" #").append(idName(v));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static void png(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
