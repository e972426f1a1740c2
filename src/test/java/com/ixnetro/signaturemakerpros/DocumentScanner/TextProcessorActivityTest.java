package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.EditText;

import app.imagefilter.ImageEffects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** OCR of a page: the text screen reads the words drawn in the processed page into its editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextProcessorActivityTest {

    @Test
    public void wordsDrawnInThePageAreReadIntoTheEditor() throws Exception {
        Bitmap page = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64f);
        canvas.drawText("HELLO SCANNER", 40f, 130f, paint);
        ImageEffects.processedBitmap = page;

        TextProcessorActivity activity = Robolectric.buildActivity(TextProcessorActivity.class).setup().get();
        EditText editor = (EditText) activity.getBinding().editText;
        long end = System.currentTimeMillis() + 30000;
        while (editor.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String read = editor.getText().toString().toUpperCase();
        assertTrue(read, read.contains("HELLO") && read.contains("SCANNER"));
    }
}
