package com.ixnetro.signaturemakerpros.StampActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ConfirmDialog;
import com.jsibbold.zoomage.ZoomageView;

import app.files.handlers.MultiTaskCallback;

import app.stamp.CloseClickListener;

/**
 * Shows one image with zoom and lets the user share or delete it.
 */
public class ImageDetailActivity extends AppCompatActivity {

    public static final int DEFAULT = 0;

    /** The same value under the name the delete callback (MultiTaskCallback) reads. */
    public static final int REQUEST_CODE = DEFAULT;

    // location of the shown image
    public String imageUrl;

    // asks for confirmation before deleting the image
    public void deletedView(View view)
    {
        ConfirmDialog.show(this, this.getString(R.string.delete_message), new MultiTaskCallback(3, null, this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_image_detail);
        getSupportActionBar().setTitle(R.string.image_preview_label);
        // zoomable view that shows the image
        ZoomageView zoomage = findViewById(R.id.myZoomageView);
        // read from the intent but not used
        boolean isWork = getIntent().getBooleanExtra("isWork", false);
        Button deleteButton = findViewById(R.id.deleteButtonId);
        Button shareButton = findViewById(R.id.shareButtonId);
        // click listener on delete button
        deleteButton
            .setOnClickListener(new CloseClickListener(this));
        // image location passed with the intent
        imageUrl = getIntent().getStringExtra("ImgUrl");
        // loads the image into the zoomable view
        Glide.with(this).load(imageUrl).into(zoomage);

    }

    // share button click action

    public void shareButtonClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any app that accepts images appear in the chooser.
        intent.setType("image/*");
        // Shares the same location string the image was loaded from, parsed as a Uri.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser is shown every time instead of a remembered default app; "via" is its title.
        startActivity(Intent.createChooser(intent, "via"));

    }

}
