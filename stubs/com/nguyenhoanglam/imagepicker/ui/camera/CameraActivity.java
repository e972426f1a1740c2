// Stand-in for the ImagePicker library (com.github.nguyenhoanglam:ImagePicker), which no registry here serves: takes
// one picture with the device's camera app into the app's pictures folder and returns it under "ImagePickerImages".
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;

public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 2000;
    private static final String STATE_FILE = "cameraFile";

    private File pictureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_FILE) != null) {
            pictureFile = new File(savedInstanceState.getString(STATE_FILE));
            return;
        }
        Config config = getIntent().getParcelableExtra("ImagePickerConfig");
        String folder = config != null && config.t0 != null ? config.t0 : Config.y0;
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        pictureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", pictureFile);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pictureFile != null) {
            outState.putString(STATE_FILE, pictureFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || pictureFile == null || !pictureFile.exists()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{pictureFile.getAbsolutePath()}, null, null);
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(pictureFile.lastModified(), pictureFile.getName(), Uri.fromFile(pictureFile),
                pictureFile.getAbsolutePath(), 0, pictureFile.getParentFile().getName()));
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Config.EXTRA_IMAGES, images);
        setResult(RESULT_OK, result);
        finish();
    }
}
