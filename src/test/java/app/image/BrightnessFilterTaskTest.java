package app.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrightnessFilterTaskTest {
    @Test
    public void brightnessIsAddedToEachChannelAndClamps() {
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(200, 10, 0));
        source.setPixel(1, 0, Color.rgb(230, 100, 250));

        Bitmap out = (Bitmap) new BrightnessFilterTask(0)
                .doInBackground(new BrightnessInput[]{new BrightnessInput(source, 40f)});

        assertEquals(Color.rgb(240, 50, 40), out.getPixel(0, 0));
        assertEquals(Color.rgb(255, 140, 255), out.getPixel(1, 0));
        assertEquals(Color.rgb(200, 10, 0), source.getPixel(0, 0));
    }
}
