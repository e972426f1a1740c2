package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.Device;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Protect, from the start: Home's PDF tools sheet opens Protect, the user picks a PDF and types a password twice, and
 * the WorkManager job (started by the manifest's start-up provider) saves a copy that opens only with it, then the
 * viewer opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSavedCopyNeedsTheTypedPassword() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "plain.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(source);
        }
        try (Device device = new Device(List.of(source))) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_first_time", true).commit();
            device.open(SplashActivity.class);
            device.walk("splash_layout", "style_sheet_close", "tile_pdf_tools", "sheet_row_protect", "choose_file_layout",
                    "password_input=secret-1", "confirm_password_input=secret-1", "protect_button", "button1");
            // Done once the finished job opens the copy in the viewer.
            assertTrue(device.waitFor(() -> device.current() instanceof PDFViewActivity, 60));

            File saved = new File(context.getExternalFilesDir("PdfTools"), "plain.pdf");
            try {
                new PdfReader(saved.getPath()).close();
                fail("the copy must not open without its password");
            } catch (BadPasswordException expected) {
            }
            PdfReader reader = new PdfReader(saved.getPath(), "secret-1".getBytes());
            assertEquals(2, reader.getNumberOfPages());
            reader.close();
        }
    }
}
