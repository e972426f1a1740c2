/*
 * Shows a saved stamp image and wires up its buttons. onCreate enables edge-to-edge drawing and
 * sets the layout. It then passes one view and the window to DateFormats.applyWindowInsets and
 * decodes the file named by the "stamp" intent extra into an image view. Finally it attaches
 * StampSaveClickListener instances to an image button and one CustomToolButton, and a
 * ClickListener carrying the file path to a second CustomToolButton.
 */
package com.ixnetro.signaturemakerpros.stamp;

import app.image.DateFormats;
import androidx.core.view.ViewCompat;

import app.listener.ClickListener;


import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import stamp.StampSaveClickListener;

import androidx.activity.EdgeToEdge;

import java.util.WeakHashMap;

public final class StampSaveViewActivity extends AppCompatActivity {
    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131558514);
        DateFormats.applyWindowInsets(findViewById(2131363523), getWindow());
        View imageButton = findViewById(2131362102);
        // checkNotNullExpressionValue throws if findViewById returned null, so a layout missing
        // this id fails here rather than at the cast.
        Intrinsics.checkNotNullExpressionValue(imageButton, "findViewById(...)");
        ((ImageView) imageButton).setOnClickListener(new StampSaveClickListener(this, 0));
        // The path is read once and shared by the image decode and the second tool button's
        // listener.
        String stringExtra = getIntent().getStringExtra("stamp");
        View stampImageView = findViewById(2131363070);
        Intrinsics.checkNotNullExpressionValue(stampImageView, "findViewById(...)");
        ((ImageView) stampImageView).setImageBitmap(BitmapFactory.decodeFile(stringExtra));
        View firstToolButton = findViewById(2131362929);
        Intrinsics.checkNotNullExpressionValue(firstToolButton, "findViewById(...)");
        ((CustomToolButton) firstToolButton).setOnClickListener(new StampSaveClickListener(this, 1));
        View secondToolButton = findViewById(2131364276);
        Intrinsics.checkNotNullExpressionValue(secondToolButton, "findViewById(...)");
        ((CustomToolButton) secondToolButton).setOnClickListener(new ClickListener(6, stringExtra, this));
    }
}
