package com.ixnetro.signaturemakerpros;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import conversion.MultipartUploadRequest;
import conversion.local.ConverterReplacementServer;
import drive.local.DriveReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.stream.Stream;

/**
 * The app's start under Robolectric (not a test: surefire's patterns skip this name). Run it with
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}. The device (Device: providers at
 * process start, shared storage and media store, Wi-Fi, a Google account, the user's answers to the system's
 * requests) is set up with the user's files named in -Dstart.files (paths, comma separated, put in the storage's
 * Download/ folder and handed to the pickers), the remote services' local replacements are started, and the launcher
 * activity opens. -Dstart.taps taps views by id name (comma separated; on a shown dialog or sheet first, then on the
 * screen, then a toolbar's or popup's menu item; "name=text" types into a field), each once it shows (waiting up to
 * -Dstart.waitSeconds, default 5), and the walk follows each screen the app opens. Each screen is printed with its
 * views and written as a PNG to target/screens/ as the walk leaves it, and at the end after -Dstart.waitSeconds for
 * background work; a request that the device cannot answer stops the walk. The files the app wrote (a document it
 * had the system create among them) are listed at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private int screen;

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
        // Drive backup, restore and sync reach the Drive replacement (start() sets DriveReplacementServer.ROOT_URL_PROPERTY).
        DriveReplacementServer drive = new DriveReplacementServer();
        drive.start();
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        taps.removeIf(String::isEmpty);
        List<File> files = new ArrayList<>();
        for (String path : System.getProperty("start.files", "").split(",")) {
            if (!path.isEmpty()) files.add(new File(path).getAbsoluteFile());
        }
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        try (Device device = new Device(files)) {
            device.leaving = this::show;
            device.open(cls.asSubclass(Activity.class));
            int told = 0;
            int wait = Integer.getInteger("start.waitSeconds", 5);
            while (!taps.isEmpty() && device.stoppedAt() == null && device.current() != null) {
                String on = device.current().getClass().getSimpleName();
                // The user waits for the view (or menu item) to show, while the app's background work runs.
                boolean[] tapped = {false};
                if (!device.waitFor(() -> tapped[0] || (tapped[0] = device.tap(taps.peek())), wait)) {
                    System.out.println("START: no view " + taps.peek() + " is shown on " + on + "; stopping.");
                    break;
                }
                System.out.println("START: tap " + taps.pop() + " on " + on);
                while (told < device.answered.size()) System.out.println("START: the user answers " + device.answered.get(told++));
            }
            device.waitFor(() -> false, wait);
            while (told < device.answered.size()) System.out.println("START: the user answers " + device.answered.get(told++));
            if (device.current() != null) show(device.current());
            if (device.stoppedAt() != null) System.out.println("START: " + device.stoppedAt() + "; stopping.");
            // What the app wrote stays readable after the run (the device's folders are temporary).
            File kept = new File("target/start-files");
            if (kept.exists()) {
                try (Stream<Path> old = Files.walk(kept.toPath())) {
                    old.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            keep(device.storage(), new File(kept, "storage"));
            keep(RuntimeEnvironment.getApplication().getFilesDir(), new File(kept, "app-files"));
            for (DriveReplacementServer.Item item : drive.files()) {
                System.out.println("DRIVE " + item.name + " (" + item.mimeType + ", " + item.content.length + " bytes)");
            }
        }
    }

    /** Copies a folder's files (the shared storage's, the app's own) into target/start-files/ and lists them. */
    private static void keep(File from, File into) throws Exception {
        if (!from.isDirectory()) return;
        try (Stream<Path> walk = Files.walk(from.toPath())) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                Path copy = into.toPath().resolve(from.toPath().relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                System.out.println("FILE " + copy + " (" + Files.size(copy) + " bytes)");
            }
        }
    }

    /** Prints a screen's views (and those of the dialogs it shows) and writes its PNG. */
    private void show(Activity activity) {
        screen++;
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + screen + ": " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && unwrap(dialog) == activity) {
                System.out.println("  DIALOG " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
        try {
            png(activity.getWindow().getDecorView(), new File(dir, screen + "-" + name + ".png"));
        } catch (Exception e) {
            System.out.println("  (no PNG: " + e + ")");
        }
    }

    private static Context unwrap(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) line.append(" #").append(Device.idName(v));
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
