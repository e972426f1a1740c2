package app.scanner.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing a scanned page as a PDF (page slider and batch page menus): PdfExporter.shareAsPdf offers a PDF only when
 * every step of the export succeeded (a shared page: PageSliderActivityTest). Native graphics, so that a file that is
 * no picture decodes to nothing, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfExporterTest {

    @Test
    public void aFileThatIsNoImageIsNotShared() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File notImage = new File(activity.getCacheDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not a picture".getBytes("UTF-8"));
        }

        new PdfExporter(activity).shareAsPdf(notImage);

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
