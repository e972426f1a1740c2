/*
 * Takes a Word, spreadsheet or presentation document and uploads its bytes as a multipart request
 * to a conversion service through a Volley queue. The document is either handed in through the
 * launching intent or picked with the system document picker. convertDocument reads the file,
 * settles a MIME type and a file name whose extension matches it, and sends both with a bearer
 * token built from the current time; ConversionCallback instances receive the response. Once
 * conversionDone has been set true and outputPath names the result, openConvertedFile, run on
 * every resume, copies that file under a unique name into the app's external files folder and
 * opens it in PDFViewActivity. The binding is assigned in onCreate, and every UI step reads it
 * through getBinding.
 */
package com.ixnetro.signaturemakerpros.Activities.doc2pdf;

import core.DocConvertBinding;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import conversion.ConversionCallback;
import conversion.ConversionClickListener;
import conversion.MultipartUploadRequest;

import com.android.volley.DefaultRetryPolicy;

import kotlin.io.ByteStreamsKt;


import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import app.storage.AppFolders;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;


import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import display.DisplaySetup;

import androidx.documentfile.provider.DocumentFile;

import config.AppConfig;

import insets.InsetsHelper;

import intents.IntentReader;

import app.ads.AppOpenManager;

import com.android.volley.Request;

import screens.ScreenHelper;

import security.TokenCipher;

import tasks.DelayedAction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.TextMatch;

public final class SignDoc2PdfActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /** DEFAULT_FLAGS under the name the conversion callback and click listener read. */
    public static final int DEFAULT_FLAG = DEFAULT_FLAGS;
    public final String tag = SignDoc2PdfActivity.class.getSimpleName();
    /**
     * Reset to false at the start of each convertDocument call; openConvertedFile does nothing
     * while it is false.
     */
    public boolean conversionDone;

    public DocConvertBinding binding;
    /**
     * Set from the launching intent in onCreate or by convertDocument; onCreate opens the picker
     * only while this is still null.
     */
    public Uri documentUri;



    /**
     * Path of the converted file that openConvertedFile wraps with Uri.fromFile; it stays empty
     * until it is assigned.
     */
    public String outputPath = "";
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public final int pickRequestCode = 3485204;
    /**
     * The IV and key that convertDocument hands to TokenCipher.encrypt to build the bearer token.
     */
    public final String tokenIv = "SECRET_A_16CHARS";
    public final String tokenKey = "SECRET_B_16CHARS";
    public com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category.DataResponse dataResponse;
    /**
     * Per-attempt socket timeout of 30 seconds, used together with Volley's default retry count
     * and backoff multiplier.
     */
    public final int requestTimeoutMs = 30000;
    /**
     * Created lazily on the first upload, reused for later ones and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Mirrors a Kotlin lateinit getter: any call made before onCreate assigns binding throws
     * IllegalStateException.
     */
    public final DocConvertBinding getBinding() {
        DocConvertBinding current = this.binding;
        if (current != null) {
            return current;
        }
        throw new IllegalStateException("lateinit property binding has not been initialized");
    }

    /**
     * For content URIs, the resolver's display-name column is read and the cursor is closed by
     * try-with-resources. Otherwise, or when no row comes back, the last path segment is used, so
     * "/storage/x/report.docx" gives "report.docx" and a path without a slash is returned whole.
     */
    public final String getFileName(Uri uri) {
        String str = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor query = getContentResolver().query(uri, null, null, null, null)) {
                if (query != null && query.moveToFirst()) {
                    str = query.getString(query.getColumnIndex("_display_name"));
                }
            }
        }
        if (str == null) {
            String path = uri.getPath();
            int slash = path.lastIndexOf('/');
            if (slash != -1) {
                str = path.substring(slash + 1);
            } else {
                str = path;
            }
        }
        return str;
    }


    public final void openDocumentPicker(String str) {
        MyApplication application = MyApplication.instance;
        AppOpenManager foregroundState = AppFolders.application().appOpenManager;
        if (foregroundState != null) {
            foregroundState.skipNextShow = true;
        }
        try {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            if (str.contentEquals("doc")) {
                String[] doc = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword"};
                intent.putExtra("android.intent.extra.MIME_TYPES", doc);
            } else if (str.contentEquals("ppt")) {
                String[] doc = {"application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
                intent.putExtra("android.intent.extra.MIME_TYPES", doc);
            } else if (str.contentEquals("xxl")) {
                String[] doc = {"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel"};
                intent.putExtra("android.intent.extra.MIME_TYPES", doc);
            }
            // If launching fails, for example because no activity handles the intent, the catch
            // shows a toast instead of letting the exception escape.
            startActivityForResult(intent, this.pickRequestCode);
        } catch (Exception ignored) {
            Toast.makeText(this, getString(R.string.select_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the status texts for the invalid-file message and reveals the action button with
     * listener mode 2.
     */
    public final void showInvalidFile() {
        getBinding().titleText.setText(getString(R.string.Invalid_files));
        getBinding().messageText.setText(getString(R.string.Check_another_one));
        getBinding().actionButton.setVisibility(View.VISIBLE);
        getBinding().actionButton.setOnClickListener(new ConversionClickListener(this, 2));
    }

    public final void convertDocument(final Uri uri) throws IOException {
        DocumentFile document = DocumentFile.fromSingleUri(this, uri);
        // A missing document stops here, before any state or UI is changed.
        if (!document.exists()) {
            showInvalidFile();
            return;
        }
        // Listener mode 1 is installed while the button stays hidden during the upload.
        getBinding().actionButton.setOnClickListener(new ConversionClickListener(this, 1));
        this.conversionDone = false;
        getBinding().actionButton.setVisibility(View.GONE);
        getBinding().titleText.setText(getString(R.string.Certifying));
        getBinding().messageText.setText(getString(R.string.Certify_it));
        // With the feature flag off, the title shows Complete and a DelayedAction is posted after
        // 1500 ms, but the method does not return, so the upload below still runs.
        if (!AppConfig.getInstance().featureEnabled) {
            getBinding().titleText.setText(getString(R.string.Complete));
            new Handler().postDelayed(new DelayedAction(this, 10), 1500);
        }
        getBinding().progressBar.setProgress(2);
        this.documentUri = uri;
        getFileName(uri);
        String fileName = getFileName(uri);
        byte[] fileBytes = null;
        // Reads the whole document into memory. A null stream leaves fileBytes null, and so does
        // an OutOfMemoryError, which shows the invalid message and then falls through to the null
        // check below, where a toast is shown and the method returns.
        try (InputStream openInputStream = getContentResolver().openInputStream(uri)) {
            if (openInputStream != null) {
                fileBytes = ByteStreamsKt.readBytes(openInputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showInvalidFile();
            return;
        } catch (OutOfMemoryError error) {
            Runtime.getRuntime().gc();
            error.printStackTrace();
            showInvalidFile();
        }

        // Extension checks come first, so "report.xlsx" maps straight to the spreadsheetml type.
        // After that the resolver's type is tried, then DocumentFile's type, with the directory
        // type mapped to null. String.valueOf turns null into the text "null", so type is never
        // null for the equals calls below.
        String type;
        if (TextMatch.endsWith(fileName, "doc", false)) {
            type = "application/msword";
        } else if (TextMatch.endsWith(fileName, "docx", false)) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (TextMatch.endsWith(fileName, "xlsx", false)) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (TextMatch.endsWith(fileName, "xls", false)) {
            type = "application/vnd.ms-excel";
        } else {
            ContentResolver contentResolver = getContentResolver();
            String resolvedType = contentResolver.getType(uri);
            if (resolvedType == null) {
                String rawType = document.getType();
                type = String.valueOf("vnd.android.document/directory".equals(rawType) ? null : rawType);
            } else {
                type = String.valueOf(contentResolver.getType(uri));
            }
        }
        // Adds the extension that matches the settled type when the name lacks it, so the uploaded
        // name and type agree. For example, "Slides" with the presentationml type becomes
        // "Slides.pptx".
        if (type.equals("application/msword") && !TextMatch.endsWith(fileName, "doc", false)) {
            fileName = fileName + ".doc";
        }
        if (type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document") && fileName != null && !TextMatch.endsWith(fileName, "docx", false)) {
            fileName = fileName + ".docx";
        }
        if (type.equals("application/vnd.ms-excel") && fileName != null && !TextMatch.endsWith(fileName, "xls", false)) {
            fileName = fileName + ".xls";
        }
        if (type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") && fileName != null && !TextMatch.endsWith(fileName, "xlsx", false)) {
            fileName = fileName + ".xlsx";
        }
        if (type.equals("application/vnd.ms-powerpoint") && fileName != null && !TextMatch.endsWith(fileName, "ppt", false)) {
            fileName = fileName + ".ppt";
        }
        if (type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation") && fileName != null && !TextMatch.endsWith(fileName, "pptx", false)) {
            fileName = fileName + ".pptx";
        }
        // The upload needs both the bytes and a name; without either, it stops with a toast.
        if (fileBytes == null || fileName == null) {
            Toast.makeText(this, getString(R.string.file_selection_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar calendar = Calendar.getInstance();

        // The timestamp uses the default locale and time zone at one-second resolution, so the
        // encrypted token changes every second.
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime());
        String token = TokenCipher.encrypt(tokenKey, tokenIv, date);
        HashMap headers = new HashMap();
        headers.put("Authorization", "Bearer " + token);
        // The same callback class serves as both the success and the error listener, as two
        // separate instances.
        ConversionCallback listener = new ConversionCallback(this);
        ConversionCallback errorListener = new ConversionCallback(this);
        Request request;

        request = new MultipartUploadRequest(headers, fileName, fileBytes, type, listener, errorListener);


        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this);
        }
        RequestQueue queue = this.requestQueue;
        // Volley's DefaultRetryPolicy receives the 30000 ms timeout, its default maximum retries
        // and its default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(this.requestTimeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request starts it asynchronously, and Volley delivers the response to the
        // callbacks on the main thread.
        queue.add(request);
    }

    /**
     * -1 is RESULT_OK. A picked URI is converted at once, and any exception shows the invalid-file
     * message. A cancelled pick finishes the screen, while an OK result with no data does nothing.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Uri data;
        super.onActivityResult(i, i2, intent);
        if (i == this.pickRequestCode && i2 == -1) {
            if (intent != null && (data = intent.getData()) != null) {
                try {
                    convertDocument(data);
                    return;
                } catch (Exception ignored) {
                    showInvalidFile();
                    return;
                }
            }
        } else if (i == this.pickRequestCode) {
            finish();
        }
    }


    /**
     * The binding has to be inflated and assigned before any getBinding call below.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DisplaySetup.apply(this);

        DocConvertBinding inflated = DocConvertBinding.inflate(getLayoutInflater());
        this.binding = inflated;


        InsetsHelper.apply(getBinding().rootView, getWindow());
        setContentView(getBinding().rootView);

        getBinding().headerView.setVisibility(View.GONE);
        try {
            ScreenHelper.setStatusBarColor(this, R.color.status_bar_Color);
            ScreenHelper.setStatusBarStyle(this);
        } catch (Exception ignored) {
        }

        // On API 33 and above the URI comes through IntentReader.getDocumentUri; older versions
        // read the "doc_path" parcelable extra. Both paths store the URI and convert it right
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getIntent() != null) {
                Uri extraUri = (Uri) IntentReader.getDocumentUri(getIntent());
                this.documentUri = extraUri;
                if (extraUri != null) {
                    try {
                        convertDocument(extraUri);
                    } catch (Exception ignored) {
                        showInvalidFile();
                    }

                }
            }
        } else if (getIntent() != null) {
            Uri uri = (Uri) getIntent().getParcelableExtra("doc_path");
            this.documentUri = uri;
            if (uri != null) {
                try {
                    convertDocument(uri);
                } catch (Exception ignored) {
                    showInvalidFile();
                }
            }
        }

        List screens = ScreenHelper.openScreens;
        // Only when no document arrived does the "type" extra open the picker; with no such extra
        // the screen stays idle.
        if (documentUri == null) {
            String stringExtra = getIntent().getStringExtra("type");
            if (stringExtra != null) {
                openDocumentPicker(stringExtra);
            }
        }

        // Runs after any convertDocument or showInvalidFile call above, so listener mode 0
        // replaces the listener those calls set.
        getBinding().actionButton.setOnClickListener(new ConversionClickListener(this, 0));

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen is destroyed; the queue exists only if an
        // upload was started.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
        }
        List screens = ScreenHelper.openScreens;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Checked on every resume, and a no-op until conversionDone is true.
        openConvertedFile();
    }






    /**
     * Once the converted PDF has been downloaded (conversionDone): copies it into the app's files
     * and opens it in the viewer. Runs from onResume, and from the download task when the screen is
     * already resumed.
     */
    public final void openConvertedFile() {
        if (this.conversionDone) {
            Uri fromFile = Uri.fromFile(new File(this.outputPath));
            DocumentFile document = DocumentFile.fromSingleUri(this, fromFile);
            File externalFilesDir = getExternalFilesDir("");
            // Used when DocumentFile yields no name or throws.
            CharSequence displayName = "document.pdf";
            try {
                if (document.getName() != null) displayName = document.getName();
            } catch (Exception ignored) {
            }

            // The dot is escaped, so only a literal ".pdf" matches. Every occurrence splits the name,
            // not only the extension.
            Pattern compile = Pattern.compile("\\.pdf");
            // Splitting "report.pdf" gives ["report", ""], and "a.pdf.pdf" gives ["a", "", ""]; a
            // name without ".pdf" stays as a single part.
            Matcher matcher = compile.matcher(displayName);
            List<String> parts;
            if (!matcher.find()) {
                parts = Collections.singletonList(displayName.toString());
            } else {
                ArrayList<String> arrayList = new ArrayList<>(10);
                int i = 0;
                do {
                    arrayList.add(displayName.subSequence(i, matcher.start()).toString());
                    i = matcher.end();
                } while (matcher.find());
                arrayList.add(displayName.subSequence(i, displayName.length()).toString());
                parts = arrayList;
            }

            // Drop trailing empty parts
            List<String> trimmed;
            trim:
            {
                if (!parts.isEmpty()) {
                    ListIterator<String> listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous().length() != 0) {
                            // After previous(), nextIndex() is the index of the non-empty element,
                            // so adding 1 keeps that element; ["report", ""] becomes ["report"].
                            trimmed = new ArrayList<>(parts.subList(0, listIterator.nextIndex() + 1));
                            break trim;
                        }
                    }
                }
                trimmed = Collections.emptyList();
            }


            String[] strArr = trimmed.toArray(new String[0]);
            // Only the text before the first ".pdf" becomes the base name.
            String name = strArr[0] + ".pdf";
            int suffix = 0;
            File target = new File(externalFilesDir, name);
            // The first collision retries the same name and moves suffix to 1, and later ones try
            // base1, base2 and so on. If "report.pdf" and "report1.pdf" both exist, the loop ends
            // on "report2.pdf".
            while (target.exists()) {
                if (suffix == 0) {
                    name = strArr[0] + ".pdf";
                    suffix++;
                } else {
                    name = strArr[0] + suffix + ".pdf";
                    suffix++;
                }
                target = new File(externalFilesDir, name);
            }
            String outputFilePath = externalFilesDir.getAbsolutePath() + '/' + name;

            File outputFile = new File(outputFilePath);
            try (InputStream input = getContentResolver().openInputStream(fromFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns zero or -1.
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
                Uri outputUri = Uri.fromFile(outputFile);

                int count = CreditUtils.savedCount;
                // The usage count is incremented only while the saved count is below 30.
                if (count < 30) {
                    CreditUtils.incrementUsage(count, this);
                }

                // The viewer receives the copied file's URI and the flag to show its buttons on
                // start, and finish removes this screen so the copy is not repeated.
                Intent intent = new Intent(this, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", outputUri);
                intent.putExtra("DisplayButtonsOnStart", true);
                startActivity(intent);
                finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
