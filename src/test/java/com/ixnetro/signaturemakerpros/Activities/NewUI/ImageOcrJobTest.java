package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Image OCR: the words in a picture chosen from the files fill the screen's text field. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageOcrJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theWordsOfAPickedPictureAreRead() throws Exception {
        Bitmap picture = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64f);
        new Canvas(picture).drawText("HELLO TOOLS", 40f, 130f, paint);
        File file = new File(context.getCacheDir(), "words.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageOcrActivity activity = Robolectric.buildActivity(ImageOcrActivity.class,
                new Intent(context, ImageOcrActivity.class)).setup().get();
        activity.getBinding().cardAction.performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.file_btn).performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        long end = System.currentTimeMillis() + 30000;
        while (activity.getBinding().ocrResultText.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String read = activity.getBinding().ocrResultText.getText().toString().toUpperCase();
        assertTrue(read, read.contains("HELLO") && read.contains("TOOLS"));
    }
}
