/*
 * A screen that shows one image, passed as a Uri under the "path" extra, and lets the user share
 * it. onCreate loads the image with Glide, shows its display name as the subtitle, and hands the
 * floating button to an options-menu listener. Both share methods decode the Uri and flatten the
 * image onto white. They write it as a JPEG into the cache directory, named after the source file,
 * and send it with ACTION_SEND through a chooser; the second method limits the intent to one
 * package. The static showShareDialog builds a bottom sheet whose rows each get a listener bound
 * to the sheet and context.
 */
package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import app.listeners.OpenActivityClickListener;
import app.listeners.OpenBatchCameraListener;
import app.listeners.OpenGalleryBatchListener;
import app.listeners.OpenPdfClickListener;
import app.listeners.OpenSettingsClickListener;
import app.listeners.OptionsMenuClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import androidx.appcompat.app.ActionBar;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.image.DateFormats;

import androidx.activity.EdgeToEdge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ViewUriActivity extends AppCompatActivity {


    public ImageView imageView;
    public Uri imageUri;

    public static final int noFlag = 0;

    /**
     * Passed to setPackage so the WhatsApp share intent resolves only within this package.
     */
    public final String whatsAppPackage = "com.whatsapp";


    /**
     * Takes any Context. The layout must contain all five ids, because findViewById returns null
     * for a missing one and the next setOnClickListener call would then throw.
     */
    public static void showShareDialog(Context fa) {
        BottomSheetDialog bt = new BottomSheetDialog(fa);
        bt.setContentView(R.layout.bt_share_dialog);
        LinearLayout shareViaPdf = bt.findViewById(R.id.share_via_pdf);
        shareViaPdf.setOnClickListener(new OpenPdfClickListener(bt, fa));
        LinearLayout settings = bt.findViewById(R.id.settings_home);
        settings.setOnClickListener(new OpenSettingsClickListener(bt, fa));
        LinearLayout gallery = bt.findViewById(R.id.ll_gallery);
        gallery.setOnClickListener(new OpenActivityClickListener(bt, fa));
        LinearLayout galleryBatch = bt.findViewById(R.id.state_js_gallery);
        galleryBatch.setOnClickListener(new OpenGalleryBatchListener(bt, fa));
        LinearLayout cam = bt.findViewById(R.id.ll_cam);
        cam.setOnClickListener(new OpenBatchCameraListener(bt, fa));
        bt.show();
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    private File cacheFileFor(Uri uri) throws IOException {
        File cacheDir = getCacheDir();
        // getName keeps only the last path element, so "../x" becomes "x". The canonical-path
        // check then rejects names like "..", which would resolve to the cache directory's parent.
        File file = new File(cacheDir, new File(getFileName(uri)).getName());
        if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return file;
    }

    /**
     * Flattens the image onto white, writes it as a JPEG at quality 100, then opens a chooser. A
     * failed write is logged, shows a toast and shares nothing. A null bitmap shows a toast and
     * shares nothing.
     */
    public void shareImage() throws IOException {
        // Decodes the full image into memory; a null result stops the share with a toast.
        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        if (bm == null) {
            Toast.makeText(this, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Same size and config as the source, filled with white first: JPEG has no alpha, so
        // transparent areas would otherwise not come out white.
        Bitmap b = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        Canvas canvas = new Canvas(b);
        //draw white background behind the image's transparent regions
        //Bitmap saveable must have non-transparent background
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bm, 0, 0, null);

        File cacheFile = cacheFileFor(imageUri);
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            // A false return from compress becomes an exception, so a failed write and an I/O
            // error share the catch block below.
            if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("JPEG write failed");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't share this image", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri mUri;
        // From API 24 the file is exposed through FileProvider with authority packageName +
        // ".provider", which must match a provider declared for the app. Older versions use a
        // plain file Uri.
        int i1 = Build.VERSION.SDK_INT;
        mUri = i1 >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", cacheFile) : Uri.fromFile(cacheFile);


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(shareIntent, "Share Signature");
        // Grants read and write access on the Uri to each activity the package manager resolves
        // for the chooser intent.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
                chooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(chooser);

    }

    /**
     * Works the same way as shareImage, except that setPackage limits the share intent to
     * whatsAppPackage.
     */
    public void shareImageToWhatsApp() throws IOException {
        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        if (bm == null) {
            Toast.makeText(this, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap b = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        Canvas canvas = new Canvas(b);
        //draw white background behind the image's transparent regions
        //Bitmap saveable must have non-transparent background
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bm, 0, 0, null);

        File cacheFile = cacheFileFor(imageUri);
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            if (!b.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("JPEG write failed");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't share this image", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri mUri;
        int i1 = Build.VERSION.SDK_INT;
        mUri = i1 >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", cacheFile) : Uri.fromFile(cacheFile);


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage(whatsAppPackage);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(shareIntent, "Share Signature");
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
                chooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(chooser);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_uri);
        EdgeToEdge.enable(this);
        imageView = findViewById(R.id.image_view);
        View parentView = findViewById(R.id.ll_parent_root);
        DateFormats.applyWindowInsets(parentView, getWindow());

        Intent intent = getIntent();
        // imageUri must be present, because getFileName below dereferences it when the action bar
        // exists.
        imageUri = intent.getParcelableExtra("path");

        Glide.with(this)
                .load(imageUri)
                .into(imageView);

        //Setup support (back) action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.hint_signature));
            actionBar.setSubtitle(getFileName(imageUri));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //Setup FAB click listener
        FloatingActionButton fab = findViewById(R.id.fab);
        // The options menu listener is given this activity, so it can reach the share methods and
        // imageUri.
        fab.setOnClickListener(new OptionsMenuClickListener(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // CLEAR_TOP brings an existing gallery activity forward and finishes those above it.
            // onBackPressed then closes this screen as well.
            Intent intent = new Intent(this, ActivityGallery.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
