package watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import watermarking.Alignment;
import watermarking.WatermarkConfig;
import watermarking.WatermarkRenderer;

/** The watermark screen's preview (J1): an image watermark, half transparent, in the bottom right corner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkPreviewJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void assertNear(int expected, int actual) {
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) <= 3);
    }

    @Test
    public void halfTransparentMarkIsBlendedIntoTheCornerOfACopy() {
        Bitmap page = filled(100, 100, Color.WHITE);
        WatermarkConfig config = new WatermarkConfig();
        config.baseImage = page;
        config.overlayImage = filled(20, 20, Color.BLUE);
        config.alpha = 128;
        config.position = Alignment.BOTTOM_RIGHT;
        config.marginX = 10;
        config.marginY = 10;

        Bitmap[] emitted = new Bitmap[1];
        FlowCollector<Bitmap> collector = (value, continuation) -> {
            emitted[0] = value;
            return Unit.INSTANCE;
        };
        Continuation<Unit> done = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        WatermarkPreviewJobKt.watermarkPreviewJob(collector, new WatermarkRenderer(context), config, done);

        Bitmap preview = emitted[0];
        assertNotSame(page, preview);
        // The mark covers x and y 70..89: half blue over white there, the rest of the page stays white.
        int marked = preview.getPixel(80, 80);
        assertNear(127, Color.red(marked));
        assertNear(127, Color.green(marked));
        assertEquals(255, Color.blue(marked));
        assertEquals(Color.WHITE, preview.getPixel(60, 80));
        assertEquals(Color.WHITE, preview.getPixel(95, 95));
        assertEquals(Color.WHITE, page.getPixel(80, 80));
    }
}
