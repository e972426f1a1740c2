package app.pdf.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.pdf.export.ImageExporter;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Share pages as images": the rendered pages go out as PNG files in one share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareImagesJobTest {

    @Test
    public void eachPageBecomesOneImageInOneShare() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Bitmap> pages = new ArrayList<>();
        pages.add(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));
        pages.add(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShareImagesJobKt.shareImagesJob(new ImageExporter(), activity, pages, continuation));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/*", share.getType());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertEquals("page_1.png", streams.get(0).getLastPathSegment());
        assertEquals("page_2.png", streams.get(1).getLastPathSegment());
    }
}
