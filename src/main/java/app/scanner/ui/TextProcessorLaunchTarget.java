package app.scanner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;

/** Stores the loaded bitmap and opens TextProcessorActivity. */
public final class TextProcessorLaunchTarget extends t3.c_2 {
    public final PageSliderActivity activity;

    public TextProcessorLaunchTarget(PageSliderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void e(Drawable drawable) {
    }

    @Override
    public final void h(Object resource, u3.c_2 transition) {
        // The bitmap goes through the static ImageEffects.processedBitmap, set before the activity
        // starts. The Intent carries no extras.
        ImageEffects.processedBitmap = (Bitmap) resource;
        Context context = this.activity;
        context.startActivity(new Intent(context, TextProcessorActivity.class));
    }
}
