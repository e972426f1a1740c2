/*
 * Displays the shared static ImageEffects.processedBitmap in an image view of this activity's
 * layout, so that field must be filled before this activity starts.
 */
package com.ixnetro.signaturemakerpros.Delete;

import app.imagefilter.ImageEffects;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class DeleteActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558441);
        View findViewById = findViewById(2131363054);
        ImageView imageView = (ImageView) findViewById;
        Bitmap bitmap = ImageEffects.processedBitmap;
        // Fails fast with a NullPointerException when no processed bitmap exists.
        Objects.requireNonNull(bitmap);
        imageView.setImageBitmap(bitmap);
    }
}
