package com.ixnetro.signaturemakerpros.Activities.doc2pdf;

import static com.ixnetro.signaturemakerpros.ScreenWaits.editText;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.FileProvider;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import conversion.MultipartUploadRequest;
import conversion.local.ConverterReplacementServer;

/**
 * The remote converter's two jobs, against the converter's local replacement: an Office document picked in the
 * sign-a-document screen comes back as a PDF that opens in the viewer; a PDF picked in the PDF-to-Word screen
 * comes back as a Word file that opens in the document reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConverterReplacementServer converter = new ConverterReplacementServer();

    @Before
    public void pointTheAppAtTheLocalConverter() throws Exception {
        forgetFileProviderRoots();
        String root = converter.start();
        MultipartUploadRequest.serverUrl = root + "doc2pdf";
        Pdf2DocActivity.converterUrl = root;
    }

    @After
    public void stopConverter() {
        converter.stop();
    }

    @Test
    public void aWordDocumentBecomesAPdfThatOpensInTheViewer() throws Exception {
        File docx = new File(context.getCacheDir(), "contract.docx");
        try (XWPFDocument document = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            document.createParagraph().createRun().setText("Agreement between both parties");
            document.createParagraph().createRun().setText("Signed on the last page");
            document.write(out);
        }
        // As the home screen's sign-a-document tile starts it (type "doc": the picker asks for Word files).
        SignDoc2PdfActivity screen = Robolectric.buildActivity(SignDoc2PdfActivity.class,
                new Intent(context, SignDoc2PdfActivity.class).putExtra("type", "doc")).setup().get();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri picked = FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", docx);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        Intent viewer = waitFor(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        PdfReader reader = new PdfReader(new FileInputStream(pdf.getPath()));
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        assertTrue(text, text.contains("Agreement between both parties") && text.contains("Signed on the last page"));
        assertTrue(screen.isFinishing());
        assertNotNull(Robolectric.buildActivity(PDFViewActivity.class, viewer).setup().get());
    }

    @Test
    public void aPdfBecomesAWordDocumentThatOpensInTheReader() throws Exception {
        File pdf = new File(context.getCacheDir(), "minutes.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(pdf));
        document.open();
        document.add(new Paragraph("Minutes of the meeting"));
        document.close();
        // As the all-tools tab's PDF-to-Word tile starts it.
        Pdf2DocActivity screen = Robolectric.buildActivity(Pdf2DocActivity.class, new Intent(context, Pdf2DocActivity.class)
                .putExtra("key_from", "pdf").putExtra("key_to", "docx")).setup().get();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals("application/pdf", picker.getType());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", pdf)));

        Intent reader = waitFor(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DocumentReadActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(screen.downloadedPath, screen.downloadedPath.endsWith("minutes.docx"));
        try (XWPFWordExtractor words = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(screen.downloadedPath)))) {
            assertTrue(words.getText(), words.getText().contains("Minutes of the meeting"));
        }
        // The converter was asked to delete its copy.
        assertTrue(converter.files().isEmpty());
    }

    @Test
    public void aFileTheConverterCannotReadShowsTheInvalidFileState() throws Exception {
        File notOffice = new File(context.getCacheDir(), "notes.docx");
        try (FileOutputStream out = new FileOutputStream(notOffice)) {
            out.write("plain words, not a Word file".getBytes("UTF-8"));
        }
        SignDoc2PdfActivity screen = Robolectric.buildActivity(SignDoc2PdfActivity.class,
                new Intent(context, SignDoc2PdfActivity.class).putExtra("type", "doc")).setup().get();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", notOffice)));

        assertNull(waitFor(screen, () -> screen.getBinding().actionButton.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.Invalid_files), screen.getBinding().titleText.getText().toString());
        assertFalse(screen.conversionDone);
    }

    @Test
    public void aProtectedPdfIsConvertedOnlyWithItsPassword() throws Exception {
        Pdf2DocActivity screen = pickLockedPdf();

        // A wrong password is asked for again and nothing is uploaded.
        typePassword("wrong");
        assertTrue(converter.files().isEmpty());
        assertNull(screen.password);
        typePassword("secret");
        Intent reader = waitFor(screen, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DocumentReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("secret", screen.password);
        try (XWPFWordExtractor words = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(screen.downloadedPath)))) {
            assertTrue(words.getText(), words.getText().contains("Locked page words"));
        }
    }

    @Test
    public void aCancelledPasswordPromptLeavesAButtonThatAsksAgain() throws Exception {
        Pdf2DocActivity screen = pickLockedPdf();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prompt.isShowing());
        assertTrue(converter.files().isEmpty());
        assertEquals(screen.getString(R.string.enter_password), screen.getBinding().messageText.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().actionButton.getVisibility());
        screen.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing());
    }

    /** Opens the PDF-to-Word screen and picks a PDF that opens only with the password "secret". */
    private Pdf2DocActivity pickLockedPdf() throws Exception {
        File pdf = new File(context.getCacheDir(), "locked.pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf));
        writer.setEncryption("secret".getBytes("UTF-8"), "owner".getBytes("UTF-8"), PdfWriter.ALLOW_PRINTING,
                PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        document.add(new Paragraph("Locked page words"));
        document.close();
        Pdf2DocActivity screen = Robolectric.buildActivity(Pdf2DocActivity.class, new Intent(context, Pdf2DocActivity.class)
                .putExtra("key_from", "pdf").putExtra("key_to", "docx")).setup().get();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpros.provider", pdf)));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Types into the shown password prompt and presses OK. */
    private static void typePassword(String password) {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        editText(prompt.getWindow().getDecorView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the upload, the reply (delivered on the main looper) and the download finish. */
    private static Intent waitFor(Activity screen, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(screen).getNextStartedActivity();
    }
}
