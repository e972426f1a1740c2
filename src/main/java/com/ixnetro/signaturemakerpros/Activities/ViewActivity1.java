/*
 * Shows one zoomable image from the "path" extra, together with an ad banner, an options button
 * and a speed-dial menu, and both of those controls get this activity as their listener.
 * onActivityResult handles a document picked under request code 144. It counts the pages with
 * PdfRenderer, then starts PDFViewActivity when there are pages, or calls showPasswordDialog when
 * the renderer rejects the file as protected. The flow matches ViewActivity, except that the
 * dialogs here use literal text and pass different numbers to their listeners.
 */
package com.ixnetro.signaturemakerpros.Activities;

import app.listeners.DialogDismissListener;
import app.listeners.DialogActionListener;

import app.watermark.ui.PdfPasswordDialogListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import app.image.DateFormats;

import app.actions.FileActionCallback;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import app.home.OptionsDialogClickListener;
import app.home.ViewMenuItemListener;

public class ViewActivity1 extends AppCompatActivity implements FileActionCallback {
    /**
     * Parsed as a URI string for the image view. When it is null, the view stays empty.
     */
    public String filePath;
    public static final int DEFAULT_INDEX = 0;
    public Uri documentUri;

    public ViewActivity1() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_layout);
        DateFormats.applyInsets((RelativeLayout) findViewById(R.id.view_parent), getWindow());
        getSupportActionBar().setTitle(getString(R.string.action_view));
        filePath = getIntent().getStringExtra("path");
        boolean signatureType = getIntent().getBooleanExtra("signature_type", false);
        SubsamplingScaleImageView imageView = findViewById(R.id.image_view);
        if (filePath != null) {
            imageView.setImage(ImageSource.uri(Uri.parse(filePath)));
        }

        NativeBannerSmall nativeAds = findViewById(R.id.native_banner_ad);
        nativeAds.b(this, "ca-app-pub-0000000000000000/0000000000", true);

        FabSpeedDial fabSpeedDial = findViewById(R.id.fabSpeedDial);
        FloatingActionButton optionsButton = findViewById(R.id.FromCameraId);
        // Moves the button to the top of its parent's drawing order so sibling views don't cover
        // it.
        optionsButton.bringToFront();


        optionsButton.setOnClickListener(new OptionsDialogClickListener(this));
        fabSpeedDial.setMenuListener(new ViewMenuItemListener(this));

    }

    @Override
    public final void showSelectFileDialog() {
        // Cancelable, so the back key closes the dialog. The positive button's listener gets this
        // activity and 9, and the negative one gets 18.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Select your document !");
        builder.setCancelable(true);
        builder.setPositiveButton("Select File", new DialogActionListener(this, 9));
        builder.setNegativeButton(
                "Discard",
                new DialogDismissListener(18));
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 144 with RESULT_OK and non-null data are handled.
        // Everything else ends after the superclass call.
        if (requestCode == 144) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    documentUri = data.getData();
                    // A fresh random id per pick, passed on to the password dialog.
                    String requestId = UUID.randomUUID().toString();
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    try {
                        try {
                            // Opened read-only. A SecurityException returns early, and any other
                            // failure shows a toast, after which the null check below stops
                            // processing.
                            parcelFileDescriptor = getContentResolver().openFileDescriptor(documentUri, "r");
                            FileInputStream fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(fis)));
                        } catch (SecurityException e) {
                            Toast.makeText(this, "This is One", Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception ex) {
                            Toast.makeText(this, "This is Two", Toast.LENGTH_LONG).show();
                        }
                        if (parcelFileDescriptor == null) {
                            return;
                        }
                        int pageCount;
                        try {
                            // The constructor throws SecurityException for a password-protected
                            // PDF, which leads to the password dialog with pageCount 0. A file
                            // that is not a PDF throws IOException, which falls through to the
                            // outer catch.
                            PdfRenderer renderer = new PdfRenderer(parcelFileDescriptor);
                            pageCount = renderer.getPageCount();
                            renderer.close();
                        } catch (SecurityException e) {
                            showPasswordDialog(requestId, "Enter your File password");
                            pageCount = 0;
                        }
                        // Only a document with at least one page opens PDFViewActivity, which gets
                        // the URI in the external_document_request_uri extra.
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
                        // Runs after early returns too, so an opened descriptor is always closed.
                        // Errors from close are ignored.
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

    /**
     * For a content URI, the DISPLAY_NAME of the first row is used. Otherwise, or when that is
     * null, the text after the last '/' of the path is returned, so "/docs/a.pdf" gives "a.pdf".
     */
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

    /**
     * The caller's text becomes the message. OK passes this activity, the field, requestId and 7
     * to PdfPasswordDialogListener, and Cancel only dismisses the dialog.
     */
    public final void showPasswordDialog(String requestId, String title) {
        // Create an EditText for password input
        final EditText passwordField = new EditText(this);

        // Create an AlertDialog to ask for the password
        new AlertDialog.Builder(this)
                .setTitle("File Password")
                .setMessage(title)
                .setView(passwordField)
                .setPositiveButton("OK", new PdfPasswordDialogListener(this, passwordField, requestId, 7))
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
