/*
 * Shows a swipeable pager of saved images and offers sharing and PDF opening. onCreate reads the
 * "path" and "signature_type" extras. In signature mode it observes the word table, and present
 * fills the pager from the rows. Otherwise it lists the image files in the app's WaterMark folder.
 * onActivityResult handles a document picked under request code 144: it starts PDFViewActivity
 * when PdfRenderer finds pages, or calls showPasswordDialog when the renderer rejects the file as
 * protected. shareImage shares a JPEG copy flattened onto white, while shareFile shares a file as
 * it is.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.listeners.DialogDismissListener;
import app.listeners.DialogActionListener;

import app.database.query.DaoQueryCallable;

import app.watermark.ui.PdfPasswordDialogListener;

import app.documents.ui.ViewerController;
import app.documents.ui.ImagePagerAdapter;
import app.documents.ui.SignatureImagePagerAdapter;

import app.database.schema.TaggedHolder;
import app.database.schema.SignatureModelWord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.i2hammad.admanagekit.admob.NativeBannerMedium;

import androidx.activity.EdgeToEdge;

import app.database.schema.DatabaseHolder;
import app.database.schema.AllDataDao;
import app.image.DateFormats;
import app.listeners.ScanObserver;
import app.gallery.ResultPresenter;

import app.actions.FileActionCallback;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class ViewActivity extends AppCompatActivity implements FileActionCallback, ViewerController, ResultPresenter {
    /**
     * Looked up in onCreate before either mode fills it, and present replaces its adapter each
     * time it runs.
     */
    public ViewPager pager;
    /**
     * Matched as a substring against image paths in both modes, so a bare name such as "sig1.png"
     * finds ".../sig1.png". When it is null, the pager opens at DEFAULT_INDEX.
     */
    public String filePath;
    public boolean signatureType;
    public static final int DEFAULT_INDEX = 0;
    public Uri documentUri;

    public ViewActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view);
        DateFormats.applyInsets(findViewById(R.id.view_parent), getWindow());
        getSupportActionBar().setTitle(getString(R.string.action_view));
        filePath = getIntent().getStringExtra("path");
        signatureType = getIntent().getBooleanExtra("signature_type", false);
        NativeBannerMedium nativeAds = findViewById(R.id.native_banner_ad);
        nativeAds.b(this, "ca-app-pub-0000000000000000/0000000000", true, nativeAds.n);
        pager = findViewById(R.id.pager);

        // The extra defaults to false, so callers that leave it out get the folder listing rather
        // than database rows.
        if (signatureType) {
            WordRoomDatabase database = WordRoomDatabase.getInstance(this);
            TaggedHolder wordDao = database.getWordDao();
            AllDataDao allDataDao = database.getAllDataDao();
            DatabaseHolder favDao = database.getFavDao();
            // Live queries on the tables; only the word table is observed
            ((WordRoomDatabase_Impl) allDataDao.database).getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
            ((WordRoomDatabase_Impl) favDao.database).getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
            database.getSignatureDao();
            ((WordRoomDatabase_Impl) wordDao.first).getInvalidationTracker().createLiveData(new String[]{"word_table"}, false, new DaoQueryCallable(5))
                    .observe(this, new ScanObserver(this, 2));
        } else {

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            File mediaStorageDir = getExternalFilesDir("/WaterMark/");
            ArrayList<String> files = new ArrayList<>();
            // A missing folder leaves files empty, which gives an empty pager opened at position
            // 0.
            if (mediaStorageDir.exists() && mediaStorageDir.isDirectory()) {
                // Filter out .pdf files
                File[] listFiles = mediaStorageDir.listFiles();
                // listFiles returns null on an I/O error, and that case is handled like an empty
                // folder.
                if (listFiles != null) {
                    for (File file : listFiles) {
                        String absolutePath = file.getAbsolutePath();
                        // A substring test on the whole path, so "a.pdf.png" is skipped as well as
                        // "a.pdf".
                        if (!absolutePath.contains(".pdf")) {
                            files.add(absolutePath);
                        }
                    }
                }
            }

            // listFiles promises no order, so this only reverses whatever order the listing
            // produced.
            Collections.reverse(files);
            int i = DEFAULT_INDEX;
            if (filePath != null) {
                // Only the first match counts. With files [".../b.png", ".../a.png"] and filePath
                // "a.png", i becomes 1. With no match, i stays DEFAULT_INDEX.
                for (int j = 0; j < files.size(); j++) {
                    if (files.get(j).contains(filePath)) {
                        i = j;
                        break;
                    }
                }
            }
            ImagePagerAdapter adapter = new ImagePagerAdapter();
            adapter.imagePaths = new ArrayList<>();
            adapter.activity = this;
            adapter.inflater = (LayoutInflater) getSystemService("layout_inflater");
            // The adapter holds this same list object rather than a copy of it.
            adapter.imagePaths = files;
            pager.setAdapter(adapter);
            // The position is set after the adapter so the pager can check it against the
            // adapter's item count.
            pager.setCurrentItem(i);
        }
    }
    /**
     * The saved signatures (rows of the word table, observed in onCreate) in the signature pager (its
     * options button and menu act on the row, with this screen as their ViewerController), opened at the
     * first one whose image path contains the "path" extra, else at DEFAULT_INDEX.
     */
    @Override
    public final void present(Object value) {
        // Rows without a signature path are dropped first. This keeps the positions found below in
        // step with the pager's pages, and contains never runs on null.
        ArrayList<SignatureModelWord> rows = new ArrayList<>();
        // Every element is cast to SignatureModelWord, so a list of any other type fails with
        // ClassCastException.
        for (Object row : (List<?>) value) {
            if (((SignatureModelWord) row).signaturePath != null) {
                rows.add((SignatureModelWord) row);
            }
        }
        int index = DEFAULT_INDEX;
        // A null filePath ends the loop at once and leaves index at DEFAULT_INDEX.
        for (int j = 0; filePath != null && j < rows.size(); j++) {
            if (rows.get(j).signaturePath.contains(filePath)) {
                index = j;
                break;
            }
        }
        // Each call builds a fresh adapter, so every new result resets the pager to the computed
        // index.
        pager.setAdapter(new SignatureImagePagerAdapter(this, rows, this));
        pager.setCurrentItem(index);
    }

    @Override
    public final void showSelectFileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.select_file_message));
        // Cancelable, so the back key closes the dialog without running either button's listener.
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.select_file), new DialogActionListener(this, 8));
        builder.setNegativeButton(
                getString(R.string.discard),
                new DialogDismissListener(17));
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 144 with RESULT_OK and a non-null intent are handled.
        // Everything else ends after the superclass call.
        if (requestCode == 144) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    documentUri = data.getData();
                    String requestId = UUID.randomUUID().toString();
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    try {
                        try {
                            // Opened read-only. If the provider denies access, the
                            // SecurityException branch returns, and the finally block then sees a
                            // null descriptor.
                            parcelFileDescriptor = getContentResolver().openFileDescriptor(documentUri, "r");
                            FileInputStream fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(fis)));
                        } catch (SecurityException e) {
                            Toast.makeText(this, "This is One", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception ex) {
                            Toast.makeText(this, "This is Two", Toast.LENGTH_LONG).show();
                        }
                        // Any other open failure only shows a toast, and this check then stops
                        // processing.
                        if (parcelFileDescriptor == null) {
                            return;
                        }
                        int pageCount;
                        try {
                            // PdfRenderer's constructor throws SecurityException for a
                            // password-protected PDF. That case moves to the password dialog with
                            // pageCount 0, so no viewer starts. A file that is not a PDF throws
                            // IOException instead, which reaches the outer catch.
                            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);
                            pageCount = renderer.getPageCount();
                            renderer.close();
                        } catch (SecurityException e) {
                            showPasswordDialog(requestId, "Enter your File password");
                            pageCount = 0;
                        }
                        // A readable PDF with at least one page opens PDFViewActivity, which gets
                        // the URI in the external_document_request_uri extra, not a file path.
                        if (pageCount > 0) {
                            Toast.makeText(this, "Page Count" + pageCount, Toast.LENGTH_SHORT).show();
                            String documentName = getFileName(documentUri);
                            Intent intent = new Intent(this, PDFViewActivity.class);
                            intent.putExtra("external_document_request_uri", documentUri);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "THis is Three", Toast.LENGTH_LONG).show();
                    } finally {
                        // Runs on every path, including the early returns above, so an opened
                        // descriptor is always closed. Errors from close are ignored.
                        if (parcelFileDescriptor != null) {
                            try {
                                parcelFileDescriptor.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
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


    public final void shareImage(File file) {

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile returns null when the file is missing or can't be decoded as an image. The
        // user then gets a toast and nothing is shared.
        if (bitmap == null) {
            Toast.makeText(this, "Can't share this type of image", Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap imageWithBG = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()); // Create another image the same size

        Canvas canvas = new Canvas(imageWithBG);
        // JPEG has no alpha channel, so filling white first makes any transparent area of the
        // source come out white in the shared file.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null); // Draw the original bitmap on top of the background

        // The copy keeps the source's file name, extension included, and replaces any earlier file
        // of that name in getFilesDir().
        File f = new File(getFilesDir(),
                file.getName());
        try (FileOutputStream fos = new FileOutputStream(f)) {
            // compress signals failure by returning false rather than throwing, so the false
            // result is turned into an exception to reach the error toast. Quality 100 is the
            // highest JPEG setting.
            if (!imageWithBG.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("JPEG write failed");
            }
            fos.flush();


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Can't share this image", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri contentUri;

        // From API 24, FileProvider needs a provider declared with the authority package name +
        // ".provider" whose paths cover the files directory. Otherwise getUriForFile throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
        } else {
            contentUri = Uri.fromFile(f); // Use File URI for older Android versions
        }


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, "Share Signature");
        List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        // Each package that resolves the chooser intent also gets a direct read and write grant on
        // the URI.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            this.grantUriPermission(packageName, contentUri,
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        }
        startActivity(chooser);
    }


    public final void shareFile(File file) {

        Uri contentUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            contentUri = Uri.fromFile(file); // Use File URI for older Android versions
        }


        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(shareIntent, "Share Signature");
        List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            this.grantUriPermission(packageName, contentUri,
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        }
        startActivity(chooser);
    }

    /**
     * The caller's text becomes the message under a fixed title. OK hands this activity, the input
     * field, requestId and 6 to PdfPasswordDialogListener, and the null Cancel listener only
     * dismisses the dialog.
     */
    public final void showPasswordDialog(String requestId, String title) {
        // Create an EditText for password input
        final EditText passwordField = new EditText(this);

        // Create an AlertDialog to ask for the password
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.document_protected))
                .setMessage(title)
                .setView(passwordField)
                .setPositiveButton(getString(R.string.ok), new PdfPasswordDialogListener(this, passwordField, requestId, 6))
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }
}
