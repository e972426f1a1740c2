package app.docviewer.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The folder browser lists a folder: folders first, each entry typed by what it is (empty or not, archive, PDF). */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserFragmentTest {

    private static void write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
    }

    @Test
    public void listsFoldersFirstWithTheirKinds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File dir = new File(activity.getCacheDir(), "browse");
        new File(dir, "empty").mkdirs();
        File full = new File(dir, "full");
        full.mkdirs();
        write(new File(full, "inside.txt"));
        write(new File(dir, "report.pdf"));
        write(new File(dir, "archive.zip"));

        FileBrowserFragment fragment = new FileBrowserFragment();
        Bundle args = new Bundle();
        args.putString("path", dir.getAbsolutePath());
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        List<String> rows = new ArrayList<>();
        for (Object item : fragment.items) {
            FileItem file = (FileItem) item;
            rows.add(file.name + ":" + file.type);
        }
        // Position 3 repeats the entry before it: the list's ad slot (shown as an empty row).
        assertEquals(5, rows.size());
        assertEquals(rows.get(2), rows.remove(3));
        assertEquals(List.of("empty:1", "full:2"), rows.subList(0, 2).stream().sorted().toList());
        assertEquals(List.of("archive.zip:3", "report.pdf:5"), rows.subList(2, 4).stream().sorted().toList());
    }
}
