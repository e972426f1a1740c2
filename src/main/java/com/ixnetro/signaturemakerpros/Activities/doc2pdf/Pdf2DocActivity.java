package com.ixnetro.signaturemakerpros.Activities.doc2pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import app.storage.AppFolders;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garvatro.android.pdfreader.pdfium.PdfPasswordException;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;

import app.ads.AppOpenManager;
import app.data.DocumentHandler;
import app.dispatch.ResponseConsumer;
import app.doc2pdf.DialogActionClickListener;
import app.ui.actions.ActionClickListener;
import app.doc2pdf.JsonPostRequest;
import app.doc2pdf.MultipartUploadRequest;
import app.doc2pdf.PasswordDialogClickListener;
import app.doc2pdf.PdfResponseHandler;
import app.doc2pdf.SilentResponseHandler;
import app.doc2pdf.StatusRunnable;
import app.doc2pdf.StatusUpdater;
import app.upload.ConsumerCallback;
import core.DocConvertBinding;
import display.DisplaySetup;
import insets.InsetsHelper;
import kotlin.io.ByteStreamsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import security.TokenCipher;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * PDF to Word, Excel or PowerPoint through the remote converter ("key_from" = pdf, "key_to" = docx, xlsx or ppt).
 * The user picks a PDF; a protected one first asks for its password (checked locally by PasswordDialogClickListener).
 * The file is uploaded as multipart "file" (MultipartUploadRequest, progress 0-40 % through ProgressUpdater) to
 * converterUrl + "pdf2" + format; the JSON reply (PdfResponseHandler: status, data = download address, message)
 * starts the download (DocumentHandler, progress 60-100 % through CallbackRunnable) into the signature folder.
 * Then the converter's copy is deleted (JsonPostRequest to "delete_file"); its reply, whatever it is
 * (SilentResponseHandler), lets onResume open the converted file in the app's reader.
 */
public final class Pdf2DocActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final int stateCode = 0;
    /** The converter's base address (its host is a placeholder in the app; tests point it at a local server). */
    public static String converterUrl = "https://api.docconvert.example/api/converters/";
    /** How long a conversion may take before the screen reports a failure. */
    public static long conversionTimeoutMs = 120000;
    public static final int pickRequestCode = 3485205;

    public final String tag = "Pdf2DocActivity";
    public final String converterTag = "Pdf2DocConverter";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String tokenIv = "SECRET_A_16CHARS";
    public final String tokenKey = "SECRET_B_16CHARS";

    public DocConvertBinding binding;
    /** The chosen PDF. */
    public Uri documentUri;
    /** The password that opened the chosen PDF (null: it has none). */
    public String password;
    /** The converter's address of the converted file, from its reply. */
    public String downloadPath = "";
    /** Where the converted file was saved. */
    public String downloadedPath = "";
    /** Set once the converted file is saved and the converter answered the clean-up; onResume then opens it. */
    public boolean openReaderOnResume;
    public String keyFrom = "pdf";
    public String keyTo = "docx";
    /** The uploaded file's name, also the fallback name of the converted file. */
    public String uploadName = "document.pdf";
    /** The Volley queue shared by this screen's requests; stopped in onDestroy. */
    private RequestQueue requestQueue;

    /** Throws if called before onCreate has inflated the layout. */
    public final DocConvertBinding getBinding() {
        DocConvertBinding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("lateinit property binding has not been initialized");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DisplaySetup.apply(this);
        this.binding = DocConvertBinding.inflate(getLayoutInflater());
        InsetsHelper.apply(getBinding().rootView, getWindow());
        setContentView(getBinding().rootView);
        getBinding().headerView.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("key_from") != null) {
                this.keyFrom = intent.getStringExtra("key_from");
            }
            if (intent.getStringExtra("key_to") != null) {
                this.keyTo = intent.getStringExtra("key_to");
            }
        }
        getBinding().titleText.setText(getString(titleFor(this.keyTo)));
        getBinding().messageText.setText(getString(R.string.select_pdf_file));
        getBinding().progressBar.setMax(100);
        getBinding().progressBar.setProgress(0);
        getBinding().actionButton.setVisibility(View.VISIBLE);
        getBinding().actionButton.setOnClickListener(new ActionClickListener(this, 8));
        if (bundle == null) {
            openFilePicker();
        }
    }

    /** The screen's title for the target format: Word, Excel or PowerPoint. */
    public static int titleFor(String format) {
        if ("xlsx".equals(format) || "xls".equals(format)) {
            return R.string.pdf2doc_title_excel;
        }
        if ("ppt".equals(format) || "pptx".equals(format)) {
            return R.string.pdf2doc_title_ppt;
        }
        return R.string.pdf2doc_title_word;
    }

    /** Opens the system picker for one PDF; the app-open ad is skipped on the way back. */
    public final void openFilePicker() {
        MyApplication application = MyApplication.instance;
        AppOpenManager foregroundState = AppFolders.application().appOpenManager;
        if (foregroundState != null) {
            foregroundState.skipNextShow = true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            startActivityForResult(intent, pickRequestCode);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.select_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != pickRequestCode) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            startConversion(data.getData());
        } else if (this.documentUri == null) {
            // Nothing chosen and nothing under way: the screen has nothing to show.
            finish();
        }
    }

    /** Reads the chosen PDF; a protected one asks for its password first, any other is uploaded at once. */
    public final void startConversion(Uri uri) {
        this.documentUri = uri;
        this.password = null;
        String name = null;
        try {
            DocumentFile document = DocumentFile.fromSingleUri(this, uri);
            if (document != null) {
                name = document.getName();
            }
        } catch (Exception ignored) {
        }
        if (name == null || name.isEmpty()) {
            name = "document.pdf";
        }
        byte[] content;
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            content = input == null ? null : ByteStreamsKt.readBytes(input);
        } catch (IOException | OutOfMemoryError e) {
            content = null;
        }
        if (content == null || content.length == 0) {
            showInvalidFile();
            return;
        }
        this.uploadName = name;
        if (needsPassword(uri)) {
            showPasswordDialog(uri, name, content, this.keyTo);
            return;
        }
        uploadDocument(name, content, this.keyTo);
    }

    /** Whether the PDF opens only with a password (pdfium reports PdfPasswordException without one). */
    public final boolean needsPassword(Uri uri) {
        PdfiumCore pdfiumCore = new PdfiumCore(this);
        ParcelFileDescriptor descriptor = null;
        try {
            descriptor = getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor != null) {
                pdfiumCore.closeDocument(pdfiumCore.openDocument(descriptor, null));
                descriptor = null;
            }
            return false;
        } catch (IOException e) {
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
            return e instanceof PdfPasswordException;
        }
    }

    public final void showInvalidFile() {
        getBinding().titleText.setText(getString(R.string.Invalid_files));
        getBinding().messageText.setText(getString(R.string.Check_another_one));
        getBinding().actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the PDF's password. OK checks it locally (PasswordDialogClickListener), which then uploads; Cancel
     * (DialogActionClickListener) leaves the action button to ask again.
     */
    public final void showPasswordDialog(Uri uri, String fileName, byte[] content, String format) {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(R.string.enter_password);
        new AlertDialog.Builder(this)
                .setTitle(R.string.enter_password)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new PasswordDialogClickListener(input, this, uri, fileName, content, format))
                .setNegativeButton(android.R.string.cancel, new DialogActionClickListener(this, fileName, content, format))
                .show();
    }

    /** The bearer token: the current time (dd-MM-yyyy HH:mm:ss) encrypted with the app's key and IV. */
    public final String token() {
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        return TokenCipher.encrypt(this.tokenKey, this.tokenIv, date);
    }

    /**
     * Uploads the PDF to the converter for the given target format. The password that opened it (if any) goes
     * along as a header. A reply that does not come within conversionTimeoutMs shows the failure.
     */
    public final void uploadDocument(String fileName, byte[] content, String format) {
        getBinding().actionButton.setVisibility(View.GONE);
        getBinding().progressBar.setProgress(0);
        getBinding().titleText.setText(getString(titleFor(format)));
        runOnUiThread(new StatusUpdater(this, fileName, 0));
        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + token());
        if (this.password != null) {
            headers.put("password", this.password);
        }
        StatusRunnable timeoutTask = new StatusRunnable(this, 5);
        PdfResponseHandler replyHandler = new PdfResponseHandler(this, timeoutTask);
        MultipartUploadRequest request = new MultipartUploadRequest(converterUrl + "pdf2" + format, headers, fileName,
                content, "application/pdf", new SilentResponseHandler(this), new ResponseConsumer(replyHandler),
                new ConsumerCallback(replyHandler));
        request.setRetryPolicy(new DefaultRetryPolicy((int) conversionTimeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = sharedQueue();
        queue.add(request);
        this.handler.postDelayed(timeoutTask, conversionTimeoutMs);
    }

    /** The converted file's extension for the target format ("ppt" is delivered as pptx). */
    public static String extensionFor(String format) {
        return "ppt".equals(format) ? "pptx" : format;
    }

    /** Downloads the converted file from downloadPath; DocumentHandler saves it and reports the progress. */
    public final void downloadConvertedFile() {
        String baseName = this.uploadName;
        int dot = baseName.lastIndexOf('.');
        if (dot > 0) {
            baseName = baseName.substring(0, dot);
        }
        String fallbackName = baseName + "." + extensionFor(this.keyTo);
        Request request = new Request.Builder().url(this.downloadPath).build();
        // Kind 0: the download callback (onResponse/onFailure do not look at the kind).
        new OkHttpClient().newCall(request).enqueue(new DocumentHandler(0, this, fallbackName));
    }

    /** The converted file is saved: asks the converter to delete its copy; the reply lets onResume open the file. */
    public final void onDownloadFinished() {
        JSONObject body = new JSONObject();
        try {
            body.put("file", this.downloadPath);
        } catch (JSONException e) {
            Log.e(this.tag, "delete_file body", e);
        }
        SilentResponseHandler replyHandler = new SilentResponseHandler(this);
        JsonPostRequest request = new JsonPostRequest(converterUrl + "delete_file", body, token(), replyHandler, replyHandler, 0);
        sharedQueue().add(request);
    }

    private RequestQueue sharedQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return this.requestQueue;
    }

    @Override
    protected void onDestroy() {
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        openConvertedFile();
    }

    /** Opens the converted file in the app's reader once (openReaderOnResume), then closes this screen. */
    public final void openConvertedFile() {
        if (!this.openReaderOnResume || this.downloadedPath == null || this.downloadedPath.isEmpty()) {
            return;
        }
        this.openReaderOnResume = false;
        new DocumentHandler(0, this, Uri.fromFile(new File(this.downloadedPath))).openDocumentUri();
        finish();
    }
}
