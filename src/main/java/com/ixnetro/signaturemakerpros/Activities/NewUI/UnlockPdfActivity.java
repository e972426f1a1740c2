/*
 * Lets the user open a PDF, view it, and proceed to unlocking or saving it, with interstitial and
 * native ads around it. onCreate preloads an interstitial if needed and wires the buttons. When a
 * "path_image" extra names a file, onCreate opens it read-only, renders it through showPdf and
 * switches the screen to its unlocked state; a SecurityException shows the locked layout instead.
 * A GetContent launcher, registered as a field initializer so it exists before the activity
 * starts, picks further documents. showPasswordDialog collects a password for
 * PdfPasswordDialogListener.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;

import app.listeners.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;

import app.watermark.ui.PdfPasswordDialogListener;

import pdfview.selection.PageFitPolicy;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.i2hammad.admanagekit.admob.NativeBannerSmall;

import androidx.activity.EdgeToEdge;

import results.DocumentResultCallback;

import app.config.TypeSwitchingHandler;

import app.pdf.view.DocumentLoader;

import app.ads.InterstitialManager;

import app.image.DateFormats;

import utils.UriUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import app.ui.listeners.UnlockPdfHintClickListener;
import app.ui.listeners.UnlockPdfSaveClickListener;

public class UnlockPdfActivity extends AppCompatActivity {

    public static final int FIRST_INDEX = 0;
    /**
     * onCreate sets this from the "path_image" extra and resets it to null when opening that file
     * throws FileNotFoundException.
     */
    public Uri fileUri;
    /**
     * Null until onCreate opens a passed file; onDestroy closes it and sets it back to null.
     */
    public ParcelFileDescriptor fileDescriptor = null;
    public RelativeLayout lockedLayout;
    public PDFView pdfView;
    public Button unlockButton;
    public Button actionButton;
    /**
     * A random UUID string generated in each onCreate, so a recreated activity gets a new value.
     */
    public String sessionId;
    /**
     * A boxed Boolean that starts false. onCreate sets it to true only after the passed file opens
     * and showPdf returns without a SecurityException or FileNotFoundException.
     */
    public Boolean isUnlocked = false;

    // Document picker launcher
    public final ActivityResultLauncher<String> unlockLauncher =
                                                       registerForActivityResult(
                    new ActivityResultContracts.GetContent(),
                                new DocumentResultCallback(this, 7));

    /**
     * Configures and loads the PDF view for uri. It starts at page 0, scrolls vertically, fits
     * each page to the view height, installs no draw or render listener, and routes load errors to
     * a TypeSwitchingHandler bound to this activity. load() is the last step, after every option
     * field has been set.
     */
    public final void showPdf(Uri uri) {
                                    pdfView.setVisibility(View.VISIBLE);
                                    DocumentLoader configurator = pdfView.fromUri(uri);
                                    configurator.defaultPage = 0;
                                    configurator.swipeHorizontal = false;
                                    configurator.drawListener = null;
                                    configurator.renderListener = null;
                                    configurator.pageFitPolicy = PageFitPolicy.HEIGHT;
                                    configurator.errorListener = new TypeSwitchingHandler(this, 8);
                                    configurator.fitEachPage = true;
                                    configurator.load();
    }

    /**
     * Builds a password prompt around a single EditText. The second setTitle call replaces the
     * first, so the title shown is the pdf_password_hint string while message becomes the body.
     * Unlock passes the activity, the input field and hint to PdfPasswordDialogListener; cancel
     * uses DialogDismissListener.
     */
    public final void showPasswordDialog(String hint, String message) {
                final EditText input = new EditText(this);
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(message);
                builder.setTitle(R.string.pdf_password_hint);
                builder.setMessage(message);
                builder.setView(input);
                builder.setPositiveButton(R.string.unlock, new PdfPasswordDialogListener(this, input, hint, 8));
                builder.setNegativeButton(getString(R.string.cancel), new DialogDismissListener(20));
                builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

                                    super.onCreate(savedInstanceState);
                                    EdgeToEdge.enable(this);
                                    setContentView(R.layout.activity_unlock_pdf);
                                    DateFormats.applyInsets(findViewById(R.id.rootUnlock), getWindow());

                                    // Preload the interstitial ad if it is not ready yet
                                    InterstitialManager.Companion services = InterstitialManager.companion;
                                    // Checked first so an interstitial that is already loaded is
                                    // not requested again each time this screen is created.
                                    if (!services.interstitialAds().isLoaded()) {
                                                        services.interstitialAds().load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                    }

                                    unlockButton = findViewById(R.id.btn_next);
                                    actionButton = findViewById(R.id.ok);
                                    lockedLayout = findViewById(R.id.removeLayout);
                                    pdfView = findViewById(R.id.pdfViewUnlock);
                                    sessionId = UUID.randomUUID().toString();

                                    getSupportActionBar().setTitle(R.string.pdf_unlock);

                                    NativeBannerSmall nativeAdContainer = findViewById(R.id.advNative);
                                    nativeAdContainer.b(this, "YOUR_NATIVE_AD_UNIT_ID", true);

                                    // Standard Status Bar Handling
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                                    // Click Listeners
                                    unlockButton.setOnClickListener(new UnlockPdfHintClickListener(this));

                                    // Intent Logic for Passed Path
                                    String path = getIntent().getStringExtra("path_image");
                                    // A null or empty extra skips all file handling. fileUri stays
                                    // null and the hint, lock layout and action button keep their
                                    // layout defaults.
                                    if (path != null && !path.isEmpty()) {
                                                        Uri uri = Uri.fromFile(new File(path));
                                                        if (uri != null) {
                                                                            this.fileUri = uri;
                                                                            String filename = UriUtils.getFileName(this, uri);
                                                                            // The resolved file name replaces the button label.
                                                                            // It is reused below as the first line of the hint
                                                                            // text.
                                                                            unlockButton.setText(filename);
                                                                            findViewById(R.id.loadingAnimation).setVisibility(View.GONE);

                                                                            // Open the file for reading
                                                                            try {
                                                                                            // Opens the file read-only. The descriptor is kept
                                                                                            // in the field after onCreate returns and closed in
                                                                                            // onDestroy. A missing file leaves no file
                                                                                            // selected.
                                                                                            fileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r");
                                                                                            FileInputStream fileInputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
                                                                                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new DataInputStream(fileInputStream)));

                                                                                            // Show the PDF Content
                                                                                            showPdf(uri);

                                                                                            // Unlocked State UI Updates
                                                                                            lockedLayout.setVisibility(View.GONE);
                                                                                            pdfView.setVisibility(View.VISIBLE);

                                                                                            TextView textView = findViewById(R.id.hint);
                                                                                            // Prefixes the existing hint with the file name and
                                                                                            // a newline. For example, with name report.pdf and
                                                                                            // hint text Ready, the view shows report.pdf, then
                                                                                            // Ready on the next line.
                                                                                            textView.setText(filename + "\n" + textView.getText());

                                                                                            actionButton.setVisibility(View.VISIBLE);
                                                                                            textView.setVisibility(View.VISIBLE);
                                                                                            isUnlocked = true;
                                                                                            // The action button now reads savepdf. Its click
                                                                                            // listener is attached after this whole block, so it
                                                                                            // is set whether or not a file was opened.
                                                                                            actionButton.setText(R.string.savepdf);

                                                                            } catch (SecurityException ignored) {
                                                                                            // If protected, show lock UI
                                                                                            lockedLayout.setVisibility(View.VISIBLE);
                                                                                            // isUnlocked is left unchanged here, so it stays
                                                                                            // false while the lock layout is shown.
                                                                                            actionButton.setVisibility(View.VISIBLE);
                                                                            } catch (FileNotFoundException e) {
                                                                                            // Clearing fileUri marks that no file is open. The
                                                                                            // button label and the hidden loading animation set
                                                                                            // above are not reverted.
                                                                                            fileUri = null;
                                                                            }
                                                        }
                                    }

                                    // Save button
                                    actionButton.setOnClickListener(new UnlockPdfSaveClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run when no file was opened. Resetting the field after
        // closing prevents a second close of the same descriptor.
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
            }
            fileDescriptor = null;
        }
    }
}
