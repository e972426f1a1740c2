/*
 * Glide target that hands a loaded bitmap to the text processor screen: the bitmap goes into the
 * static ImageEffects.processedBitmap, and TextProcessorActivity is started with no extras.
 */
package app.scanner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.imagefilter.ImageEffects;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.TextProcessorActivity;

/** Stores the loaded bitmap and opens TextProcessorActivity. */
public final class TextProcessorLaunchTarget extends CustomTarget {
    public final PageSliderActivity activity;

    public TextProcessorLaunchTarget(PageSliderActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The target holds no reference to the resource, so there is nothing to release when Glide
     * clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Throws ClassCastException unless the request was made with asBitmap.
        ImageEffects.processedBitmap = (Bitmap) resource;
        Context context = this.activity;
        context.startActivity(new Intent(context, TextProcessorActivity.class));
    }
}
