package com.ixnetro.signaturemakerpros.DocumentViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.docviewer.ui.FileBrowserFragment;
import app.docviewer.ui.FileItem;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The zip screen: an archive handed to ZipActivity is extracted and its contents listed in the folder browser; a
 * tapped folder opens in the browser and its breadcrumb leads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipActivityJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static final List<ActivityController<ZipActivity>> OPENED = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<ZipActivity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    private static FileBrowserFragment open(Context context, File archive) throws Exception {
        Intent start = new Intent(context, ZipActivity.class).putExtra("path", archive.getAbsolutePath()).putExtra("filename", archive.getName());
        ActivityController<ZipActivity> controller = Robolectric.buildActivity(ZipActivity.class, start);
        OPENED.add(controller);
        ZipActivity activity = controller.setup().get();
        FileBrowserFragment browser = null;
        for (int i = 0; i < 50 && browser == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            browser = (FileBrowserFragment) activity.getSupportFragmentManager().findFragmentByTag(FileBrowserFragment.class.getName());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return browser;
    }

    @Test
    public void theArchiveIsExtractedAndListed() throws Exception {
        File archive = new File(context.getCacheDir(), "bundle.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("notes.txt"));
            zip.write("first note".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("docs/plan.txt"));
            zip.write("the plan".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }

        FileBrowserFragment browser = open(context, archive);

        List<String> rows = new ArrayList<>();
        for (Object item : browser.items) {
            rows.add(((FileItem) item).name);
        }
        assertEquals(List.of("docs", "notes.txt"), rows);
        File extracted = new File(context.getCacheDir(), "unzipped/bundle");
        assertEquals("the plan", new String(Files.readAllBytes(new File(extracted, "docs/plan.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFileThatIsNoArchiveReportsTheError() throws Exception {
        File fake = new File(context.getCacheDir(), "broken.zip");
        Files.write(fake.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));

        assertNull(open(context, fake));
        assertEquals("Error in opening file!!", ShadowToast.getTextOfLatestToast());
        assertTrue(fake.exists());
    }

    /** The row or crumb among the list's shown views whose tag is that entry or that folder path. */
    private static View shownWithTag(RecyclerView list, java.util.function.Predicate<Object> wanted) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (wanted.test(list.getChildAt(i).getTag())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aTappedFolderOpensAndItsBreadcrumbLeadsBack() throws Exception {
        File archive = new File(context.getCacheDir(), "nested.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("top.txt"));
            zip.write("top".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("inner/deep.txt"));
            zip.write("deep".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        FileBrowserFragment browser = open(context, archive);

        shownWithTag((RecyclerView) browser.binding.fileList, tag -> tag instanceof FileItem && ((FileItem) tag).name.equals("inner")).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        FileBrowserFragment inner = (FileBrowserFragment) browser.requireActivity().getSupportFragmentManager()
                .findFragmentByTag(FileBrowserFragment.class.getName());
        assertEquals(List.of("deep.txt"), names(inner));

        View crumb = shownWithTag((RecyclerView) inner.binding.pathList, tag -> tag instanceof String && ((String) tag).endsWith("/nested/"));
        assertEquals("nested", ((TextView) crumb.findViewById(R.id.textName)).getText().toString());
        crumb.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("inner", "top.txt"), names(inner));
    }

    private static List<String> names(FileBrowserFragment browser) {
        List<String> rows = new ArrayList<>();
        for (Object item : browser.items) {
            rows.add(((FileItem) item).name);
        }
        return rows;
    }
}
