/*
 * Extracts the text of a PDF into an input field while showing the document in a PDF view. A
 * document arrives either as a file path in the "path_image" intent extra at onCreate or as a URI
 * picked under pickRequestCode; both routes set imageUri and then call extractTextFromPdf. That
 * method parses every page with the com.lowagie PdfReader and PdfTextExtractor, trims each page
 * and joins the pages into one string. Failures on either route are swallowed, leaving the field
 * unchanged.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI;

import app.ui.binding.PdfOcrBinding;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import app.pdf.view.DocumentLoader;

import app.image.DateFormats;

import androidx.appcompat.app.ActionBar;

import app.ui.listeners.PdfActionListener;

import androidx.core.content.ContextCompat;
import com.ixnetro.signaturemakerpros.R;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.view.WindowManager;


public final class PdfOcrActivity extends AppCompatActivity {

    public PdfOcrBinding binding;
    /**
     * URI of the PDF to read; extractTextFromPdf requires it to be set.
     */
    public Uri imageUri;
    public final int pickRequestCode;

    public static final int defaultCode = 0;

    public PdfOcrActivity() {
        this.pickRequestCode = 12345;
    }

    /**
     * imageUri must be set before calling. If any page fails, the catch below swallows it and the
     * input text is not set.
     */
    public final void extractTextFromPdf() throws FileNotFoundException {
        try {
            // The preview loads from the same URI, starting at the first page, separately from the
            // text parse below.
            DocumentLoader loadRequest = getBinding().pdfView.fromUri(this.imageUri);
            loadRequest.defaultPage = 0;
            loadRequest.load();
            ContentResolver contentResolver = getContentResolver();
            Uri uri = this.imageUri;
            Intrinsics.checkNotNull(uri);
            InputStream stream = contentResolver.openInputStream(uri);
            PdfReader reader;
            try {
                // The stream is closed as soon as the reader is constructed, whether or not
                // construction throws, so only the reader needs closing in the finally below.
                reader = new PdfReader(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            int pageCount = reader.getNumberOfPages();
            try {
                String str = "";
                int page = 0;
                while (page < pageCount) {
                    // PDF pages are numbered from 1, so the counter is raised before use and runs
                    // from 1 to pageCount; a document with zero pages leaves an empty string.
                    page++;
                    String textFromPage = new PdfTextExtractor(reader).getTextFromPage(page);
                    Intrinsics.checkNotNullExpressionValue(textFromPage, "getTextFromPage(...)");
                    // Trim whitespace from both ends of the page text
                    int length = textFromPage.length() - 1;
                    int i = 0;
                    boolean startFound = false;
                    while (i <= length) {
                        // Characters at or below 32 (space and control characters) count as
                        // whitespace: i moves right to the first other character, then length
                        // moves left. For "  ab \n", i stops at 2 and length at 3, giving "ab"; an
                        // all-whitespace page ends with i past length and yields an empty
                        // substring.
                        boolean isWhitespace = Intrinsics.compare(textFromPage.charAt(!startFound ? i : length), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                i++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            length--;
                        }
                    }
                    // Each trimmed page is appended to the text so far, and the whole string goes
                    // through Kotlin's trimIndent, which drops the blank first and last lines and
                    // any indent shared by all non-blank lines.
                    str = StringsKt.trimIndent("\n                  " + str + textFromPage.subSequence(i, length + 1).toString() + "\n    \n                  ");
                }
                getBinding().inputText.setText(str);
            } catch (Exception e) {
            } finally {
                reader.close();
            }
        } catch (Throwable th) {
            // Rethrows any failure outside the page loop unchanged, such as a missing file or an
            // unreadable PDF; both callers catch it.
            throw sneakyThrow(th);
        }
    }

    public final PdfOcrBinding getBinding() {
        PdfOcrBinding binding = this.binding;
        if (null != binding) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.pickRequestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A result with no intent or no URI fails this check before the try, so it is not
        // swallowed like extraction errors.
        Uri pickedUri = null != data ? data.getData() : null;
        Intrinsics.checkNotNull(pickedUri);
        this.imageUri = pickedUri;
        try {
            extractTextFromPdf();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        PdfOcrBinding inflate = PdfOcrBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullParameter(inflate, "<set-?>");
        this.binding = inflate;
        View root = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DateFormats.applyWindowInsets(getBinding().rootView, getWindow());
        setContentView(root);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(getString(R.string.pdf_ocr_to_text));
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_status_bar_overdraw));
        // The four cards share PdfActionListener and are told apart by the index 0 to 3.
        getBinding().titleCard.setOnClickListener(new PdfActionListener(this, 0));
        getBinding().previewCard.setOnClickListener(new PdfActionListener(this, 1));
        getBinding().signatureCard.setOnClickListener(new PdfActionListener(this, 2));
        getBinding().toolCard.setOnClickListener(new PdfActionListener(this, 3));
        getBinding().bannerAd.setVisibility(View.GONE);
        // A non-empty file path in this extra opens that PDF at once; otherwise the screen waits
        // for a pick.
        String stringExtra = getIntent().getStringExtra("path_image");
        if (null == stringExtra || stringExtra.length() == 0) {
            return;
        }
        Uri fromFile = Uri.fromFile(new File(stringExtra));
        if (null == fromFile) {
            return;
        }
        this.imageUri = fromFile;
        try {
            extractTextFromPdf();
        } catch (Exception unused) {
        }
    }

    // Rethrows checked exceptions from the reader without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
