/*
 * Opens the Android photo picker, limited to images, through the activity's galleryLauncher. The
 * result goes to whatever callback that launcher was registered with. Before launching, it reads
 * theme colours: with dynamic theming on, it resolves colorOnSurface from a themed context, and it
 * formats the SURFACE_2 elevation colour as a hex string.
 */
package app.scanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.R;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.elevation.SurfaceColors;
import app.theme.ThemeHelper;

public final class PickImagesClickListener implements View.OnClickListener {
    public final TakePicturesActivity activity;

    public PickImagesClickListener(TakePicturesActivity takePicturesActivity) {
        this.activity = takePicturesActivity;
    }

    @Override
    public void onClick(View view) {
        Context context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        int defaultFlag = TakePicturesActivity.defaultFlag;
        TakePicturesActivity takePicturesActivity = this.activity;
        if (!ThemeHelper.isDynamic()) {
            Color.parseColor("#ff000000");
        } else {
            if (ThemeHelper.isDynamic()) {
                // The first entry of ThemeHelper.themeAttrs names a theme resource. A result of 0
                // means none was found, so the activity itself is used instead of a
                // ContextThemeWrapper.
                TypedArray themeArray = takePicturesActivity.obtainStyledAttributes(ThemeHelper.themeAttrs);
                int resourceId = themeArray.getResourceId(0, 0);
                // TypedArray objects are pooled and must be recycled once read, here and after the
                // colour lookup.
                themeArray.recycle();
                context = resourceId != 0 ? new ContextThemeWrapper(takePicturesActivity, resourceId) : takePicturesActivity;
            } else {
                context = takePicturesActivity;
            }
            TypedArray colorArray = context.obtainStyledAttributes(new int[]{R.attr.colorOnSurface});
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colorArray, "obtainStyledAttributes(...)");
            colorArray.getColor(0, 0);
            colorArray.recycle();
        }
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so %06X gives exactly six hex
        // digits; for example 0xFF1D1B20 becomes "#1D1B20".
        String.format("#%06X", new Object[]{Integer.valueOf(SurfaceColors.SURFACE_2.getColor(takePicturesActivity) & 16777215)});
        takePicturesActivity.galleryLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }
}
